/*
 * Wire protobuf message with five string fields, an int64 font_size, a repeated string list action
 * at tag 4 and a string-to-string map multi_lan_content at tag 8. The constructor passes the two
 * collections through immutableCopyOf into the properties that encoding reads. The companion
 * ADAPTER sizes, writes and decodes all eight tags in matching order, skipping empty scalars but
 * always handing the collections to their adapters, which write nothing when they are empty.
 * Decoding accumulates list elements and map entries across repeated tags. Unknown tags are kept
 * as bytes and written after the known fields.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import java.io.IOException
import okio.ByteString

class TextSection2(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val content: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val color: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val bg_color: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  action: List<String> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val font: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val font_size: Long = 0L,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val ext_json: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 7,
  )
  multi_lan_content: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TextSection2, Nothing>(ADAPTER, unknownFields) {
  // The constructor parameter is not itself a property; this property holds the result of
  // immutableCopyOf, and it is this value that equals, encode and copy see.
  val action: List<String> = immutableCopyOf("action", action)

  val multi_lan_content: Map<String, String> = immutableCopyOf("multi_lan_content", multi_lan_content)

  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError(
    "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TextSection2) return false
    if (unknownFields != other.unknownFields) return false
    if (content != other.content) return false
    if (color != other.color) return false
    if (bg_color != other.bg_color) return false
    // List equality is order-sensitive, so ["a","b"] and ["b","a"] differ, while the
    // multi_lan_content map compares by entries regardless of order.
    if (action != other.action) return false
    if (font != other.font) return false
    if (font_size != other.font_size) return false
    if (ext_json != other.ext_json) return false
    if (multi_lan_content != other.multi_lan_content) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + content.hashCode()
      result = result * 37 + color.hashCode()
      result = result * 37 + bg_color.hashCode()
      result = result * 37 + action.hashCode()
      result = result * 37 + font.hashCode()
      result = result * 37 + font_size.hashCode()
      result = result * 37 + ext_json.hashCode()
      result = result * 37 + multi_lan_content.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """content=${sanitize(content)}"""
    result += """color=${sanitize(color)}"""
    result += """bg_color=${sanitize(bg_color)}"""
    // Empty collections are left out of the text, but empty strings and a zero font_size are still
    // printed.
    if (action.isNotEmpty()) result += """action=${sanitize(action)}"""
    result += """font=${sanitize(font)}"""
    result += """font_size=$font_size"""
    result += """ext_json=${sanitize(ext_json)}"""
    // The map is printed with its own toString, without sanitize.
    if (multi_lan_content.isNotEmpty()) result += """multi_lan_content=$multi_lan_content"""
    return result.joinToString(prefix = "TextSection2{", separator = ", ", postfix = "}")
  }

  fun copy(
    content: String = this.content,
    color: String = this.color,
    bg_color: String = this.bg_color,
    action: List<String> = this.action,
    font: String = this.font,
    font_size: Long = this.font_size,
    ext_json: String = this.ext_json,
    multi_lan_content: Map<String, String> = this.multi_lan_content,
    unknownFields: ByteString = this.unknownFields,
  ): TextSection2 = TextSection2(content, color, bg_color, action, font, font_size, ext_json, multi_lan_content, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TextSection2> = object : ProtoAdapter<TextSection2>(
      FieldEncoding.LENGTH_DELIMITED,
      TextSection2::class,
      "type.googleapis.com/api.darling.TextSection",
      Syntax.PROTO_3,
      null,
      "protobuf/api/darling/darling.proto"
    ) {
      // Built once on first use and then reused; it encodes each map entry as its own nested
      // message under tag 8, with the key at tag 1 and the value at tag 2.
      private val multi_lan_contentAdapter by lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

      override fun encodedSize(`value`: TextSection2): Int {
        var size = value.unknownFields.size
        // content, color, bg_color, font and ext_json are skipped when empty and font_size when 0,
        // so an all-default instance encodes to zero bytes.
        if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.content)
        if (value.color != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.color)
        if (value.bg_color != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.bg_color)
        // No emptiness check is needed because an empty list adds 0. Each element gets its own
        // key, so ["a","bc"] costs (1+1+1)+(1+1+2) = 7 bytes.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.action)
        if (value.font != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.font)
        if (value.font_size != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.font_size)
        if (value.ext_json != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.ext_json)
        // Example: {"en":"hi"} gives an entry body of (1+1+2)+(1+1+2) = 8 bytes, plus one key byte
        // and one length byte, 10 in all.
        size += multi_lan_contentAdapter.encodedSizeWithTag(8, value.multi_lan_content)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: TextSection2) {
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content)
        if (value.color != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.color)
        if (value.bg_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bg_color)
        // Elements are written in list order, one tag-4 record each.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.action)
        if (value.font != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.font)
        if (value.font_size != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.font_size)
        if (value.ext_json != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.ext_json)
        multi_lan_contentAdapter.encodeWithTag(writer, 8, value.multi_lan_content)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: TextSection2) {
        writer.writeBytes(value.unknownFields)
        // The reverse writer needs tags in descending order with unknown bytes first, so that the
        // finished output matches the forward encode.
        multi_lan_contentAdapter.encodeWithTag(writer, 8, value.multi_lan_content)
        if (value.ext_json != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.ext_json)
        if (value.font_size != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.font_size)
        if (value.font != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.font)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.action)
        if (value.bg_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bg_color)
        if (value.color != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.color)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): TextSection2 {
        var content: String = ""
        var color: String = ""
        var bg_color: String = ""
        // The collections start empty and are filled tag by tag, so an input without tags 4 and 8
        // yields an empty list and an empty map.
        val action = mutableListOf<String>()
        var font: String = ""
        var font_size: Long = 0L
        var ext_json: String = ""
        val multi_lan_content = mutableMapOf<String, String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A scalar tag seen more than once keeps the last value read.
            1 -> content = ProtoAdapter.STRING.decode(reader)
            2 -> color = ProtoAdapter.STRING.decode(reader)
            3 -> bg_color = ProtoAdapter.STRING.decode(reader)
            // Each tag-4 record appends one element, so list order follows the order of the
            // records in the input.
            4 -> action.add(ProtoAdapter.STRING.decode(reader))
            5 -> font = ProtoAdapter.STRING.decode(reader)
            6 -> font_size = ProtoAdapter.INT64.decode(reader)
            7 -> ext_json = ProtoAdapter.STRING.decode(reader)
            // Each tag-8 record decodes to a one-entry map that putAll merges in, so a key seen
            // twice keeps its last value.
            8 -> multi_lan_content.putAll(multi_lan_contentAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable collections are handed to the constructor, which passes them through
        // immutableCopyOf.
        return TextSection2(
          content = content,
          color = color,
          bg_color = bg_color,
          action = action,
          font = font,
          font_size = font_size,
          ext_json = ext_json,
          multi_lan_content = multi_lan_content,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps every declared field, including the collections, and drops only unknown
      // bytes.
      override fun redact(`value`: TextSection2): TextSection2 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
