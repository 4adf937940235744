/*
 * Holds a request with a single 64-bit video id and converts it to and from protobuf through the
 * companion ADAPTER. Under proto3 rules a video_id of 0 is not written, so an empty encoded
 * message decodes back to video_id 0. Unknown tags read during decoding are kept in unknownFields
 * and written again after tag 1.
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

class VideoGuideExposeReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "videoId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val video_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<VideoGuideExposeReq, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VideoGuideExposeReq) return false
    if (unknownFields != other.unknownFields) return false
    // Both the id and the kept unknown bytes decide equality. A message decoded with extra tags is
    // therefore not equal to one built directly with the same id.
    if (video_id != other.video_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Long.hashCode folds the high and low 32 bits together, so ids that differ only above bit
      // 31 can collide.
      result = result * 37 + video_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The id is printed even when it is 0.
    result += """video_id=$video_id"""
    return result.joinToString(prefix = "VideoGuideExposeReq{", separator = ", ", postfix = "}")
  }

  fun copy(video_id: Long = this.video_id, unknownFields: ByteString = this.unknownFields):
      VideoGuideExposeReq = VideoGuideExposeReq(video_id, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<VideoGuideExposeReq> = object :
        ProtoAdapter<VideoGuideExposeReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      VideoGuideExposeReq::class, 
      "type.googleapis.com/api.darling.VideoGuideExposeReq", 
      Syntax.PROTO_3, 
      null, 
      "api/fake_call.proto"
    ) {
      override fun encodedSize(value: VideoGuideExposeReq): Int {
        var size = value.unknownFields.size
        // For video_id = 1 this adds 2 bytes, one key byte and one varint byte; a value of 0 adds
        // nothing.
        if (value.video_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.video_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: VideoGuideExposeReq) {
        if (value.video_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.video_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: VideoGuideExposeReq) {
        writer.writeBytes(value.unknownFields)
        // Unknown bytes go in first because the reverse writer builds the output from the end.
        if (value.video_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.video_id)
      }

      override fun decode(reader: ProtoReader): VideoGuideExposeReq {
        var videoId: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 leaves only the last id read.
            1 -> videoId = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VideoGuideExposeReq(
          video_id = videoId,
          unknownFields = unknownFields
        )
      }

      // Redacting keeps video_id and clears only the unknown bytes.
      override fun redact(value: VideoGuideExposeReq): VideoGuideExposeReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
    private const val serialVersionUID: Long = 0L
  }
}
