/*
 * Carries a list of RoomCategory2 entries under field tag 10 in a proto3 message, with the
 * companion ADAPTER handling size, encoding, decoding and redaction. Decoding collects each tag-10
 * entry in order and keeps other tags as raw unknownFields. Both encoders write the categories and
 * then those bytes, so the output keeps the same content. The list is immutable, and equality
 * requires both the list and the unknown bytes to match.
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
import okio.ByteString

class ListRoomCategoryRsp(
  categories: List<RoomCategory2> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListRoomCategoryRsp, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 10,
    adapter = "com.dalrarel.biz.proto.RoomCategory#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Stored as an immutable copy of the constructor argument. The field tag is 10, not 1, so every
   * encoder and decoder of this message must use that number.
   */
  val categories: List<RoomCategory2> = immutableCopyOf("categories", categories)

  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListRoomCategoryRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (categories != other.categories) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The multiplier 37 mixes the unknown-bytes hash with the list hash. The result is cached in
      // super.hashCode and reused while it is non-zero.
      result = result * 37 + categories.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (categories.isNotEmpty()) result += """categories=$categories"""
    return result.joinToString(prefix = "ListRoomCategoryRsp{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListRoomCategoryRsp> = object :
        ProtoAdapter<ListRoomCategoryRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListRoomCategoryRsp::class, 
      "type.googleapis.com/api.darling.ListRoomCategoryRsp", 
      Syntax.PROTO_3, 
      null, 
      "api/room_list.proto"
    ) {
      override fun encodedSize(value: ListRoomCategoryRsp): Int {
        // Tag 10 with the length-delimited wire type gives the key (10 << 3) | 2 = 82, which still
        // fits in one byte. Each category therefore costs 1 + varint length + its size, so a
        // 200-byte category takes 1 + 2 + 200 = 203.
        var size = value.unknownFields.size + RoomCategory2.ADAPTER.asRepeated().encodedSizeWithTag(10, value.categories)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListRoomCategoryRsp) {
        // Categories go first and unknown bytes last. The reverse encoder below makes the same
        // calls in the opposite order to produce the same bytes.
        RoomCategory2.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.categories)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ListRoomCategoryRsp) {
        writer.writeBytes(value.unknownFields)
        RoomCategory2.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.categories)
      }

      override fun decode(reader: ProtoReader): ListRoomCategoryRsp {
        val categories = mutableListOf<RoomCategory2>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-10 entry decodes as one nested message and is appended, so the list keeps
            // wire order.
            10 -> categories.add(RoomCategory2.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListRoomCategoryRsp(
          categories = categories,
          unknownFields = unknownFields
        )
      }

      // Categories are redacted element by element, and the unknown bytes are cleared.
      override fun redact(value: ListRoomCategoryRsp): ListRoomCategoryRsp = ListRoomCategoryRsp(
        categories = value.categories.redactElements(RoomCategory2.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
