/*
 * Models a message holding one optional Asset, a string-keyed map of Assets and a numeric id, plus
 * a nested Asset message with a name, a brief text and optional image and animation AssetInfo2
 * values. Each type pairs immutable fields with a companion Wire adapter that computes sizes,
 * writes forward or in reverse, decodes and redacts. The outer adapter hands the single asset and
 * every map value to the Asset adapter. The map goes through a lazily created map adapter that
 * writes one tag-2 record per entry. Unrecognized tags are kept in unknownFields and written back
 * after the known fields.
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

class MicAperture2(
    @field:WireField(
        tag = 1,
        adapter = "com.live.darling.libs.api.privilege.v2.MicAperture${'$'}Asset#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    ) val asset: Asset? = null,
    assets: Map<String, Asset> = emptyMap(),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    ) val id: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MicAperture2, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "com.live.darling.libs.api.privilege.v2.MicAperture${'$'}Asset#ADAPTER",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
    )
    /**
     * Filled through Wire's immutableCopyOf from the constructor argument, so the message holds
     * its own read-only map rather than the caller's.
     */
    val assets: Map<String, Asset> = immutableCopyOf("assets", assets)

    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Keeps id, which this copy cannot change; redact relies on it to replace the asset, the map
     * and the unknown bytes while leaving id intact.
     */
    fun copy(asset: Asset?, assets: Map<String, Asset>, unknownFields: ByteString): MicAperture2 =
        MicAperture2(asset, assets, id, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MicAperture2) return false
        if (unknownFields != other.unknownFields) return false
        if (asset != other.asset) return false
        if (assets != other.assets) return false
        if (id != other.id) return false
        return true
    }

    /**
     * Cached the same way as the other messages, with 0 marking an uncomputed hash; a missing
     * asset adds 0, and the map's hash depends only on its entries, not their order.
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
     * Leaves out asset when null and assets when empty, but always prints id, even when it is 0.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (asset != null) result += """asset=$asset"""
        if (assets.isNotEmpty()) result += """assets=$assets"""
        result += """id=$id"""
        return result.joinToString(prefix = "MicAperture{", separator = ", ", postfix = "}")
    }

    /**
     * One asset entry, used both for the single asset field and for every value in the assets map.
     */
    class Asset(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        ) val name: String = "",
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
        ) val brief: String = "",
        @field:WireField(
            tag = 10,
            adapter = "com.live.darling.libs.api.privilege.v2.AssetInfo#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2,
        ) val image: AssetInfo2? = null,
        @field:WireField(
            tag = 11,
            adapter = "com.live.darling.libs.api.privilege.v2.AssetInfo#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 3,
        ) val animation: AssetInfo2? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Asset, Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): Nothing = throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
        )

        /**
         * Keeps name and brief; only the nested messages and the unknown bytes can be replaced,
         * which is all redact needs.
         */
        fun copy(image: AssetInfo2?, animation: AssetInfo2?, unknownFields: ByteString): Asset =
            Asset(name, brief, image, animation, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Asset) return false
            if (unknownFields != other.unknownFields) return false
            if (name != other.name) return false
            if (brief != other.brief) return false
            if (image != other.image) return false
            if (animation != other.animation) return false
            return true
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + name.hashCode()
                result = result * 37 + brief.hashCode()
                result = result * 37 + (image?.hashCode() ?: 0)
                result = result * 37 + (animation?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Strings are printed even when empty and pass through Wire's sanitize; image and
         * animation appear only when present.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """name=${sanitize(name)}"""
            result += """brief=${sanitize(brief)}"""
            if (image != null) result += """image=$image"""
            if (animation != null) result += """animation=$animation"""
            return result.joinToString(prefix = "Asset{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Asset> = object : ProtoAdapter<Asset>(
                FieldEncoding.LENGTH_DELIMITED, 
                Asset::class, 
                "type.googleapis.com/api.privilege.v2.MicAperture.Asset", 
                Syntax.PROTO_3, 
                null, 
                "protobuf/api/privilege/v2/privilege.proto"
            ) {
                // Empty strings and null nested messages add nothing, matching proto3 omission.
                // Example: name "ab" costs 1 tag byte, 1 length byte and 2 data bytes, giving 4; a
                // nested AssetInfo2 adds its tag, a length prefix and its own encoded size.
                override fun encodedSize(`value`: Asset): Int {
                    var size = value.unknownFields.size
                    if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                    if (value.brief != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.brief)
                    if (value.image != null) size += AssetInfo2.ADAPTER.encodedSizeWithTag(10, value.image)
                    if (value.animation != null) size += AssetInfo2.ADAPTER.encodedSizeWithTag(11, value.animation)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: Asset) {
                    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                    if (value.brief != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.brief)
                    if (value.image != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 10, value.image)
                    if (value.animation != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 11, value.animation)
                    writer.writeBytes(value.unknownFields)
                }

                // Written last field first because the reverse writer prepends, which gives the
                // same final layout as the forward encode.
                override fun encode(writer: ReverseProtoWriter, `value`: Asset) {
                    writer.writeBytes(value.unknownFields)
                    if (value.animation != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 11, value.animation)
                    if (value.image != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 10, value.image)
                    if (value.brief != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.brief)
                    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                }

                // Unmatched tags go into unknownFields; a repeated tag 10 or 11 replaces the
                // earlier nested value rather than merging with it.
                override fun decode(reader: ProtoReader): Asset {
                    var name: String = ""
                    var brief: String = ""
                    var image: AssetInfo2? = null
                    var animation: AssetInfo2? = null
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        if (tag == -1) break
                        when (tag) {
                            1 -> name = ProtoAdapter.STRING.decode(reader)
                            2 -> brief = ProtoAdapter.STRING.decode(reader)
                            10 -> image = AssetInfo2.ADAPTER.decode(reader)
                            11 -> animation = AssetInfo2.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Asset(
                        name = name,
                        brief = brief,
                        image = image,
                        animation = animation,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // Recurses into image and animation through the AssetInfo2 adapter and drops
                // unknown bytes, while name and brief stay unchanged.
                override fun redact(`value`: Asset): Asset = value.copy(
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
        val ADAPTER: ProtoAdapter<MicAperture2> = object :
            ProtoAdapter<MicAperture2>(
            FieldEncoding.LENGTH_DELIMITED, 
            MicAperture2::class, 
            "type.googleapis.com/api.privilege.v2.MicAperture", 
            Syntax.PROTO_3, 
            null, 
            "protobuf/api/privilege/v2/privilege.proto"
        ) {
            // Adapter for the string-keyed assets map, created on first use.
            private val assetsAdapter: Lazy<ProtoAdapter<Map<String, Asset>>> =
                lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, Asset.ADAPTER) }

            // The map adapter is called with no emptiness check, since an empty map contributes no
            // bytes; each entry is its own tag-2 record, so a map with two entries yields two
            // records.
            override fun encodedSize(`value`: MicAperture2): Int {
                var size = value.unknownFields.size
                if (value.asset != null) size += Asset.ADAPTER.encodedSizeWithTag(1, value.asset)
                size += assetsAdapter.value.encodedSizeWithTag(2, value.assets)
                if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.id)
                return size
            }

            // Writes fields in tag order, 1, 2, 3, and appends the preserved unknown bytes last,
            // matching the size computed by encodedSize.
            override fun encode(writer: ProtoWriter, `value`: MicAperture2) {
                if (value.asset != null) Asset.ADAPTER.encodeWithTag(writer, 1, value.asset)
                assetsAdapter.value.encodeWithTag(writer, 2, value.assets)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.id)
                writer.writeBytes(value.unknownFields)
            }

            // Mirrors the forward encode in reverse order (unknown bytes, id, map, then asset), so
            // the finished output begins with tag 1.
            override fun encode(writer: ReverseProtoWriter, `value`: MicAperture2) {
                writer.writeBytes(value.unknownFields)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.id)
                assetsAdapter.value.encodeWithTag(writer, 2, value.assets)
                if (value.asset != null) Asset.ADAPTER.encodeWithTag(writer, 1, value.asset)
            }

            // Starts from an empty mutable map, and each tag-2 record decodes to a one-entry map
            // that is merged in, so a key sent twice keeps the later value: records a→X then a→Y
            // leave only a→Y.
            override fun decode(reader: ProtoReader): MicAperture2 {
                var asset: Asset? = null
                val assets = mutableMapOf<String, Asset>()
                var id: Long = 0L
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> asset = Asset.ADAPTER.decode(reader)
                        2 -> assets += assetsAdapter.value.decode(reader)
                        3 -> id = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable map is handed to the constructor, which stores it through
                // immutableCopyOf.
                return MicAperture2(
                    asset = asset,
                    assets = assets,
                    id = id,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redacts the single asset and each map value through the Asset adapter and drops the
            // unknown bytes; id carries over through copy.
            override fun redact(`value`: MicAperture2): MicAperture2 = value.copy(
                asset = value.asset?.let(Asset.ADAPTER::redact),
                assets = value.assets.redactElements(Asset.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed at 0 for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
