/*
 * Holds an id and a text content as an immutable proto3 message and converts it to and from the
 * wire format through the companion ADAPTER. On encode, each field is skipped when it equals 0 or
 * the empty string, and decode restores those defaults for absent tags. Unrecognised tags are
 * collected into unknownFields and written after the known fields, so they survive a round trip.
 * equals and hashCode take them into account.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class QuickReplyData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val content: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<QuickReplyData, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; build values with the constructor or copy.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Preserved unknown bytes count toward equality as well as id and content.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is QuickReplyData) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (content != other.content) return false
    return true
  }

  /**
   * Reuses the hash cached in the base message unless it is 0. For example, with unknownFields
   * hash h, id = 5 (Long hash 5) and content "" (hash 0), the result is (h*37 + 5)*37.
   */
  override fun hashCode(): Int {
    // Cached in the base message once computed
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + content.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * content passes through sanitize before printing; unknownFields are not shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "id=$id"
    result += "content=${sanitize(content)}"
    return result.joinToString(prefix = "QuickReplyData{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep the current values, including unknownFields.
   */
  public fun copy(
    id: Long = this.id,
    content: String = this.content,
    unknownFields: ByteString = this.unknownFields,
  ): QuickReplyData = QuickReplyData(id, content, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<QuickReplyData> = object : ProtoAdapter<QuickReplyData>(
      FieldEncoding.LENGTH_DELIMITED, 
      QuickReplyData::class, 
      "type.googleapis.com/api.darling.QuickReplyData", 
      Syntax.PROTO_3, 
      null, 
      "api/chat_im.proto"
    ) {
      // Must match what encode writes. For example, id = 1 adds 2 bytes (tag plus one-byte
      // varint), and content "hi" adds 4 (tag, length byte, two UTF-8 bytes). The total is 6 plus
      // any unknown bytes.
      override fun encodedSize(`value`: QuickReplyData): Int {
        var size = value.unknownFields.size
        if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
        if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.content)
        return size
      }

      // Tag 1 before tag 2, with unknown bytes appended at the end.
      override fun encode(writer: ProtoWriter, `value`: QuickReplyData) {
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse writer: steps run last-to-first so the output matches the forward overload byte
      // for byte.
      override fun encode(writer: ReverseProtoWriter, `value`: QuickReplyData) {
        writer.writeBytes(value.unknownFields)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
      }

      // Absent tags keep their defaults, and a repeated tag keeps the last value read.
      override fun decode(reader: ProtoReader): QuickReplyData {
        var id: Long = 0L
        var content: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.INT64.decode(reader)
            2 -> content = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return QuickReplyData(
          id = id,
          content = content,
          unknownFields = unknownFields
        )
      }

      // Clears only unknownFields; id and content are kept.
      override fun redact(`value`: QuickReplyData): QuickReplyData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization version constant for the message class.
    private const val serialVersionUID: Long = 0L
  }
}
