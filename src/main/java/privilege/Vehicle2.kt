/*
 * Models a vehicle entry that holds an optional primary asset, a string-keyed map of further
 * assets and a 64-bit id. It also models the nested Asset message, which has two strings, three
 * optional AssetInfo2 parts and a list of colour strings. Each class pairs an immutable value type
 * with a companion ProtoAdapter that sizes, writes, reads and redacts it. Vehicle2's adapter hands
 * each asset, single or mapped, to Asset.ADAPTER, which in turn hands its nested parts to
 * AssetInfo2.ADAPTER. Fields equal to their proto3 default are left off the wire and restored as
 * defaults on decode.
 */
@file:Suppress("OverridingDeprecatedMember", "DEPRECATION")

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
 * assets is a plain constructor parameter rather than a property, so that the stored property
 * declared in the body can hold an immutable copy of it.
 */
class Vehicle2(
    @field:WireField(
        tag = 1,
        adapter = "com.live.darling.libs.api.privilege.v2.Vehicle\$Asset#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val asset: Asset? = null,

    assets: Map<String, Asset> = emptyMap(),

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val id: Long = 0L,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<Vehicle2, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.live.darling.libs.api.privilege.v2.Vehicle\$Asset#ADAPTER",
        schemaIndex = 1
    )
    /**
     * Later changes to the map passed in do not show through here, and copy() runs the existing
     * map through this same step again.
     */
    val assets: Map<String, Asset> = immutableCopyOf("assets", assets)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Retained unknown bytes are compared first; the map and the nested Asset compare by content,
     * not identity.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Vehicle2) return false
        return unknownFields == other.unknownFields &&
                asset == other.asset &&
                assets == other.assets &&
                id == other.id
    }

    override fun hashCode(): Int {
        // Cached in Message.hashCode; 0 means not computed yet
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
     * An absent asset and an empty map are left out of the text, but id is always printed, so a
     * default instance prints as Vehicle{id=0}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        asset?.let { result += """asset=$it""" }
        if (assets.isNotEmpty()) result += """assets=$assets"""
        result += """id=$id"""
        return result.joinToString(prefix = "Vehicle{", separator = ", ", postfix = "}")
    }

    fun copy(
        asset: Asset? = this.asset,
        assets: Map<String, Asset> = this.assets,
        id: Long = this.id,
        unknownFields: ByteString = this.unknownFields
    ): Vehicle2 = Vehicle2(asset, assets, id, unknownFields)

    /**
     * Each field defaults to its proto3 default, empty string or null, which is also what decode
     * produces when a field is missing from the input.
     */
    class Asset(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
        )
        val name: String = "",

        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
        )
        val brief: String = "",

        @field:WireField(
            tag = 10,
            adapter = "com.live.darling.libs.api.privilege.v2.AssetInfo#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2
        )
        val image: AssetInfo2? = null,

        @field:WireField(
            tag = 11,
            adapter = "com.live.darling.libs.api.privilege.v2.AssetInfo#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 3
        )
        val animation: AssetInfo2? = null,

        @field:WireField(
            tag = 12,
            adapter = "com.live.darling.libs.api.privilege.v2.AssetInfo#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 4
        )
        val banner: AssetInfo2? = null,

        bannerBgColor: List<String> = emptyList(),

        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Asset, Nothing>(ADAPTER, unknownFields) {
        // The stored list is an immutable copy of the constructor argument, so decode can pass in
        // the mutable list it filled.
        @field:WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED,
            jsonName = "bannerBgColor",
            schemaIndex = 5
        )
        val bannerBgColor: List<String> = immutableCopyOf("banner_bg_color", bannerBgColor)

        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Asset) return false
            return unknownFields == other.unknownFields &&
                    name == other.name &&
                    brief == other.brief &&
                    image == other.image &&
                    animation == other.animation &&
                    banner == other.banner &&
                    bannerBgColor == other.bannerBgColor
        }

        override fun hashCode(): Int {
            // Cached in Message.hashCode; 0 means not computed yet
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + name.hashCode()
                result = result * 37 + brief.hashCode()
                result = result * 37 + (image?.hashCode() ?: 0)
                result = result * 37 + (animation?.hashCode() ?: 0)
                result = result * 37 + (banner?.hashCode() ?: 0)
                result = result * 37 + bannerBgColor.hashCode()
                hashCode = result
            }
            return result
        }

        // name and brief are printed even when empty and pass through sanitize first. An absent
        // image, animation or banner and an empty colour list are left out.
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """name=${sanitize(name)}"""
            result += """brief=${sanitize(brief)}"""
            image?.let { result += """image=$it""" }
            animation?.let { result += """animation=$it""" }
            banner?.let { result += """banner=$it""" }
            if (bannerBgColor.isNotEmpty()) result += """banner_bg_color=${sanitize(bannerBgColor)}"""
            return result.joinToString(prefix = "Asset{", separator = ", ", postfix = "}")
        }

        fun copy(
            name: String = this.name,
            brief: String = this.brief,
            image: AssetInfo2? = this.image,
            animation: AssetInfo2? = this.animation,
            banner: AssetInfo2? = this.banner,
            bannerBgColor: List<String> = this.bannerBgColor,
            unknownFields: ByteString = this.unknownFields
        ): Asset = Asset(name, brief, image, animation, banner, bannerBgColor, unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Asset> = object : ProtoAdapter<Asset>(
                FieldEncoding.LENGTH_DELIMITED,
                Asset::class,
                "type.googleapis.com/api.privilege.v2.Vehicle.Asset",
                Syntax.PROTO_3,
                null,
                "protobuf/api/privilege/v2/privilege.proto"
            ) {
                // Empty strings and null messages add nothing. Tags 10 to 12 each take a one-byte
                // key (tag 12 length-delimited is 98), followed by a length varint and the nested
                // message's own encodedSize.
                override fun encodedSize(value: Asset): Int {
                    var size = value.unknownFields.size
                    if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                    if (value.brief != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.brief)
                    if (value.image != null) size += AssetInfo2.ADAPTER.encodedSizeWithTag(10, value.image)
                    if (value.animation != null) size += AssetInfo2.ADAPTER.encodedSizeWithTag(
                        11,
                        value.animation
                    )
                    if (value.banner != null) size += AssetInfo2.ADAPTER.encodedSizeWithTag(12, value.banner)
                    // No emptiness check is needed because an empty list adds 0. Each element is
                    // its own tag-13 field with key byte 106, so ["a", "b"] costs 2 × (1 key + 1
                    // length + 1 byte) = 6 bytes.
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(13, value.bannerBgColor)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: Asset) {
                    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                    if (value.brief != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.brief)
                    if (value.image != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 10, value.image)
                    if (value.animation != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 11, value.animation)
                    if (value.banner != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 12, value.banner)
                    // Colours are written one field per element, in list order, after the optional
                    // messages and before the unknown bytes.
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 13, value.bannerBgColor)
                    writer.writeBytes(value.unknownFields)
                }

                // The steps of encode run in reverse because this writer fills from the end, so
                // the resulting bytes match the forward path.
                override fun encode(writer: ReverseProtoWriter, value: Asset) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 13, value.bannerBgColor)
                    if (value.banner != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 12, value.banner)
                    if (value.animation != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 11, value.animation)
                    if (value.image != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 10, value.image)
                    if (value.brief != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.brief)
                    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                }

                override fun decode(reader: ProtoReader): Asset {
                    var name = ""
                    var brief = ""
                    var image: AssetInfo2? = null
                    var animation: AssetInfo2? = null
                    var banner: AssetInfo2? = null
                    val bannerBgColor = mutableListOf<String>()
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        if (tag == -1) break
                        when (tag) {
                            // When a tag appears twice, the later value wins. For tags 10 to 12, a
                            // later nested message replaces the earlier one instead of being
                            // merged into it.
                            1 -> name = ProtoAdapter.STRING.decode(reader)
                            2 -> brief = ProtoAdapter.STRING.decode(reader)
                            10 -> image = AssetInfo2.ADAPTER.decode(reader)
                            11 -> animation = AssetInfo2.ADAPTER.decode(reader)
                            12 -> banner = AssetInfo2.ADAPTER.decode(reader)
                            // Each tag-13 occurrence appends one string, so the list keeps the
                            // order the strings had on the wire.
                            13 -> bannerBgColor += ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Asset(
                        name,
                        brief,
                        image,
                        animation,
                        banner,
                        bannerBgColor,
                        reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // Redaction recurses into the three nested AssetInfo2 values and clears unknown
                // fields, while name, brief and bannerBgColor are kept as they are.
                override fun redact(value: Asset): Asset = value.copy(
                    image = value.image?.let { AssetInfo2.ADAPTER.redact(it) },
                    animation = value.animation?.let { AssetInfo2.ADAPTER.redact(it) },
                    banner = value.banner?.let { AssetInfo2.ADAPTER.redact(it) },
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Vehicle2> = object : ProtoAdapter<Vehicle2>(
            FieldEncoding.LENGTH_DELIMITED,
            Vehicle2::class,
            "type.googleapis.com/api.privilege.v2.Vehicle",
            Syntax.PROTO_3,
            null,
            "protobuf/api/privilege/v2/privilege.proto"
        ) {
            // Map entries are encoded as repeated key/value messages under tag 2
            private val mapAdapter by lazy { newMapAdapter(STRING, Asset.ADAPTER) }

            // The map is sized even when empty, and then it adds 0. A nonzero id adds a one-byte
            // key plus its varint: id = 300 adds 3 bytes, and any negative id adds 11, because
            // int64 takes ten varint bytes for negatives.
            override fun encodedSize(value: Vehicle2): Int {
                var size = value.unknownFields.size
                if (value.asset != null) size += Asset.ADAPTER.encodedSizeWithTag(1, value.asset)
                size += mapAdapter.encodedSizeWithTag(2, value.assets)
                if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.id)
                return size
            }

            // Writes asset, then each map entry, then id, in ascending tag order, followed by the
            // retained unknown bytes.
            override fun encode(writer: ProtoWriter, value: Vehicle2) {
                if (value.asset != null) Asset.ADAPTER.encodeWithTag(writer, 1, value.asset)
                mapAdapter.encodeWithTag(writer, 2, value.assets)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.id)
                writer.writeBytes(value.unknownFields)
            }

            // The steps of the forward encode run in reverse, for the back-to-front writer.
            override fun encode(writer: ReverseProtoWriter, value: Vehicle2) {
                writer.writeBytes(value.unknownFields)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.id)
                mapAdapter.encodeWithTag(writer, 2, value.assets)
                if (value.asset != null) Asset.ADAPTER.encodeWithTag(writer, 1, value.asset)
            }

            override fun decode(reader: ProtoReader): Vehicle2 {
                var asset: Asset? = null
                var id = 0L
                val assets = mutableMapOf<String, Asset>()
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> asset = Asset.ADAPTER.decode(reader)
                        // Each tag-2 occurrence decodes to a single entry that putAll merges in,
                        // so a key repeated in the input keeps its last value.
                        2 -> assets.putAll(mapAdapter.decode(reader))
                        3 -> id = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable map is handed to the constructor, which stores an immutable copy of
                // it.
                return Vehicle2(asset, assets, id, reader.endMessageAndGetUnknownFields(token))
            }

            // Redacts the single asset and every map value through Asset.ADAPTER, keeps id, and
            // drops unknown fields.
            override fun redact(value: Vehicle2): Vehicle2 = value.copy(
                asset = value.asset?.let { Asset.ADAPTER.redact(it) },
                assets = value.assets.redactElements(Asset.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
