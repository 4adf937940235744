/*
 * Defines an immutable proto3 message for a gift record with sixteen fields on tags 1 to 16, plus
 * the adapter that turns it into bytes and back. Decoding collects each tag into a local default
 * and then builds one instance through the constructor, which keeps its own read-only copy of the
 * tag list. Encoding walks the same fields and skips any that still hold their default. Equality,
 * hashing, printing, both encoders and decode each list every field by hand, so a new field must
 * be added to all of them.
 */
package app.gift4

import com.live.darling.libs.pbrevenue.GiftBatchType
import com.live.darling.libs.pbrevenue.GiftLevel
import com.live.darling.libs.pbrevenue.GiftType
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
 * Holds a gift record as read-only values. Every field uses OMIT_IDENTITY, so a field equal to its
 * default is left out of the encoded bytes. Defaults are 0, the NONE, SINGLE or LOW enum constant,
 * the empty string or null. A decoded message that lacks that tag gets the same default back. Tag
 * numbers identify fields on the wire, and schemaIndex follows declaration order.
 */
class GiftPb(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val id: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val version: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.live.darling.libs.pbrevenue.GiftType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val type: GiftType = GiftType.GIFT_TYPE_NONE,
    tags: List<GiftTag2> = emptyList(),
    @field:WireField(
        tag = 5,
        adapter = "com.live.darling.libs.pbrevenue.GiftName#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val name: GiftName2? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.live.darling.libs.pbrevenue.GiftPrice#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val price: GiftPrice2? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.live.darling.libs.pbrevenue.GiftAssets#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val assets: GiftAssets2? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.live.darling.libs.pbrevenue.GiftBanner#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
    )
    val banner: GiftBanner2? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.live.darling.libs.pbrevenue.GiftLimit#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8,
    )
    val limit: GiftLimit2? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.live.darling.libs.pbrevenue.GiftBatchType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "batchType",
        schemaIndex = 9,
    )
    val batchType: GiftBatchType = GiftBatchType.GIFT_BATCH_TYPE_SINGLE,
    @field:WireField(
        tag = 11,
        adapter = "com.live.darling.libs.pbrevenue.GiftDuration#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 10,
    )
    val duration: GiftDuration2? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.live.darling.libs.pbrevenue.GiftJump#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 11,
    )
    val jump: GiftJump2? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.live.darling.libs.pbrevenue.GiftLevel#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 12,
    )
    val level: GiftLevel = GiftLevel.GIFT_LEVEL_LOW,
    @field:WireField(
        tag = 14,
        adapter = "com.live.darling.libs.pbrevenue.ZalnoZo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 13,
    )
    val tab: GiftTab2? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 14,
    )
    val sid: String = "",
    @field:WireField(
        tag = 16,
        adapter = "com.live.darling.libs.pbrevenue.GiftPlay#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 15,
    )
    val play: GiftPlay? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftPb, Nothing>(ADAPTER, unknownFields) {
    // tags is a plain constructor parameter and is declared here instead, so the annotation sits
    // on the stored copy rather than on the caller's list. REPEATED means each element is written
    // as its own tag-4 entry.
    @field:WireField(
        tag = 4,
        adapter = "com.live.darling.libs.pbrevenue.GiftTag#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 3,
    )
    // immutableCopyOf stores a read-only list, so later changes to the list passed in do not reach
    // this message.
    val tags: List<GiftTag2> = immutableCopyOf("tags", tags)

    // Calling newBuilder always throws AssertionError, so new values are made through the
    // constructor or copy. The Nothing builder type given to the superclass matches this.
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Copies this message with the given nested values; id, version, type, batch type, level and sid are kept.
    fun copy(
        tags: List<GiftTag2>,
        name: GiftName2?,
        price: GiftPrice2?,
        assets: GiftAssets2?,
        banner: GiftBanner2?,
        limit: GiftLimit2?,
        duration: GiftDuration2?,
        jump: GiftJump2?,
        tab: GiftTab2?,
        play: GiftPlay?,
        unknownFields: ByteString,
    ): GiftPb = GiftPb(id, version, type, tags, name, price, assets, banner, limit, batchType, duration,
            jump, level, tab, sid, play, unknownFields)

    // Identity is checked first as a shortcut, and any other class, including null, returns false.
    // After that, every field and the retained unknown-field bytes must match.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftPb) return false
        // Unknown fields count toward equality. A message decoded from bytes with an unrecognized
        // tag or enum number therefore differs from one built in code with the same known fields.
        // List comparison also makes the order of tags significant.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (version != other.version) return false
        if (type != other.type) return false
        if (tags != other.tags) return false
        if (name != other.name) return false
        if (price != other.price) return false
        if (assets != other.assets) return false
        if (banner != other.banner) return false
        if (limit != other.limit) return false
        if (batchType != other.batchType) return false
        if (duration != other.duration) return false
        if (jump != other.jump) return false
        if (level != other.level) return false
        if (tab != other.tab) return false
        if (sid != other.sid) return false
        if (play != other.play) return false
        return true
    }

    // Folds the fields in order from unknownFields to play, multiplying the running value by 37
    // before adding each part. A null nested value adds 0, and Int overflow wraps silently.
    // Example: if the running value is 2 and id is 5, the id step gives 2 * 37 + 5 = 79.
    override fun hashCode(): Int {
        // hashCode here is the cache field inherited from Message, where 0 means not yet computed.
        // A message whose hash works out to exactly 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + version.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + tags.hashCode()
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (price?.hashCode() ?: 0)
            result = result * 37 + (assets?.hashCode() ?: 0)
            result = result * 37 + (banner?.hashCode() ?: 0)
            result = result * 37 + (limit?.hashCode() ?: 0)
            result = result * 37 + batchType.hashCode()
            result = result * 37 + (duration?.hashCode() ?: 0)
            result = result * 37 + (jump?.hashCode() ?: 0)
            result = result * 37 + level.hashCode()
            result = result * 37 + (tab?.hashCode() ?: 0)
            result = result * 37 + sid.hashCode()
            result = result * 37 + (play?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Prints name=value pairs in tag order. id, version, type, batch_type, level and sid always
    // appear. tags appears only when non-empty, and nested messages only when non-null. Unknown
    // fields are never printed, so two unequal messages can print alike.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=$id"""
        result += """version=$version"""
        result += """type=$type"""
        if (tags.isNotEmpty()) result += """tags=$tags"""
        if (name != null) result += """name=$name"""
        if (price != null) result += """price=$price"""
        if (assets != null) result += """assets=$assets"""
        if (banner != null) result += """banner=$banner"""
        if (limit != null) result += """limit=$limit"""
        result += """batch_type=$batchType"""
        if (duration != null) result += """duration=$duration"""
        if (jump != null) result += """jump=$jump"""
        result += """level=$level"""
        if (tab != null) result += """tab=$tab"""
        // sid is the only field passed through sanitize before joining. Numbers and enum names are
        // printed unchanged.
        result += """sid=${sanitize(sid)}"""
        if (play != null) result += """play=$play"""
        // The prefix is GiftInfo, the message name in the adapter's type URL, not this class name.
        return result.joinToString(prefix = "GiftInfo{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * JvmField exposes ADAPTER to Java as a static field. It is also the adapter handed to the
         * Message superclass, so every instance encodes and decodes through it. The arguments set
         * length-delimited encoding, the type URL, proto3 syntax, no identity value and the source
         * proto path.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<GiftPb> = object : ProtoAdapter<GiftPb>(
            FieldEncoding.LENGTH_DELIMITED,
            GiftPb::class,
            "type.googleapis.com/pbrevenue.GiftInfo",
            Syntax.PROTO_3,
            null,
            "protobuf/api/revenue/gift.proto"
        ) {
            // Predicts how many bytes encode will write, so it must skip exactly the fields encode
            // skips. If the two drift apart, a length prefix written by an enclosing message no
            // longer matches the bytes that follow.
            override fun encodedSize(value: GiftPb): Int {
                var size = value.unknownFields.size
                if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
                if (value.version != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
                        value.version)
                if (value.type != GiftType.GIFT_TYPE_NONE) size +=
                        GiftType.ADAPTER.encodedSizeWithTag(3, value.type)
                // The list is passed in unconditionally. An empty list adds nothing, and n tags
                // add n separate tag-4 entries.
                size += GiftTag2.ADAPTER.asRepeated().encodedSizeWithTag(4, value.tags)
                if (value.name != null) size += GiftName2.ADAPTER.encodedSizeWithTag(5, value.name)
                if (value.price != null) size += GiftPrice2.ADAPTER.encodedSizeWithTag(6,
                        value.price)
                if (value.assets != null) size += GiftAssets2.ADAPTER.encodedSizeWithTag(7,
                        value.assets)
                if (value.banner != null) size += GiftBanner2.ADAPTER.encodedSizeWithTag(8,
                        value.banner)
                if (value.limit != null) size += GiftLimit2.ADAPTER.encodedSizeWithTag(9, value.limit)
                if (value.batchType != GiftBatchType.GIFT_BATCH_TYPE_SINGLE) size +=
                        GiftBatchType.ADAPTER.encodedSizeWithTag(10, value.batchType)
                if (value.duration != null) size += GiftDuration2.ADAPTER.encodedSizeWithTag(11,
                        value.duration)
                if (value.jump != null) size += GiftJump2.ADAPTER.encodedSizeWithTag(12, value.jump)
                if (value.level != GiftLevel.GIFT_LEVEL_LOW) size += GiftLevel.ADAPTER.encodedSizeWithTag(13, value.level)
                if (value.tab != null) size += GiftTab2.ADAPTER.encodedSizeWithTag(14, value.tab)
                if (value.sid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.sid)
                if (value.play != null) size += GiftPlay.ADAPTER.encodedSizeWithTag(16, value.play)
                return size
            }

            // Writes the fields that are present in ascending tag order. The retained unknown
            // bytes are written verbatim at the end.
            override fun encode(writer: ProtoWriter, value: GiftPb) {
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
                if (value.version != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.version)
                if (value.type != GiftType.GIFT_TYPE_NONE) GiftType.ADAPTER.encodeWithTag(writer, 3,
                        value.type)
                GiftTag2.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.tags)
                if (value.name != null) GiftName2.ADAPTER.encodeWithTag(writer, 5, value.name)
                if (value.price != null) GiftPrice2.ADAPTER.encodeWithTag(writer, 6, value.price)
                if (value.assets != null) GiftAssets2.ADAPTER.encodeWithTag(writer, 7, value.assets)
                if (value.banner != null) GiftBanner2.ADAPTER.encodeWithTag(writer, 8, value.banner)
                if (value.limit != null) GiftLimit2.ADAPTER.encodeWithTag(writer, 9, value.limit)
                if (value.batchType != GiftBatchType.GIFT_BATCH_TYPE_SINGLE)
                        GiftBatchType.ADAPTER.encodeWithTag(writer, 10, value.batchType)
                if (value.duration != null) GiftDuration2.ADAPTER.encodeWithTag(writer, 11,
                        value.duration)
                if (value.jump != null) GiftJump2.ADAPTER.encodeWithTag(writer, 12, value.jump)
                if (value.level != GiftLevel.GIFT_LEVEL_LOW) GiftLevel.ADAPTER.encodeWithTag(writer,
                        13, value.level)
                if (value.tab != null) GiftTab2.ADAPTER.encodeWithTag(writer, 14, value.tab)
                if (value.sid != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.sid)
                if (value.play != null) GiftPlay.ADAPTER.encodeWithTag(writer, 16, value.play)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end toward the front. Fields are
            // therefore visited in descending tag order with the unknown bytes first. The finished
            // bytes match the forward encoder: known fields by ascending tag, unknown bytes last.
            // A new field must go at the mirrored position in both encoders.
            override fun encode(writer: ReverseProtoWriter, value: GiftPb) {
                writer.writeBytes(value.unknownFields)
                if (value.play != null) GiftPlay.ADAPTER.encodeWithTag(writer, 16, value.play)
                if (value.sid != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.sid)
                if (value.tab != null) GiftTab2.ADAPTER.encodeWithTag(writer, 14, value.tab)
                if (value.level != GiftLevel.GIFT_LEVEL_LOW)
                        GiftLevel.ADAPTER.encodeWithTag(writer, 13, value.level)
                if (value.jump != null) GiftJump2.ADAPTER.encodeWithTag(writer, 12, value.jump)
                if (value.duration != null) GiftDuration2.ADAPTER.encodeWithTag(writer, 11,
                        value.duration)
                if (value.batchType != GiftBatchType.GIFT_BATCH_TYPE_SINGLE)
                        GiftBatchType.ADAPTER.encodeWithTag(writer, 10, value.batchType)
                if (value.limit != null) GiftLimit2.ADAPTER.encodeWithTag(writer, 9, value.limit)
                if (value.banner != null) GiftBanner2.ADAPTER.encodeWithTag(writer, 8, value.banner)
                if (value.assets != null) GiftAssets2.ADAPTER.encodeWithTag(writer, 7, value.assets)
                if (value.price != null) GiftPrice2.ADAPTER.encodeWithTag(writer, 6, value.price)
                if (value.name != null) GiftName2.ADAPTER.encodeWithTag(writer, 5, value.name)
                GiftTag2.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.tags)
                if (value.type != GiftType.GIFT_TYPE_NONE) GiftType.ADAPTER.encodeWithTag(writer, 3,
                        value.type)
                if (value.version != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.version)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
            }

            // Starts every field at the constructor's default and then reads tags in whatever
            // order they arrive. A singular field that appears more than once keeps the last value
            // read.
            override fun decode(reader: ProtoReader): GiftPb {
                var id: Long = 0L
                var version: Long = 0L
                var type: GiftType = GiftType.GIFT_TYPE_NONE
                val tags = mutableListOf<GiftTag2>()
                var name: GiftName2? = null
                var price: GiftPrice2? = null
                var assets: GiftAssets2? = null
                var banner: GiftBanner2? = null
                var limit: GiftLimit2? = null
                var batchType: GiftBatchType = GiftBatchType.GIFT_BATCH_TYPE_SINGLE
                var duration: GiftDuration2? = null
                var jump: GiftJump2? = null
                var level: GiftLevel = GiftLevel.GIFT_LEVEL_LOW
                var tab: GiftTab2? = null
                var sid: String = ""
                var play: GiftPlay? = null
                // forEachTag loops until the message ends. It returns the bytes of every field
                // routed to readUnknownField or addUnknownField, and these become unknownFields so
                // they are written back on re-encode.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.INT64.decode(reader)
                        2 -> version = ProtoAdapter.INT64.decode(reader)
                        // An enum number this code does not know throws
                        // EnumConstantNotFoundException. The catch leaves type at its default and
                        // records the raw number as an unknown varint under tag 3. Example: if tag
                        // 3 carries 99 and GiftType has no such constant, type stays
                        // GIFT_TYPE_NONE and 99 is re-encoded under tag 3.
                        3 -> try {
                            type = GiftType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Each tag-4 entry decodes one element and appends it, so the list keeps
                        // the order in which the tags arrived.
                        4 -> tags.add(GiftTag2.ADAPTER.decode(reader))
                        5 -> name = GiftName2.ADAPTER.decode(reader)
                        6 -> price = GiftPrice2.ADAPTER.decode(reader)
                        7 -> assets = GiftAssets2.ADAPTER.decode(reader)
                        8 -> banner = GiftBanner2.ADAPTER.decode(reader)
                        9 -> limit = GiftLimit2.ADAPTER.decode(reader)
                        // Same rule as tag 3: batchType stays GIFT_BATCH_TYPE_SINGLE and the raw
                        // number is kept under tag 10.
                        10 -> try {
                            batchType = GiftBatchType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        11 -> duration = GiftDuration2.ADAPTER.decode(reader)
                        12 -> jump = GiftJump2.ADAPTER.decode(reader)
                        // Same rule again: level stays GIFT_LEVEL_LOW and the raw number is kept
                        // under tag 13.
                        13 -> try {
                            level = GiftLevel.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        14 -> tab = GiftTab2.ADAPTER.decode(reader)
                        15 -> sid = ProtoAdapter.STRING.decode(reader)
                        16 -> play = GiftPlay.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable tags list is handed to the constructor, which stores its own
                // read-only copy.
                return GiftPb(
                    id = id,
                    version = version,
                    type = type,
                    tags = tags,
                    name = name,
                    price = price,
                    assets = assets,
                    banner = banner,
                    limit = limit,
                    batchType = batchType,
                    duration = duration,
                    jump = jump,
                    level = level,
                    tab = tab,
                    sid = sid,
                    play = play,
                    unknownFields = unknownFields
                )
            }

            // Runs each tag and each non-null nested message through its own adapter's redact, and
            // leaves null nested values null. Through copy, id, version, type, batch type, level
            // and sid are kept unchanged. All unknown-field bytes are dropped.
            override fun redact(value: GiftPb): GiftPb = value.copy(
                tags = value.tags.redactElements(GiftTag2.ADAPTER),
                name = value.name?.let(GiftName2.ADAPTER::redact),
                price = value.price?.let(GiftPrice2.ADAPTER::redact),
                assets = value.assets?.let(GiftAssets2.ADAPTER::redact),
                banner = value.banner?.let(GiftBanner2.ADAPTER::redact),
                limit = value.limit?.let(GiftLimit2.ADAPTER::redact),
                duration = value.duration?.let(GiftDuration2.ADAPTER::redact),
                jump = value.jump?.let(GiftJump2.ADAPTER::redact),
                tab = value.tab?.let(GiftTab2.ADAPTER::redact),
                play = value.play?.let(GiftPlay.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed version id used when instances go through Java serialization.
         */
        private const val serialVersionUID: Long = 0L
    }
}
