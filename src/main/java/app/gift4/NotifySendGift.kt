/*
 * Defines a proto3 message with sender, receiver, quantity, scene, room, map and byte fields, plus
 * the adapter that sizes, encodes, decodes and redacts it. Values come from the constructor, which
 * wraps the list and map arguments into read-only properties; equals, hashCode and toString read
 * those properties, and copy rebuilds a message with new nested values and unknown fields. The
 * companion ADAPTER does all conversion. Its size and encode methods skip any field still at its
 * proto3 default, decode fills local defaults tag by tag and then calls the constructor, and
 * redact goes through copy. Bytes under tags the decoder does not recognise stay in unknownFields
 * and are written back on encode.
 */
package app.gift4

import com.live.darling.libs.pbrevenue.GiftBatchType
import com.live.darling.libs.pbrevenue.GiftScene
import com.live.darling.libs.pbrevenue.GiftStrategy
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
 * Every constructor default equals the value the adapter treats as absent, so a freshly built
 * message encodes to zero bytes and decodes back to an equal message.
 */
class NotifySendGift(
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "seqId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        tag = 1
    )
    val seq_id: String = "",
    @field:WireField(
        adapter = "com.live.darling.libs.pbrevenue.GiftInfo#ADAPTER",
        jsonName = "giftInfo",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
        tag = 2
    )
    val gift_info: GiftPb? = null,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
        tag = 3
    )
    val quantity: Int = 0,
    @field:WireField(
        adapter = "com.live.darling.libs.pbrevenue.UserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
        tag = 4
    )
    val sender: UserInfo2? = null,
    receivers: List<UserInfo2> = emptyList(),
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "timeSent",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
        tag = 6
    )
    val time_sent: Long = 0L,
    @field:WireField(
        adapter = "com.live.darling.libs.pbrevenue.GiftStrategy#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
        tag = 7
    )
    val strategy: GiftStrategy = GiftStrategy.GIFT_STRATEGY_NONE,
    @field:WireField(
        adapter = "com.live.darling.libs.pbrevenue.GiftBatchType#ADAPTER",
        jsonName = "batchType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
        tag = 8
    )
    val batch_type: GiftBatchType = GiftBatchType.GIFT_BATCH_TYPE_SINGLE,
    expand: Map<Int, String> = emptyMap(),
    context: Map<String, String> = emptyMap(),
    @field:WireField(
        adapter = "com.live.darling.libs.pbrevenue.GiftScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 10,
        tag = 11
    )
    val scene: GiftScene = GiftScene.GIFT_SCENE_NONE,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "roomId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 11,
        tag = 12
    )
    val room_id: String = "",
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        jsonName = "bizSender",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 12,
        tag = 13
    )
    val biz_sender: ByteString = ByteString.EMPTY,
    @field:WireField(
        adapter = "com.live.darling.libs.pbrevenue.GiftAmountLevel#ADAPTER",
        jsonName = "amountLevel",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 13,
        tag = 14
    )
    val amount_level: GiftAmountLevel2? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<NotifySendGift, Nothing>(ADAPTER, unknownFields) {
    // The receivers property carries its own annotation because the constructor parameter of the
    // same name is a plain argument, not a property.
    @field:WireField(
        adapter = "com.live.darling.libs.pbrevenue.UserInfo#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 4,
        tag = 5
    )
    // The property holds the result of immutableCopyOf, not the caller's list, so the adapter and
    // equals always read this wrapped value.
    val receivers: List<UserInfo2> = immutableCopyOf("receivers", receivers)

    // The map field uses a keyAdapter for its INT32 keys and an adapter for its STRING values, and
    // encodes under tag 9.
    @field:WireField(
        keyAdapter = "com.squareup.wire.ProtoAdapter#INT32",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 8,
        tag = 9
    )
    // The property holds the result of immutableCopyOf. Duplicate keys cannot occur here because a
    // Map already merged them.
    val expand: Map<Int, String> = immutableCopyOf("expand", expand)

    @field:WireField(
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 9,
        tag = 10
    )
    // The property is wrapped like expand, and decode's putAll for tag 10 fills the mutable map
    // that is handed to this constructor argument.
    val context: Map<String, String> = immutableCopyOf("context", context)


    // This method always throws, so any caller that expects a builder fails at runtime. Build new
    // values with the constructor or copy instead.
    override fun newBuilder(): Nothing {
        throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; " +
                    "see https://square.github.io/wire/wire_compiler/#kotlin"
        )
    }

    // Two messages whose known fields all match but whose unknown bytes differ compare as not
    // equal, because unknownFields is checked first.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NotifySendGift) return false
        if (unknownFields != other.unknownFields) return false
        if (seq_id != other.seq_id) return false
        if (gift_info != other.gift_info) return false
        if (quantity != other.quantity) return false
        if (sender != other.sender) return false
        if (receivers != other.receivers) return false
        if (time_sent != other.time_sent) return false
        if (strategy != other.strategy) return false
        if (batch_type != other.batch_type) return false
        if (expand != other.expand) return false
        if (context != other.context) return false
        if (scene != other.scene) return false
        if (room_id != other.room_id) return false
        if (biz_sender != other.biz_sender) return false
        if (amount_level != other.amount_level) return false
        return true
    }

    // Lazily computes the hash and caches it in the inherited hashCode field, where zero means not
    // yet computed.
    override fun hashCode(): Int {
        var result = hashCode
        // If the combined hash comes out to exactly 0 it is never cached, so the loop below runs
        // again on every call. The result is still correct.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + seq_id.hashCode()
            // A null gift_info contributes 0 through Kotlin's nullable hashCode. For example, a
            // running result of 5 becomes 5 * 37 + 0 = 185.
            result = result * 37 + gift_info.hashCode()
            result = result * 37 + quantity.hashCode()
            result = result * 37 + sender.hashCode()
            result = result * 37 + receivers.hashCode()
            result = result * 37 + time_sent.hashCode()
            result = result * 37 + strategy.hashCode()
            result = result * 37 + batch_type.hashCode()
            result = result * 37 + expand.hashCode()
            result = result * 37 + context.hashCode()
            result = result * 37 + scene.hashCode()
            result = result * 37 + room_id.hashCode()
            result = result * 37 + biz_sender.hashCode()
            result = result * 37 + amount_level.hashCode()
            // Caching is only valid because every field is a val and the collections are
            // immutable. If a mutable field is added, the cached value can go stale.
            hashCode = result
        }
        return result
    }

    // Nullable fields and empty collections are left out, while scalars, enums, strings and
    // biz_sender are always listed, even at their defaults.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both string fields go through sanitize before they are joined into the
        // "NotifySendGift{...}" text.
        result += """seq_id=${sanitize(seq_id)}"""
        if (gift_info != null) result += """gift_info=$gift_info"""
        result += """quantity=$quantity"""
        if (sender != null) result += """sender=$sender"""
        if (receivers.isNotEmpty()) result += """receivers=${receivers}"""
        result += """time_sent=$time_sent"""
        result += """strategy=$strategy"""
        result += """batch_type=$batch_type"""
        if (expand.isNotEmpty()) result += """expand=$expand"""
        if (context.isNotEmpty()) result += """context=$context"""
        result += """scene=$scene"""
        result += """room_id=${sanitize(room_id)}"""
        result += """biz_sender=$biz_sender"""
        if (amount_level != null) result += """amount_level=$amount_level"""
        return result.joinToString(prefix = "NotifySendGift{", separator = ", ", postfix = "}")
    }

    // Copies this message, replacing the message-typed fields and the unknown fields.
    fun copy(
        gift_info: GiftPb?,
        sender: UserInfo2?,
        receivers: List<UserInfo2>,
        amount_level: GiftAmountLevel2?,
        unknownFields: ByteString
    ): NotifySendGift = NotifySendGift(
        seq_id,
        gift_info,
        quantity,
        sender,
        receivers,
        time_sent,
        strategy,
        batch_type,
        expand,
        context,
        scene,
        room_id,
        biz_sender,
        amount_level,
        unknownFields
    )

    companion object {
        // Fixed serialization id for the class.
        private const val serialVersionUID: Long = 0L

        // The shared adapter used for every conversion of this type. LENGTH_DELIMITED means that
        // when this message is nested it is written as a length prefix followed by the body. The
        // type URL and PROTO_3 syntax describe the schema to Wire.
        @JvmField
        val ADAPTER: ProtoAdapter<NotifySendGift> = object : ProtoAdapter<NotifySendGift>(
            FieldEncoding.LENGTH_DELIMITED,
            NotifySendGift::class,
            "type.googleapis.com/pbrevenue.NotifySendGift",
            Syntax.PROTO_3,
            null,
            "protobuf/api/revenue/gift.proto"
        ) {
            // Built on first use and then reused. Each map entry is encoded as its own tag-9
            // record with key and value subfields.
            private val expandAdapter: ProtoAdapter<Map<Int, String>> by lazy {
                ProtoAdapter.newMapAdapter(
                    INT32,
                    STRING
                )
            }
            private val contextAdapter: ProtoAdapter<Map<String, String>> by lazy {
                ProtoAdapter.newMapAdapter(
                    STRING,
                    STRING
                )
            }

            // Must count exactly the bytes that encode(ProtoWriter) emits, including the skipped
            // defaults, or any length prefix written around this message will be wrong.
            override fun encodedSize(value: NotifySendGift): Int {
                // Unknown bytes are re-emitted verbatim, so their raw length is added as is.
                var size = value.unknownFields.size
                // For example, seq_id "ab" costs one tag byte, one length byte and two data bytes,
                // which is 4 bytes.
                if (value.seq_id != "") size += STRING.encodedSizeWithTag(1, value.seq_id)
                if (value.gift_info != null) size += GiftPb.ADAPTER.encodedSizeWithTag(
                    2,
                    value.gift_info
                )
                // quantity 300 costs one tag byte plus a two-byte varint, so 3 bytes. A negative
                // INT32 is written as a ten-byte varint, so -1 costs 11 bytes.
                if (value.quantity != 0) size += INT32.encodedSizeWithTag(3, value.quantity)
                if (value.sender != null) size += UserInfo2.ADAPTER.encodedSizeWithTag(
                    4,
                    value.sender
                )
                // The repeated and map adapters add nothing for an empty collection, so no default
                // check is needed for tags 5, 9 and 10.
                size += UserInfo2.ADAPTER.asRepeated().encodedSizeWithTag(5, value.receivers)
                if (value.time_sent != 0L) size += INT64.encodedSizeWithTag(6, value.time_sent)
                if (value.strategy != GiftStrategy.GIFT_STRATEGY_NONE) size += GiftStrategy.ADAPTER.encodedSizeWithTag(
                    7,
                    value.strategy
                )
                if (value.batch_type != GiftBatchType.GIFT_BATCH_TYPE_SINGLE) size += GiftBatchType.ADAPTER.encodedSizeWithTag(
                    8,
                    value.batch_type
                )
                size += expandAdapter.encodedSizeWithTag(9, value.expand)
                size += contextAdapter.encodedSizeWithTag(10, value.context)
                if (value.scene != GiftScene.GIFT_SCENE_NONE) size += GiftScene.ADAPTER.encodedSizeWithTag(
                    11,
                    value.scene
                )
                if (value.room_id != "") size += STRING.encodedSizeWithTag(12, value.room_id)
                // Only an empty ByteString is skipped. A non-empty value of all zero bytes is
                // still written.
                if (value.biz_sender != ByteString.EMPTY) size += BYTES.encodedSizeWithTag(
                    13,
                    value.biz_sender
                )
                if (value.amount_level != null) size += GiftAmountLevel2.ADAPTER.encodedSizeWithTag(
                    14,
                    value.amount_level
                )
                return size
            }

            // Writes fields in ascending tag order and appends unknown bytes last. On decode, a
            // scalar field that appears twice takes its last value.
            override fun encode(writer: ProtoWriter, value: NotifySendGift) {
                if (value.seq_id != "") STRING.encodeWithTag(writer, 1, value.seq_id)
                if (value.gift_info != null) GiftPb.ADAPTER.encodeWithTag(
                    writer,
                    2,
                    value.gift_info
                )
                if (value.quantity != 0) INT32.encodeWithTag(writer, 3, value.quantity)
                if (value.sender != null) UserInfo2.ADAPTER.encodeWithTag(writer, 4, value.sender)
                UserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.receivers)
                if (value.time_sent != 0L) INT64.encodeWithTag(writer, 6, value.time_sent)
                if (value.strategy != GiftStrategy.GIFT_STRATEGY_NONE) GiftStrategy.ADAPTER.encodeWithTag(
                    writer,
                    7,
                    value.strategy
                )
                if (value.batch_type != GiftBatchType.GIFT_BATCH_TYPE_SINGLE) GiftBatchType.ADAPTER.encodeWithTag(
                    writer,
                    8,
                    value.batch_type
                )
                expandAdapter.encodeWithTag(writer, 9, value.expand)
                contextAdapter.encodeWithTag(writer, 10, value.context)
                if (value.scene != GiftScene.GIFT_SCENE_NONE) GiftScene.ADAPTER.encodeWithTag(
                    writer,
                    11,
                    value.scene
                )
                if (value.room_id != "") STRING.encodeWithTag(writer, 12, value.room_id)
                if (value.biz_sender != ByteString.EMPTY) BYTES.encodeWithTag(
                    writer,
                    13,
                    value.biz_sender
                )
                if (value.amount_level != null) GiftAmountLevel2.ADAPTER.encodeWithTag(
                    writer,
                    14,
                    value.amount_level
                )
                // Unknown fields always come after the known ones, so a field that arrived before
                // known tags moves to the end when the message is re-encoded.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps here run in the
            // reverse of the forward encoder. The finished bytes then match the forward layout:
            // tags 1 to 14 first, unknown bytes last.
            override fun encode(writer: ReverseProtoWriter, value: NotifySendGift) {
                // Written first here so that it ends up last in the output, matching
                // encode(ProtoWriter).
                writer.writeBytes(value.unknownFields)
                if (value.amount_level != null) GiftAmountLevel2.ADAPTER.encodeWithTag(
                    writer,
                    14,
                    value.amount_level
                )
                if (value.biz_sender != ByteString.EMPTY) BYTES.encodeWithTag(
                    writer,
                    13,
                    value.biz_sender
                )
                if (value.room_id != "") STRING.encodeWithTag(writer, 12, value.room_id)
                if (value.scene != GiftScene.GIFT_SCENE_NONE) GiftScene.ADAPTER.encodeWithTag(
                    writer,
                    11,
                    value.scene
                )
                contextAdapter.encodeWithTag(writer, 10, value.context)
                expandAdapter.encodeWithTag(writer, 9, value.expand)
                if (value.batch_type != GiftBatchType.GIFT_BATCH_TYPE_SINGLE) GiftBatchType.ADAPTER.encodeWithTag(
                    writer,
                    8,
                    value.batch_type
                )
                if (value.strategy != GiftStrategy.GIFT_STRATEGY_NONE) GiftStrategy.ADAPTER.encodeWithTag(
                    writer,
                    7,
                    value.strategy
                )
                if (value.time_sent != 0L) INT64.encodeWithTag(writer, 6, value.time_sent)
                // Within tag 5 the repeated adapter must keep list order in the final bytes, so
                // decode rebuilds receivers in the same sequence.
                UserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.receivers)
                if (value.sender != null) UserInfo2.ADAPTER.encodeWithTag(writer, 4, value.sender)
                if (value.quantity != 0) INT32.encodeWithTag(writer, 3, value.quantity)
                if (value.gift_info != null) GiftPb.ADAPTER.encodeWithTag(
                    writer,
                    2,
                    value.gift_info
                )
                if (value.seq_id != "") STRING.encodeWithTag(writer, 1, value.seq_id)
            }

            // Starts every local at its constructor default, so a tag that never appears leaves
            // that field at the value encode would have skipped.
            override fun decode(reader: ProtoReader): NotifySendGift {
                var seq_id: String = ""
                var gift_info: GiftPb? = null
                var quantity = 0
                var sender: UserInfo2? = null
                // Repeated and map fields build up in mutable collections, which the constructor
                // then wraps.
                val receivers = mutableListOf<UserInfo2>()
                var time_sent = 0L
                var strategy = GiftStrategy.GIFT_STRATEGY_NONE
                var batch_type = GiftBatchType.GIFT_BATCH_TYPE_SINGLE
                val expand = mutableMapOf<Int, String>()
                val context = mutableMapOf<String, String>()
                var scene = GiftScene.GIFT_SCENE_NONE
                var room_id: String = ""
                var biz_sender: ByteString = ByteString.EMPTY
                var amount_level: GiftAmountLevel2? = null
                // forEachTag runs once for each field in the stream and returns the bytes of all
                // fields passed to addUnknownField or readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> seq_id = STRING.decode(reader)
                        2 -> gift_info = GiftPb.ADAPTER.decode(reader)
                        3 -> quantity = INT32.decode(reader)
                        4 -> sender = UserInfo2.ADAPTER.decode(reader)
                        // Each tag-5 occurrence appends one receiver, so receivers decode in wire
                        // order. Zero occurrences give an empty list.
                        5 -> receivers.add(UserInfo2.ADAPTER.decode(reader))
                        6 -> time_sent = INT64.decode(reader)
                        // If the enum number has no constant, strategy stays at its default and
                        // the raw number is kept as an unknown varint under tag 7. Re-encoding
                        // therefore keeps that number, though it is written after the known
                        // fields.
                        7 -> try {
                            strategy = GiftStrategy.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        8 -> try {
                            batch_type = GiftBatchType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Each tag-9 record decodes as one entry. putAll means a later entry with
                        // the same key replaces the earlier value.
                        9 -> expand.putAll(expandAdapter.decode(reader))
                        10 -> context.putAll(contextAdapter.decode(reader))
                        // Same fallback as tag 7: an unrecognised scene number leaves
                        // GIFT_SCENE_NONE in place and keeps the number under tag 11 in
                        // unknownFields.
                        11 -> try {
                            scene = GiftScene.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        12 -> room_id = STRING.decode(reader)
                        13 -> biz_sender = BYTES.decode(reader)
                        // A second tag-14 occurrence replaces the first value outright rather than
                        // merging with it.
                        14 -> amount_level = GiftAmountLevel2.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Goes through the public constructor, so the collected list and maps are wrapped
                // exactly as they are for caller-built messages.
                return NotifySendGift(
                    seq_id = seq_id,
                    gift_info = gift_info,
                    quantity = quantity,
                    sender = sender,
                    receivers = receivers,
                    time_sent = time_sent,
                    strategy = strategy,
                    batch_type = batch_type,
                    expand = expand,
                    context = context,
                    scene = scene,
                    room_id = room_id,
                    biz_sender = biz_sender,
                    amount_level = amount_level,
                    unknownFields = unknownFields
                )
            }

            // Redacts each nested message with its own adapter, maps over every receiver, and
            // drops all unknown bytes. The strings, maps, enums, numbers and biz_sender are copied
            // over unchanged.
            override fun redact(value: NotifySendGift): NotifySendGift = value.copy(
                gift_info = value.gift_info?.let(GiftPb.ADAPTER::redact),
                sender = value.sender?.let(UserInfo2.ADAPTER::redact),
                receivers = value.receivers.redactElements(UserInfo2.ADAPTER),
                amount_level = value.amount_level?.let(GiftAmountLevel2.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
