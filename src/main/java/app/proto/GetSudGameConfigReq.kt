/*
 * Holds a request message carrying one string game code and converts it to and from proto3 wire
 * bytes through the companion ADAPTER. The field uses tag 1, and an empty string is the proto3
 * default that is never written. A decoded message with no tag 1 therefore ends up with an empty
 * game_code. Fields with unrecognised tags survive decoding in unknownFields and are written back
 * out, and both equality and the cached hash include them.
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

class GetSudGameConfigReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "gameCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val game_code: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetSudGameConfigReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling newBuilder always throws, so new values come only from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetSudGameConfigReq) return false
    if (unknownFields != other.unknownFields) return false
    if (game_code != other.game_code) return false
    return true
  }

  /**
   * The hash is computed once and cached in the base class's hashCode slot, where 0 marks it as
   * not yet computed. It combines the hash of unknownFields, times 37, with the hash of game_code.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + game_code.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize is applied before the code is placed in the text, and the field is listed even when
    // empty.
    result += "game_code=${sanitize(game_code)}"
    return result.joinToString(prefix = "GetSudGameConfigReq{", separator = ", ", postfix = "}")
  }

  public fun copy(
    game_code: String = this.game_code,
    unknownFields: ByteString = this.unknownFields,
  ): GetSudGameConfigReq = GetSudGameConfigReq(game_code, unknownFields)

  public companion object {
    public val ADAPTER: ProtoAdapter<GetSudGameConfigReq> = object :
        ProtoAdapter<GetSudGameConfigReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetSudGameConfigReq::class, 
      "type.googleapis.com/api.darling.GetSudGameConfigReq", 
      Syntax.PROTO_3, 
      null, 
      "api/game.proto"
    ) {
      override fun encodedSize(value: GetSudGameConfigReq): Int {
        var size = value.unknownFields.size
        // The size counts tag 1 only for a non-empty code, matching encode. For example, a
        // three-character ASCII code adds one tag byte, one length byte and three data bytes, five
        // in all.
        if (value.game_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.game_code)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetSudGameConfigReq) {
        if (value.game_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.game_code)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run opposite to the forward
      // encode. Unknown fields are written first here and end up last in the output, giving the
      // same bytes.
      override fun encode(writer: ReverseProtoWriter, value: GetSudGameConfigReq) {
        writer.writeBytes(value.unknownFields)
        if (value.game_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.game_code)
      }

      // A repeated tag 1 overwrites the earlier value, so the last occurrence wins. The bytes
      // returned by forEachTag for unrecognised tags become unknownFields.
      override fun decode(reader: ProtoReader): GetSudGameConfigReq {
        var gameCode: String = ""
        return reader.forEachTag { tag ->
          when (tag) {
            1 -> gameCode = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }.let {
          GetSudGameConfigReq(
            game_code = gameCode,
            unknownFields = it
          )
        }
      }

      // Redaction keeps game_code as it is and clears only the unknown fields.
      override fun redact(`value`: GetSudGameConfigReq): GetSudGameConfigReq =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
