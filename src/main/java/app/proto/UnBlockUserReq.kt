/*
 * Holds a proto3 request carrying a single 64-bit target_uid, and converts it to and from protobuf
 * bytes through the companion ADAPTER. Following proto3 defaults, a target_uid of 0 is never
 * written, and a missing tag decodes back to 0. Unknown tags survive a decode and re-encode
 * through unknownFields. Redaction goes through copy, keeping the id and dropping the unknown
 * bytes.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The single field uses tag 2, so bytes carrying tag 1 end up in unknownFields. 0 serves as both
 * the default and the "not set" value.
 */
class UnBlockUserReq(
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "targetUid",
        schemaIndex = 0,
    )
    val target_uid: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<UnBlockUserReq, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UnBlockUserReq) return false
        if (unknownFields != other.unknownFields) return false
        if (target_uid != other.target_uid) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Long.hashCode folds the high and low 32 bits together, so ids that differ only in
            // their upper half still change the hash.
            result = result * 37 + target_uid.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Unlike nullable fields, target_uid is always printed, even when it is 0.
        result += """target_uid=$target_uid"""
        return result.joinToString(prefix = "UnBlockUserReq{", separator = ", ", postfix = "}")
    }

    /**
     * Keeps target_uid and swaps in the given unknown bytes. redact uses it to clear them.
     */
    fun copy(unknownFields: ByteString): UnBlockUserReq = UnBlockUserReq(target_uid, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UnBlockUserReq> = object : ProtoAdapter<UnBlockUserReq>(
            FieldEncoding.LENGTH_DELIMITED, 
            UnBlockUserReq::class, 
            "type.googleapis.com/api.darling.UnBlockUserReq", 
            Syntax.PROTO_3, 
            null, 
            "api/biz_user.proto"
        ) {
            // Example: target_uid = 5 costs one key byte plus one varint byte, 2 in all. A
            // negative id costs 1 + 10 = 11 bytes. An id of 0 costs nothing.
            override fun encodedSize(value: UnBlockUserReq): Int {
                var size = value.unknownFields.size
                if (value.target_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.target_uid)
                return size
            }

            override fun encode(writer: ProtoWriter, value: UnBlockUserReq) {
                if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.target_uid)
                writer.writeBytes(value.unknownFields)
            }

            // With only one field, the reverse order simply means the unknown bytes go first, and
            // the output matches the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: UnBlockUserReq) {
                writer.writeBytes(value.unknownFields)
                if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.target_uid)
            }

            // If tag 2 never arrives, targetUid stays 0, so an absent id and an explicit 0 decode
            // the same way. A repeated tag 2 keeps the last value.
            override fun decode(reader: ProtoReader): UnBlockUserReq {
                var targetUid = 0L
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    2 -> targetUid = ProtoAdapter.INT64.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
                return UnBlockUserReq(
                    target_uid = targetUid,
                    unknownFields = unknownFields
                )
            }

            // The id is not sensitive-marked and is kept, so only the unknown bytes are removed.
            override fun redact(value: UnBlockUserReq): UnBlockUserReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        
        private const val serialVersionUID: Long = 0L
    }
}
