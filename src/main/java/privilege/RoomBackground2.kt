/*
 * Defines two immutable proto3 message classes for the Wire runtime. The outer one holds a room
 * background: one optional asset, a string-keyed map of assets and a numeric id. The nested one
 * holds an asset record: name, brief and three optional AssetInfo2 parts. Each class keeps its
 * ProtoAdapter in a companion object, and the outer adapter passes every asset, single or mapped,
 * to the nested adapter. Fields that hold their proto3 default are left off the wire, and bytes
 * under unrecognized tags are kept in unknownFields and written back out, so they survive a decode
 * and re-encode.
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
 * Absent fields decode to null for asset, an empty map for assets and 0 for id. New values come
 * from the constructor or copy, because the builder is not available.
 */
class RoomBackground(
    @WireField(
        tag = 1,
        adapter = "com.live.darling.libs.api.privilege.v2.RoomBackground\$Asset#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val asset: RoomBackground.Asset?,
    assets: Map<String, RoomBackground.Asset>,
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val id: Long,
    unknownFields: ByteString
) : Message<RoomBackground, Nothing>(ADAPTER, unknownFields) {
    /**
     * This map tag has no OMIT_IDENTITY label, unlike the other fields. An empty map still writes
     * nothing, because the map adapter emits one tagged entry per key.
     */
    @field:WireField(
        tag = 2,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.live.darling.libs.api.privilege.v2.RoomBackground\$Asset#ADAPTER",
        schemaIndex = 1
    )
    /**
     * Stored as an immutable copy of the argument. If a caller later edits the map they passed in,
     * this message does not change, so equals and hashCode stay consistent.
     */
    val assets: Map<String, RoomBackground.Asset> = immutableCopyOf("assets", assets)

    /**
     * Builds the all-default message. encodedSize returns 0 for it, so it encodes to zero bytes.
     */
    constructor() : this(
        null,
        mapOf(),
        0L,
        ByteString.EMPTY
    )

    /**
     * Always throws, so any code that calls newBuilder fails at runtime.
     */
    override fun newBuilder(): Nothing = throw
    AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Messages that differ only in their retained unknown bytes compare as unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RoomBackground) return false
        return unknownFields == other.unknownFields && asset == other.asset && assets ==
           other.assets && id == other.id
    }

    /**
     * The hash is computed once and cached in the base class's hashCode slot, where 0 means not
     * yet computed. The unknown bytes come first and each field is folded in with a multiplier of
     * 37, in declaration order.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
           result = unknownFields.hashCode()
           // A null asset adds 0 here, through Kotlin's null-safe hashCode extension.
           result = result * 37 + asset.hashCode()
           result = result * 37 + assets.hashCode()
           result = result * 37 + id.hashCode()
           super.hashCode = result
        }
        return result
    }

    /**
     * asset and assets are printed only when set, but id is always printed. The default message
     * therefore prints as RoomBackground{id=0}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (asset != null) result += """asset=$asset"""
        if (assets.isNotEmpty()) result += """assets=$assets"""
        result += """id=$id"""
        return result.joinToString(prefix = "RoomBackground{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this message's value, including unknownFields, so a copy keeps
     * the unrecognized bytes unless empty ones are passed.
     */
    fun copy(
        asset: RoomBackground.Asset? = this.asset,
        assets: Map<String, RoomBackground.Asset> = this.assets,
        id: Long = this.id,
        unknownFields: ByteString = this.unknownFields
    ): RoomBackground = RoomBackground(asset, assets, id, unknownFields)

    companion object {
        // This single instance is handed to the Message base constructor, so encoding or decoding
        // any instance goes through it. It is a static field for Java callers.
        @JvmField
        val ADAPTER: ProtoAdapter<RoomBackground> = object : ProtoAdapter<RoomBackground>(
            FieldEncoding.LENGTH_DELIMITED, 
            RoomBackground::class, 
            "type.googleapis.com/api.privilege.v2.RoomBackground", 
            Syntax.PROTO_3, 
            null, 
            "protobuf/api/privilege/v2/privilege.proto"
        ) {
            // The map codec for tag 2 is built on first use. Asset.ADAPTER is therefore not read
            // until the map is first measured, encoded or decoded.
            private val assetsAdapter: ProtoAdapter<Map<String, RoomBackground.Asset>> by lazy {
                ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, RoomBackground.Asset.ADAPTER)
            }

            // The size must equal exactly what encode(ProtoWriter) writes, so any guard changed
            // there has to change here too. For example, a message with only id 1 gives 2 bytes:
            // one key byte for tag 3 and one varint byte.
            override fun encodedSize(value: RoomBackground): Int {
                var size = value.unknownFields.size
                if (value.asset != null) size += RoomBackground.Asset.ADAPTER.encodedSizeWithTag(1, value.asset)
                // No emptiness check is needed, because an empty map adds 0 bytes.
                size += assetsAdapter.encodedSizeWithTag(2, value.assets)
                // id 0 is the proto3 default and is left out. A negative id is still written, and
                // its varint takes ten value bytes.
                if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.id)
                return size
            }

            // Writes the fields in ascending tag order under the same guards as encodedSize, then
            // appends the kept unknown bytes.
            override fun encode(writer: ProtoWriter, value: RoomBackground) {
                if (value.asset != null) RoomBackground.Asset.ADAPTER.encodeWithTag(writer, 1, value.asset)
                assetsAdapter.encodeWithTag(writer, 2, value.assets)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run in the opposite
            // order, with unknown bytes first and tag 1 last. The output matches the forward
            // encoder's bytes.
            override fun encode(writer: ReverseProtoWriter, value: RoomBackground) {
                writer.writeBytes(value.unknownFields)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.id)
                assetsAdapter.encodeWithTag(writer, 2, value.assets)
                if (value.asset != null) RoomBackground.Asset.ADAPTER.encodeWithTag(writer, 1, value.asset)
            }

            // Starts from proto3 defaults. When tag 1 or 3 appears more than once, the last value
            // wins. Map entries accumulate across every tag-2 occurrence, and a later duplicate
            // key replaces the earlier one.
            override fun decode(reader: ProtoReader): RoomBackground {
                var asset: RoomBackground.Asset? = null
                val assets = mutableMapOf<String, RoomBackground.Asset>()
                var id = 0L
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message's bytes. Any tag not listed is
                    // read into the unknown-field buffer instead of failing.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> asset = RoomBackground.Asset.ADAPTER.decode(reader)
                        2 -> assets.putAll(assetsAdapter.decode(reader))
                        3 -> id = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // endMessageAndGetUnknownFields must be paired with the token from beginMessage.
                // It closes this message's scope and returns the bytes gathered by
                // readUnknownField. The constructor then turns the mutable map into an immutable
                // copy.
                return RoomBackground(asset, assets, id, reader.endMessageAndGetUnknownFields(token))
            }

            // Redacts the single asset and every map value through the nested adapter, and clears
            // unknown bytes. id is left as it is.
            override fun redact(value: RoomBackground): RoomBackground = value.copy(
                asset = value.asset?.let(RoomBackground.Asset.ADAPTER::redact),
                assets = value.assets.redactElements(RoomBackground.Asset.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed Java serialization version for this message class.
        private const val serialVersionUID: Long = 0L
    }

    /**
     * Strings default to "" and are skipped on the wire when empty. The AssetInfo2 fields use tags
     * 10–12, which leaves 3–9 unused.
     */
    class Asset(
        @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
        )
        val name: String,
        @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
        )
        val brief: String,
        @WireField(
            tag = 10,
            adapter = "com.live.darling.libs.api.privilege.v2.AssetInfo#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2
        )
        val thumb: AssetInfo2?,
        @WireField(
            tag = 11,
            adapter = "com.live.darling.libs.api.privilege.v2.AssetInfo#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 3
        )
        val image: AssetInfo2?,
        @WireField(
            tag = 12,
            adapter = "com.live.darling.libs.api.privilege.v2.AssetInfo#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 4
        )
        val animation: AssetInfo2?,
        unknownFields: ByteString
    ) : Message<RoomBackground.Asset, Nothing>(ADAPTER, unknownFields) {
        /**
         * Builds the default asset, with an empty name and brief and no AssetInfo2 parts. It
         * encodes to zero bytes.
         */
        constructor() : this(
            "",
            "",
            null,
            null,
            null,
            ByteString.EMPTY
        )

        /**
         * Always throws, the same as the outer class's newBuilder.
         */
        override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Compares the unknown bytes and all five fields. The nested AssetInfo2 values are
         * compared with their own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is RoomBackground.Asset) return false
            return unknownFields == other.unknownFields && name == other.name && brief ==
           other.brief && thumb == other.thumb && image == other.image && animation ==
           other.animation
        }

        /**
         * Same caching scheme as RoomBackground.hashCode. A null AssetInfo2 contributes 0 through
         * Kotlin's null-safe hashCode.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
               result = unknownFields.hashCode()
               result = result * 37 + name.hashCode()
               result = result * 37 + brief.hashCode()
               result = result * 37 + thumb.hashCode()
               result = result * 37 + image.hashCode()
               result = result * 37 + animation.hashCode()
               super.hashCode = result
            }
            return result
        }

        /**
         * name and brief are always printed (passed through sanitize), even when empty. Null
         * AssetInfo2 fields are omitted.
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

        /**
         * Arguments left out keep this asset's values, unknown bytes included.
         */
        fun copy(
            name: String = this.name,
            brief: String = this.brief,
            thumb: AssetInfo2? = this.thumb,
            image: AssetInfo2? = this.image,
            animation: AssetInfo2? = this.animation,
            unknownFields: ByteString = this.unknownFields
        ): Asset = Asset(name, brief, thumb, image, animation, unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<RoomBackground.Asset> = object : ProtoAdapter<RoomBackground.Asset>(
                FieldEncoding.LENGTH_DELIMITED, 
                RoomBackground.Asset::class, 
                "type.googleapis.com/api.privilege.v2.RoomBackground.Asset", 
                Syntax.PROTO_3, 
                null, 
                "protobuf/api/privilege/v2/privilege.proto"
            ) {
                // Each field is counted only when encode would write it. For example, an asset
                // with only name "ab" gives 4 bytes: a key byte, a length byte and two UTF-8
                // bytes.
                override fun encodedSize(value: RoomBackground.Asset): Int {
                    var size = value.unknownFields.size
                    if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                    if (value.brief != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.brief)
                    // Tags 10 to 12 still fit in a single key byte, as does any tag up to 15, so
                    // these fields cost the same key size as tags 1 and 2.
                    if (value.thumb != null) size += AssetInfo2.ADAPTER.encodedSizeWithTag(10, value.thumb)
                    if (value.image != null) size += AssetInfo2.ADAPTER.encodedSizeWithTag(11, value.image)
                    if (value.animation != null) size += AssetInfo2.ADAPTER.encodedSizeWithTag(12, value.animation)
                    return size
                }

                // Writes in ascending tag order under the same conditions as encodedSize. Unknown
                // bytes go last.
                override fun encode(writer: ProtoWriter, value: RoomBackground.Asset) {
                    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                    if (value.brief != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.brief)
                    if (value.thumb != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 10, value.thumb)
                    if (value.image != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 11, value.image)
                    if (value.animation != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 12, value.animation)
                    writer.writeBytes(value.unknownFields)
                }

                // Runs in reverse tag order for the back-to-front writer, so the final bytes equal
                // the forward encoding.
                override fun encode(writer: ReverseProtoWriter, value: RoomBackground.Asset) {
                    writer.writeBytes(value.unknownFields)
                    if (value.animation != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 12, value.animation)
                    if (value.image != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 11, value.image)
                    if (value.thumb != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 10, value.thumb)
                    if (value.brief != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.brief)
                    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                }

                // Fields that are missing keep their defaults: "" for the strings and null for the
                // three AssetInfo2 parts. When a tag repeats, the last value wins.
                override fun decode(reader: ProtoReader): RoomBackground.Asset {
                    var name = ""
                    var brief = ""
                    var thumb: AssetInfo2? = null
                    var image: AssetInfo2? = null
                    var animation: AssetInfo2? = null
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> name = ProtoAdapter.STRING.decode(reader)
                            2 -> brief = ProtoAdapter.STRING.decode(reader)
                            10 -> thumb = AssetInfo2.ADAPTER.decode(reader)
                            11 -> image = AssetInfo2.ADAPTER.decode(reader)
                            12 -> animation = AssetInfo2.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Closes the scope opened by beginMessage and attaches any unrecognized bytes
                    // to the new asset.
                    return RoomBackground.Asset(name, brief, thumb, image, animation, reader.endMessageAndGetUnknownFields(token))
                }

                // name and brief are not redacted. Only nested AssetInfo2 values are redacted, and
                // unknown fields are cleared.
                override fun redact(value: RoomBackground.Asset): RoomBackground.Asset = value.copy(
                    thumb = value.thumb?.let(AssetInfo2.ADAPTER::redact),
                    image = value.image?.let(AssetInfo2.ADAPTER::redact),
                    animation = value.animation?.let(AssetInfo2.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }
}
