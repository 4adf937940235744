/*
 * Defines an immutable protobuf message for a medal: an optional main asset, a string-keyed map of
 * assets and a numeric id, plus the nested Asset message, which holds a name, a brief and four
 * optional AssetInfo2 references. Each class has a ProtoAdapter in its companion that measures
 * encoded size, writes fields front to back or back to front, reads them back by tag and strips
 * unknown data on redaction. Decoding gathers fields into locals and builds the object once at the
 * end. Encoding skips proto3 default values, so a field left at its default and a missing field
 * produce the same bytes. Equality and hashing cover every field, including unknownFields, and
 * each hash is cached after first use.
 */
package privilege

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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The assets constructor parameter is not a property; the body stores it in the annotated field
 * below. unknownFields keeps the raw bytes of any tags the decoder did not recognise, so
 * re-encoding writes them back out unchanged.
 */
class Medal(
    @field:WireField(
        tag = 1,
        adapter = "com.live.darling.libs.api.privilege.v2.Medal\$Asset#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val asset: Asset? = null,
    assets: Map<String, Asset> = emptyMap(),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val id: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Medal, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 2 is a map with string keys and Asset values; it has no OMIT_IDENTITY label because an
     * empty map simply produces no entries on the wire.
     */
    @field:WireField(
        tag = 2,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.live.darling.libs.api.privilege.v2.Medal\$Asset#ADAPTER",
        schemaIndex = 1,
    )
    /**
     * The map is stored through Wire's immutableCopyOf, so the property is read-only.
     */
    val assets: Map<String, Asset> = immutableCopyOf("assets", assets)

    /**
     * Always throws, so new values must be made with the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields is compared first, so two medals with the same known fields but different
     * unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Medal) return false
        if (unknownFields != other.unknownFields) return false
        if (asset != other.asset) return false
        if (assets != other.assets) return false
        if (id != other.id) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field, where 0 means "not computed yet". A
     * message whose hash really comes out as 0 is therefore recomputed on every call. A null asset
     * adds 0, so that step leaves result*37.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (asset?.hashCode() ?: 0)
            result = result * 37 + assets.hashCode()
            result = result * 37 + id.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * A null asset and an empty map are left out, but id is always printed, so a default medal
     * shows as Medal{id=0}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (asset != null) result += """asset=$asset"""
        if (assets.isNotEmpty()) result += """assets=$assets"""
        result += """id=$id"""
        return result.joinToString(prefix = "Medal{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value. A new assets map goes back through the
     * constructor and becomes read-only like the original.
     */
    fun copy(
        asset: Asset? = this.asset,
        assets: Map<String, Asset> = this.assets,
        id: Long = this.id,
        unknownFields: ByteString = this.unknownFields,
    ): Medal = Medal(asset, assets, id, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Medal> = object : ProtoAdapter<Medal>(
            FieldEncoding.LENGTH_DELIMITED,
            Medal::class,
            "type.googleapis.com/api.privilege.v2.Medal",
            PROTO_3,
            null,
            "protobuf/api/privilege/v2/privilege.proto"
        ) {
            // The map adapter is built from STRING keys and Asset.ADAPTER values on first access,
            // so it is not created until the first size, encode or decode call.
            private val assetsAdapter: kotlin.Lazy<ProtoAdapter<Map<String, Medal.Asset>>> = lazy { newMapAdapter(STRING, Medal.Asset.ADAPTER) }

            // The total must equal what encode writes, because length prefixes come from it. For
            // example, id=150 adds 3 bytes: 1 byte for the key of tag 3 and 2 bytes for the
            // varint. id=0 adds nothing.
            override fun encodedSize(`value`: Medal): Int {
                var size = value.unknownFields.size
                size += if (value.asset != null) Medal.Asset.ADAPTER.encodedSizeWithTag(1, value.asset) else 0
                size += assetsAdapter.value.encodedSizeWithTag(2, value.assets)
                size += if (value.id != 0L) ProtoAdapter.INT64.encodedSizeWithTag(3, value.id) else 0
                return size
            }

            // Fields go out in tag order 1, 2, 3, and the preserved unknown bytes are appended
            // last.
            override fun encode(writer: ProtoWriter, `value`: Medal) {
                if (value.asset != null) Medal.Asset.ADAPTER.encodeWithTag(writer, 1, value.asset)
                assetsAdapter.value.encodeWithTag(writer, 2, value.assets)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.id)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end, so the steps run in the opposite
            // order: unknown bytes first, tag 1 last. This yields the same layout as the forward
            // encode, and changing the order would change the output bytes.
            override fun encode(writer: ReverseProtoWriter, `value`: Medal) {
                writer.writeBytes(value.unknownFields)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.id)
                assetsAdapter.value.encodeWithTag(writer, 2, value.assets)
                if (value.asset != null) Medal.Asset.ADAPTER.encodeWithTag(writer, 1, value.asset)
            }

            // forEachTag calls the block once per field read and returns the bytes of the fields
            // passed to readUnknownField as the new unknownFields.
            override fun decode(reader: ProtoReader): Medal {
                var asset: Medal.Asset? = null
                var id: Long = 0L
                val assets = mutableMapOf<String, Medal.Asset>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the later value replaces the earlier
                        // one.
                        1 -> asset = Medal.Asset.ADAPTER.decode(reader)
                        // Each tag-2 record decodes to a small map that putAll merges into the
                        // running map. A key seen again overwrites the earlier entry.
                        2 -> assets.putAll(assetsAdapter.value.decode(reader))
                        3 -> id = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable map is handed to the constructor, which stores it read-only.
                return Medal(
                    asset = asset,
                    assets = assets,
                    id = id,
                    unknownFields = unknownFields
                )
            }

            // The nested asset and every map value are redacted through Asset.ADAPTER, and
            // unknownFields are dropped. id and the map keys are kept as they are.
            override fun redact(`value`: Medal): Medal = value.copy(
                asset = value.asset?.let(Medal.Asset.ADAPTER::redact),
                assets = value.assets.redactElements(Medal.Asset.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

    /**
     * Tags 10 to 13 are AssetInfo2 references. jsonName gives thumb_image and thumb_animation
     * camel-case JSON names, while image and animation keep their own names. The empty string and
     * null are the defaults that encoding omits.
     */
    class Asset(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val name: String = "",
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
        )
        val brief: String = "",
        @field:WireField(
            tag = 10,
            adapter = "com.live.darling.libs.api.privilege.v2.AssetInfo#ADAPTER",
            jsonName = "thumbImage",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2,
        )
        val thumb_image: AssetInfo2? = null,
        @field:WireField(
            tag = 11,
            adapter = "com.live.darling.libs.api.privilege.v2.AssetInfo#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 3,
        )
        val image: AssetInfo2? = null,
        @field:WireField(
            tag = 12,
            adapter = "com.live.darling.libs.api.privilege.v2.AssetInfo#ADAPTER",
            jsonName = "thumbAnimation",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 4,
        )
        val thumb_animation: AssetInfo2? = null,
        @field:WireField(
            tag = 13,
            adapter = "com.live.darling.libs.api.privilege.v2.AssetInfo#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 5,
        )
        val animation: AssetInfo2? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Medal.Asset, Nothing>(ADAPTER, unknownFields) {
        // As in Medal, this always throws; use copy to make changed values.
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // All six fields and unknownFields must match for two assets to be equal.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Asset) return false
            if (unknownFields != other.unknownFields) return false
            if (name != other.name) return false
            if (brief != other.brief) return false
            if (thumb_image != other.thumb_image) return false
            if (image != other.image) return false
            if (thumb_animation != other.thumb_animation) return false
            if (animation != other.animation) return false
            return true
        }

        // Same caching as Medal.hashCode. Each null reference adds 0 after the previous result is
        // multiplied by 37.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + name.hashCode()
                result = result * 37 + brief.hashCode()
                result = result * 37 + (thumb_image?.hashCode() ?: 0)
                result = result * 37 + (image?.hashCode() ?: 0)
                result = result * 37 + (thumb_animation?.hashCode() ?: 0)
                result = result * 37 + (animation?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        // name and brief are always printed through sanitize, even when empty, while the four
        // references appear only when non-null.
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """name=${sanitize(name)}"""
            result += """brief=${sanitize(brief)}"""
            if (thumb_image != null) result += """thumb_image=$thumb_image"""
            if (image != null) result += """image=$image"""
            if (thumb_animation != null) result += """thumb_animation=$thumb_animation"""
            if (animation != null) result += """animation=$animation"""
            return result.joinToString(prefix = "Asset{", separator = ", ", postfix = "}")
        }

        // Every argument defaults to this asset's current value, so callers pass only the fields
        // they change.
        fun copy(
            name: String = this.name,
            brief: String = this.brief,
            thumb_image: AssetInfo2? = this.thumb_image,
            image: AssetInfo2? = this.image,
            thumb_animation: AssetInfo2? = this.thumb_animation,
            animation: AssetInfo2? = this.animation,
            unknownFields: ByteString = this.unknownFields,
        ): Asset = Asset(name, brief, thumb_image, image, thumb_animation, animation, unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Medal.Asset> = object : ProtoAdapter<Medal.Asset>(
                FieldEncoding.LENGTH_DELIMITED,
                Medal.Asset::class,
                "type.googleapis.com/api.privilege.v2.Medal.Asset",
                PROTO_3,
                null,
                "protobuf/api/privilege/v2/privilege.proto"
            ) {
                // Empty strings and null references add nothing. For example, name="ab" adds 4
                // bytes: 1 byte for the key of tag 1, 1 for the length and 2 for the characters.
                override fun encodedSize(`value`: Medal.Asset): Int {
                    var size = value.unknownFields.size
                    size += if (value.name != "") ProtoAdapter.STRING.encodedSizeWithTag(1, value.name) else 0
                    size += if (value.brief != "") ProtoAdapter.STRING.encodedSizeWithTag(2, value.brief) else 0
                    size += if (value.thumb_image != null) AssetInfo2.ADAPTER.encodedSizeWithTag(10, value.thumb_image) else 0
                    size += if (value.image != null) AssetInfo2.ADAPTER.encodedSizeWithTag(11, value.image) else 0
                    size += if (value.thumb_animation != null) AssetInfo2.ADAPTER.encodedSizeWithTag(12, value.thumb_animation) else 0
                    size += if (value.animation != null) AssetInfo2.ADAPTER.encodedSizeWithTag(13, value.animation) else 0
                    return size
                }

                // Writes tags in ascending order (1, 2, 10 to 13), then the unknown bytes,
                // matching the sizes summed in encodedSize.
                override fun encode(writer: ProtoWriter, `value`: Medal.Asset) {
                    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                    if (value.brief != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.brief)
                    if (value.thumb_image != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 10, value.thumb_image)
                    if (value.image != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 11, value.image)
                    if (value.thumb_animation != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 12, value.thumb_animation)
                    if (value.animation != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 13, value.animation)
                    writer.writeBytes(value.unknownFields)
                }

                // This is the exact mirror of the forward encode: unknown bytes first, then tags
                // from 13 down to 1, so the finished buffer reads in ascending tag order.
                override fun encode(writer: ReverseProtoWriter, `value`: Medal.Asset) {
                    writer.writeBytes(value.unknownFields)
                    if (value.animation != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 13, value.animation)
                    if (value.thumb_animation != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 12, value.thumb_animation)
                    if (value.image != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 11, value.image)
                    if (value.thumb_image != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 10, value.thumb_image)
                    if (value.brief != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.brief)
                    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                }

                // Each field starts at its default, so any tag missing from the input leaves an
                // empty string or null. A repeated tag keeps its last value.
                override fun decode(reader: ProtoReader): Medal.Asset {
                    var name: String = ""
                    var brief: String = ""
                    var thumb_image: AssetInfo2? = null
                    var image: AssetInfo2? = null
                    var thumb_animation: AssetInfo2? = null
                    var animation: AssetInfo2? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> name = ProtoAdapter.STRING.decode(reader)
                            2 -> brief = ProtoAdapter.STRING.decode(reader)
                            10 -> thumb_image = AssetInfo2.ADAPTER.decode(reader)
                            11 -> image = AssetInfo2.ADAPTER.decode(reader)
                            12 -> thumb_animation = AssetInfo2.ADAPTER.decode(reader)
                            13 -> animation = AssetInfo2.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Medal.Asset(
                        name = name,
                        brief = brief,
                        thumb_image = thumb_image,
                        image = image,
                        thumb_animation = thumb_animation,
                        animation = animation,
                        unknownFields = unknownFields
                    )
                }

                // Only the four AssetInfo2 references go through their adapter's redact. name and
                // brief are kept, and unknownFields are cleared.
                override fun redact(`value`: Medal.Asset): Medal.Asset = value.copy(
                    thumb_image = value.thumb_image?.let(AssetInfo2.ADAPTER::redact),
                    image = value.image?.let(AssetInfo2.ADAPTER::redact),
                    thumb_animation = value.thumb_animation?.let(AssetInfo2.ADAPTER::redact),
                    animation = value.animation?.let(AssetInfo2.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            // Fixes the serialization version at 0 for Java serialization, the same as Medal.
            private const val serialVersionUID: Long = 0L
        }
    }
}
