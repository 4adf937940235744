/*
 * Defines a proto3 room category message and the companion ADAPTER that converts it to and from
 * wire bytes. Decode gathers fields into locals and mutable collections, then hands them to the
 * constructor, whose init stores read-only copies. Encode and encodedSize apply the same rule of
 * leaving out scalars equal to their proto3 default, so the computed size matches the bytes
 * written. Unrecognized tags, and style numbers the enum lacks, are kept in unknownFields and
 * written back on encode.
 */
package app.proto

import com.dalrarel.biz.proto.RoomCategoryStyle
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * OMIT_IDENTITY scalars are not written when they hold their default, such as id 0 or an empty
 * name, so an explicit default and an absent field decode alike.
 */
class RoomCategory2(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val name: String = "",
  i18nNames: Map<String, String> = emptyMap(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val icon: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.dalrarel.biz.proto.RoomCategoryStyle#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val style: RoomCategoryStyle = RoomCategoryStyle.ROOM_CATEGORY_STYLE_TEXT,
  subCategories: List<SubRoomCategory2> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoomCategory2, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "i18nNames",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  /**
   * Tag 3 is a map field; each entry is written as its own tagged record, and an empty map
   * contributes no bytes.
   */
  val i18nNames: Map<String, String>

  /**
   * 次级分类
   */
  @field:WireField(
    tag = 10,
    adapter = "com.dalrarel.biz.proto.SubRoomCategory#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "subCategories",
    schemaIndex = 5,
  )
  val subCategories: List<SubRoomCategory2>

  /**
   * Assigning through immutableCopyOf keeps the stored map and list read-only and detached from
   * the mutable collections that decode passes in.
   */
  init {
    this.i18nNames = immutableCopyOf("i18n_names", i18nNames)
    this.subCategories = immutableCopyOf("sub_categories", subCategories)
  }

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RoomCategory2) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (name != other.name) return false
    if (i18nNames != other.i18nNames) return false
    if (icon != other.icon) return false
    if (style != other.style) return false
    if (subCategories != other.subCategories) return false
    return true
  }

  override fun hashCode(): Int {
    // Message caches the hash in super.hashCode, with zero meaning not yet computed, so the fold
    // below runs once; a fold that happens to produce 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + i18nNames.hashCode()
      result = result * 37 + icon.hashCode()
      result = result * 37 + style.hashCode()
      result = result * 37 + subCategories.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Scalars are always listed, while the map and list appear only when non-empty; name and icon
   * pass through sanitize first.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    result += """name=${sanitize(name)}"""
    if (i18nNames.isNotEmpty()) result += """i18n_names=$i18nNames"""
    result += """icon=${sanitize(icon)}"""
    result += """style=$style"""
    if (subCategories.isNotEmpty()) result += """sub_categories=$subCategories"""
    return result.joinToString(prefix = "RoomCategory{", separator = ", ", postfix = "}")
  }

  /**
   * Only subCategories and unknownFields can be replaced; the other fields are carried over, which
   * is what redact relies on.
   */
  fun copy(subCategories: List<SubRoomCategory2>, unknownFields: ByteString = this.unknownFields):
      RoomCategory2 = RoomCategory2(id, name, i18nNames, icon, style, subCategories, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @kotlin.jvm.JvmField
    val ADAPTER: ProtoAdapter<RoomCategory2> = object : ProtoAdapter<RoomCategory2>(
      FieldEncoding.LENGTH_DELIMITED, 
      RoomCategory2::class, 
      "type.googleapis.com/api.darling.RoomCategory", 
      Syntax.PROTO_3, 
      null, 
      "api/room_list.proto"
    ) {
      // Built on first use and then shared by every encode and decode through this adapter.
      @kotlin.jvm.JvmField
      val i18nNamesAdapter: Lazy<ProtoAdapter<Map<String, String>>> =
          lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

      // Must mirror encode exactly. For example, id 5 and name "ab" with everything else default:
      // tag 1 costs 1 key byte plus 1 varint byte, tag 2 costs 1 key byte, 1 length byte and 2
      // data bytes, giving 6.
      override fun encodedSize(`value`: RoomCategory2): Int {
        var size = value.unknownFields.size
        if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        size += i18nNamesAdapter.value.encodedSizeWithTag(3, value.i18nNames)
        if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.icon)
        if (value.style != RoomCategoryStyle.ROOM_CATEGORY_STYLE_TEXT)
            size += RoomCategoryStyle.ADAPTER.encodedSizeWithTag(5, value.style)
        size += SubRoomCategory2.ADAPTER.asRepeated().encodedSizeWithTag(10, value.subCategories)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RoomCategory2) {
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        i18nNamesAdapter.value.encodeWithTag(writer, 3, value.i18nNames)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.icon)
        if (value.style != RoomCategoryStyle.ROOM_CATEGORY_STYLE_TEXT)
            RoomCategoryStyle.ADAPTER.encodeWithTag(writer, 5, value.style)
        SubRoomCategory2.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.subCategories)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go from unknownFields back to
      // tag 1 to yield the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: RoomCategory2) {
        writer.writeBytes(value.unknownFields)
        SubRoomCategory2.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.subCategories)
        if (value.style != RoomCategoryStyle.ROOM_CATEGORY_STYLE_TEXT)
            RoomCategoryStyle.ADAPTER.encodeWithTag(writer, 5, value.style)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.icon)
        i18nNamesAdapter.value.encodeWithTag(writer, 3, value.i18nNames)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): RoomCategory2 {
        var id: Long = 0L
        var name: String = ""
        val i18nNames = mutableMapOf<String, String>()
        var icon: String = ""
        var style: RoomCategoryStyle = RoomCategoryStyle.ROOM_CATEGORY_STYLE_TEXT
        val subCategories = mutableListOf<SubRoomCategory2>()
        // forEachTag returns the bytes of every field passed to readUnknownField or
        // addUnknownField; a repeated scalar tag overwrites earlier values, so the last id or name
        // wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.INT64.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            // Each map entry arrives as its own record decoded to a one-entry map, and a duplicate
            // key overwrites the earlier value.
            3 -> i18nNames.putAll(i18nNamesAdapter.value.decode(reader))
            4 -> icon = ProtoAdapter.STRING.decode(reader)
            // An enum number with no matching constant leaves style at its current value and is
            // stored as a varint unknown field, so a value such as 99 is re-emitted on encode.
            5 -> try {
              style = RoomCategoryStyle.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            10 -> subCategories.add(SubRoomCategory2.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return RoomCategory2(
          id = id,
          name = name,
          i18nNames = i18nNames,
          icon = icon,
          style = style,
          subCategories = subCategories,
          unknownFields = unknownFields
        )
      }

      // Keeps id, name, localized names, icon and style as they are, redacts each sub-category
      // through its own adapter and drops the unknown bytes.
      override fun redact(`value`: RoomCategory2): RoomCategory2 = value.copy(
        subCategories =
            value.subCategories.redactElements(SubRoomCategory2.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
