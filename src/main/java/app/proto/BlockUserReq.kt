/*
 * Holds one 64-bit target_uid as an immutable protobuf message and converts it to and from the
 * proto3 wire format through the companion ADAPTER, which is also handed to the Message base
 * class. Size calculation, encoding, decoding and redaction all go through that adapter. equals,
 * hashCode and toString work on the field together with the unknown-field bytes kept from
 * decoding. A zero target_uid is never written, so after a round trip it cannot be told apart from
 * an absent field.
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
 * Build instances with named arguments. unknownFields carries tags this type does not recognise,
 * so they survive re-encoding.
 */
public class BlockUserReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "targetUid",
        schemaIndex = 0,
    )
    public val target_uid: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BlockUserReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws, so new instances come only from the constructor or from copy.
     */
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BlockUserReq) return false
        if (unknownFields != other.unknownFields) return false
        if (target_uid != other.target_uid) return false
        return true
    }

    public override fun hashCode(): Int {
        // super.hashCode caches the value, and 0 means not yet computed, so a message whose hash
        // really is 0 recomputes it on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + target_uid.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """target_uid=$target_uid"""
        return result.joinToString(prefix = "BlockUserReq{", separator = ", ", postfix = "}")
    }

    public fun copy(
        target_uid: Long = this.target_uid,
        unknownFields: ByteString = this.unknownFields,
    ): BlockUserReq = BlockUserReq(target_uid, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<BlockUserReq> = object :
                ProtoAdapter<BlockUserReq>(FieldEncoding.LENGTH_DELIMITED, BlockUserReq::class, "type.googleapis.com/api.darling.BlockUserReq", Syntax.PROTO_3, null, "api/biz_user.proto") {
            public override fun encodedSize(value: BlockUserReq): Int {
                var size = value.unknownFields.size
                // The size must match what encode writes. For target_uid = 5 that is one key byte
                // plus one varint byte, 2 bytes in all. A negative id takes a 10-byte varint, 11
                // bytes in all.
                if (value.target_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.target_uid)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: BlockUserReq): Unit {
                if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end. Writing the unknown fields first
            // and the field last therefore gives the same byte order as the forward encode above.
            public override fun encode(writer: ReverseProtoWriter, value: BlockUserReq): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
            }

            public override fun decode(reader: ProtoReader): BlockUserReq {
                var target_uid: Long = 0L
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 overwrites the earlier value, so the last one read is
                        // kept. Any other tag is stored in the unknown fields that forEachTag
                        // returns.
                        1 -> target_uid = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BlockUserReq(
                    target_uid = target_uid,
                    unknownFields = unknownFields
                )
            }

            // Redaction only drops unknown fields; target_uid is kept as is.
            public override fun redact(`value`: BlockUserReq): BlockUserReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
