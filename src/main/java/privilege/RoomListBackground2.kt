/*
 * Models a proto3 message holding one optional Asset, a string-keyed map of Asset values and an
 * int64 id; Asset itself carries a name and two optional AssetInfo2 images. Each class's companion
 * ADAPTER does all the wire work. encodedSize and both encode overloads write only non-default
 * fields, and decode loops over tags into local variables before calling the constructor. redact
 * strips unknown fields and recurses into nested messages. Instances are immutable: changes go
 * through copy, which builds a new instance, and hashCode is computed once and cached in the base
 * Message. Unrecognised tags survive a decode-encode round trip as raw bytes written back last.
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
 * The assets and id constructor parameters are not properties themselves; equals, hashCode and the
 * adapter read the properties declared below.
 */
class RoomListBackground2(
    @field:WireField(
        tag = 1,
        adapter = "com.live.darling.libs.api.privilege.v2.RoomListBackground\$Asset#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val asset: Asset? = null,
    assets: Map<String, Asset> = emptyMap(),
    id: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RoomListBackground2, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 2,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.live.darling.libs.api.privilege.v2.RoomListBackground\$Asset#ADAPTER",
        schemaIndex = 1
    )
    /**
     * Map equality ignores entry order, so two messages whose maps were filled in different orders
     * still compare equal.
     */
    val assets: Map<String, Asset> = immutableCopyOf(
        "assets",
        assets
    )

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    /**
     * Zero is the proto3 default and is never written, so a message decoded without tag 3 equals
     * one built with id 0.
     */
    val id: Long = id

    /**
     * An empty name or a null image is skipped on encode and comes back as the same default on
     * decode, so defaults round-trip unchanged.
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
            tag = 10,
            adapter = "com.live.darling.libs.api.privilege.v2.AssetInfo#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "rectangleImage",
            schemaIndex = 1
        )
        val rectangle_image: AssetInfo2? = null,
        @field:WireField(
            tag = 11,
            adapter = "com.live.darling.libs.api.privilege.v2.AssetInfo#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "squareImage",
            schemaIndex = 2
        )
        val square_image: AssetInfo2? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Asset, Nothing>(ADAPTER, unknownFields) {
        companion object {
            private const val serialVersionUID: Long = 0L

            /**
             * LENGTH_DELIMITED means that wherever an Asset sits inside another message, it is
             * written as a length prefix followed by its fields.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<Asset> = object : ProtoAdapter<Asset>(
                FieldEncoding.LENGTH_DELIMITED,
                Asset::class,
                "type.googleapis.com/api.privilege.v2.RoomListBackground.Asset",
                Syntax.PROTO_3,
                null,
                "protobuf/api/privilege/v2/privilege.proto"
            ) {
                // This must agree byte for byte with encode, because writers use it for length
                // prefixes. For example, name "ab" adds 1 tag byte, 1 length byte and 2 data
                // bytes, for 4 in total, and an empty name adds 0.
                override fun encodedSize(value: Asset): Int {
                    var size = value.unknownFields.size
                    if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                    if (value.rectangle_image != null) size += AssetInfo2.ADAPTER.encodedSizeWithTag(10, value.rectangle_image)
                    if (value.square_image != null) size += AssetInfo2.ADAPTER.encodedSizeWithTag(11, value.square_image)
                    return size
                }

                // Writes fields in ascending tag order and appends the preserved unknown bytes
                // last.
                override fun encode(writer: ProtoWriter, value: Asset) {
                    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                    if (value.rectangle_image != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 10, value.rectangle_image)
                    if (value.square_image != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 11, value.square_image)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter prepends, so the steps run in the opposite order to the
                // forward encode and yield identical bytes: unknownFields end up last and name
                // first.
                override fun encode(writer: ReverseProtoWriter, value: Asset) {
                    writer.writeBytes(value.unknownFields)
                    if (value.square_image != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 11, value.square_image)
                    if (value.rectangle_image != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 10, value.rectangle_image)
                    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                }

                // Locals start at the proto3 defaults so absent fields stay empty or null; a
                // repeated tag overwrites the earlier value, so the last occurrence wins.
                override fun decode(reader: ProtoReader): Asset {
                    var name = ""
                    var rectangle_image: AssetInfo2? = null
                    var square_image: AssetInfo2? = null
                    // This token must be passed to endMessageAndGetUnknownFields after the loop,
                    // which closes this message and returns the bytes gathered by
                    // readUnknownField.
                    val token = reader.beginMessage()
                    while (true) {
                        // nextTag returns -1 at the end of this message's bytes, which ends the
                        // loop.
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> name = ProtoAdapter.STRING.decode(reader)
                            10 -> rectangle_image = AssetInfo2.ADAPTER.decode(reader)
                            11 -> square_image = AssetInfo2.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    val unknownFields = reader.endMessageAndGetUnknownFields(token)
                    return Asset(name, rectangle_image, square_image, unknownFields)
                }

                // Drops unknown fields and redacts both images; name is kept as-is.
                override fun redact(value: Asset): Asset = value.copy(
                    rectangle_image = value.rectangle_image?.let(AssetInfo2.ADAPTER::redact),
                    square_image = value.square_image?.let(AssetInfo2.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        /**
         * Always throws AssertionError; build modified instances with copy instead.
         */
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Asset) return false
            return unknownFields == other.unknownFields &&
                name == other.name &&
                rectangle_image == other.rectangle_image &&
                square_image == other.square_image
        }

        /**
         * The result is cached in the base class's hashCode field, with 0 meaning not yet
         * computed, so a real result of 0 is simply recomputed on each call. Fields are folded in
         * with factor 37 in declaration order.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + name.hashCode()
                result = result * 37 + (rectangle_image?.hashCode() ?: 0)
                result = result * 37 + (square_image?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * name is always shown, passed through sanitize; the images appear only when set.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += "name=${sanitize(name)}"
            if (rectangle_image != null) result += "rectangle_image=$rectangle_image"
            if (square_image != null) result += "square_image=$square_image"
            return result.joinToString(prefix = "Asset{", separator = ", ", postfix = "}")
        }

        /**
         * redact relies on this; the result is a new Asset and the receiver is left untouched.
         */
        fun copy(
            name: String = this.name,
            rectangle_image: AssetInfo2? = this.rectangle_image,
            square_image: AssetInfo2? = this.square_image,
            unknownFields: ByteString = this.unknownFields
        ): Asset = Asset(name, rectangle_image, square_image, unknownFields)
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<RoomListBackground2> = object : ProtoAdapter<RoomListBackground2>(
            FieldEncoding.LENGTH_DELIMITED,
            RoomListBackground2::class,
            "type.googleapis.com/api.privilege.v2.RoomListBackground",
            Syntax.PROTO_3,
            null,
            "protobuf/api/privilege/v2/privilege.proto"
        ) {
            // Adapter for the string-keyed asset map of field 2.
            private val background_image_listAdapter: ProtoAdapter<Map<String, Asset>> by lazy {
                // Each map entry is written as its own tag-2 record, with the key as field 1 and
                // the value as field 2.
                ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, Asset.ADAPTER)
            }

            override fun encodedSize(value: RoomListBackground2): Int {
                var size = value.unknownFields.size
                if (value.asset != null) size += Asset.ADAPTER.encodedSizeWithTag(1, value.asset)
                // No emptiness check is needed here, because an empty map produces no entry
                // records and so adds 0 bytes.
                size += background_image_listAdapter.encodedSizeWithTag(2, value.assets)
                // An id of 300 costs one tag byte plus a two-byte varint, for 3 in total; a
                // negative id takes a ten-byte varint, and 0 costs nothing.
                if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RoomListBackground2) {
                if (value.asset != null) Asset.ADAPTER.encodeWithTag(writer, 1, value.asset)
                background_image_listAdapter.encodeWithTag(writer, 2, value.assets)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.id)
                writer.writeBytes(value.unknownFields)
            }

            // Mirrors the forward encode: id, then the map, then asset are prepended in reverse
            // tag order after the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: RoomListBackground2) {
                writer.writeBytes(value.unknownFields)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.id)
                background_image_listAdapter.encodeWithTag(writer, 2, value.assets)
                if (value.asset != null) Asset.ADAPTER.encodeWithTag(writer, 1, value.asset)
            }

            override fun decode(reader: ProtoReader): RoomListBackground2 {
                var asset: Asset? = null
                // Entries arrive as one tag-2 record each and putAll merges them, so a repeated
                // key keeps the later value. For example, "a"->x followed by "a"->y leaves "a"->y.
                val assets = mutableMapOf<String, Asset>()
                var id = 0L
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // A second tag-1 record replaces the earlier asset rather than merging
                        // into it.
                        1 -> asset = Asset.ADAPTER.decode(reader)
                        2 -> assets.putAll(background_image_listAdapter.decode(reader))
                        3 -> id = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return RoomListBackground2(asset, assets, id, unknownFields)
            }

            // Redacts the single asset and every map value through Asset.ADAPTER and drops unknown
            // fields; id and the map keys pass through unchanged.
            override fun redact(value: RoomListBackground2): RoomListBackground2 = value.copy(
                asset = value.asset?.let(Asset.ADAPTER::redact),
                assets = value.assets.redactElements(Asset.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields is compared too, so two messages with equal known fields but different
     * preserved bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RoomListBackground2) return false
        return unknownFields == other.unknownFields &&
            asset == other.asset &&
            assets == other.assets &&
            id == other.id
    }

    /**
     * Uses the same caching scheme as Asset.hashCode; assets contributes its Map hash, which does
     * not depend on entry order.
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
     * id is always printed, even when 0; asset and assets are printed only when set or non-empty.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (asset != null) result += "asset=$asset"
        if (assets.isNotEmpty()) result += "assets=$assets"
        result += "id=$id"
        return result.joinToString(prefix = "RoomListBackground{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep their current values; passing unknownFields = ByteString.EMPTY
     * discards the preserved bytes, as redact does.
     */
    fun copy(
        asset: Asset? = this.asset,
        assets: Map<String, Asset> = this.assets,
        id: Long = this.id,
        unknownFields: ByteString = this.unknownFields
    ): RoomListBackground2 = RoomListBackground2(asset, assets, id, unknownFields)

}
