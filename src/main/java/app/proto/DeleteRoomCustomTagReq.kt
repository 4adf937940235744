/*
 * Carries a single proto3 int64 rid, with the companion ADAPTER doing all serialization. A rid of
 * 0 is never written and is also what decode yields when tag 1 is absent, so 0 and "not sent" look
 * the same. Unrecognized tags ride along in unknownFields and count toward equality, hashing and
 * encoded size.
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

class DeleteRoomCustomTagReq(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY
    )
    val rid: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DeleteRoomCustomTagReq, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeleteRoomCustomTagReq) return false
        // Messages with equal rid but different unrecognized bytes compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (rid != other.rid) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // The result is cached in the inherited hashCode field, where zero means not computed. A
        // genuine zero hash is therefore recomputed each time.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + rid.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """rid=$rid"""
        return result.joinToString(prefix = "DeleteRoomCustomTagReq{", separator = ", ", postfix = "}")
    }

    fun copy(
        rid: Long = this.rid,
        unknownFields: ByteString = this.unknownFields
    ): DeleteRoomCustomTagReq = DeleteRoomCustomTagReq(rid, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DeleteRoomCustomTagReq> = object : ProtoAdapter<DeleteRoomCustomTagReq>(
            FieldEncoding.LENGTH_DELIMITED, 
            DeleteRoomCustomTagReq::class, 
            "type.googleapis.com/api.darling.DeleteRoomCustomTagReq", 
            Syntax.PROTO_3, 
            null, 
            "api/room.proto"
        ) {
            override fun encodedSize(value: DeleteRoomCustomTagReq): Int {
                var size = value.unknownFields.size
                // Example: rid 300 needs one tag byte plus two varint bytes, 3 in total, while rid
                // 0 adds nothing.
                if (value.rid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.rid)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DeleteRoomCustomTagReq) {
                if (value.rid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.rid)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: DeleteRoomCustomTagReq) {
                // The reverse writer builds from the end, so the unknown bytes are written first
                // and land after rid in the output.
                writer.writeBytes(value.unknownFields)
                if (value.rid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.rid)
            }

            override fun decode(reader: ProtoReader): DeleteRoomCustomTagReq {
                var rid: Long = 0L
                val token = reader.beginMessage()
                while (true) {
                    // Reading stops when nextTag returns -1. A repeated tag 1 keeps the last
                    // value, and other tags are stored as unknown fields.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> rid = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The token from beginMessage must be handed back here to close this message and
                // collect its skipped fields.
                return DeleteRoomCustomTagReq(rid = rid, unknownFields = reader.endMessageAndGetUnknownFields(token))
            }

            // rid is kept; only the unknown bytes are removed.
            override fun redact(value: DeleteRoomCustomTagReq): DeleteRoomCustomTagReq = value.copy(unknownFields = ByteString.EMPTY)
        }
        private const val serialVersionUID: Long = 0L
    }
}
