/*
 * Wire protobuf message with no declared fields, registered under a type URL ending in
 * SetRoomBackgroundRsp and tied to api/room.proto. The companion ADAPTER routes every incoming tag
 * into unknownFields and writes those bytes back verbatim. Size, encode and decode thus all reduce
 * to handling one ByteString. equals and hashCode compare only those bytes, and toString never
 * shows them.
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
 * Reply to LiveRoom.SetRoomBackground; no caller reads a field.
 */
class SetRoomBackgroundRsp2(

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SetRoomBackgroundRsp2, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws AssertionError; construct or copy instead.
     */
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SetRoomBackgroundRsp2) return false
        if (unknownFields != other.unknownFields) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // A stored 0 means the hash is not computed yet, so the hash of unknownFields is taken on
        // first use and kept in the inherited field.
        if (result == 0) {
            result = unknownFields.hashCode()

            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()

        return result.joinToString(prefix = "SetRoomBackgroundRsp2{", separator = ", ", postfix = "}")
    }

    fun copy(

        unknownFields: ByteString = this.unknownFields,
    ): SetRoomBackgroundRsp2 = SetRoomBackgroundRsp2(unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<SetRoomBackgroundRsp2> = object : ProtoAdapter<SetRoomBackgroundRsp2>(
            FieldEncoding.LENGTH_DELIMITED,
            SetRoomBackgroundRsp2::class,
            "type.googleapis.com/api.darling.SetRoomBackgroundRsp",
            Syntax.PROTO_3,
            null,
            "api/room.proto"
        ) {
            override fun encodedSize(value: SetRoomBackgroundRsp2): Int {
                // The encoded size is exactly the unknown byte count, which is 0 for a default
                // instance.
                var size = value.unknownFields.size

                return size
            }

            override fun encode(writer: ProtoWriter, value: SetRoomBackgroundRsp2) {

                writer.writeBytes(value.unknownFields)
            }

            // There is only one write, so the reverse writer's back-to-front order produces the
            // same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: SetRoomBackgroundRsp2) {
                writer.writeBytes(value.unknownFields)

            }

            override fun decode(reader: ProtoReader): SetRoomBackgroundRsp2 {

                // Every tag goes to readUnknownField, and forEachTag returns what was collected as
                // a ByteString.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {

                        else -> reader.readUnknownField(tag)
                    }
                }
                return SetRoomBackgroundRsp2(

                    unknownFields = unknownFields,
                )
            }

            // Redaction empties unknownFields, leaving an instance equal to
            // SetRoomBackgroundRsp2().
            override fun redact(value: SetRoomBackgroundRsp2): SetRoomBackgroundRsp2 = value.copy(

                unknownFields = ByteString.EMPTY,
            )
        }
    }
}
