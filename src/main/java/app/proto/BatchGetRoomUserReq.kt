/*
 * Represents a request that carries a room id, a list of user ids and an optional selector
 * message, and converts it to and from protobuf bytes through the ADAPTER in its companion object.
 * The constructor turns uids into an immutable list, so neither a decoded request nor one built by
 * hand can be changed later. ADAPTER's encodedSize, encode and decode handle tags 1, 2 and 10, and
 * carry any other tag through unknownFields, which equals and hashCode also compare. redact goes
 * through copy to redact the selector and drop unknown fields while keeping the ids.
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
import com.squareup.wire.`internal`.immutableCopyOf
import okio.ByteString

/**
 * roomId uses OMIT_IDENTITY, so 0L counts as unset and is never written; selector stays null when
 * it is absent from the input.
 */
class BatchGetRoomUserReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "roomId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val roomId: Long = 0L,
    uids: List<@JvmSuppressWildcards Long> = emptyList(),
    @field:WireField(
        tag = 10,
        adapter = "com.dalrarel.biz.proto.RoomUserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val selector: RoomUserInfo2? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatchGetRoomUserReq, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.PACKED,
        schemaIndex = 1,
    )
    /**
     * Stores an immutable copy of the constructor's list. PACKED means all ids travel in one
     * length-delimited block under tag 2, not one tag per id.
     */
    val uids: List<Long> = immutableCopyOf("uids", uids)

    /**
     * Always throws, so instances come only from the constructor, copy or ADAPTER.decode.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BatchGetRoomUserReq) return false
        // Unknown fields count toward equality. Two requests with the same room, ids and selector
        // but different carried-over tags are therefore not equal.
        if (unknownFields != other.unknownFields) return false
        if (roomId != other.roomId) return false
        if (uids != other.uids) return false
        if (selector != other.selector) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, and 0 there means not yet computed. A message whose
        // hash really is 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + roomId.hashCode()
            result = result * 37 + uids.hashCode()
            result = result * 37 + (selector?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // room_id is always printed, even when it is 0, while uids and selector appear only when
        // set. For example, a default request prints BatchGetRoomUserReq{room_id=0}.
        result += """room_id=$roomId"""
        if (uids.isNotEmpty()) result += """uids=$uids"""
        if (selector != null) result += """selector=$selector"""
        return result.joinToString(prefix = "BatchGetRoomUserReq{", separator = ", ", postfix = "}")
    }

    /** Copies this message, keeping room id and uids but taking the given selector and unknown fields. */
    fun copy(selector: RoomUserInfo2?, unknownFields: ByteString): BatchGetRoomUserReq =
        BatchGetRoomUserReq(roomId, uids, selector, unknownFields)

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<BatchGetRoomUserReq> = object : ProtoAdapter<BatchGetRoomUserReq>(
            FieldEncoding.LENGTH_DELIMITED, 
            BatchGetRoomUserReq::class, 
            "type.googleapis.com/api.darling.BatchGetRoomUserReq", 
            Syntax.PROTO_3, 
            null, 
            "api/room.proto"
        ) {
            override fun encodedSize(value: BatchGetRoomUserReq): Int {
                var size = value.unknownFields.size
                // Sizing must mirror encode field for field. For roomId 5, INT64 adds one tag byte
                // and one varint byte, 2 bytes in all; for roomId 0 it adds nothing.
                if (value.roomId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.roomId)
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.uids)
                if (value.selector != null) size += RoomUserInfo2.ADAPTER.encodedSizeWithTag(10, value.selector)
                return size
            }

            // Writes the fields in ascending tag order and appends unknown fields last.
            override fun encode(writer: ProtoWriter, value: BatchGetRoomUserReq) {
                if (value.roomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.roomId)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.uids)
                if (value.selector != null) RoomUserInfo2.ADAPTER.encodeWithTag(writer, 10, value.selector)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: BatchGetRoomUserReq) {
                // ReverseProtoWriter fills its buffer from the end, so these steps run opposite to
                // the forward encode and yield the same byte order. The unknown fields written
                // first here end up last.
                writer.writeBytes(value.unknownFields)
                if (value.selector != null) RoomUserInfo2.ADAPTER.encodeWithTag(writer, 10, value.selector)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.uids)
                if (value.roomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.roomId)
            }

            override fun decode(reader: ProtoReader): BatchGetRoomUserReq {
                // Starts at proto3 defaults, so any tag missing from the input leaves its field at
                // 0, an empty list or null.
                var roomId = 0L
                var uids: MutableList<Long>? = null
                var selector: RoomUserInfo2? = null
                // forEachTag returns the bytes of every tag passed to readUnknownField, and those
                // bytes become the message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 overwrites the earlier value, so the last room id in
                        // the input wins.
                        1 -> roomId = ProtoAdapter.INT64.decode(reader)
                        // The list is created at the first uid only. Its capacity comes from the
                        // reader's minimum length for the field, capped at Int.MAX_VALUE so the
                        // Long-to-Int conversion cannot wrap. Each decode adds one id, and later
                        // tag-2 entries append rather than replace.
                        2 -> (uids ?: ArrayList<Long>(reader.nextFieldMinLengthInBytes().coerceAtMost(Int.MAX_VALUE.toLong()).toInt()).also { uids = it }) += ProtoAdapter.INT64.decode(reader)
                        10 -> selector = RoomUserInfo2.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BatchGetRoomUserReq(
                    roomId = roomId,
                    uids = uids ?: emptyList(),
                    selector = selector,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps the room id and every uid, and redacts the selector only when one is
            // present.
            override fun redact(value: BatchGetRoomUserReq): BatchGetRoomUserReq = value.copy(
                selector = value.selector?.let(RoomUserInfo2.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
