/*
 * Defines an immutable proto3 message with three 64-bit integer fields (room_id, target_uid,
 * block_time), plus any bytes it did not recognise, and the Wire adapter that sizes, writes, reads
 * and redacts it. A field equal to zero is left off the wire and comes back as zero on decode, so
 * zero and absent look the same. equals and hashCode cover the three fields and the retained
 * unknown bytes, and hashCode is cached in the base class. The forward and reverse encoders
 * produce the same bytes by writing the parts in opposite orders.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class KickOffReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomId",
        schemaIndex = 0,
    )
    val room_id: Long = 0L,

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "targetUid",
        schemaIndex = 1,
    )
    val target_uid: Long = 0L,

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "blockTime",
        schemaIndex = 2,
    )
    val block_time: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<KickOffReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so no builder is available; use copy to derive a changed
     * message.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is KickOffReq) return false
        // Unknown bytes are compared too, so two messages with equal fields but different retained
        // unknown data are not equal.
        if (unknownFields != other.unknownFields) return false
        return room_id == other.room_id && target_uid == other.target_uid && block_time == other.block_time
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero means "not yet computed", so a message whose hash really comes out as 0 is
        // recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step is r = r*37 + field hash, and Long.hashCode folds the high 32 bits into
            // the low ones; for example, room_id 5 contributes 5.
            result = result * 37 + room_id.hashCode()
            result = result * 37 + target_uid.hashCode()
            result = result * 37 + block_time.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """room_id=$room_id"""
        result += """target_uid=$target_uid"""
        result += """block_time=$block_time"""
        return result.joinToString(prefix = "KickOffReq{", separator = ", ", postfix = "}")
    }

    /**
     * Any parameter left out keeps the current value, including the unknown bytes, so copies keep
     * round-tripping data this class does not know about.
     */
    fun copy(
        roomId: Long = room_id,
        targetUid: Long = target_uid,
        blockTime: Long = block_time,
        unknownFields: ByteString = this.unknownFields,
    ): KickOffReq = KickOffReq(roomId, targetUid, blockTime, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<KickOffReq> = object : ProtoAdapter<KickOffReq>(
            FieldEncoding.LENGTH_DELIMITED,
            KickOffReq::class,
            "type.googleapis.com/api.darling.KickOffReq",
            Syntax.PROTO_3,
            null,
            "api/room.proto"
        ) {
            // Must skip the same zero fields as encode, or the declared length would not match the
            // bytes written. For example, room_id 5 costs 2 bytes (1 tag byte and 1 varint byte),
            // while a negative int64 costs 11 bytes (1 tag byte and a 10-byte varint).
            override fun encodedSize(value: KickOffReq): Int {
                var size = value.unknownFields.size
                if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
                if (value.target_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.target_uid)
                if (value.block_time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.block_time)
                return size
            }

            override fun encode(writer: ProtoWriter, value: KickOffReq) {
                if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
                if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.target_uid)
                if (value.block_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.block_time)
                // Unknown bytes go after the known fields, so fields decoded from a newer schema
                // are written back out.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills the buffer from the end, so writing unknown, 3, 2, 1 here
            // gives the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: KickOffReq) {
                writer.writeBytes(value.unknownFields)
                if (value.block_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.block_time)
                if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.target_uid)
                if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
            }

            override fun decode(reader: ProtoReader): KickOffReq {
                var roomId = 0L
                var targetUid = 0L
                var blockTime = 0L
                // forEachTag visits each field on the wire and returns the bytes kept by
                // readUnknownField. If a tag repeats, the later value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> roomId = ProtoAdapter.INT64.decode(reader)
                        2 -> targetUid = ProtoAdapter.INT64.decode(reader)
                        3 -> blockTime = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return KickOffReq(
                    room_id = roomId,
                    target_uid = targetUid,
                    block_time = blockTime,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; room_id, target_uid and block_time are kept
            // unchanged.
            override fun redact(value: KickOffReq): KickOffReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
