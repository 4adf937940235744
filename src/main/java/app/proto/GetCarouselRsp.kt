/*
 * A protobuf reply with no declared fields, converted through the companion ADAPTER. decode stores
 * every incoming tag in unknownFields, and both encode variants write those bytes back out, so a
 * decode followed by an encode reproduces the input. equals, hashCode and encodedSize look only at
 * unknownFields.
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
 * Reply to LiveRoom.GetCarousel; no caller reads a field.
 */
class GetCarouselRsp(

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetCarouselRsp, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws AssertionError; use the constructor or copy.
     */
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Two replies are equal when their unknown bytes match, so different payloads compare unequal
     * even though neither exposes a field.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetCarouselRsp) return false
        if (unknownFields != other.unknownFields) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in super.hashCode, where 0 means not computed yet.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()

            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()

        // Prints GetCarouselRsp{} for every instance, because nothing is added to the list.
        return result.joinToString(prefix = "GetCarouselRsp{", separator = ", ", postfix = "}")
    }

    fun copy(

        unknownFields: ByteString = this.unknownFields,
    ): GetCarouselRsp = GetCarouselRsp(unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<GetCarouselRsp> = object : ProtoAdapter<GetCarouselRsp>(
            FieldEncoding.LENGTH_DELIMITED,
            GetCarouselRsp::class,
            "type.googleapis.com/api.darling.GetCarouselRsp",
            Syntax.PROTO_3,
            null,
            "api/room.proto"
        ) {
            // For example, a reply decoded from 6 bytes of unrecognized tags reports a size of 6.
            override fun encodedSize(value: GetCarouselRsp): Int {
                var size = value.unknownFields.size

                return size
            }

            override fun encode(writer: ProtoWriter, value: GetCarouselRsp) {

                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GetCarouselRsp) {
                writer.writeBytes(value.unknownFields)

            }

            // With no case but else, each tag is read by readUnknownField and collected, and
            // forEachTag returns the gathered bytes.
            override fun decode(reader: ProtoReader): GetCarouselRsp {

                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {

                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetCarouselRsp(

                    unknownFields = unknownFields,
                )
            }

            // Clears the unknown bytes, leaving an instance equal to GetCarouselRsp().
            override fun redact(value: GetCarouselRsp): GetCarouselRsp = value.copy(

                unknownFields = ByteString.EMPTY,
            )
        }
    }
}
