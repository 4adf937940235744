/*
 * Holds a message with an optional nested Medal and a 64-bit position, and converts it to and from
 * the protobuf wire format through the companion ADAPTER. The encode paths leave out a null medal
 * and a zero position, and decode starts from null and 0L, so an omitted field reads back as its
 * default. Unknown tags are kept as raw bytes, written out again on encode and removed only by
 * redact.
 */
package privilege

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class UsingMedal(
  @field:WireField( tag = 1, adapter = "com.live.darling.libs.api.privilege.v2.Medal#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
  val medal: Medal? = null,
  @field:WireField( tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "usingPos", schemaIndex = 1)
  val using_pos: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UsingMedal, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so a changed message must be built through the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Only medal and unknownFields can be replaced; using_pos is always carried over, and
   * unknownFields must be passed because it has no default.
   */
  fun copy(medal: Medal? = this.medal, unknownFields: ByteString): privilege.UsingMedal = UsingMedal(medal,
      using_pos, unknownFields)

  /**
   * Retained unknown bytes take part in equality along with both fields.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is privilege.UsingMedal) return false
    if (unknownFields != other.unknownFields) return false
    if (medal != other.medal) return false
    if (using_pos != other.using_pos) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, with 0 meaning not computed; a null medal adds 0, so
   * the result is (u*37 + 0)*37 + pos.hashCode() when unknownFields hashes to u.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (medal?.hashCode() ?: 0)
      result = result * 37 + using_pos.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (medal != null) result += """medal=$medal"""
    result += """using_pos=$using_pos"""
    return result.joinToString(prefix = "UsingMedal{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<privilege.UsingMedal> = object : ProtoAdapter<privilege.UsingMedal>(
      FieldEncoding.LENGTH_DELIMITED, 
      privilege.UsingMedal::class, 
      "type.googleapis.com/api.privilege.v2.UsingMedal", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/privilege/v2/bag.proto"
    ) {
      // This must count what encode writes, so it uses the same null and zero checks.
      override fun encodedSize(value: privilege.UsingMedal): Int {
        var size = value.unknownFields.size
        if (value.medal != null) size += Medal.ADAPTER.encodedSizeWithTag(1, value.medal)
        if (value.using_pos != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.using_pos)
        return size
      }

      override fun encode(writer: ProtoWriter, value: privilege.UsingMedal) {
        if (value.medal != null) Medal.ADAPTER.encodeWithTag(writer, 1, value.medal)
        if (value.using_pos != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.using_pos)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills the buffer back to front, so the unknown bytes go first and tag 1
      // last, giving the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: privilege.UsingMedal) {
        writer.writeBytes(value.unknownFields)
        if (value.using_pos != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.using_pos)
        if (value.medal != null) Medal.ADAPTER.encodeWithTag(writer, 1, value.medal)
      }

      override fun decode(reader: ProtoReader): privilege.UsingMedal {
        var medal: Medal? = null
        var usingPos: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag-1 record is decoded on its own and replaces the earlier medal rather
            // than being merged into it.
            1 -> medal = Medal.ADAPTER.decode(reader)
            2 -> usingPos = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return privilege.UsingMedal(
          medal = medal,
          using_pos = usingPos,
          unknownFields = unknownFields
        )
      }

      // The nested medal is redacted through Medal.ADAPTER and unknownFields is cleared; using_pos
      // is kept.
      override fun redact(value: privilege.UsingMedal): privilege.UsingMedal = value.copy(
        medal = value.medal?.let(Medal.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
