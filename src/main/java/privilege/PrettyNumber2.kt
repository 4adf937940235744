/*
 * Defines two proto3 Wire messages with their adapters: an outer message with one optional asset,
 * a string-keyed map of assets and a string id, and a nested asset message with two optional
 * AssetInfo2 values. Instances are immutable, and changes go through copy. Each ADAPTER sizes,
 * encodes with forward and reverse writers, decodes and redacts its message. The outer adapter
 * hands nested values to PrettyNumberAsset.ADAPTER, both directly and through a lazily built map
 * adapter. Unrecognised tags are kept as unknownFields and written back after the known fields.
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
import java.util.LinkedHashMap
import okio.ByteString

/**
 * Field defaults are the proto3 identity values, so a message built with no arguments encodes to
 * its unknownFields alone; assets is a plain constructor parameter because the property below
 * stores a copy of it.
 */
class PrettyNumber2(

    @field:WireField(
        tag = 1,
        adapter = "com.live.darling.libs.api.privilege.v2.PrettyNumber${'$'}Asset#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val asset: PrettyNumberAsset? = null,

    assets: Map<String, PrettyNumberAsset> = emptyMap(),

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "prettyNumberId",
        schemaIndex = 2,
    )
    val pretty_number_id: String = "",

    unknownFields: ByteString = ByteString.EMPTY,

    ) : Message<PrettyNumber2, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "com.live.darling.libs.api.privilege.v2.PrettyNumber${'$'}Asset#ADAPTER",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
    )
    /**
     * Stores an immutable copy of the given map, so later changes to the caller's map do not reach
     * this message or make its cached hash stale.
     */
    val assets: Map<String, PrettyNumberAsset> = immutableCopyOf("assets", assets)


    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Builders are unavailable here: calling this always throws AssertionError, and HIDDEN keeps
     * it out of sight for Kotlin callers, who use copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Two messages are equal only when their unknown bytes and all three fields match, so a
     * message decoded with extra unknown tags differs from one built with the same known fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PrettyNumber2) return false
        if (unknownFields != other.unknownFields) return false
        if (asset != other.asset) return false
        if (assets != other.assets) return false
        if (pretty_number_id != other.pretty_number_id) return false
        return true
    }

    override fun hashCode(): Int {
        // Reuses the hash cached in the inherited hashCode field; 0 means not yet computed, so a
        // message whose hash really is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            // Folds in each field with factor 37: with unknownFields hash u, no asset, an empty
            // map (hash 0) and id hash h, the result is ((u*37+0)*37+0)*37+h.
            result = unknownFields.hashCode()
            result = result * 37 + (asset?.hashCode() ?: 0)
            result = result * 37 + assets.hashCode()
            result = result * 37 + pretty_number_id.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Lists asset and assets only when they are set but always includes the sanitized id, as in
     * PrettyNumber{assets={...}, pretty_number_id=...}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (asset != null) result += """asset=$asset"""
        if (assets.isNotEmpty()) result += """assets=$assets"""
        result += """pretty_number_id=${sanitize(pretty_number_id)}"""
        return result.joinToString(prefix = "PrettyNumber{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps its current value; the new instance copies assets again through
     * immutableCopyOf and starts with an uncomputed hash.
     */
    fun copy(
        asset: PrettyNumberAsset? = this.asset,
        assets: Map<String, PrettyNumberAsset> = this.assets,
        pretty_number_id: String = this.pretty_number_id,
        unknownFields: ByteString = this.unknownFields,
    ): PrettyNumber2 = PrettyNumber2(asset, assets, pretty_number_id, unknownFields)

    /**
     * Nested message with two optional AssetInfo2 values; a null field is simply absent on the
     * wire.
     */
    class PrettyNumberAsset(
        @field:WireField(
            tag = 1,
            adapter = "com.live.darling.libs.api.privilege.v2.AssetInfo#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val icon: AssetInfo2? = null,

            @field:WireField(
            tag = 2,
            adapter = "com.live.darling.libs.api.privilege.v2.AssetInfo#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
        )
        val image: AssetInfo2? = null,

        unknownFields: ByteString = ByteString.EMPTY,

    ) : Message<PrettyNumberAsset, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is PrettyNumberAsset) return false
            if (unknownFields != other.unknownFields) return false
            if (icon != other.icon) return false
            if (image != other.image) return false
            return true
        }

        // Uses the same caching scheme as the outer hashCode, and a null icon or image contributes
        // 0 before the next multiply by 37.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (icon?.hashCode() ?: 0)
                result = result * 37 + (image?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        // Prints only non-null fields, so an instance with neither field set renders as Asset{}.
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (icon != null) result += """icon=$icon"""
            if (image != null) result += """image=$image"""
            return result.joinToString(prefix = "Asset{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<PrettyNumberAsset> = object :
                ProtoAdapter<PrettyNumberAsset>(
                    FieldEncoding.LENGTH_DELIMITED,
                    PrettyNumberAsset::class,
                    "type.googleapis.com/api.privilege.v2.PrettyNumber.Asset",
                    Syntax.PROTO_3,
                    null,
                    "protobuf/api/privilege/v2/privilege.proto"
                ) {
                // Sums the unknown bytes and both tagged fields, where a null icon or image adds
                // nothing, so the total matches what encode writes.
                override fun encodedSize(value: PrettyNumberAsset): Int {
                    var result = value.unknownFields.size
                    result += AssetInfo2.ADAPTER.encodedSizeWithTag(1, value.icon)
                    result += AssetInfo2.ADAPTER.encodedSizeWithTag(2, value.image)
                    return result
                }

                // Writes the tags in ascending order and appends the unknown fields last, so a
                // decode followed by a re-encode keeps unrecognised data.
                override fun encode(writer: ProtoWriter, value: PrettyNumberAsset) {
                    AssetInfo2.ADAPTER.encodeWithTag(writer, 1, value.icon)
                    AssetInfo2.ADAPTER.encodeWithTag(writer, 2, value.image)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its output from the end, so the steps run in the
                // opposite order and produce the same byte layout as the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: PrettyNumberAsset) {
                    writer.writeBytes(value.unknownFields)
                    AssetInfo2.ADAPTER.encodeWithTag(writer, 2, value.image)
                    AssetInfo2.ADAPTER.encodeWithTag(writer, 1, value.icon)
                }

                // Fields that are not present stay null; a repeated tag replaces the earlier
                // value, and any other tag is read into unknownFields instead of being dropped.
                override fun decode(reader: ProtoReader): PrettyNumberAsset {
                    var icon: AssetInfo2? = null
                    var image: AssetInfo2? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> icon = AssetInfo2.ADAPTER.decode(reader)
                            2 -> image = AssetInfo2.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return PrettyNumberAsset(
                        icon = icon,
                        image = image,
                        unknownFields = unknownFields
                    )
                }

                // Returns a new instance in which each present AssetInfo2 has gone through its own
                // redact and unknownFields is empty; null fields stay null.
                override fun redact(value: PrettyNumberAsset): PrettyNumberAsset =
                    PrettyNumberAsset(
                        icon = value.icon?.let(AssetInfo2.ADAPTER::redact),
                        image = value.image?.let(AssetInfo2.ADAPTER::redact),
                        unknownFields = ByteString.EMPTY
                    )
            }

            @JvmStatic
            private val serialVersionUID: Long = 0L
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PrettyNumber2> = object : ProtoAdapter<PrettyNumber2>(
            FieldEncoding.LENGTH_DELIMITED,
            PrettyNumber2::class,
            "type.googleapis.com/api.privilege.v2.PrettyNumber",
            Syntax.PROTO_3,
            null,
            "protobuf/api/privilege/v2/privilege.proto"
        ) {

            // Built on first use from the string key adapter and the asset adapter; each map entry
            // is written as its own tag-2 record holding a key and a value.
            private val mapAdapter: ProtoAdapter<Map<String, PrettyNumberAsset>> by lazy {
                ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, PrettyNumberAsset.ADAPTER)
            }

            // Must agree with encode: the id is skipped when it is empty, matching the same test
            // in both writers, and an empty map or null asset adds no bytes.
            override fun encodedSize(value: PrettyNumber2): Int {
                var result = value.unknownFields.size
                result += PrettyNumberAsset.ADAPTER.encodedSizeWithTag(1, value.asset)
                result += mapAdapter.encodedSizeWithTag(2, value.assets)
                if (value.pretty_number_id != "") result += ProtoAdapter.STRING.encodedSizeWithTag(
                    3,
                    value.pretty_number_id
                )
                return result
            }

            // The forward order is tag 1, tag 2, tag 3, then the unknown fields; the empty-id
            // check keeps the proto3 default string off the wire.
            override fun encode(writer: ProtoWriter, value: PrettyNumber2) {
                PrettyNumberAsset.ADAPTER.encodeWithTag(writer, 1, value.asset)
                mapAdapter.encodeWithTag(writer, 2, value.assets)
                if (value.pretty_number_id != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    3,
                    value.pretty_number_id
                )
                writer.writeBytes(value.unknownFields)
            }

            // Produces the same output as the forward encode, written back to front: unknown
            // fields first, then tags 3, 2 and 1.
            override fun encode(writer: ReverseProtoWriter, value: PrettyNumber2) {
                writer.writeBytes(value.unknownFields)
                if (value.pretty_number_id != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    3,
                    value.pretty_number_id
                )
                mapAdapter.encodeWithTag(writer, 2, value.assets)
                PrettyNumberAsset.ADAPTER.encodeWithTag(writer, 1, value.asset)
            }

            // Fields that never appear keep their defaults: a null asset, an empty map and an
            // empty id.
            override fun decode(reader: ProtoReader): PrettyNumber2 {
                var asset: PrettyNumberAsset? = null
                val assets = LinkedHashMap<String, PrettyNumberAsset>()
                var pretty_number_id: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A second tag 1 replaces the first asset and is not merged with it.
                        1 -> asset = PrettyNumberAsset.ADAPTER.decode(reader)
                        // Each map entry arrives as a separate tag-2 record, so the entries are
                        // merged with putAll; a key seen twice keeps the later value, and
                        // LinkedHashMap keeps the insertion order.
                        2 -> assets.putAll(mapAdapter.decode(reader))
                        3 -> pretty_number_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PrettyNumber2(
                    asset = asset,
                    assets = assets,
                    pretty_number_id = pretty_number_id,
                    unknownFields = unknownFields
                )
            }

            // Keeps pretty_number_id as it is, redacts the single asset and every map value
            // through PrettyNumberAsset.ADAPTER, and clears unknownFields.
            override fun redact(value: PrettyNumber2): PrettyNumber2 =
                value.copy(
                    asset = value.asset?.let(PrettyNumberAsset.ADAPTER::redact),
                    assets = value.assets.redactElements(PrettyNumberAsset.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
        }

        @JvmStatic
        private val serialVersionUID: Long = 0L
    }
}
