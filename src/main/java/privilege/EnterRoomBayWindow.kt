/*
 * Models a protobuf message holding one optional asset, a string-keyed map of assets and a numeric
 * id, plus a nested Asset message with a name and two optional AssetInfo2 parts. Each class's
 * companion ADAPTER converts between these objects and proto3 bytes. encodedSize and the two
 * encode methods must skip the same default values so the computed size matches the written bytes,
 * and decode rebuilds an instance while keeping unrecognised tags as unknownFields. The outer
 * adapter hands the asset field and map values to Asset.ADAPTER, which hands image and animation
 * to AssetInfo2.ADAPTER. Instances are immutable, and copy builds a changed instance.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class EnterRoomBayWindow(
  asset: Asset? = null,
  assets: Map<String, Asset> = emptyMap(),
  id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EnterRoomBayWindow, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 1 is a nested message, and null means absent, so nothing is written for it.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.live.darling.libs.api.privilege.v2.EnterRoomBayWindow${'$'}Asset#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val asset: Asset? = asset

  @field:WireField(
    tag = 2,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.live.darling.libs.api.privilege.v2.EnterRoomBayWindow${'$'}Asset#ADAPTER",
    schemaIndex = 1
  )
  /**
   * Stores an immutable copy, so later changes to the caller's map do not show through this
   * message.
   */
  val assets: Map<String, Asset> = immutableCopyOf("assets", assets)

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  /**
   * Zero is the proto3 default and is never put on the wire, so a decoded message with no tag 3
   * gets 0.
   */
  val id: Long = id

  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Returns a new instance in which unspecified arguments keep this message's values, including
   * its unknown fields.
   */
  fun copy(
    asset: Asset? = this.asset,
    assets: Map<String, Asset> = this.assets,
    id: Long = this.id,
    unknownFields: ByteString = this.unknownFields
  ): EnterRoomBayWindow = EnterRoomBayWindow(asset, assets, id, unknownFields)

  /**
   * Unknown fields take part in equality, so two messages with the same declared fields but
   * different unrecognised bytes are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EnterRoomBayWindow) return false
    if (unknownFields != other.unknownFields) return false
    if (asset != other.asset) return false
    if (assets != other.assets) return false
    if (id != other.id) return false
    return true
  }

  /**
   * The result is cached in the base class field, and zero marks it as not yet computed, so a hash
   * that works out to zero is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + asset.hashCode()
      result = result * 37 + assets.hashCode()
      result = result * 37 + id.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only id is always printed; for example, an empty message prints EnterRoomBayWindow{id=0}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (asset != null) result += """asset=$asset"""
    if (assets.isNotEmpty()) result += """assets=$assets"""
    result += """id=$id"""
    return result.joinToString(prefix = "EnterRoomBayWindow{", separator = ", ", postfix = "}")
  }

  /**
   * Nested message describing one asset, used both for the single asset field and for each map
   * value.
   */
  class Asset(
    name: String = "",
    image: AssetInfo2? = null,
    animation: AssetInfo2? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Asset, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val name: String = name

    @field:WireField(
      tag = 10,
      adapter = "com.live.darling.libs.api.privilege.v2.AssetInfo#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    val image: AssetInfo2? = image

    @field:WireField(
      tag = 11,
      adapter = "com.live.darling.libs.api.privilege.v2.AssetInfo#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
    )
    val animation: AssetInfo2? = animation

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
      name: String = this.name,
      image: AssetInfo2? = this.image,
      animation: AssetInfo2? = this.animation,
      unknownFields: ByteString = this.unknownFields
    ): Asset = Asset(name, image, animation, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Asset) return false
      if (unknownFields != other.unknownFields) return false
      if (name != other.name) return false
      if (image != other.image) return false
      if (animation != other.animation) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + name.hashCode()
        result = result * 37 + image.hashCode()
        result = result * 37 + animation.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // The name is printed even when empty and is passed through sanitize first.
      result += """name=${sanitize(name)}"""
      if (image != null) result += """image=$image"""
      if (animation != null) result += """animation=$animation"""
      return result.joinToString(prefix = "Asset{", separator = ", ", postfix = "}")
    }

    companion object {
      private const val serialVersionUID: Long = 0L

      @JvmField
      val ADAPTER: ProtoAdapter<Asset> = object : ProtoAdapter<Asset>(
        FieldEncoding.LENGTH_DELIMITED, 
        Asset::class, 
        "type.googleapis.com/api.privilege.v2.EnterRoomBayWindow.Asset", 
        Syntax.PROTO_3, 
        null, 
        "protobuf/api/privilege/v2/privilege.proto"
      ) {
        // An empty name adds nothing. For name "ab" the field costs one key byte, one length byte
        // and two data bytes, 4 in all. A null image or animation adds 0.
        override fun encodedSize(value: Asset): Int {
          var size = value.unknownFields.size
          if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          size += AssetInfo2.ADAPTER.encodedSizeWithTag(10, value.image)
          size += AssetInfo2.ADAPTER.encodedSizeWithTag(11, value.animation)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Asset) {
          if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          AssetInfo2.ADAPTER.encodeWithTag(writer, 10, value.image)
          AssetInfo2.ADAPTER.encodeWithTag(writer, 11, value.animation)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go in descending order with
        // unknown bytes first. The result reads forward as tags 1, 10, 11 and then the unknown
        // bytes, matching the forward encoder.
        override fun encode(writer: ReverseProtoWriter, value: Asset) {
          writer.writeBytes(value.unknownFields)
          AssetInfo2.ADAPTER.encodeWithTag(writer, 11, value.animation)
          AssetInfo2.ADAPTER.encodeWithTag(writer, 10, value.image)
          if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        }

        override fun decode(reader: ProtoReader): Asset {
          var name: String = ""
          var image: AssetInfo2? = null
          var animation: AssetInfo2? = null
          // A repeated tag overwrites the earlier value, so the last occurrence wins, and any
          // other tag is kept raw in unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> name = ProtoAdapter.STRING.decode(reader)
              10 -> image = AssetInfo2.ADAPTER.decode(reader)
              11 -> animation = AssetInfo2.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Asset(
            name = name,
            image = image,
            animation = animation,
            unknownFields = unknownFields
          )
        }

        // The name stays as it is, the nested parts are redacted recursively and the unknown bytes
        // are dropped.
        override fun redact(value: Asset): Asset = value.copy(
          image = value.image?.let(AssetInfo2.ADAPTER::redact),
          animation = value.animation?.let(AssetInfo2.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<EnterRoomBayWindow> = object : ProtoAdapter<EnterRoomBayWindow>(
      FieldEncoding.LENGTH_DELIMITED, 
      EnterRoomBayWindow::class, 
      "type.googleapis.com/api.privilege.v2.EnterRoomBayWindow", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/privilege/v2/privilege.proto"
    ) {
      // Map adapter for the assets field, created on first use
      private val assetsAdapter: ProtoAdapter<Map<String, Asset>> by lazy {
        // Each map entry is written as its own tag 2 record carrying the string key and the Asset
        // value.
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, Asset.ADAPTER)
      }

      override fun encodedSize(value: EnterRoomBayWindow): Int {
        var size = value.unknownFields.size
        size += Asset.ADAPTER.encodedSizeWithTag(1, value.asset)
        size += assetsAdapter.encodedSizeWithTag(2, value.assets)
        // With id 5 the field costs 2 bytes: key byte 0x18 (tag 3, varint) and one varint byte.
        // With id 0 it costs nothing.
        if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: EnterRoomBayWindow) {
        Asset.ADAPTER.encodeWithTag(writer, 1, value.asset)
        assetsAdapter.encodeWithTag(writer, 2, value.assets)
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.id)
        writer.writeBytes(value.unknownFields)
      }

      // This mirrors the forward order: writing unknown bytes first and tag 1 last leaves the
      // output reading tags 1, 2, 3 and then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: EnterRoomBayWindow) {
        writer.writeBytes(value.unknownFields)
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.id)
        assetsAdapter.encodeWithTag(writer, 2, value.assets)
        Asset.ADAPTER.encodeWithTag(writer, 1, value.asset)
      }

      override fun decode(reader: ProtoReader): EnterRoomBayWindow {
        var asset: Asset? = null
        // Entries accumulate across every tag 2 record, and a key seen twice keeps the later
        // value.
        val assets = mutableMapOf<String, Asset>()
        var id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> asset = Asset.ADAPTER.decode(reader)
            2 -> assets.putAll(assetsAdapter.decode(reader))
            3 -> id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EnterRoomBayWindow(
          asset = asset,
          assets = assets,
          id = id,
          unknownFields = unknownFields
        )
      }

      // The id is kept, the single asset and every map value go through Asset.ADAPTER.redact, and
      // the unknown bytes are cleared.
      override fun redact(value: EnterRoomBayWindow): EnterRoomBayWindow = value.copy(
        asset = value.asset?.let(Asset.ADAPTER::redact),
        assets = value.assets.redactElements(Asset.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
