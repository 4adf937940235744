package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * A response with no declared fields. Whatever arrives on the wire is kept in unknownFields, so a
 * decoded instance re-encodes to the same bytes.
 */
class DestroyRoomRsp(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DestroyRoomRsp, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws. Build instances through the constructor instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DestroyRoomRsp) return false
        // Equality and hash depend only on unknownFields. Two responses carrying different
        // unrecognized data compare unequal.
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        return unknownFields.hashCode()
    }

    override fun toString(): String {
        return "DestroyRoomRsp{}"
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DestroyRoomRsp> = object : ProtoAdapter<DestroyRoomRsp>(
            FieldEncoding.LENGTH_DELIMITED,
            DestroyRoomRsp::class,
            "type.googleapis.com/api.darling.DestroyRoomRsp",
            Syntax.PROTO_3,
            null,
            "api/room.proto",
        ) {
            // Redaction always yields an empty instance: the unknown bytes can't be inspected
            // field by field, so all of them are dropped.
            override fun redact(value: DestroyRoomRsp): DestroyRoomRsp = DestroyRoomRsp(ByteString.EMPTY)

            override fun encodedSize(value: DestroyRoomRsp): Int {
                var size: Int = value.unknownFields.size
                return size
            }

            override fun encode(writer: ReverseProtoWriter, value: DestroyRoomRsp) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): DestroyRoomRsp {
                // Every tag is unknown to this message. Each one is read and captured rather than
                // skipped, so nothing is lost on re-encode.
                val unknownFields = reader.forEachTag { tag ->
                    reader.readUnknownField(tag)
                }
                return DestroyRoomRsp(
                    unknownFields = unknownFields,
                )
            }

            override fun encode(writer: ProtoWriter, value: DestroyRoomRsp) {
                writer.writeBytes(value.unknownFields)
            }
        }

        private const val serialVersionUID: Long = 0L
    }
}
