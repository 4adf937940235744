/*
 * Represents a proto3 message with no declared fields, so its whole content is whatever
 * unknownFields holds. The companion ADAPTER sizes and writes exactly those bytes. On decode it
 * collects every incoming tag into them, so any payload survives a decode followed by an encode
 * unchanged.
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
 * Reply to LiveRoom.Reenter; its callers drop the body (AckRequest).
 */
class ReenterRoomResponse(

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReenterRoomResponse, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * With no fields, equality comes down to comparing the unknownFields bytes, so two empty
     * responses are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReenterRoomResponse) return false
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

    /**
     * The list stays empty, so this always prints ReenterRoomResponse{} and never shows
     * unknownFields.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()

        return result.joinToString(prefix = "ReenterRoomResponse{", separator = ", ", postfix = "}")
    }

    fun copy(

        unknownFields: ByteString = this.unknownFields,
    ): ReenterRoomResponse = ReenterRoomResponse(unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        // The adapter's type URL ends in ReenterRsp, not in the class name. That string, not the
        // name printed by toString, is what the adapter reports for this message.
        @JvmField
        val ADAPTER: ProtoAdapter<ReenterRoomResponse> = object : ProtoAdapter<ReenterRoomResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            ReenterRoomResponse::class,
            "type.googleapis.com/api.darling.ReenterRsp",
            Syntax.PROTO_3,
            null,
            "api/room.proto"
        ) {
            // The size is just unknownFields.size, so an empty response encodes to zero bytes.
            override fun encodedSize(value: ReenterRoomResponse): Int {
                var size = value.unknownFields.size

                return size
            }

            override fun encode(writer: ProtoWriter, value: ReenterRoomResponse) {

                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ReenterRoomResponse) {
                writer.writeBytes(value.unknownFields)

            }

            // Every tag goes to readUnknownField, so the whole body is kept as unknownFields.
            override fun decode(reader: ProtoReader): ReenterRoomResponse {

                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {

                        else -> reader.readUnknownField(tag)
                    }
                }
                return ReenterRoomResponse(

                    unknownFields = unknownFields,
                )
            }

            // Redaction empties unknownFields, which leaves a response equal to a newly built one.
            override fun redact(value: ReenterRoomResponse): ReenterRoomResponse = value.copy(

                unknownFields = ByteString.EMPTY,
            )
        }
    }
}
