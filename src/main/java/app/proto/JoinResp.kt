/*
 * Models a proto3 message with two string fields and one repeated string field, with its Wire
 * binary adapter in the companion object. The ADAPTER's decode gathers tags into locals and builds
 * an instance. Encode and encodedSize skip the same empty strings, so the reported size matches
 * the bytes written. Bytes under tags the adapter does not know stay in unknownFields, are written
 * after the known fields and count in equals and hashCode.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class JoinResp(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "anchorVideoUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val anchor_video_url: String = "",
  random_avater_urls: List<String> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "videoFirstFrame",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val video_first_frame: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<JoinResp, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "randomAvaterUrls",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * Tag 2 may repeat; decode appends each occurrence in wire order, and an empty list writes no
   * bytes.
   */
  public val random_avater_urls: List<String> = immutableCopyOf("random_avater_urls",
      random_avater_urls)

  /**
   * Always throws; build instances with the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is JoinResp) return false
    if (unknownFields != other.unknownFields) return false
    if (anchor_video_url != other.anchor_video_url) return false
    if (random_avater_urls != other.random_avater_urls) return false
    if (video_first_frame != other.video_first_frame) return false
    return true
  }

  /**
   * Cached in super.hashCode, where 0 means not yet computed, so a hash that comes out as 0 is
   * recomputed on each call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + anchor_video_url.hashCode()
      result = result * 37 + random_avater_urls.hashCode()
      result = result * 37 + video_first_frame.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * String fields print even when empty and go through sanitize; the list appears only when
   * non-empty.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """anchor_video_url=${sanitize(anchor_video_url)}"""
    if (random_avater_urls.isNotEmpty()) result +=
        """random_avater_urls=${sanitize(random_avater_urls)}"""
    result += """video_first_frame=${sanitize(video_first_frame)}"""
    return result.joinToString(prefix = "JoinResp{", separator = ", ", postfix = "}")
  }

  /**
   * Carries the same field values; only unknownFields can be replaced, as redact does.
   */
  public fun copy(unknownFields: ByteString = this.unknownFields): JoinResp =
      JoinResp(anchor_video_url, random_avater_urls, video_first_frame, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<JoinResp> = object : ProtoAdapter<JoinResp>(
      FieldEncoding.LENGTH_DELIMITED, 
      JoinResp::class, 
      "type.googleapis.com/api.darling.JoinResp", 
      Syntax.PROTO_3, 
      null, 
      "api/chat_match.proto"
    ) {
      // Must skip exactly what encode skips. Example: anchor_video_url "abc" adds 5 bytes (one key
      // byte, one length byte, three data bytes); random_avater_urls ["a", "bc"] adds 3 + 4 = 7,
      // as each element carries its own key and length.
      public override fun encodedSize(value: JoinResp): Int {
        var size = value.unknownFields.size
        if (value.anchor_video_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.anchor_video_url)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.random_avater_urls)
        if (value.video_first_frame != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.video_first_frame)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: JoinResp) {
        if (value.anchor_video_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.anchor_video_url)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.random_avater_urls)
        if (value.video_first_frame != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.video_first_frame)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so fields go in descending tag order with
      // unknownFields first; the output then reads tags 1, 2, 3, then unknown bytes, as forward
      // encode does.
      public override fun encode(writer: ReverseProtoWriter, value: JoinResp) {
        writer.writeBytes(value.unknownFields)
        if (value.video_first_frame != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.video_first_frame)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.random_avater_urls)
        if (value.anchor_video_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.anchor_video_url)
      }

      // If tag 1 or 3 repeats, the last value read wins. Other tags go through readUnknownField,
      // and forEachTag returns their bytes as the new message's unknownFields.
      public override fun decode(reader: ProtoReader): JoinResp {
        var anchor_video_url: String = ""
        val random_avater_urls = mutableListOf<String>()
        var video_first_frame: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> anchor_video_url = ProtoAdapter.STRING.decode(reader)
            2 -> random_avater_urls.add(ProtoAdapter.STRING.decode(reader))
            3 -> video_first_frame = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return JoinResp(
          anchor_video_url = anchor_video_url,
          random_avater_urls = random_avater_urls,
          video_first_frame = video_first_frame,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; the three declared fields are kept.
      public override fun redact(value: JoinResp): JoinResp = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
