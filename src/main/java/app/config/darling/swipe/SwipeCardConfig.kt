/*
 * Defines a proto3 config message with a single int32 index and uses the Wire library to convert
 * it to protobuf bytes and back. The companion adapter skips the field when it is 0, writes it
 * with forward or reverse writers, and keeps unrecognized tags as raw bytes so they survive a
 * round trip. A decoded message cannot tell a missing field from an explicit 0. A static lookup
 * returns the registered instance from the app-wide config registry, keyed by class name.
 */
package app.config.darling.swipe

import app.global.InitConfigManager
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class SwipeCardConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "locationPermissionDialogShowIndex",
    schemaIndex = 0,
  )
  val location_permission_dialog_show_index: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SwipeCardConfig, Nothing>(ADAPTER, unknownFields) {
  /**
   * Arguments left out keep the current values, including the unknown field bytes.
   */
  fun copy(
    location_permission_dialog_show_index: Int =
        this.location_permission_dialog_show_index,
    unknownFields: ByteString = this.unknownFields,
  ): SwipeCardConfig = SwipeCardConfig(location_permission_dialog_show_index, unknownFields)

  /**
   * Unknown field bytes take part in equality along with the index.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SwipeCardConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (location_permission_dialog_show_index != other.location_permission_dialog_show_index) return false
    return true
  }

  /**
   * The value is cached in the inherited hashCode field, with 0 meaning not yet computed. With
   * unknownFields hashing to h and an index of 3, the result is h*37+3.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + location_permission_dialog_show_index.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result +=
        """location_permission_dialog_show_index=$location_permission_dialog_show_index"""
    return result.joinToString(prefix = "SwipeCardConfig{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR
  )
  /**
   * Always throws; use copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SwipeCardConfig> = object :
        ProtoAdapter<SwipeCardConfig>(
          FieldEncoding.LENGTH_DELIMITED, 
          SwipeCardConfig::class, 
          "type.googleapis.com/app.config.darling.swipe.SwipeCardConfig", 
          Syntax.PROTO_3, 
          null, 
          "swipe_card.proto"
        ) {
      // Worked sizes: an index of 5 needs one tag byte plus one varint byte, 2 in all. An index of
      // 0 adds nothing. A negative int32 is sign-extended to a 10-byte varint, so -1 costs 11
      // bytes.
      override fun encodedSize(value: SwipeCardConfig): Int {
        var size = value.unknownFields.size
        if (value.location_permission_dialog_show_index != 0) size +=
            ProtoAdapter.INT32.encodedSizeWithTag(1, value.location_permission_dialog_show_index)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SwipeCardConfig) {
        if (value.location_permission_dialog_show_index != 0) ProtoAdapter.INT32.encodeWithTag(writer,
            1, value.location_permission_dialog_show_index)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes go in first because the reverse writer builds back to front, which places
      // them after field 1 in the output.
      override fun encode(writer: ReverseProtoWriter, value: SwipeCardConfig) {
        writer.writeBytes(value.unknownFields)
        if (value.location_permission_dialog_show_index != 0) ProtoAdapter.INT32.encodeWithTag(writer,
            1, value.location_permission_dialog_show_index)
      }

      // A repeated tag 1 overwrites the earlier value, and unrecognized tags are collected into
      // the returned unknownFields.
      override fun decode(reader: ProtoReader): SwipeCardConfig {
        var location_permission_dialog_show_index: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> location_permission_dialog_show_index = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SwipeCardConfig(
          location_permission_dialog_show_index = location_permission_dialog_show_index,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps the index and drops only the unknown bytes.
      override fun redact(value: SwipeCardConfig): SwipeCardConfig = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    // Resolves the instance through the app-wide message registry, keyed by class name.
    @JvmStatic
    fun get(): SwipeCardConfig? {
      // The key is the fully qualified name, app.config.darling.swipe.SwipeCardConfig.
      val name = SwipeCardConfig::class.java.name
      // The cast throws ClassCastException if the registered entry creates another type; no stored config gives null.
      return InitConfigManager.configManager.getValue(name).valueOr<SwipeCardConfig>(null)
    }
  }
}
