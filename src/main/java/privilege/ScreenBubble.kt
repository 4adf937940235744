/*
 * Defines a proto3 message holding one nullable Asset, a string-keyed map of Assets and a 64-bit
 * id, plus the nested Asset message with three strings and six nullable AssetInfo2 fields. Each
 * message has a ProtoAdapter companion that sizes, encodes, decodes and redacts it. The outer
 * adapter hands every Asset, whether single or a map value, to Asset.ADAPTER, which in turn hands
 * each AssetInfo2 to AssetInfo2.ADAPTER. Both adapters skip fields holding proto3 defaults and
 * write unrecognized tag bytes after the known fields, so those bytes survive a decode followed by
 * an encode. Instances never change after construction: newBuilder always throws, so changes go
 * through copy or the constructor.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each constructor default matches the value the adapter leaves off the wire, so ScreenBubble()
 * encodes to zero bytes: no asset, no map entries, no id and no unknown bytes.
 */
class ScreenBubble(
    asset: Asset? = null,
    assets: Map<String, Asset> = emptyMap(),
    id: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ScreenBubble, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 1 holds one embedded Asset; OMIT_IDENTITY means null is the absent state, matching the
     * null checks in encodedSize and both encode methods.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.live.darling.libs.api.privilege.v2.ScreenBubble${'$'}Asset#ADAPTER",
        label = OMIT_IDENTITY,
        schemaIndex = 0
    )
    val asset: Asset? = asset

    /**
     * No label is given for this map field: each entry goes on the wire as its own tag-2 record of
     * a STRING key and an Asset value, as built by the assetsAdapter in the companion.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.live.darling.libs.api.privilege.v2.ScreenBubble${'$'}Asset#ADAPTER",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1
    )
    /**
     * decode passes in a mutable map, and it goes through immutableCopyOf before being stored
     * here.
     */
    val assets: Map<String, Asset> = immutableCopyOf("assets", assets)

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = OMIT_IDENTITY,
        schemaIndex = 2
    )
    /**
     * Zero is the identity value for this INT64 field, so an id of 0 is never written and a
     * missing tag 3 decodes back to 0.
     */
    val id: Long = id

    /**
     * Always throws; a changed instance has to be made with copy or the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Only asset, assets and unknownFields can be replaced; id is always carried over from this
     * instance, which is how redact keeps the id unchanged.
     */
    fun copy(
        asset: Asset? = this.asset,
        assets: Map<String, Asset> = this.assets,
        unknownFields: ByteString = this.unknownFields
    ): ScreenBubble = ScreenBubble(asset, assets, id, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ScreenBubble) return false
        // Unrecognized bytes take part in equality, so two messages with equal known fields but
        // different unknown tags are not equal.
        if (unknownFields != other.unknownFields) return false
        // Asset.equals is used here, so nested unknown bytes and all nine Asset fields must also
        // match.
        if (asset != other.asset) return false
        if (assets != other.assets) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is the cache property from Message; 0 means not yet computed, so a message
        // whose computed hash is exactly 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field is folded in with a multiplier of 37 in a fixed order, and a null asset
            // contributes 0.
            result = result * 37 + (asset?.hashCode() ?: 0)
            result = result * 37 + assets.hashCode()
            // Long.hashCode xors the high and low 32 bits, so ids that differ only above bit 31
            // still change the hash.
            result = result * 37 + id.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // asset and assets are listed only when set, but id always is: ScreenBubble(id = 5) prints
        // as ScreenBubble{id=5}.
        if (asset != null) result += """asset=$asset"""
        if (assets.isNotEmpty()) result += """assets=$assets"""
        result += """id=$id"""
        return result.joinToString(prefix = "ScreenBubble{", separator = ", ", postfix = "}")
    }

    /**
     * One asset. Empty strings and null AssetInfo2 values mean the field is absent and is not
     * written.
     */
    class Asset(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = OMIT_IDENTITY,
            schemaIndex = 0
        )
        val name: String = "",

        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = OMIT_IDENTITY,
            schemaIndex = 1
        )
        val brief: String = "",

        @field:WireField(
            tag = 10,
            adapter = "com.live.darling.libs.api.privilege.v2.AssetInfo#ADAPTER",
            label = OMIT_IDENTITY,
            schemaIndex = 2
        )
        val image: AssetInfo2? = null,

        @field:WireField(
            tag = 11,
            adapter = "com.live.darling.libs.api.privilege.v2.AssetInfo#ADAPTER",
            label = OMIT_IDENTITY,
            schemaIndex = 3
        )
        val bg: AssetInfo2? = null,

        @field:WireField(
            tag = 12,
            adapter = "com.live.darling.libs.api.privilege.v2.AssetInfo#ADAPTER",
            jsonName = "leftTop",
            label = OMIT_IDENTITY,
            schemaIndex = 4
        )
        val left_top: AssetInfo2? = null,

        @field:WireField(
            tag = 13,
            adapter = "com.live.darling.libs.api.privilege.v2.AssetInfo#ADAPTER",
            jsonName = "leftBottom",
            label = OMIT_IDENTITY,
            schemaIndex = 5
        )
        val left_bottom: AssetInfo2? = null,

        @field:WireField(
            tag = 14,
            adapter = "com.live.darling.libs.api.privilege.v2.AssetInfo#ADAPTER",
            jsonName = "rightTop",
            label = OMIT_IDENTITY,
            schemaIndex = 6
        )
        val right_top: AssetInfo2? = null,

        @field:WireField(
            tag = 15,
            adapter = "com.live.darling.libs.api.privilege.v2.AssetInfo#ADAPTER",
            jsonName = "rightBottom",
            label = OMIT_IDENTITY,
            schemaIndex = 7
        )
        val right_bottom: AssetInfo2? = null,

        @field:WireField(
            tag = 16,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "textColor",
            label = OMIT_IDENTITY,
            schemaIndex = 8
        )
        val text_color: String = "",
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Asset, Nothing>(ADAPTER, unknownFields) {
        // Always throws, like the outer newBuilder; build a new Asset with the constructor or copy
        // instead.
        override fun newBuilder(): Nothing = throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
        )

        // Only the six AssetInfo2 fields and unknownFields can be replaced. name, brief and
        // text_color are always carried over, which is how redact leaves the strings unchanged.
        fun copy(
            image: AssetInfo2? = this.image,
            bg: AssetInfo2? = this.bg,
            left_top: AssetInfo2? = this.left_top,
            left_bottom: AssetInfo2? = this.left_bottom,
            right_top: AssetInfo2? = this.right_top,
            right_bottom: AssetInfo2? = this.right_bottom,
            unknownFields: ByteString = this.unknownFields
        ): Asset = Asset(name, brief, image, bg, left_top, left_bottom, right_top, right_bottom, text_color,
                unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Asset) return false
            // Unrecognized bytes count here too, so an Asset decoded from data with extra tags
            // differs from one built with the same known fields.
            if (unknownFields != other.unknownFields) return false
            if (name != other.name) return false
            if (brief != other.brief) return false
            if (image != other.image) return false
            if (bg != other.bg) return false
            if (left_top != other.left_top) return false
            if (left_bottom != other.left_bottom) return false
            if (right_top != other.right_top) return false
            if (right_bottom != other.right_bottom) return false
            if (text_color != other.text_color) return false
            return true
        }

        override fun hashCode(): Int {
            // Same caching as the outer hashCode: computed once into the Message cache and then
            // reused, unless the result was 0.
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + name.hashCode()
                result = result * 37 + brief.hashCode()
                result = result * 37 + (image?.hashCode() ?: 0)
                result = result * 37 + (bg?.hashCode() ?: 0)
                result = result * 37 + (left_top?.hashCode() ?: 0)
                result = result * 37 + (left_bottom?.hashCode() ?: 0)
                result = result * 37 + (right_top?.hashCode() ?: 0)
                result = result * 37 + (right_bottom?.hashCode() ?: 0)
                result = result * 37 + text_color.hashCode()
                hashCode = result
            }
            return result
        }

        // Strings are always listed, even when empty, and go through sanitize. AssetInfo2 fields
        // are listed only when non-null.
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """name=${sanitize(name)}"""
            result += """brief=${sanitize(brief)}"""
            if (image != null) result += """image=$image"""
            if (bg != null) result += """bg=$bg"""
            if (left_top != null) result += """left_top=$left_top"""
            if (left_bottom != null) result += """left_bottom=$left_bottom"""
            if (right_top != null) result += """right_top=$right_top"""
            if (right_bottom != null) result += """right_bottom=$right_bottom"""
            result += """text_color=${sanitize(text_color)}"""
            return result.joinToString(prefix = "Asset{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Asset> = object : ProtoAdapter<Asset>(
                FieldEncoding.LENGTH_DELIMITED, 
                Asset::class, 
                "type.googleapis.com/api.privilege.v2.ScreenBubble.Asset", 
                PROTO_3, 
                null, 
                "protobuf/api/privilege/v2/privilege.proto"
            ) {
                // Must agree with both encode methods, so each field is counted under the same
                // condition under which it is written. Tags 1 to 15 take a one-byte key and tag 16
                // a two-byte key: name = "ab" adds 1 + 1 + 2 = 4 bytes, while text_color = "red"
                // adds 2 + 1 + 3 = 6.
                override fun encodedSize(value: Asset): Int {
                    var size = value.unknownFields.size
                    if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                    if (value.brief != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.brief)
                    if (value.image != null) size += AssetInfo2.ADAPTER.encodedSizeWithTag(10, value.image)
                    if (value.bg != null) size += AssetInfo2.ADAPTER.encodedSizeWithTag(11, value.bg)
                    if (value.left_top != null) size += AssetInfo2.ADAPTER.encodedSizeWithTag(12, value.left_top)
                    if (value.left_bottom != null) size += AssetInfo2.ADAPTER.encodedSizeWithTag(13, value.left_bottom)
                    if (value.right_top != null) size += AssetInfo2.ADAPTER.encodedSizeWithTag(14, value.right_top)
                    if (value.right_bottom != null) size += AssetInfo2.ADAPTER.encodedSizeWithTag(15, value.right_bottom)
                    if (value.text_color != "") size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.text_color)
                    return size
                }

                // Fields go out in ascending tag order and unknown bytes are appended last, so a
                // decoded Asset re-encodes its unrecognized tags after the known ones.
                override fun encode(writer: ProtoWriter, value: Asset) {
                    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                    if (value.brief != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.brief)
                    if (value.image != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 10, value.image)
                    if (value.bg != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 11, value.bg)
                    if (value.left_top != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 12, value.left_top)
                    if (value.left_bottom != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 13, value.left_bottom)
                    if (value.right_top != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 14, value.right_top)
                    if (value.right_bottom != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 15, value.right_bottom)
                    if (value.text_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 16, value.text_color)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end backwards, so these steps are
                // the forward encode reversed: unknown bytes first and tag 1 last give the same
                // final byte order as the ProtoWriter version.
                override fun encode(writer: ReverseProtoWriter, value: Asset) {
                    writer.writeBytes(value.unknownFields)
                    if (value.text_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 16, value.text_color)
                    if (value.right_bottom != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 15, value.right_bottom)
                    if (value.right_top != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 14, value.right_top)
                    if (value.left_bottom != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 13, value.left_bottom)
                    if (value.left_top != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 12, value.left_top)
                    if (value.bg != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 11, value.bg)
                    if (value.image != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 10, value.image)
                    if (value.brief != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.brief)
                    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                }

                // Missing tags keep proto3 defaults: "" for strings, null for AssetInfo2. A tag
                // seen twice keeps the last value; earlier AssetInfo2 values are replaced, not
                // merged.
                override fun decode(reader: ProtoReader): Asset {
                    var name: String = ""
                    var brief: String = ""
                    var image: AssetInfo2? = null
                    var bg: AssetInfo2? = null
                    var leftTop: AssetInfo2? = null
                    var leftBottom: AssetInfo2? = null
                    var rightTop: AssetInfo2? = null
                    var rightBottom: AssetInfo2? = null
                    var textColor: String = ""
                    // forEachTag runs the block once per field inside this message's
                    // length-delimited span and returns the bytes collected by readUnknownField,
                    // which become unknownFields.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // An empty string on the wire decodes to the same value as a missing
                            // tag, and encode would then leave it out.
                            1 -> name = ProtoAdapter.STRING.decode(reader)
                            2 -> brief = ProtoAdapter.STRING.decode(reader)
                            10 -> image = AssetInfo2.ADAPTER.decode(reader)
                            11 -> bg = AssetInfo2.ADAPTER.decode(reader)
                            12 -> leftTop = AssetInfo2.ADAPTER.decode(reader)
                            13 -> leftBottom = AssetInfo2.ADAPTER.decode(reader)
                            14 -> rightTop = AssetInfo2.ADAPTER.decode(reader)
                            15 -> rightBottom = AssetInfo2.ADAPTER.decode(reader)
                            16 -> textColor = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The camelCase locals map back to the snake_case constructor parameters here;
                    // a slip in this mapping would move a value into the wrong field with no
                    // error.
                    return Asset(
                        name = name,
                        brief = brief,
                        image = image,
                        bg = bg,
                        left_top = leftTop,
                        left_bottom = leftBottom,
                        right_top = rightTop,
                        right_bottom = rightBottom,
                        text_color = textColor,
                        unknownFields = unknownFields
                    )
                }

                // Nested AssetInfo2 values are redacted and unknown bytes are dropped. The three
                // strings are left as they are.
                override fun redact(value: Asset): Asset = value.copy(
                    image = value.image?.let(AssetInfo2.ADAPTER::redact),
                    bg = value.bg?.let(AssetInfo2.ADAPTER::redact),
                    left_top = value.left_top?.let(AssetInfo2.ADAPTER::redact),
                    left_bottom = value.left_bottom?.let(AssetInfo2.ADAPTER::redact),
                    right_top = value.right_top?.let(AssetInfo2.ADAPTER::redact),
                    right_bottom = value.right_bottom?.let(AssetInfo2.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Fixed so that Java serialization of Asset does not depend on a computed class hash.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        /**
         * Static field, so Java callers read ScreenBubble.ADAPTER directly.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ScreenBubble> = object : ProtoAdapter<ScreenBubble>(
            FieldEncoding.LENGTH_DELIMITED, 
            ScreenBubble::class, 
            "type.googleapis.com/api.privilege.v2.ScreenBubble", 
            PROTO_3, 
            null, 
            "protobuf/api/privilege/v2/privilege.proto"
        ) {
            // Pairs STRING keys with Asset.ADAPTER values. It is built on first use rather than
            // when this adapter object is created, so Asset.ADAPTER is first needed only once
            // sizing, encoding or decoding starts.
            private val assetsAdapter: ProtoAdapter<Map<String, Asset>> by lazy {
                ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, Asset.ADAPTER)
            }

            override fun encodedSize(value: ScreenBubble): Int {
                var size = value.unknownFields.size
                // An embedded Asset is written as a key, a varint length and its body, so a
                // non-null Asset with all defaults still costs 2 bytes, which keeps it apart from
                // a null asset.
                if (value.asset != null) size += Asset.ADAPTER.encodedSizeWithTag(1, value.asset)
                // No emptiness check is needed: the map adapter sizes each entry as its own tag-2
                // record, so an empty map adds 0 bytes.
                size += assetsAdapter.encodedSizeWithTag(2, value.assets)
                // INT64 writes the varint of the 64-bit two's complement value. For example, id =
                // 1 costs 1 key byte plus 1 value byte, 2 in all, while any negative id takes 10
                // value bytes.
                if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ScreenBubble) {
                if (value.asset != null) Asset.ADAPTER.encodeWithTag(writer, 1, value.asset)
                // Writes one tag-2 record per entry in the map's iteration order, and nothing for
                // an empty map.
                assetsAdapter.encodeWithTag(writer, 2, value.assets)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.id)
                writer.writeBytes(value.unknownFields)
            }

            // This is the forward encode in reverse order, for the same reason as in Asset's
            // reverse encode: unknown bytes first and tag 1 last.
            override fun encode(writer: ReverseProtoWriter, value: ScreenBubble) {
                writer.writeBytes(value.unknownFields)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.id)
                assetsAdapter.encodeWithTag(writer, 2, value.assets)
                if (value.asset != null) Asset.ADAPTER.encodeWithTag(writer, 1, value.asset)
            }

            override fun decode(reader: ProtoReader): ScreenBubble {
                var asset: Asset? = null
                // Each tag-2 record decodes to a one-entry map that putAll merges in, so a key
                // repeated on the wire keeps its last value.
                val assets = mutableMapOf<String, Asset>()
                var id: Long = 0L
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 replaces the earlier Asset rather than merging into it.
                        1 -> asset = Asset.ADAPTER.decode(reader)
                        2 -> assets.putAll(assetsAdapter.decode(reader))
                        3 -> id = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable map built above is handed to the constructor, which runs it through
                // immutableCopyOf before storing it.
                return ScreenBubble(
                    asset = asset,
                    assets = assets,
                    id = id,
                    unknownFields = unknownFields
                )
            }

            // Redacts the single asset and every map value with Asset.ADAPTER and drops unknown
            // bytes. Map keys and id are kept, so an id of 7 is still 7 after redaction.
            override fun redact(value: ScreenBubble): ScreenBubble = value.copy(
                asset = value.asset?.let(Asset.ADAPTER::redact),
                assets = value.assets.redactElements(Asset.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Same fixed serialization version as Asset, for the outer message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
