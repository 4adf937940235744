/*
 * Models a proto3 response holding one repeated message field, items, whose elements are encoded
 * and decoded through RoomModeCategoryAndConfig2.ADAPTER. Its companion ADAPTER builds an instance
 * from wire bytes by appending each tag-1 element in order. Any other tags are kept as
 * unknownFields, which encode writes after the items. Instances are immutable, equals and hashCode
 * cover items and unknownFields, and redact hands each item to the element adapter.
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
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

public class ListRoomModesByCategoryRsp(
  items: List<RoomModeCategoryAndConfig2> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListRoomModesByCategoryRsp, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.RoomModeCategoryAndConfig#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Elements keep wire order; an empty list writes no bytes and decodes back to an empty list.
   */
  public val items: List<RoomModeCategoryAndConfig2> = immutableCopyOf("items", items)

  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListRoomModesByCategoryRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (items != other.items) return false
    return true
  }

  /**
   * Computed on first call from the unknownFields hash, then result * 37 + items hash, and cached
   * in super.hashCode; while the cache holds 0 it is recomputed.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + items.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Elements are shown through their own toString; an empty list prints
    // ListRoomModesByCategoryRsp{}.
    if (items.isNotEmpty()) result += """items=$items"""
    return result.joinToString(prefix = "ListRoomModesByCategoryRsp{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListRoomModesByCategoryRsp> = object : ProtoAdapter<ListRoomModesByCategoryRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListRoomModesByCategoryRsp::class, 
      "type.googleapis.com/api.darling.ListRoomModesByCategoryRsp", 
      Syntax.PROTO_3, 
      null, 
      "api/room_mode.proto"
    ) {
      public override fun encodedSize(value: ListRoomModesByCategoryRsp): Int {
        var size = value.unknownFields.size
        // Each element adds its own key, length prefix and encoded body; two items of 4 and 6
        // encoded bytes give (1 + 1 + 4) + (1 + 1 + 6) = 14.
        size += RoomModeCategoryAndConfig2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ListRoomModesByCategoryRsp) {
        RoomModeCategoryAndConfig2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes go first because the reverse writer prepends, which leaves them after the
      // items in the final output.
      public override fun encode(writer: ReverseProtoWriter, value: ListRoomModesByCategoryRsp) {
        writer.writeBytes(value.unknownFields)
        RoomModeCategoryAndConfig2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
      }

      public override fun decode(reader: ProtoReader): ListRoomModesByCategoryRsp {
        val items = mutableListOf<RoomModeCategoryAndConfig2>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> items.add(RoomModeCategoryAndConfig2.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListRoomModesByCategoryRsp(
          items = items,
          unknownFields = unknownFields
        )
      }

      // Each element is replaced by the element adapter's redact result, and unknown bytes are
      // dropped.
      public override fun redact(value: ListRoomModesByCategoryRsp): ListRoomModesByCategoryRsp =
          ListRoomModesByCategoryRsp(
        items = value.items.redactElements(RoomModeCategoryAndConfig2.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
