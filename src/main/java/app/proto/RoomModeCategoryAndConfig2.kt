/*
 * Pairs an optional room-mode category with a list of room-mode configs in an immutable proto3
 * message, and its companion Wire adapter reads and writes that message as protobuf bytes. The
 * category is a nested message under tag 1 and is written only when it is non-null. The configs
 * are written as repeated tag-2 records, one record per element. Tags the adapter does not
 * recognise are kept in unknownFields and written back after the known fields. Redaction works
 * recursively: each nested value is passed to its own adapter's redact.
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

public class RoomModeCategoryAndConfig2(
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.RoomModeCategory#ADAPTER",
    jsonName = "roomModeCategory",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val room_mode_category: RoomModeCategoryData? = null,
  room_mode_configs: List<RoomModeConfig2> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoomModeCategoryAndConfig2, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.dalrarel.biz.proto.RoomModeConfig#ADAPTER",
    jsonName = "roomModeConfigs",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * The constructor argument is stored through immutableCopyOf rather than kept as the caller's
   * list reference.
   */
  public val room_mode_configs: List<RoomModeConfig2> =
      immutableCopyOf("room_mode_configs", room_mode_configs)

  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RoomModeCategoryAndConfig2) return false
    if (unknownFields != other.unknownFields) return false
    // Nested values are compared with their own equals, so two separately decoded but identical
    // categories are equal.
    if (room_mode_category != other.room_mode_category) return false
    if (room_mode_configs != other.room_mode_configs) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class; 0 means it has not been computed yet.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null category contributes 0, because Kotlin's hashCode on a null reference returns 0.
      result = result * 37 + room_mode_category.hashCode()
      result = result * 37 + room_mode_configs.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null category and an empty config list are both omitted, so a default message prints only
    // the prefix and braces.
    if (room_mode_category != null) result += """room_mode_category=$room_mode_category"""
    if (room_mode_configs.isNotEmpty()) result += """room_mode_configs=$room_mode_configs"""
    return result.joinToString(prefix = "RoomModeCategoryAndConfig{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RoomModeCategoryAndConfig2> = object :
        ProtoAdapter<RoomModeCategoryAndConfig2>(
      FieldEncoding.LENGTH_DELIMITED, 
      RoomModeCategoryAndConfig2::class, 
      "type.googleapis.com/api.darling.RoomModeCategoryAndConfig", 
      Syntax.PROTO_3, 
      null, 
      "api/room_mode.proto"
    ) {
      public override fun encodedSize(value: RoomModeCategoryAndConfig2): Int {
        var size = value.unknownFields.size
        // The category is counted only when present, so a null category adds 0 bytes; the repeated
        // part also adds nothing for an empty list.
        if (value.room_mode_category != null) size += RoomModeCategoryData.ADAPTER.encodedSizeWithTag(1, value.room_mode_category)
        size += RoomModeConfig2.ADAPTER.asRepeated().encodedSizeWithTag(2, value.room_mode_configs)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: RoomModeCategoryAndConfig2): Unit {
        if (value.room_mode_category != null) RoomModeCategoryData.ADAPTER.encodeWithTag(writer, 1, value.room_mode_category)
        RoomModeConfig2.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.room_mode_configs)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: RoomModeCategoryAndConfig2):
          Unit {
        // The reverse writer fills from the back, so these steps run in the opposite order to the
        // forward encode: unknown bytes, then configs, then category.
        writer.writeBytes(value.unknownFields)
        RoomModeConfig2.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.room_mode_configs)
        if (value.room_mode_category != null) RoomModeCategoryData.ADAPTER.encodeWithTag(writer, 1, value.room_mode_category)
      }

      public override fun decode(reader: ProtoReader): RoomModeCategoryAndConfig2 {
        // Starts as null, so a message without a tag-1 record decodes to a null category.
        var room_mode_category: RoomModeCategoryData? = null
        val room_mode_configs = mutableListOf<RoomModeConfig2>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 occurs more than once, each later record replaces the earlier one, and the
            // last one read is kept.
            1 -> room_mode_category = RoomModeCategoryData.ADAPTER.decode(reader)
            // Each tag-2 record holds one config and is appended in the order read.
            2 -> room_mode_configs.add(RoomModeConfig2.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return RoomModeCategoryAndConfig2(
          room_mode_category = room_mode_category,
          room_mode_configs = room_mode_configs,
          unknownFields = unknownFields
        )
      }

      // A new message is built rather than copied, so the nested category and each config go
      // through their own redaction, and all unknown bytes are dropped.
      public override fun redact(value: RoomModeCategoryAndConfig2): RoomModeCategoryAndConfig2 =
          RoomModeCategoryAndConfig2(
        room_mode_category = value.room_mode_category?.let(RoomModeCategoryData.ADAPTER::redact),
        room_mode_configs = value.room_mode_configs.redactElements(RoomModeConfig2.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
