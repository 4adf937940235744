/*
 * Models a proto3 gift-sending request: a gift id, a quantity, three enum choices, a packed list
 * of receiver uids, a room id, two string maps and a customized id, together with the adapter that
 * turns it into protobuf bytes and back. The companion ADAPTER writes each scalar and enum field
 * only when it differs from its proto3 default. It always hands the list and the two maps to their
 * own adapters. Decoding starts from those same defaults, so absent fields come back as defaults.
 * Tags or enum numbers it cannot place are kept in unknownFields and written out again after the
 * known fields.
 */
package com.live.darling.libs.pbrevenue

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every parameter has a default, so SendGiftReq() is the message whose known fields all hold
 * proto3 defaults. The parameters without val (receiver_uids, expand, context) only feed the
 * properties declared in the body.
 */
class SendGiftReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "giftInfoId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val gift_Info_Id: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val quantity: Int = 0,
    @field:WireField(
        tag = 3,
        adapter = "com.live.darling.libs.pbrevenue.GiftScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val scene: GiftScene = GiftScene.GIFT_SCENE_NONE,
    @field:WireField(
        tag = 4,
        adapter = "com.live.darling.libs.pbrevenue.GiftStrategy#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val strategy: GiftStrategy = GiftStrategy.GIFT_STRATEGY_NONE,
    @field:WireField(
        tag = 5,
        adapter = "com.live.darling.libs.pbrevenue.GiftBatchType#ADAPTER",
        jsonName = "batchType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val batch_type: GiftBatchType = GiftBatchType.GIFT_BATCH_TYPE_SINGLE,
    receiver_uids: List<Long> = emptyList(),
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "roomId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6
    )
    val room_id: String = "",
    expand: Map<Int, String> = emptyMap(),
    context: Map<String, String> = emptyMap(),
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "customizedId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 9
    )
    val customized_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SendGiftReq, Nothing>(ADAPTER, unknownFields) {
    // Tag 6 is PACKED, so on the wire the uids share one length-delimited record instead of one
    // tag per value. The property is built with immutableCopyOf, so it cannot be modified through
    // this message.
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.PACKED,
        jsonName = "receiverUids",
        schemaIndex = 5
    )
    val receiver_uids: List<Long> = immutableCopyOf("receiver_uids", receiver_uids)

    // Map field 8 keeps its keys as plain Int, so any 32-bit key is accepted and encoded as given.
    @field:WireField(
        tag = 8,
        keyAdapter = "com.squareup.wire.ProtoAdapter#INT32",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 7
    )
    val expand: Map<Int, String> = immutableCopyOf("expand", expand)

    // Map field 9 is written as one tag-9 entry record per key/value pair by contextAdapter.
    @field:WireField(
        tag = 9,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 8
    )
    val context: Map<String, String> = immutableCopyOf("context", context)

    // Always throws AssertionError; build instances with the constructor or copy instead.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // unknownFields takes part in equality, so two messages with equal known fields but different
    // preserved unknown bytes are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SendGiftReq) return false
        if (unknownFields != other.unknownFields) return false
        if (gift_Info_Id != other.gift_Info_Id) return false
        if (quantity != other.quantity) return false
        if (scene != other.scene) return false
        if (strategy != other.strategy) return false
        if (batch_type != other.batch_type) return false
        if (receiver_uids != other.receiver_uids) return false
        if (room_id != other.room_id) return false
        if (expand != other.expand) return false
        if (context != other.context) return false
        if (customized_id != other.customized_id) return false
        return true
    }

    // The hash is cached in super.hashCode, with 0 meaning not yet computed; caching holds because
    // every property is immutable. A message whose combined hash is exactly 0 is simply recomputed
    // on each call.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + gift_Info_Id.hashCode()
            // quantity is already an Int, so it is added as its own hash.
            result = result * 37 + quantity
            result = result * 37 + scene.hashCode()
            result = result * 37 + strategy.hashCode()
            result = result * 37 + batch_type.hashCode()
            result = result * 37 + receiver_uids.hashCode()
            result = result * 37 + room_id.hashCode()
            result = result * 37 + expand.hashCode()
            result = result * 37 + context.hashCode()
            result = result * 37 + customized_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Scalars, enums and strings are always listed, with strings passed through sanitize. The list
    // and the maps appear only when non-empty, e.g. a default message prints without
    // receiver_uids, expand or context.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "gift_Info_Id=$gift_Info_Id"
        result += "quantity=$quantity"
        result += "scene=$scene"
        result += "strategy=$strategy"
        result += "batch_type=$batch_type"
        if (receiver_uids.isNotEmpty()) result += "receiver_uids=$receiver_uids"
        result += """room_id=${sanitize(room_id)}"""
        if (expand.isNotEmpty()) result += """expand=$expand"""
        if (context.isNotEmpty()) result += """context=$context"""
        result += """customized_id=${sanitize(customized_id)}"""
        return result.joinToString(prefix = "SendGiftReq{", separator = ", ", postfix = "}")
    }

    // The list and maps go back through the constructor, which wraps them with immutableCopyOf
    // again.
    fun copy(
        gift_Info_Id: Long = this.gift_Info_Id,
        quantity: Int = this.quantity,
        scene: GiftScene = this.scene,
        strategy: GiftStrategy = this.strategy,
        batch_type: GiftBatchType = this.batch_type,
        receiver_uids: List<Long> = this.receiver_uids,
        room_id: String = this.room_id,
        expand: Map<Int, String> = this.expand,
        context: Map<String, String> = this.context,
        customized_id: String = this.customized_id,
        unknownFields: ByteString = this.unknownFields
    ): SendGiftReq = SendGiftReq(gift_Info_Id, quantity, scene, strategy, batch_type, receiver_uids,
            room_id, expand, context, customized_id, unknownFields)

    // Nested enum with numbers 0, 1 and 2; EXPAND_KEY_NONE (0) is its proto3 default.
    enum class ExpandKey(
        override val value: Int
    ) : WireEnum {
        EXPAND_KEY_NONE(0),
        EXPAND_KEY_FAMILY_ID(1),
        EXPAND_KEY_CP_ID(2);

        companion object {
            /**
             * The adapter resolves numbers through fromValue; a null result makes decoding reject
             * the number instead of producing a constant.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<ExpandKey> = object : EnumAdapter<ExpandKey>(
                ExpandKey::class,
                Syntax.PROTO_3,
                ExpandKey.EXPAND_KEY_NONE
            ) {
                override fun fromValue(value: Int): ExpandKey? = ExpandKey.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): ExpandKey? = when (value) {
                0 -> EXPAND_KEY_NONE
                1 -> EXPAND_KEY_FAMILY_ID
                2 -> EXPAND_KEY_CP_ID
                else -> null
            }
        }
    }

    companion object {
        /**
         * The adapter is LENGTH_DELIMITED, so the message is embedded in other messages as a
         * length-prefixed record, and it is registered under its type URL and source proto path.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SendGiftReq> = object : ProtoAdapter<SendGiftReq>(
            FieldEncoding.LENGTH_DELIMITED,
            SendGiftReq::class,
            "type.googleapis.com/pbrevenue.SendGiftReq",
            Syntax.PROTO_3,
            null,
            "protobuf/api/revenue/gift.proto"
        ) {
            // The map adapters are created on first use and then reused by encodedSize, both
            // encode overloads and decode.
            @JvmField
            val expandAdapter: Lazy<ProtoAdapter<Map<Int, String>>> =
                lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, ProtoAdapter.STRING) }

            @JvmField
            val contextAdapter: Lazy<ProtoAdapter<Map<String, String>>> =
                lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

            // Must apply exactly the same skip conditions as encode, because a length prefix
            // computed here has to match the bytes encode writes. Example: gift_Info_Id = 5 and
            // quantity = 1 with everything else default gives 2 + 2 = 4 bytes plus unknownFields.
            // A negative quantity costs 11 bytes, because INT32 writes it as a 10-byte varint.
            override fun encodedSize(value: SendGiftReq): Int {
                var size = value.unknownFields.size
                if (value.gift_Info_Id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.gift_Info_Id)
                if (value.quantity != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.quantity)
                if (value.scene != GiftScene.GIFT_SCENE_NONE) size += GiftScene.ADAPTER.encodedSizeWithTag(3, value.scene)
                if (value.strategy != GiftStrategy.GIFT_STRATEGY_NONE) size += GiftStrategy.ADAPTER.encodedSizeWithTag(4, value.strategy)
                if (value.batch_type != GiftBatchType.GIFT_BATCH_TYPE_SINGLE) size += GiftBatchType.ADAPTER.encodedSizeWithTag(5, value.batch_type)
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(6, value.receiver_uids)
                if (value.room_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.room_id)
                size += expandAdapter.value.encodedSizeWithTag(8, value.expand)
                size += contextAdapter.value.encodedSizeWithTag(9, value.context)
                if (value.customized_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.customized_id)
                return size
            }

            // Writes known fields in ascending tag order and appends the preserved unknown bytes
            // last.
            override fun encode(writer: ProtoWriter, value: SendGiftReq) {
                if (value.gift_Info_Id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.gift_Info_Id)
                if (value.quantity != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.quantity)
                if (value.scene != GiftScene.GIFT_SCENE_NONE) GiftScene.ADAPTER.encodeWithTag(writer, 3, value.scene)
                if (value.strategy != GiftStrategy.GIFT_STRATEGY_NONE) GiftStrategy.ADAPTER.encodeWithTag(writer, 4, value.strategy)
                if (value.batch_type != GiftBatchType.GIFT_BATCH_TYPE_SINGLE) GiftBatchType.ADAPTER.encodeWithTag(writer, 5, value.batch_type)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 6, value.receiver_uids)
                if (value.room_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.room_id)
                expandAdapter.value.encodeWithTag(writer, 8, value.expand)
                contextAdapter.value.encodeWithTag(writer, 9, value.context)
                if (value.customized_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.customized_id)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so these steps run in exactly the
            // reverse order of the forward encode. Writing unknownFields first therefore places
            // them last, and the resulting bytes match the forward encoding.
            override fun encode(writer: ReverseProtoWriter, value: SendGiftReq) {
                writer.writeBytes(value.unknownFields)
                if (value.customized_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.customized_id)
                contextAdapter.value.encodeWithTag(writer, 9, value.context)
                expandAdapter.value.encodeWithTag(writer, 8, value.expand)
                if (value.room_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.room_id)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 6, value.receiver_uids)
                if (value.batch_type != GiftBatchType.GIFT_BATCH_TYPE_SINGLE) GiftBatchType.ADAPTER.encodeWithTag(writer, 5, value.batch_type)
                if (value.strategy != GiftStrategy.GIFT_STRATEGY_NONE) GiftStrategy.ADAPTER.encodeWithTag(writer, 4, value.strategy)
                if (value.scene != GiftScene.GIFT_SCENE_NONE) GiftScene.ADAPTER.encodeWithTag(writer, 3, value.scene)
                if (value.quantity != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.quantity)
                if (value.gift_Info_Id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.gift_Info_Id)
            }

            // Each local starts at its proto3 default. For scalar, enum and string tags seen more
            // than once the last value wins, while the list and the maps accumulate across
            // records.
            override fun decode(reader: ProtoReader): SendGiftReq {
                var gift_Info_Id: Long = 0L
                var quantity: Int = 0
                var scene: GiftScene = GiftScene.GIFT_SCENE_NONE
                var strategy: GiftStrategy = GiftStrategy.GIFT_STRATEGY_NONE
                var batch_type: GiftBatchType = GiftBatchType.GIFT_BATCH_TYPE_SINGLE
                var receiver_uids: MutableList<Long>? = null
                var room_id: String = ""
                val expand = mutableMapOf<Int, String>()
                val context = mutableMapOf<String, String>()
                var customized_id: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> gift_Info_Id = ProtoAdapter.INT64.decode(reader)
                        2 -> quantity = ProtoAdapter.INT32.decode(reader)
                        // An enum number not known to GiftScene is not dropped. It is recorded in
                        // unknownFields as a varint under tag 3, and scene keeps its default. For
                        // example, an unrecognized value 99 leaves scene as GIFT_SCENE_NONE and is
                        // written back out on encode.
                        3 -> try {
                            scene = GiftScene.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> try {
                            strategy = GiftStrategy.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        5 -> try {
                            batch_type = GiftBatchType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        6 -> {
                            // The list is created only when tag 6 first appears, so a message
                            // without uids gets emptyList. Each INT64 varint takes at least one
                            // byte, so the remaining byte count bounds how many uids can follow.
                            if (receiver_uids == null) {
                                // Pre-size from the remaining field length, capped at Int.MAX_VALUE
                                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                                    .coerceAtMost(Int.MAX_VALUE.toLong())
                                    .toInt()
                                receiver_uids = ArrayList(initialCapacity)
                            }
                            // Each visit of tag 6 appends exactly one uid.
                            receiver_uids!!.add(ProtoAdapter.INT64.decode(reader))
                        }
                        7 -> room_id = ProtoAdapter.STRING.decode(reader)
                        // Entries from several tag-8 records merge; a key repeated later
                        // overwrites the earlier value.
                        8 -> expand.putAll(expandAdapter.value.decode(reader))
                        9 -> context.putAll(contextAdapter.value.decode(reader))
                        10 -> customized_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable locals are handed to the constructor, which stores them through
                // immutableCopyOf.
                return SendGiftReq(
                    gift_Info_Id = gift_Info_Id,
                    quantity = quantity,
                    scene = scene,
                    strategy = strategy,
                    batch_type = batch_type,
                    receiver_uids = receiver_uids ?: emptyList(),
                    room_id = room_id,
                    expand = expand,
                    context = context,
                    customized_id = customized_id,
                    unknownFields = unknownFields
                )
            }

            // Every declared field, including both maps, is kept unchanged; only unknownFields is
            // cleared.
            override fun redact(value: SendGiftReq): SendGiftReq = value.copy(
                    expand = value.expand,
                    context = value.context,
                    unknownFields = ByteString.EMPTY
                )
        }

        /**
         * Fixed Java serialization version for this message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
