/*
 * Defines a proto3 message with three fields: one optional asset, a string-keyed map of assets and
 * a numeric id. It also defines the nested Asset message, and the Wire adapters that size, encode,
 * decode and redact both. Decoding goes through ADAPTER.decode, which reads tags into locals and
 * then builds the immutable value. Encoding calls encodedSize for length prefixes and then one of
 * the two encode methods, forward or reverse. Fields at their proto3 default are left off the
 * wire, so a decoded message cannot tell a default from an absent field. The map field goes
 * through a map adapter built lazily from HeadwearMapProvider.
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
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Values are immutable. unknownFields keeps the bytes of tags this schema does not know, so they
 * survive a decode and re-encode round trip.
 */
public class Headwear(
    @field:WireField(
        tag = 1,
        adapter = "com.live.darling.libs.api.privilege.v2.Headwear${'$'}Asset#ADAPTER",
        label = OMIT_IDENTITY,
        schemaIndex = 0
    )
    public val asset: Asset? = null,
    assets: Map<String, Asset> = emptyMap(),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = OMIT_IDENTITY,
        schemaIndex = 2
    )
    public val id: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Headwear, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.live.darling.libs.api.privilege.v2.Headwear${'$'}Asset#ADAPTER",
        schemaIndex = 1
    )
    /**
     * Stored as the unmodifiable copy made by immutableCopyOf, so the mutable map filled by
     * decode, or any map a caller passes, cannot change the message afterward. The annotation sits
     * on this property because the constructor parameter is only the input to the copy.
     */
    public val assets: Map<String, Asset> = immutableCopyOf("assets", assets)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, so new values come only from the constructor, decode or copy. The HIDDEN
     * deprecation keeps Kotlin callers from seeing it at all.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * id is not a parameter, so the result always carries this instance's id, and a different id
     * needs the constructor. redact relies on this to keep id while clearing unknownFields.
     */
    public fun copy(
        asset: Asset? = this.asset,
        assets: Map<String, Asset> = this.assets,
        unknownFields: ByteString = this.unknownFields,
    ): Headwear = Headwear(asset, assets, id, unknownFields)

    /**
     * Compares unknownFields first and then each declared field. Maps compare by entries, so two
     * messages whose maps were filled in different orders are still equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Headwear) return false
        if (unknownFields != other.unknownFields) return false
        if (asset != other.asset) return false
        if (assets != other.assets) return false
        if (id != other.id) return false
        return true
    }

    /**
     * Caches the hash in Message's hashCode field, with 0 meaning "not yet computed", so a message
     * whose hash really is 0 is recomputed on every call. Each step multiplies the running result
     * by 37 and adds the next field's hash, with a null asset counting as 0. The cache stays valid
     * because every field is a val holding immutable data.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (asset?.hashCode() ?: 0)
            result = result * 37 + assets.hashCode()
            result = result * 37 + id.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * asset is left out when null and assets when empty, but id is always shown; for example
     * Headwear(id = 7) prints Headwear{id=7}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (asset != null) result += """asset=$asset"""
        if (assets.isNotEmpty()) result += """assets=$assets"""
        result += """id=$id"""
        return result.joinToString(prefix = "Headwear{", separator = ", ", postfix = "}")
    }

    /**
     * Strings default to "" and nested AssetInfo2 fields to null; such defaults are never encoded,
     * so after decoding they look the same as absent fields.
     */
    public class Asset(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = OMIT_IDENTITY,
            schemaIndex = 0
        )
        public val name: String = "",
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = OMIT_IDENTITY,
            schemaIndex = 1
        )
        public val brief: String = "",
        @field:WireField(
            tag = 10,
            adapter = "com.live.darling.libs.api.privilege.v2.AssetInfo#ADAPTER",
            label = OMIT_IDENTITY,
            schemaIndex = 2
        )
        public val thumb: AssetInfo2? = null,
        @field:WireField(
            tag = 11,
            adapter = "com.live.darling.libs.api.privilege.v2.AssetInfo#ADAPTER",
            label = OMIT_IDENTITY,
            schemaIndex = 3
        )
        public val image: AssetInfo2? = null,
        @field:WireField(
            tag = 12,
            adapter = "com.live.darling.libs.api.privilege.v2.AssetInfo#ADAPTER",
            label = OMIT_IDENTITY,
            schemaIndex = 4
        )
        public val animation: AssetInfo2? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Asset, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        /**
         * Always throws, as in Headwear. Asset values come only from the constructor, decode or
         * copy.
         */
        override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * name and brief are not parameters, so every copy keeps them. This is why redact leaves
         * those two strings untouched while it replaces the nested assets.
         */
        public fun copy(
            thumb: AssetInfo2? = this.thumb,
            image: AssetInfo2? = this.image,
            animation: AssetInfo2? = this.animation,
            unknownFields: ByteString = this.unknownFields,
        ): Asset = Asset(name, brief, thumb, image, animation, unknownFields)

        /**
         * Field-by-field comparison; the nested AssetInfo2 values are compared through their own
         * equals.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Asset) return false
            if (unknownFields != other.unknownFields) return false
            if (name != other.name) return false
            if (brief != other.brief) return false
            if (thumb != other.thumb) return false
            if (image != other.image) return false
            if (animation != other.animation) return false
            return true
        }

        /**
         * Same cached scheme as Headwear.hashCode. An empty string contributes "".hashCode(),
         * which is 0, and a null nested asset also adds 0.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + name.hashCode()
                result = result * 37 + brief.hashCode()
                result = result * 37 + (thumb?.hashCode() ?: 0)
                result = result * 37 + (image?.hashCode() ?: 0)
                result = result * 37 + (animation?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Unlike the nested assets, name and brief are always listed, even when empty, and are
         * passed through sanitize before being joined.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """name=${sanitize(name)}"""
            result += """brief=${sanitize(brief)}"""
            if (thumb != null) result += """thumb=$thumb"""
            if (image != null) result += """image=$image"""
            if (animation != null) result += """animation=$animation"""
            return result.joinToString(prefix = "Asset{", separator = ", ", postfix = "}")
        }

        public companion object {
            /**
             * The one adapter instance for Asset. It is handed to Message's constructor and used
             * by Headwear's adapter and by the map provider; the type URL and proto path are
             * schema metadata.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<Asset> = object : ProtoAdapter<Asset>(
                FieldEncoding.LENGTH_DELIMITED, 
                Asset::class, 
                "type.googleapis.com/api.privilege.v2.Headwear.Asset", 
                PROTO_3, 
                null, 
                "protobuf/api/privilege/v2/privilege.proto"
            ) {
                // Must add up to exactly the bytes encode writes, because writers use it for
                // length prefixes, so each check mirrors the matching check in both encode
                // methods. For example, name = "ab" costs 1 tag byte, 1 length byte and 2 data
                // bytes, 4 in total, while an empty brief costs nothing.
                override fun encodedSize(`value`: Asset): Int {
                    var size = value.unknownFields.size
                    if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                    if (value.brief != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.brief)
                    if (value.thumb != null) size += AssetInfo2.ADAPTER.encodedSizeWithTag(10,
                            value.thumb)
                    if (value.image != null) size += AssetInfo2.ADAPTER.encodedSizeWithTag(11,
                            value.image)
                    if (value.animation != null)
                        size += AssetInfo2.ADAPTER.encodedSizeWithTag(12, value.animation)
                    return size
                }

                // Writes fields in ascending tag order and appends unknownFields last, so
                // re-encoded unknown tags follow the known ones.
                override fun encode(writer: ProtoWriter, `value`: Asset): Unit {
                    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                    if (value.brief != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.brief)
                    if (value.thumb != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 10, value.thumb)
                    if (value.image != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 11, value.image)
                    if (value.animation != null)
                        AssetInfo2.ADAPTER.encodeWithTag(writer, 12, value.animation)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end, so fields are written in the
                // opposite order to the forward encode and the final bytes come out the same, with
                // unknownFields last. Any new field must go in mirror positions in both methods.
                override fun encode(writer: ReverseProtoWriter, `value`: Asset): Unit {
                    writer.writeBytes(value.unknownFields)
                    if (value.animation != null)
                        AssetInfo2.ADAPTER.encodeWithTag(writer, 12, value.animation)
                    if (value.image != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 11, value.image)
                    if (value.thumb != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 10, value.thumb)
                    if (value.brief != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.brief)
                    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                }

                // Starts every field at its proto3 default and overwrites it as tags arrive, so
                // missing tags leave the defaults. Any tag other than 1, 2, 10, 11 or 12 is kept
                // by readUnknownField, and forEachTag returns those bytes as unknownFields.
                override fun decode(reader: ProtoReader): Asset {
                    var name: String = ""
                    var brief: String = ""
                    var thumb: AssetInfo2? = null
                    var image: AssetInfo2? = null
                    var animation: AssetInfo2? = null
                    // If a tag appears more than once, the last value wins; the nested AssetInfo2
                    // fields are replaced, not merged.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> name = ProtoAdapter.STRING.decode(reader)
                            2 -> brief = ProtoAdapter.STRING.decode(reader)
                            10 -> thumb = AssetInfo2.ADAPTER.decode(reader)
                            11 -> image = AssetInfo2.ADAPTER.decode(reader)
                            12 -> animation = AssetInfo2.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Asset(
                      name = name,
                      brief = brief,
                      thumb = thumb,
                      image = image,
                      animation = animation,
                      unknownFields = unknownFields
                    )
                }

                // Nested AssetInfo2 values are redacted and unknown fields are dropped; name and
                // brief are kept unchanged.
                override fun redact(`value`: Asset): Asset = value.copy(
                  thumb = value.thumb?.let(AssetInfo2.ADAPTER::redact),
                  image = value.image?.let(AssetInfo2.ADAPTER::redact),
                  animation = value.animation?.let(AssetInfo2.ADAPTER::redact),
                  unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Headwear> = object : ProtoAdapter<Headwear>(
            FieldEncoding.LENGTH_DELIMITED, 
            Headwear::class, 
            "type.googleapis.com/api.privilege.v2.Headwear", 
            PROTO_3, 
            null, 
            "protobuf/api/privilege/v2/privilege.proto"
        ) {
            // Built on first use from HeadwearMapProvider, so the map adapter is only created when
            // a map is first sized, encoded or decoded. Kotlin's default lazy is synchronized, so
            // concurrent first calls share one instance.
            private val lazyMapAdapter: Lazy<ProtoAdapter<Map<String, Asset>>> =
                    lazy(HeadwearMapProvider)

            // Unlike asset and id, assets has no emptiness check: the map adapter sizes each entry
            // as its own tag-2 record, so an empty map adds 0. As an example, id = 5 adds 1 key
            // byte plus 1 varint byte, 2 bytes in total.
            override fun encodedSize(`value`: Headwear): Int {
                var size = value.unknownFields.size
                if (value.asset != null) size += Asset.ADAPTER.encodedSizeWithTag(1, value.asset)
                size += lazyMapAdapter.value.encodedSizeWithTag(2, value.assets)
                if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.id)
                return size
            }

            // Forward order is asset, map entries, id, then unknownFields. The conditions must
            // match encodedSize check for check.
            override fun encode(writer: ProtoWriter, `value`: Headwear): Unit {
                if (value.asset != null) Asset.ADAPTER.encodeWithTag(writer, 1, value.asset)
                lazyMapAdapter.value.encodeWithTag(writer, 2, value.assets)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.id)
                writer.writeBytes(value.unknownFields)
            }

            // Same fields in reverse order, which the reverse writer turns back into tag order 1,
            // 2, 3 followed by the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, `value`: Headwear): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.id)
                lazyMapAdapter.value.encodeWithTag(writer, 2, value.assets)
                if (value.asset != null) Asset.ADAPTER.encodeWithTag(writer, 1, value.asset)
            }

            // Each tag-2 record holds one map entry, which is decoded as a one-entry map and
            // merged with putAll. Entries therefore accumulate across records, and a repeated key
            // keeps the later value. A repeated tag 1 or 3 replaces the earlier value.
            override fun decode(reader: ProtoReader): Headwear {
                var asset: Asset? = null
                val assets = mutableMapOf<String, Asset>()
                var id: Long = 0L
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> asset = Asset.ADAPTER.decode(reader)
                        2 -> assets.putAll(lazyMapAdapter.value.decode(reader))
                        3 -> id = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Headwear(
                  asset = asset,
                  assets = assets,
                  id = id,
                  unknownFields = unknownFields
                )
            }

            // Redacts the single asset and every map value through Asset.ADAPTER.redact, keeping
            // the map's keys, and drops unknown fields. id passes through unchanged because copy
            // always keeps it.
            override fun redact(`value`: Headwear): Headwear = value.copy(
              asset = value.asset?.let(Asset.ADAPTER::redact),
              assets = value.assets.redactElements(Asset.ADAPTER),
              unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
