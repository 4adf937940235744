/*
 * Models a proto3 message with no declared fields, so its only content is whatever unknown-field
 * bytes were read during decoding. The companion ADAPTER passes those bytes through unchanged on
 * encode, and equality and hashing depend on them alone.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class VideoGuideExposeResp(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<VideoGuideExposeResp, Nothing>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VideoGuideExposeResp) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Nothing is cached in super.hashCode; the result is simply the hash of the unknown-field
     * bytes.
     */
    public override fun hashCode(): Int = unknownFields.hashCode()

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // The list is always empty, so this returns only the type name in braces.
        return result.joinToString(prefix = "VideoGuideExposeResp{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<VideoGuideExposeResp> = object :
                ProtoAdapter<VideoGuideExposeResp>(FieldEncoding.LENGTH_DELIMITED, VideoGuideExposeResp::class, "type.googleapis.com/api.darling.VideoGuideExposeResp", Syntax.PROTO_3, null, "api/fake_call.proto") {
            public override fun encodedSize(value: VideoGuideExposeResp): Int = value.unknownFields.size

            public override fun encode(writer: ProtoWriter, value: VideoGuideExposeResp): Unit {
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, value: VideoGuideExposeResp): Unit {
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): VideoGuideExposeResp {
                // Every tag is unknown to this type, so each one is read into the unknown-field
                // buffer that forEachTag returns.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return VideoGuideExposeResp(
                    unknownFields = unknownFields
                )
            }

            // Redaction leaves an instance with no content, equal to any other redacted or
            // default-constructed instance.
            public override fun redact(`value`: VideoGuideExposeResp): VideoGuideExposeResp = VideoGuideExposeResp(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
