/*
 * Holds a gift's name and a string-to-string map of further names as an immutable proto3 message,
 * and the companion ADAPTER converts it to and from protobuf bytes. The map adapter lives in a
 * lazy property that StringMapAdapterProvider4 builds on first use. encodedSize, both encode
 * methods and decode all use that adapter for field 2. Tags that decode does not know are kept in
 * unknownFields and written back on encode.
 */
package app.gift4

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class GiftName2(
  name: kotlin.String = "",
  names: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GiftName2, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val name: kotlin.String = name

  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1
  )
  /**
   * immutableCopyOf stores a read-only copy, so later changes to the caller's map do not reach
   * this message.
   */
  val names: Map<String, String> = immutableCopyOf("names", names)

  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GiftName2) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (names != other.names) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + names.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """name=${sanitize(name)}"""
    // An empty map is left out of the text, while name always appears, escaped by sanitize.
    if (names.isNotEmpty()) result += """names=$names"""
    return result.joinToString(prefix = "GiftName{", separator = ", ", postfix = "}")
  }

  fun copy(
    name: kotlin.String = this.name,
    names: Map<String, String> = this.names,
    unknownFields: ByteString = this.unknownFields
  ): GiftName2 = GiftName2(name, names, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<GiftName2> = object : ProtoAdapter<GiftName2>(
      FieldEncoding.LENGTH_DELIMITED, 
      GiftName2::class, 
      "type.googleapis.com/pbrevenue.GiftName", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/revenue/gift.proto"
    ) {
      // Map adapter for the names field, created on first use
      private val names_map by lazy(StringMapAdapterProvider4)

      // names_map is typed Any because its initializer is a Function0<Any>, hence the cast before
      // each use. No emptiness check is needed because the map adapter writes one tag-2 record per
      // entry and nothing for an empty map.
      override fun encodedSize(value: GiftName2): Int {
        var size = value.unknownFields.size
        // A name equal to the proto3 default is not written, so it decodes back as the same
        // default.
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        size += (names_map as ProtoAdapter<Map<String, String>>).encodedSizeWithTag(2, value.names)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GiftName2) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        (names_map as ProtoAdapter<Map<String, String>>).encodeWithTag(writer, 2, value.names)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GiftName2) {
        // The reverse writer fills backwards, so this order gives the same bytes as the forward
        // encode.
        writer.writeBytes(value.unknownFields)
        (names_map as ProtoAdapter<Map<String, String>>).encodeWithTag(writer, 2, value.names)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      override fun decode(reader: ProtoReader): GiftName2 {
        var _name: kotlin.String = ""
        val names = mutableMapOf<String, String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> _name = ProtoAdapter.STRING.decode(reader)
            // Each tag-2 record decodes to a one-entry map, and putAll collects them, so a key
            // seen twice keeps its last value.
            2 -> names.putAll((names_map as ProtoAdapter<Map<String, String>>).decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GiftName2(
          name = _name,
          names = names,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; name and names pass through unchanged.
      override fun redact(value: GiftName2): GiftName2 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
