/*
 * Defines a Wire message with no declared fields, so its only content is the unknownFields bytes.
 * Decoding routes every tag into those bytes, and both encode methods write them back unchanged.
 * Equality, hashing, size and redaction therefore all depend on that byte string alone.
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
 * Reply to LiveRoom.MuteSeat; no caller reads a field.
 */
class MuteSeatRsp(

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MuteSeatRsp, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MuteSeatRsp) return false
        // With no declared fields, equality rests entirely on the unrecognised bytes.
        if (unknownFields != other.unknownFields) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()

            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()

        // The list is always empty, so this always returns MuteSeatRsp{}, even when unknown bytes
        // are present.
        return result.joinToString(prefix = "MuteSeatRsp{", separator = ", ", postfix = "}")
    }

    fun copy(

        unknownFields: ByteString = this.unknownFields,
    ): MuteSeatRsp = MuteSeatRsp(unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<MuteSeatRsp> = object : ProtoAdapter<MuteSeatRsp>(
            FieldEncoding.LENGTH_DELIMITED,
            MuteSeatRsp::class,
            "type.googleapis.com/api.darling.MuteSeatRsp",
            Syntax.PROTO_3,
            null,
            "api/room.proto"
        ) {
            override fun encodedSize(value: MuteSeatRsp): Int {
                // The size is just the length of the unknown bytes, so a plain reply encodes to
                // zero bytes.
                var size = value.unknownFields.size

                return size
            }

            override fun encode(writer: ProtoWriter, value: MuteSeatRsp) {

                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: MuteSeatRsp) {
                writer.writeBytes(value.unknownFields)

            }

            override fun decode(reader: ProtoReader): MuteSeatRsp {

                // Every tag falls to the else branch, so any field a sender includes is kept for
                // re-encoding.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {

                        else -> reader.readUnknownField(tag)
                    }
                }
                return MuteSeatRsp(

                    unknownFields = unknownFields,
                )
            }

            // Dropping the unknown bytes leaves a reply with no content at all.
            override fun redact(value: MuteSeatRsp): MuteSeatRsp = value.copy(

                unknownFields = ByteString.EMPTY,
            )
        }
    }
}
