/*
 * Models a proto3 nickname-color message and its nested Asset type. Each type is immutable and
 * paired with a companion ADAPTER that sizes, writes forward and in reverse, reads and redacts it.
 * The outer message carries one optional Asset, a string-keyed map of Assets and a numeric id.
 * Each Asset carries a name, a list of color strings and an optional AssetInfo2 image. Decoding
 * fills mutable locals, which the constructors then copy into read-only collections. The map's
 * wire adapter comes from NicknameColorAssetMapFactory and is built once, on first use.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Only asset and id are constructor properties; assets is a plain parameter that the class body
 * copies into the property of the same name.
 */
class NicknameColor2(
    @field:WireField(
        tag = 1,
        adapter = "com.live.darling.libs.api.privilege.v2.NicknameColor${'$'}Asset#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val asset: NicknameColor2.Asset? = null,
    assets: Map<String, NicknameColor2.Asset> = emptyMap(),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val id: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<NicknameColor2, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.live.darling.libs.api.privilege.v2.NicknameColor${'$'}Asset#ADAPTER",
        schemaIndex = 1
    )
    /**
     * The stored map is the copy made by immutableCopyOf, labelled "assets", so later changes to
     * the caller's map do not reach this instance.
     */
    val assets: Map<String, NicknameColor2.Asset> = immutableCopyOf("assets", assets)

    /**
     * Asset uses tags 1, 10 and 11, so its decode switch and its sizing and writing methods must
     * all stay keyed to those same numbers.
     */
    class Asset(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
        )
        val name: String = "",
        colors: List<String> = emptyList(),
        @field:WireField(
            tag = 11,
            adapter = "com.live.darling.libs.api.privilege.v2.AssetInfo#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2
        )
        val image: AssetInfo2? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<NicknameColor2.Asset, Nothing>(ADAPTER, unknownFields) {
        @field:WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED,
            schemaIndex = 1
        )
        // Like assets on the outer class, the list is a read-only copy, so the caller's list can
        // change without affecting this Asset.
        val colors: List<String> = immutableCopyOf("colors", colors)

        // newBuilder always throws; use copy to get a changed Asset.
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is NicknameColor2.Asset) return false
            if (unknownFields != other.unknownFields) return false
            if (name != other.name) return false
            // List equality is element by element in order, so the same colors in a different
            // order make an unequal Asset.
            if (colors != other.colors) return false
            if (image != other.image) return false
            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            // The hash is cached the same way as on the outer message, with zero meaning not yet
            // computed.
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + name.hashCode()
                result = result * 37 + colors.hashCode()
                result = result * 37 + (image?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // The name is always printed, after passing through Wire's sanitize; colors are shown
            // only when non-empty and image only when present.
            result += """name=${sanitize(name)}"""
            if (colors.isNotEmpty()) result += """colors=${sanitize(colors)}"""
            if (image != null) result += """image=$image"""
            return result.joinToString(prefix = "Asset{", separator = ", ", postfix = "}")
        }

        fun copy(
            name: String = this.name,
            colors: List<String> = this.colors,
            image: AssetInfo2? = this.image,
            unknownFields: ByteString = this.unknownFields
        ): NicknameColor2.Asset = NicknameColor2.Asset(name, colors, image, unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<NicknameColor2.Asset> = object : ProtoAdapter<NicknameColor2.Asset>(
                FieldEncoding.LENGTH_DELIMITED, 
                NicknameColor2.Asset::class, 
                "type.googleapis.com/api.privilege.v2.NicknameColor.Asset", 
                Syntax.PROTO_3, 
                null, 
                "protobuf/api/privilege/v2/privilege.proto"
            ) {
                override fun encodedSize(`value`: NicknameColor2.Asset): Int {
                    var size = value.unknownFields.size
                    if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                    // No emptiness guard is needed, because an empty list adds zero. Each color
                    // becomes its own tag-10 record with a one-byte key, since 10<<3|2 is 82. So
                    // ["red","blue"] costs 1+1+3 plus 1+1+4, which is 11 bytes.
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(10, value.colors)
                    if (value.image != null) size += AssetInfo2.ADAPTER.encodedSizeWithTag(11, value.image)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: NicknameColor2.Asset) {
                    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.colors)
                    if (value.image != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 11, value.image)
                    writer.writeBytes(value.unknownFields)
                }

                // Fields are written in reverse: unknown bytes, image, colors, then name, so the
                // finished output matches the forward order.
                override fun encode(writer: ReverseProtoWriter, `value`: NicknameColor2.Asset) {
                    writer.writeBytes(value.unknownFields)
                    if (value.image != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 11, value.image)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.colors)
                    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                }

                override fun decode(reader: ProtoReader): NicknameColor2.Asset {
                    var name: String = ""
                    val colors = mutableListOf<String>()
                    var image: AssetInfo2? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> name = ProtoAdapter.STRING.decode(reader)
                            // Each tag-10 record appends one string, so colors keep their input
                            // order and repeats are kept.
                            10 -> colors.add(ProtoAdapter.STRING.decode(reader))
                            11 -> image = AssetInfo2.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return NicknameColor2.Asset(
                        name = name,
                        colors = colors,
                        image = image,
                        unknownFields = unknownFields
                    )
                }

                // Name and colors survive redaction; the image is redacted through its own adapter
                // and unknown bytes are dropped.
                override fun redact(`value`: NicknameColor2.Asset): NicknameColor2.Asset = value.copy(
                    image = value.image?.let(AssetInfo2.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * newBuilder always throws here too, so copy is the only way to derive a changed
     * NicknameColor2.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NicknameColor2) return false
        if (unknownFields != other.unknownFields) return false
        if (asset != other.asset) return false
        // Map equality ignores entry order, so assets compare equal whenever they hold the same
        // keys with equal Assets.
        if (assets != other.assets) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The cached hash is computed once from all four values, in the same order that equals
        // checks them.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (asset?.hashCode() ?: 0)
            result = result * 37 + assets.hashCode()
            result = result * 37 + id.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (asset != null) result += """asset=$asset"""
        // The asset and the map appear only when present or non-empty, and the id always appears.
        // The map prints through its own toString without sanitize, inside a NicknameColor{...}
        // wrapper.
        if (assets.isNotEmpty()) result += """assets=$assets"""
        result += """id=$id"""
        return result.joinToString(prefix = "NicknameColor{", separator = ", ", postfix = "}")
    }

    fun copy(
        asset: NicknameColor2.Asset? = this.asset,
        assets: Map<String, NicknameColor2.Asset> = this.assets,
        id: Long = this.id,
        unknownFields: ByteString = this.unknownFields
    ): NicknameColor2 = NicknameColor2(asset, assets, id, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<NicknameColor2> = object : ProtoAdapter<NicknameColor2>(
            FieldEncoding.LENGTH_DELIMITED, 
            NicknameColor2::class, 
            "type.googleapis.com/api.privilege.v2.NicknameColor", 
            Syntax.PROTO_3, 
            null, 
            "protobuf/api/privilege/v2/privilege.proto"
        ) {
            // The lazy delegate calls the factory on the first .value access and reuses the result
            // afterwards. Kotlin's default lazy mode guards that first build across threads.
            private val assetsAdapter = lazy(NicknameColorAssetMapFactory)

            override fun encodedSize(`value`: NicknameColor2): Int {
                var size = value.unknownFields.size
                if (value.asset != null) size += NicknameColor2.Asset.ADAPTER.encodedSizeWithTag(1, value.asset)
                // The map adapter sizes each entry as its own tag-2 record holding key and Asset,
                // so an empty map adds zero and no guard is needed.
                size += assetsAdapter.value.encodedSizeWithTag(2, value.assets)
                // An id of 0 is skipped. An id of 300 costs 3 bytes: a key byte (3<<3|0 is 24)
                // plus a two-byte varint. A negative id takes a ten-byte varint.
                if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.id)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: NicknameColor2) {
                if (value.asset != null) NicknameColor2.Asset.ADAPTER.encodeWithTag(writer, 1, value.asset)
                assetsAdapter.value.encodeWithTag(writer, 2, value.assets)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse order is unknown bytes, id, map, then asset, the mirror of the forward
            // encode above.
            override fun encode(writer: ReverseProtoWriter, `value`: NicknameColor2) {
                writer.writeBytes(value.unknownFields)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.id)
                assetsAdapter.value.encodeWithTag(writer, 2, value.assets)
                if (value.asset != null) NicknameColor2.Asset.ADAPTER.encodeWithTag(writer, 1, value.asset)
            }

            override fun decode(reader: ProtoReader): NicknameColor2 {
                var asset: NicknameColor2.Asset? = null
                val assets = mutableMapOf<String, NicknameColor2.Asset>()
                var id: Long = 0L
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A second tag-1 record replaces the earlier asset whole rather than
                        // merging into it.
                        1 -> asset = NicknameColor2.Asset.ADAPTER.decode(reader)
                        // Each tag-2 record decodes to a one-entry map. putAll merges it in, so a
                        // key that repeats later in the input replaces the earlier Asset.
                        2 -> assets.putAll(assetsAdapter.value.decode(reader))
                        3 -> id = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NicknameColor2(
                    asset = asset,
                    assets = assets,
                    id = id,
                    unknownFields = unknownFields
                )
            }

            // Keys and id are kept. The single asset and every map value are redacted through
            // Asset.ADAPTER, and unknown bytes are dropped.
            override fun redact(`value`: NicknameColor2): NicknameColor2 = value.copy(
                asset = value.asset?.let(NicknameColor2.Asset.ADAPTER::redact),
                assets = value.assets.redactElements(NicknameColor2.Asset.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
