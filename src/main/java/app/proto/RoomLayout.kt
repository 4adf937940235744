/*
 * Describes a room layout with string code, name and preview image fields plus a map of strings
 * keyed by string, and converts it through a Wire ProtoAdapter. Encoding skips empty strings and
 * writes each map entry under tag 3, followed by the unknown fields. Decoding starts from empty
 * defaults, overwrites a scalar each time its tag is read, merges map entries as they arrive, and
 * passes the collected map to the constructor. equals and hashCode cover all four fields and
 * unknownFields.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class RoomLayout(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val code: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val name: String = "",
  name_lan: Map<String, String> = emptyMap(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "preImg",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  public val pre_img: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoomLayout, Nothing>(ADAPTER, unknownFields) {
  /**
   * This map is declared in the class body rather than as a constructor property, so it carries
   * its own annotation. It has key and value adapters and no identity label, because an empty map
   * simply produces no entries on the wire.
   */
  @field:WireField(
    tag = 3,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "nameLan",
    schemaIndex = 2
  )
  /**
   * The constructor argument goes through immutableCopyOf under the name name_lan before it is
   * stored, and decode relies on this because it hands over a mutable map.
   */
  public val name_lan: Map<String, String> = immutableCopyOf("name_lan", name_lan)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RoomLayout) return false
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (name != other.name) return false
    if (name_lan != other.name_lan) return false
    if (pre_img != other.pre_img) return false
    return true
  }

  override fun hashCode(): Int {
    // Hashing is cached the same way in each message: 0 means not yet computed, and each field is
    // folded in as result * 37 + fieldHash, following the order of the fields.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + code.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + name_lan.hashCode()
      result = result * 37 + pre_img.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """code=${sanitize(code)}"""
    result += """name=${sanitize(name)}"""
    // The map is left out of the text when it is empty, while the three strings are always shown
    // after going through sanitize.
    if (name_lan.isNotEmpty()) result += """name_lan=$name_lan"""
    result += """pre_img=${sanitize(pre_img)}"""
    return result.joinToString(prefix = "RoomLayout{", separator = ", ", postfix = "}")
  }

  public fun copy(
    code: String = this.code,
    name: String = this.name,
    name_lan: Map<String, String> = this.name_lan,
    pre_img: String = this.pre_img,
    unknownFields: ByteString = this.unknownFields,
  ): RoomLayout = RoomLayout(code, name, name_lan, pre_img, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RoomLayout> = object : ProtoAdapter<RoomLayout>(
      FieldEncoding.LENGTH_DELIMITED, 
      RoomLayout::class, 
      "type.googleapis.com/api.darling.RoomLayout", 
      PROTO_3, 
      null, 
      "api/comm.proto"
    ) {
      // Built lazily, on the first size, encode or decode call that needs it, and then shared by
      // every RoomLayout processed through this adapter.
      private val name_lanAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
      }

      override fun encodedSize(value: RoomLayout): Int {
        var size = value.unknownFields.size
        // A code of "abc" adds 5 bytes: one key byte, one length byte and three UTF-8 bytes. An
        // empty code adds nothing.
        if (value.code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.code)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        // There is no emptiness check because the map adapter sizes and writes one tag-3 record
        // per entry, so an empty map adds 0 bytes.
        size += name_lanAdapter.encodedSizeWithTag(3, value.name_lan)
        if (value.pre_img != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.pre_img)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RoomLayout) {
        if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        name_lanAdapter.encodeWithTag(writer, 3, value.name_lan)
        if (value.pre_img != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.pre_img)
        writer.writeBytes(value.unknownFields)
      }

      // The writer builds its output from the back, so fields are written in descending tag order,
      // with unknown fields first. The final bytes match the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: RoomLayout) {
        writer.writeBytes(value.unknownFields)
        if (value.pre_img != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.pre_img)
        name_lanAdapter.encodeWithTag(writer, 3, value.name_lan)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
      }

      override fun decode(reader: ProtoReader): RoomLayout {
        var code: String = ""
        var name: String = ""
        val name_lan = mutableMapOf<String, String>()
        var pre_img: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> code = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            // Each tag-3 record decodes to an entry that putAll merges in, so a key that arrives
            // twice keeps its last value.
            3 -> name_lan.putAll(name_lanAdapter.decode(reader))
            4 -> pre_img = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RoomLayout(
          code = code,
          name = name,
          name_lan = name_lan,
          pre_img = pre_img,
          unknownFields = unknownFields
        )
      }

      // Every declared field survives redaction, and only the unknown bytes are dropped.
      override fun redact(value: RoomLayout): RoomLayout = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
