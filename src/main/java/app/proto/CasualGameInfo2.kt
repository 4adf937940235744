/*
 * Holds five proto3 string fields describing a casual game and converts them to and from the
 * protobuf wire format through the companion ADAPTER. Every field omits its identity value, so an
 * empty string is never written and a missing tag decodes back to an empty string. Tags outside 1
 * to 5 are kept as raw bytes in unknownFields. Those bytes are compared by equals, folded into
 * hashCode and written back by both encode methods, so a decode-then-encode round trip keeps them.
 * Instances are immutable, and copy is the way to derive a changed one.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class CasualGameInfo2(

  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "gameMgId",
    schemaIndex = 0,
  )
  val game_mg_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "gameCode",
    schemaIndex = 1,
  )
  val game_code: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val image: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cornerImg",
    schemaIndex = 3,
  )
  val corner_img: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "gameName",
    schemaIndex = 4,
  )
  val game_name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CasualGameInfo2, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so callers must use copy to derive a modified message.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two messages are equal only when the unknown-field bytes and all five strings match, and the
   * unknownFields check runs first.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CasualGameInfo2) return false
    if (unknownFields != other.unknownFields) return false
    if (game_mg_id != other.game_mg_id) return false
    if (game_code != other.game_code) return false
    if (image != other.image) return false
    if (corner_img != other.corner_img) return false
    if (game_name != other.game_name) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed, so a message whose hash
    // really is 0 recomputes it on every call. Each field is folded in as result * 37 + field
    // hash, in tag order.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + game_mg_id.hashCode()
      result = result * 37 + game_code.hashCode()
      result = result * 37 + image.hashCode()
      result = result * 37 + corner_img.hashCode()
      result = result * 37 + game_name.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """game_mg_id=${sanitize(game_mg_id)}"""
    result += """game_code=${sanitize(game_code)}"""
    result += """image=${sanitize(image)}"""
    result += """corner_img=${sanitize(corner_img)}"""
    result += """game_name=${sanitize(game_name)}"""
    // Every field is listed even when it is empty, and each value passes through sanitize first.
    return result.joinToString(prefix = "CasualGameInfo{", separator = ", ", postfix = "}")
  }

  fun copy(
    game_mg_id: String = this.game_mg_id,
    game_code: String = this.game_code,
    image: String = this.image,
    corner_img: String = this.corner_img,
    game_name: String = this.game_name,
    unknownFields: ByteString = this.unknownFields,
  ): CasualGameInfo2 = CasualGameInfo2(game_mg_id, game_code, image, corner_img, game_name,
      unknownFields)

  companion object {
    // This is a length-delimited proto3 adapter, and its string arguments name the type URL and
    // the schema file it belongs to.
    @JvmField
    val ADAPTER: ProtoAdapter<CasualGameInfo2> = object : ProtoAdapter<CasualGameInfo2>(
      FieldEncoding.LENGTH_DELIMITED, 
      CasualGameInfo2::class, 
      "type.googleapis.com/api.darling.CasualGameInfo", 
      Syntax.PROTO_3, 
      null,
      "api/game.proto"
    ) {
      // The size is the unknownFields byte count plus, for each non-empty field, a tag byte, a
      // length varint and the UTF-8 bytes. For example, game_code = "abc" adds 1 + 1 + 3 = 5.
      override fun encodedSize(`value`: CasualGameInfo2): Int {
        var size = value.unknownFields.size
        if (value.game_mg_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.game_mg_id)
        if (value.game_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.game_code)
        if (value.image != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.image)
        if (value.corner_img != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.corner_img)
        if (value.game_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.game_name)
        return size
      }

      // Writes tags 1 to 5 in ascending order, skipping empty strings, then appends unknownFields
      // at the end.
      override fun encode(writer: ProtoWriter, `value`: CasualGameInfo2): Unit {
        if (value.game_mg_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.game_mg_id)
        if (value.game_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.game_code)
        if (value.image != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.image)
        if (value.corner_img != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.corner_img)
        if (value.game_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.game_name)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards, so the unknown fields go first
      // and the tags descend from 5 to 1. The bytes produced match the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: CasualGameInfo2): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.game_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.game_name)
        if (value.corner_img != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.corner_img)
        if (value.image != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.image)
        if (value.game_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.game_code)
        if (value.game_mg_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.game_mg_id)
      }

      // Each field starts at its empty default, so absent tags stay empty. If a tag repeats, the
      // later value overwrites the earlier one. Any other tag is read by readUnknownField and ends
      // up in the ByteString that forEachTag returns.
      override fun decode(reader: ProtoReader): CasualGameInfo2 {
        var game_mg_id: String = ""
        var game_code: String = ""
        var image: String = ""
        var corner_img: String = ""
        var game_name: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> game_mg_id = ProtoAdapter.STRING.decode(reader)
            2 -> game_code = ProtoAdapter.STRING.decode(reader)
            3 -> image = ProtoAdapter.STRING.decode(reader)
            4 -> corner_img = ProtoAdapter.STRING.decode(reader)
            5 -> game_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CasualGameInfo2(
          game_mg_id = game_mg_id,
          game_code = game_code,
          image = image,
          corner_img = corner_img,
          game_name = game_name,
          unknownFields = unknownFields
        )
      }

      // Only clears unknownFields, because no field here is marked redacted, so all five strings
      // are kept.
      override fun redact(`value`: CasualGameInfo2): CasualGameInfo2 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version id used when the message goes through Java serialization.
    private const val serialVersionUID: Long = 0L
  }
}
