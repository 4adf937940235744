/*
 * Describes a card background as one main Asset, a string-keyed map of further Assets and a
 * numeric id, and converts it to and from proto3 bytes. Each Asset pairs a name with an optional
 * image and an optional animation, both AssetInfo2. Asset has its own ADAPTER, which the outer
 * ADAPTER calls for tag 1 and, through a map adapter, for each entry under tag 2. Reading goes
 * through decode, which builds the nested Assets before the outer object. Default values (an empty
 * name, zero id, null messages and an empty map) are left off the wire, and each level keeps its
 * own unrecognised tags in unknownFields.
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
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * 卡片背景配置
 */
class MiniCardBackground2(
  @field:WireField(
    tag = 1,
    adapter = "com.live.darling.libs.api.privilege.v2.MiniCardBackground${'$'}Asset#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val asset: Asset? = null,
  assets: Map<String, Asset> = emptyMap(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MiniCardBackground2, Nothing>(ADAPTER, unknownFields) {
  /**
   * The map is declared in the body rather than in the constructor so that it can be stored
   * through immutableCopyOf. The message therefore keeps its own read-only map, not the one the
   * caller passed in.
   */
  @field:WireField(
    tag = 2,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.live.darling.libs.api.privilege.v2.MiniCardBackground${'$'}Asset#ADAPTER",
    schemaIndex = 1,
  )
  val assets: Map<String, Asset> = immutableCopyOf("assets", assets)

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields take part in equality, and the map is compared by content, so entry order does
   * not matter.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MiniCardBackground2) return false
    return unknownFields == other.unknownFields
        && asset == other.asset
        && assets == other.assets
        && id == other.id
  }

  /**
   * The hash is cached in the inherited hashCode property, with 0 meaning unset. A null asset
   * contributes 0, and each step is result * 37 + the next field's hash.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (asset?.hashCode() ?: 0)
    result = result * 37 + assets.hashCode()
    result = result * 37 + id.hashCode()
    hashCode = result
    return result
  }

  /**
   * A null asset and an empty map are left out, but id always appears, so a default object prints
   * MiniCardBackground{id=0}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (asset != null) result += """asset=$asset"""
    if (assets.isNotEmpty()) result += """assets=$assets"""
    result += """id=$id"""
    return result.joinToString(prefix = "MiniCardBackground{", separator = ", ", postfix = "}")
  }

  /**
   * A new assets map goes back through the constructor, so it is copied into a read-only map like
   * any other.
   */
  fun copy(
    asset: Asset? = this.asset,
    assets: Map<String, Asset> = this.assets,
    id: Long = this.id,
    unknownFields: ByteString = this.unknownFields
  ): MiniCardBackground2 = MiniCardBackground2(asset, assets, id, unknownFields)

  /**
   * 背景资源信息
   */
  class Asset(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val name: String = "",
    @field:WireField(
      tag = 10,
      adapter = "com.live.darling.libs.api.privilege.v2.AssetInfo#ADAPTER",
      label = OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val image: AssetInfo2? = null,
    @field:WireField(
      tag = 11,
      adapter = "com.live.darling.libs.api.privilege.v2.AssetInfo#ADAPTER",
      label = OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val animation: AssetInfo2? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Asset, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    // image and animation compare through their own equals, and null is equal only to null.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Asset) return false
      return unknownFields == other.unknownFields
          && name == other.name
          && image == other.image
          && animation == other.animation
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result != 0) return result
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + (image?.hashCode() ?: 0)
      result = result * 37 + (animation?.hashCode() ?: 0)
      hashCode = result
      return result
    }

    // The name goes through sanitize so that separator characters inside it do not read as field
    // boundaries; a null image or animation is omitted.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """name=${sanitize(name)}"""
      if (image != null) result += """image=$image"""
      if (animation != null) result += """animation=$animation"""
      return result.joinToString(prefix = "Asset{", separator = ", ", postfix = "}")
    }

    fun copy(
      name: String = this.name,
      image: AssetInfo2? = this.image,
      animation: AssetInfo2? = this.animation,
      unknownFields: ByteString = this.unknownFields
    ): Asset = Asset(name, image, animation, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Asset> = object : ProtoAdapter<Asset>(
        FieldEncoding.LENGTH_DELIMITED, 
        Asset::class, 
        "type.googleapis.com/api.privilege.v2.MiniCardBackground.Asset", 
        Syntax.PROTO_3, 
        null, 
        "protobuf/api/privilege/v2/privilege.proto"
      ) {
        // An empty name adds nothing. image and animation are counted without a null check because
        // a message adapter's encodedSizeWithTag gives 0 for null.
        override fun encodedSize(value: Asset): Int {
          var size = value.unknownFields.size
          if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          size += AssetInfo2.ADAPTER.encodedSizeWithTag(10, value.image)
          size += AssetInfo2.ADAPTER.encodedSizeWithTag(11, value.animation)
          return size
        }

        // The empty-name test here must match the one in encodedSize. A null nested message is
        // skipped by encodeWithTag, so it needs no check.
        override fun encode(writer: ProtoWriter, value: Asset) {
          if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          AssetInfo2.ADAPTER.encodeWithTag(writer, 10, value.image)
          AssetInfo2.ADAPTER.encodeWithTag(writer, 11, value.animation)
          writer.writeBytes(value.unknownFields)
        }

        // Writing the unknown bytes first and then tags 11, 10 and 1 leaves the reversed output in
        // ascending tag order.
        override fun encode(writer: ReverseProtoWriter, value: Asset) {
          writer.writeBytes(value.unknownFields)
          AssetInfo2.ADAPTER.encodeWithTag(writer, 11, value.animation)
          AssetInfo2.ADAPTER.encodeWithTag(writer, 10, value.image)
          if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        }

        // Tags 2 to 9 are not Asset fields, so they fall to readUnknownField. A repeated tag 10 or
        // 11 replaces the earlier message rather than merging with it.
        override fun decode(reader: ProtoReader): Asset {
          var name: String = ""
          var image: AssetInfo2? = null
          var animation: AssetInfo2? = null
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

        // Redaction clears unknownFields and runs image and animation through AssetInfo2's own
        // redact; name is kept.
        override fun redact(value: Asset): Asset = value.copy(
          image = value.image?.let(AssetInfo2.ADAPTER::redact),
          animation = value.animation?.let(AssetInfo2.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MiniCardBackground2> = object : ProtoAdapter<MiniCardBackground2>(
      FieldEncoding.LENGTH_DELIMITED, 
      MiniCardBackground2::class, 
      "type.googleapis.com/api.privilege.v2.MiniCardBackground", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/privilege/v2/privilege.proto"
    ) {
      // Each map entry is written as its own tag-2 record that holds a string key and an Asset
      // value. The adapter is built on first use, not when the outer adapter is created.
      private val assetsAdapter: ProtoAdapter<Map<String, Asset>> by lazy { ProtoAdapter.newMapAdapter(
          ProtoAdapter.STRING,
          Asset.ADAPTER) }

      // Every entry record counts toward the size; an empty map and a null asset each add 0.
      override fun encodedSize(value: MiniCardBackground2): Int {
        var size = value.unknownFields.size
        size += Asset.ADAPTER.encodedSizeWithTag(1, value.asset)
        size += assetsAdapter.encodedSizeWithTag(2, value.assets)
        if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: MiniCardBackground2) {
        Asset.ADAPTER.encodeWithTag(writer, 1, value.asset)
        assetsAdapter.encodeWithTag(writer, 2, value.assets)
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.id)
        writer.writeBytes(value.unknownFields)
      }

      // After the unknown bytes, tags are written as 3, 2, 1, so the reversed output matches the
      // order of the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: MiniCardBackground2) {
        writer.writeBytes(value.unknownFields)
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.id)
        assetsAdapter.encodeWithTag(writer, 2, value.assets)
        Asset.ADAPTER.encodeWithTag(writer, 1, value.asset)
      }

      override fun decode(reader: ProtoReader): MiniCardBackground2 {
        var asset: Asset? = null
        // Entries are collected in a mutable map while reading, and the constructor then copies
        // them into a read-only one.
        val assets = mutableMapOf<String, Asset>()
        var id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> asset = Asset.ADAPTER.decode(reader)
            // Each tag-2 record decodes to a one-entry map that is added to the others. If a key
            // such as "a" appears twice, the later Asset replaces the earlier one.
            2 -> assets += assetsAdapter.decode(reader)
            3 -> id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MiniCardBackground2(
          asset = asset,
          assets = assets,
          id = id,
          unknownFields = unknownFields
        )
      }

      // The single asset and every map value are redacted with Asset.ADAPTER, keys and id stay as
      // they are, and the outer unknown bytes are dropped.
      override fun redact(value: MiniCardBackground2): MiniCardBackground2 = value.copy(
        asset = value.asset?.let(Asset.ADAPTER::redact),
        assets = value.assets.redactElements(Asset.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
