/*
 * Defines a proto3 message, Category, and its nested Asset message, each with a ProtoAdapter that
 * sizes, writes, reads and redacts it in protobuf wire format. A Category holds one optional
 * Asset, a string-keyed map of Assets and three enum fields; an Asset holds a name and an optional
 * icon. Encoding skips any field still at its default, so defaults cost no bytes, and decoding
 * restores the same defaults for absent tags. Nested messages are length-prefixed, so each
 * adapter's encodedSize must agree with what its encode writes. Unrecognised tags and enum numbers
 * with no matching constant are kept in unknownFields and written back on the next encode.
 */
package privilege

import com.live.darling.libs.api.privilege.v2.CategoryID
import com.live.darling.libs.api.privilege.v2.TargetType
import com.live.darling.libs.api.privilege.v2.UseStrategy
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
 * Immutable message whose constructor arguments all default to their proto3 defaults, so
 * Category() is the empty message and encodes to zero bytes. unknownFields carries the bytes read
 * for tags not declared here.
 */
public class Category(
    @field:WireField(
        tag = 1,
        adapter = "com.live.darling.libs.api.privilege.v2.Category${'$'}Asset#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val asset: Asset? = null,
    assets: Map<String, Asset> = emptyMap(),
    @field:WireField(
        tag = 3,
        adapter = "com.live.darling.libs.api.privilege.v2.TargetType#ADAPTER",
        jsonName = "targetType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    public val target_type: TargetType = TargetType.TARGET_TYPE_NONE,
    @field:WireField(
        tag = 4,
        adapter = "com.live.darling.libs.api.privilege.v2.CategoryID#ADAPTER",
        jsonName = "categoryId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    public val category_id: CategoryID = CategoryID.CATEGORY_ID_NONE,
    @field:WireField(
        tag = 5,
        adapter = "com.live.darling.libs.api.privilege.v2.UseStrategy#ADAPTER",
        jsonName = "useStrategy",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    public val use_strategy: UseStrategy = UseStrategy.USE_STRATEGY_NONE,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Category, Nothing>(ADAPTER, unknownFields) {
    /**
     * Unlike the other fields, this one has no OMIT_IDENTITY label: a map has no single default
     * value to skip, and an empty map simply puts no entries on the wire.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.live.darling.libs.api.privilege.v2.Category${'$'}Asset#ADAPTER",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
    )
    /**
     * Declared in the body rather than the constructor so the incoming map passes through
     * immutableCopyOf before it is exposed; the "assets" label names the field in any error that
     * call raises.
     */
    public val assets: Map<String, Asset> = immutableCopyOf("assets", assets)

    /**
     * Always throws; derive changed instances with copy() instead.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares field by field, including unknownFields, so two messages with equal declared fields
     * but different unknown bytes are not equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Category) return false
        if (unknownFields != other.unknownFields) return false
        if (asset != other.asset) return false
        if (assets != other.assets) return false
        if (target_type != other.target_type) return false
        if (category_id != other.category_id) return false
        if (use_strategy != other.use_strategy) return false
        return true
    }

    /**
     * Cached in the inherited hashCode field, where 0 means not yet computed; a message whose real
     * hash is 0 is recomputed on each call but gives the same answer. Each step multiplies the
     * running value by 37 and adds the next field's hash, with a null asset counting as 0.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (asset?.hashCode() ?: 0)
            result = result * 37 + assets.hashCode()
            result = result * 37 + target_type.hashCode()
            result = result * 37 + category_id.hashCode()
            result = result * 37 + use_strategy.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Leaves out asset when it is null and assets when it is empty, but always prints the three
     * enums, even at their NONE default.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (asset != null) result += """asset=$asset"""
        if (assets.isNotEmpty()) result += """assets=$assets"""
        result += """target_type=$target_type"""
        result += """category_id=$category_id"""
        result += """use_strategy=$use_strategy"""
        return result.joinToString(prefix = "Category{", separator = ", ", postfix = "}")
    }

    /**
     * Builds through the constructor, so the new instance passes assets through immutableCopyOf
     * again and starts with an empty hash cache.
     */
    public fun copy(
        asset: Asset? = this.asset,
        assets: Map<String, Asset> = this.assets,
        target_type: TargetType = this.target_type,
        category_id: CategoryID = this.category_id,
        use_strategy: UseStrategy = this.use_strategy,
        unknownFields: ByteString = this.unknownFields,
    ): Category = Category(asset, assets, target_type, category_id, use_strategy, unknownFields)

    /**
     * Nested message whose defaults, an empty name and a null icon, are not written when encoded.
     */
    public class Asset(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        public val name: String = "",
        @field:WireField(
            tag = 10,
            adapter = "com.live.darling.libs.api.privilege.v2.AssetInfo#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
        )
        public val icon: AssetInfo2? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Asset, Nothing>(ADAPTER, unknownFields) {
        // Always throws, as Category.newBuilder does.
        public override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Asset) return false
            if (unknownFields != other.unknownFields) return false
            if (name != other.name) return false
            if (icon != other.icon) return false
            return true
        }

        // Uses the same lazy caching and multiply-by-37 scheme as Category.hashCode.
        public override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + name.hashCode()
                result = result * 37 + (icon?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        public override fun toString(): String {
            val result = mutableListOf<String>()
            // name passes through sanitize before printing, while icon relies on its own toString.
            result += """name=${sanitize(name)}"""
            if (icon != null) result += """icon=$icon"""
            return result.joinToString(prefix = "Asset{", separator = ", ", postfix = "}")
        }

        public fun copy(
            name: String = this.name,
            icon: AssetInfo2? = this.icon,
            unknownFields: ByteString = this.unknownFields,
        ): Asset = Asset(name, icon, unknownFields)

        public companion object {
            // Exposed to Java callers as a plain static field. The type URL identifies this
            // message when it is packed in an Any, and LENGTH_DELIMITED means an Asset nested in
            // another message is written with a length prefix.
            @JvmField
            public val ADAPTER: ProtoAdapter<Asset> = object : ProtoAdapter<Asset>(
                FieldEncoding.LENGTH_DELIMITED,
                Asset::class,
                "type.googleapis.com/api.privilege.v2.Category.Asset",
                PROTO_3,
                null,
                "protobuf/api/privilege/v2/privilege.proto"
            ) {
                // Must match exactly what encode writes, because an enclosing message uses it for
                // the length prefix. Example: name "ab" and no icon gives 1 tag byte + 1 length
                // byte + 2 data bytes = 4, plus any unknown bytes.
                public override fun encodedSize(value: Asset): Int {
                    var size = value.unknownFields.size
                    if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                    if (value.icon != null) size += AssetInfo2.ADAPTER.encodedSizeWithTag(10, value.icon)
                    return size
                }

                // Writes the fields in ascending tag order and appends the unknown bytes last.
                public override fun encode(writer: ProtoWriter, value: Asset) {
                    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                    if (value.icon != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 10, value.icon)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end, so the fields go in reverse
                // order here to produce the same bytes as the forward encode; the unknown bytes
                // are written first so they end up last.
                public override fun encode(writer: ReverseProtoWriter, value: Asset) {
                    writer.writeBytes(value.unknownFields)
                    if (value.icon != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 10, value.icon)
                    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                }

                // Starts from the defaults, so absent tags leave them in place; if a tag repeats,
                // the last value read wins. forEachTag returns the bytes of every tag passed to
                // readUnknownField.
                public override fun decode(reader: ProtoReader): Asset {
                    var name: String = ""
                    var icon: AssetInfo2? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> name = ProtoAdapter.STRING.decode(reader)
                            10 -> icon = AssetInfo2.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Asset(
                        name = name,
                        icon = icon,
                        unknownFields = unknownFields
                    )
                }

                // Clears the unknown bytes and redacts the icon through its own adapter; name is
                // kept as it is.
                public override fun redact(value: Asset): Asset = value.copy(
                    icon = value.icon?.let(AssetInfo2.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            // Java serialization version id for Asset.
            private const val serialVersionUID: Long = 0L
        }
    }

    public companion object {
        /**
         * Exposed to Java callers as a plain static field. The type URL and the LENGTH_DELIMITED
         * encoding play the same roles as in Asset.ADAPTER.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<Category> = object : ProtoAdapter<Category>(
            FieldEncoding.LENGTH_DELIMITED,
            Category::class,
            "type.googleapis.com/api.privilege.v2.Category",
            PROTO_3,
            null,
            "protobuf/api/privilege/v2/privilege.proto"
        ) {
            // Map adapter for the assets field, created on first use.
            private val assetsAdapter: Lazy<ProtoAdapter<Map<String, Asset>>> = lazy {
                // Each map entry travels as its own tag-2 record holding a string key and an Asset
                // value.
                ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, Asset.ADAPTER)
            }

            // The map's size is added unconditionally because an empty map contributes 0. Each
            // enum is counted only when it is not its NONE constant, matching the checks in
            // encode; for example, a target_type left at TARGET_TYPE_NONE adds nothing.
            public override fun encodedSize(value: Category): Int {
                var size = value.unknownFields.size
                if (value.asset != null) size += Asset.ADAPTER.encodedSizeWithTag(1, value.asset)
                size += assetsAdapter.value.encodedSizeWithTag(2, value.assets)
                if (value.target_type != TargetType.TARGET_TYPE_NONE)
                        size += TargetType.ADAPTER.encodedSizeWithTag(3, value.target_type)
                if (value.category_id != CategoryID.CATEGORY_ID_NONE)
                        size += CategoryID.ADAPTER.encodedSizeWithTag(4, value.category_id)
                if (value.use_strategy != UseStrategy.USE_STRATEGY_NONE)
                        size += UseStrategy.ADAPTER.encodedSizeWithTag(5, value.use_strategy)
                return size
            }

            // These conditions must mirror encodedSize case by case, or an enclosing message's
            // length prefix would disagree with the bytes written.
            public override fun encode(writer: ProtoWriter, value: Category) {
                if (value.asset != null) Asset.ADAPTER.encodeWithTag(writer, 1, value.asset)
                assetsAdapter.value.encodeWithTag(writer, 2, value.assets)
                if (value.target_type != TargetType.TARGET_TYPE_NONE)
                        TargetType.ADAPTER.encodeWithTag(writer, 3, value.target_type)
                if (value.category_id != CategoryID.CATEGORY_ID_NONE)
                        CategoryID.ADAPTER.encodeWithTag(writer, 4, value.category_id)
                if (value.use_strategy != UseStrategy.USE_STRATEGY_NONE)
                        UseStrategy.ADAPTER.encodeWithTag(writer, 5, value.use_strategy)
                writer.writeBytes(value.unknownFields)
            }

            // Exact reverse of the forward encode, from tag 5 down to tag 1, with the unknown
            // bytes written first so they land last.
            public override fun encode(writer: ReverseProtoWriter, value: Category) {
                writer.writeBytes(value.unknownFields)
                if (value.use_strategy != UseStrategy.USE_STRATEGY_NONE)
                        UseStrategy.ADAPTER.encodeWithTag(writer, 5, value.use_strategy)
                if (value.category_id != CategoryID.CATEGORY_ID_NONE)
                        CategoryID.ADAPTER.encodeWithTag(writer, 4, value.category_id)
                if (value.target_type != TargetType.TARGET_TYPE_NONE)
                        TargetType.ADAPTER.encodeWithTag(writer, 3, value.target_type)
                assetsAdapter.value.encodeWithTag(writer, 2, value.assets)
                if (value.asset != null) Asset.ADAPTER.encodeWithTag(writer, 1, value.asset)
            }

            // The enum fields start at their NONE constants and assets starts empty, so a
            // zero-length input decodes to the same value as Category().
            public override fun decode(reader: ProtoReader): Category {
                var asset: Asset? = null
                var target_type: TargetType = TargetType.TARGET_TYPE_NONE
                var category_id: CategoryID = CategoryID.CATEGORY_ID_NONE
                var use_strategy: UseStrategy = UseStrategy.USE_STRATEGY_NONE
                val assets = mutableMapOf<String, Asset>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> asset = Asset.ADAPTER.decode(reader)
                        // Each tag-2 record decodes to a one-entry map, and putAll merges them, so
                        // a key seen twice keeps the later Asset.
                        2 -> assets.putAll(assetsAdapter.value.decode(reader))
                        // An enum number with no matching constant throws
                        // EnumConstantNotFoundException. The catch stores the raw number as an
                        // unknown varint under the same tag and leaves target_type at its previous
                        // value, so re-encoding writes the number back.
                        3 -> try {
                            target_type = TargetType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Handles unknown category_id numbers the same way as tag 3.
                        4 -> try {
                            category_id = CategoryID.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Handles unknown use_strategy numbers the same way as tag 3.
                        5 -> try {
                            use_strategy = UseStrategy.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // assets here is the mutable map built above; the constructor passes it through
                // immutableCopyOf.
                return Category(
                    asset = asset,
                    assets = assets,
                    target_type = target_type,
                    category_id = category_id,
                    use_strategy = use_strategy,
                    unknownFields = unknownFields
                )
            }

            // Redacts asset and every map value through Asset.ADAPTER, drops the unknown bytes,
            // and leaves the enum fields unchanged.
            public override fun redact(value: Category): Category = value.copy(
                asset = value.asset?.let(Asset.ADAPTER::redact),
                assets = value.assets.redactElements(Asset.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Java serialization version id for Category.
         */
        private const val serialVersionUID: Long = 0L
    }
}
