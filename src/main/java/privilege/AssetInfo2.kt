/*
 * Holds one asset record (url, size, type and area) as an immutable proto3 message and converts it
 * to and from protobuf bytes through the ADAPTER in its companion. Encoding skips any field equal
 * to its default: an empty string, 0, or the NONE enum constant. Decoding starts from those same
 * defaults, so an omitted field and a default field read back identically. Bytes for tags the
 * adapter does not know are kept in unknownFields and written back after the known fields, so a
 * round trip preserves them.
 */
package privilege

import com.live.darling.libs.api.privilege.v2.AssetArea
import com.live.darling.libs.api.privilege.v2.AssetType
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Equality, hashing and copy all take unknownFields into account, so two instances with the same
 * four values but different retained bytes are not equal.
 */
class AssetInfo2(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val url: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val size: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.live.darling.libs.api.privilege.v2.AssetType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val type: AssetType = AssetType.ASSET_TYPE_NONE,
  @field:WireField(
    tag = 4,
    adapter = "com.live.darling.libs.api.privilege.v2.AssetArea#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val area: AssetArea = AssetArea.ASSET_AREA_NONE,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AssetInfo2, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws AssertionError; a changed instance is made with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AssetInfo2) return false
    return unknownFields == other.unknownFields
        && url == other.url
        && size == other.size
        && type == other.type
        && area == other.area
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed; a combination that
    // happens to hash to 0 is recomputed on every call and still gives the same value.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + url.hashCode()
      result = result * 37 + size.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + area.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """url=${sanitize(url)}"""
    result += """size=$size"""
    result += """type=$type"""
    result += """area=$area"""
    // The printed name is AssetInfo, matching the type URL rather than the class name; url goes
    // through sanitize while the other fields print as they are.
    return result.joinToString(prefix = "AssetInfo{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep the current values, including the retained unknownFields.
   */
  fun copy(
    url: String = this.url,
    size: Long = this.size,
    type: AssetType = this.type,
    area: AssetArea = this.area,
    unknownFields: ByteString = this.unknownFields
  ): AssetInfo2 = AssetInfo2(url, size, type, area, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AssetInfo2> = object : ProtoAdapter<AssetInfo2>(
      FieldEncoding.LENGTH_DELIMITED, 
      AssetInfo2::class, 
      "type.googleapis.com/api.privilege.v2.AssetInfo", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/privilege/v2/privilege.proto"
    ) {
      // Must agree byte for byte with both encode overrides. Each present field costs its tag plus
      // its payload: url "abc" adds 1 tag byte, 1 length byte and 3 data bytes for 5 in total. A
      // size of 300 adds 1 tag byte and a 2-byte varint for 3, while a negative size takes a
      // 10-byte varint.
      override fun encodedSize(value: AssetInfo2): Int {
        var size = value.unknownFields.size
        if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        if (value.size != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.size)
        if (value.type != AssetType.ASSET_TYPE_NONE) size += AssetType.ADAPTER.encodedSizeWithTag(3, value.type)
        if (value.area != AssetArea.ASSET_AREA_NONE) size +=
            AssetArea.ADAPTER.encodedSizeWithTag(4, value.area)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AssetInfo2) {
        // Fields go out in tag order 1 to 4, followed by the retained unknown bytes.
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        if (value.size != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.size)
        if (value.type != AssetType.ASSET_TYPE_NONE) AssetType.ADAPTER.encodeWithTag(writer, 3,
            value.type)
        if (value.area != AssetArea.ASSET_AREA_NONE) AssetArea.ADAPTER.encodeWithTag(writer, 4,
            value.area)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: AssetInfo2) {
        // ReverseProtoWriter builds output from the end backwards, so the steps run in the
        // opposite order here: unknown bytes first and url last. This gives the same byte layout
        // as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.area != AssetArea.ASSET_AREA_NONE) AssetArea.ADAPTER.encodeWithTag(writer, 4,
            value.area)
        if (value.type != AssetType.ASSET_TYPE_NONE) AssetType.ADAPTER.encodeWithTag(writer, 3,
            value.type)
        if (value.size != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.size)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
      }

      override fun decode(reader: ProtoReader): AssetInfo2 {
        var url: String = ""
        var size: Long = 0L
        var type: AssetType = AssetType.ASSET_TYPE_NONE
        var area: AssetArea = AssetArea.ASSET_AREA_NONE
        // forEachTag loops over every tag in the message and returns the bytes collected by
        // readUnknownField and addUnknownField; when a tag repeats, the later value overwrites the
        // earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> url = ProtoAdapter.STRING.decode(reader)
            2 -> size = ProtoAdapter.INT64.decode(reader)
            3 -> try {
              type = AssetType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number with no matching constant leaves type at ASSET_TYPE_NONE and keeps
              // the raw number as a varint unknown field, so re-encoding still emits it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> try {
              area = AssetArea.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return AssetInfo2(
          url = url,
          size = size,
          type = type,
          area = area,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknownFields; the four known fields are returned unchanged.
      override fun redact(value: AssetInfo2): AssetInfo2 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
