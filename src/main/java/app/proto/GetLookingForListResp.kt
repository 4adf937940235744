/*
 * Wraps a list of LookingForData entries returned by a list call and converts it to and from
 * proto3 bytes through the companion ADAPTER. Each entry is written as its own tag-1 record using
 * LookingForData.ADAPTER. Decoding collects those records in the order they arrive, so list order
 * is kept across a round trip.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * 列表返回
 */
class GetLookingForListResp(
  list: List<LookingForData> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetLookingForListResp, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.LookingForData#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The constructor argument is stored through Wire's immutableCopyOf, so the field is a read-only
   * copy and later changes to the caller's list do not show here.
   */
  val list: List<LookingForData> = immutableCopyOf("list", list)

  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(list: List<LookingForData> = this.list, unknownFields: ByteString =
      this.unknownFields): GetLookingForListResp = GetLookingForListResp(list, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetLookingForListResp) return false
    if (unknownFields != other.unknownFields) return false
    // List equality compares element by element and depends on order, so the same entries in a
    // different order are not equal.
    if (list != other.list) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + list.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out of the text entirely, giving GetLookingForListResp{}.
    if (list.isNotEmpty()) result += """list=$list"""
    return result.joinToString(prefix = "GetLookingForListResp{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetLookingForListResp> = object :
        ProtoAdapter<GetLookingForListResp>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetLookingForListResp::class, 
      "type.googleapis.com/api.darling.GetLookingForListResp", 
      PROTO_3, 
      null, 
      "api/biz_user.proto"
    ) {
      public override fun encodedSize(`value`: GetLookingForListResp): Int {
        var size = value.unknownFields.size
        // For every entry, the repeated adapter adds a tag byte, a length prefix and the entry's
        // own size; an empty list adds 0.
        size += LookingForData.ADAPTER.asRepeated().encodedSizeWithTag(1, value.list)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetLookingForListResp) {
        LookingForData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetLookingForListResp) {
        writer.writeBytes(value.unknownFields)
        // Unknown bytes go in first because the reverse writer lays its output down back to front,
        // so in the result they still follow the list.
        LookingForData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
      }

      public override fun decode(reader: ProtoReader): GetLookingForListResp {
        val list = mutableListOf<LookingForData>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record decodes one entry and appends it; input with no tag-1 records
            // gives an empty list.
            1 -> list.add(LookingForData.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetLookingForListResp(
          list = list,
          unknownFields = unknownFields
        )
      }

      // Redacts every entry with LookingForData's own adapter and drops the unknown bytes, so
      // whatever that adapter removes is also removed from the nested entries.
      public override fun redact(`value`: GetLookingForListResp): GetLookingForListResp =
          value.copy(
        list = value.list.redactElements(LookingForData.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
