/*
 * Holds one snapshot of room state as an immutable protobuf message: two Long counters and three
 * optional nested messages, plus any unrecognized bytes read off the wire. The companion ADAPTER
 * turns it to and from bytes. encodedSize and both encode methods write only non-zero counters and
 * non-null nested messages, decode rebuilds an instance from whatever tags arrive, and redact
 * strips nested data through each nested type's own adapter. equals, hashCode and toString cover
 * all five fields plus the unknown bytes, and hashCode caches its result after first use.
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

class RoomStateInfo2(
    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val timestamp: Long,
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "onlineCount",
        schemaIndex = 1,
    )
    val onlineCount: Long,
    @WireField(
        tag = 2,
        adapter = "com.dalrarel.biz.proto.SeatList#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "seatList",
        schemaIndex = 2,
    )
    val seatList: SeatList2?,
    @WireField(
        tag = 9,
        adapter = "com.dalrarel.biz.proto.UserScoreList#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "userSeatScoreList",
        schemaIndex = 3,
    )
    val userSeatScoreList: UserScoreList2?,
    @WireField(
        tag = 11,
        adapter = "com.dalrarel.biz.proto.RoomModeInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomModeInfo",
        schemaIndex = 4,
    )
    val roomModeInfo: RoomModeInfo2?,
    unknownFields: ByteString,
) : Message<RoomStateInfo2, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builds the empty message: both counters 0, all nested fields null and no unknown bytes.
     * ADAPTER encodes it to zero bytes because every field equals its default.
     */
    constructor() : this(0, 0, null, null, null,ByteString.EMPTY)

    /**
     * Always throws, so callers must construct instances directly or go through copy.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RoomStateInfo2) return false
        // Unknown bytes count toward equality, so two messages with identical known fields but
        // different unrecognized tags from the wire compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (timestamp != other.timestamp) return false
        if (onlineCount != other.onlineCount) return false
        if (seatList != other.seatList) return false
        if (userSeatScoreList != other.userSeatScoreList) return false
        if (roomModeInfo != other.roomModeInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // Reads the cached value kept by the Message base class. A value of 0 means not yet
        // computed, so a message whose hash really works out to 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Starting from the unknown-bytes hash, each field folds in as result * 37 + field
            // hash. A Long hashes as its high and low halves XORed, so timestamp 5 adds 5, and a
            // null nested field adds 0.
            result = result * 37 + timestamp.hashCode()
            result = result * 37 + onlineCount.hashCode()
            result = result * 37 + (seatList?.hashCode() ?: 0)
            result = result * 37 + (userSeatScoreList?.hashCode() ?: 0)
            result = result * 37 + (roomModeInfo?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both counters are always printed, even at 0, while nested fields appear only when
        // non-null. The keys use the snake_case proto field names.
        result.add("timestamp=$timestamp")
        result.add("online_count=$onlineCount")
        if (seatList != null) result.add("seat_list=$seatList")
        if (userSeatScoreList != null) result.add("user_seat_score_list=$userSeatScoreList")
        if (roomModeInfo != null) result.add("room_mode_info=$roomModeInfo")
        return result.joinToString(
            prefix = "RoomStateInfo{",
            separator = ", ",
            postfix = "}"
        )
    }

    // Timestamp and online count are taken over from this message.
    fun copy(
        seatList: SeatList2?,
        userSeatScoreList: UserScoreList2?,
        roomModeInfo: RoomModeInfo2?,
        unknownFields: ByteString,
    ): RoomStateInfo2 =
        RoomStateInfo2(
            timestamp, onlineCount, seatList, userSeatScoreList, roomModeInfo, unknownFields
        )

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<RoomStateInfo2> =
            object : ProtoAdapter<RoomStateInfo2>(
                FieldEncoding.LENGTH_DELIMITED, 
                RoomStateInfo2::class, 
                "type.googleapis.com/api.darling.RoomStateInfo", 
                Syntax.PROTO_3, 
                null, 
                "api/comm.proto"
            ) {
                // Must agree byte for byte with encode, since this size feeds the length prefix
                // when the message is nested in another. Example: timestamp 300 costs 3 bytes (key
                // 80 in one byte, then 300 as a two-byte varint), and onlineCount 7 costs 2 bytes
                // (key 8, value 7).
                override fun encodedSize(value: RoomStateInfo2): Int {
                    var size = value.unknownFields.size
                    // A zero counter is skipped, and decode restores 0 when the tag is absent, so
                    // 0 round-trips without taking space. A negative value takes the full 10-byte
                    // varint.
                    if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.timestamp)
                    if (value.onlineCount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.onlineCount)
                    if (value.seatList != null) size += SeatList2.ADAPTER.encodedSizeWithTag(2, value.seatList)
                    if (value.userSeatScoreList != null) size += UserScoreList2.ADAPTER.encodedSizeWithTag(9, value.userSeatScoreList)
                    if (value.roomModeInfo != null) size += RoomModeInfo2.ADAPTER.encodedSizeWithTag(11, value.roomModeInfo)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: RoomStateInfo2) {
                    if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.timestamp)
                    if (value.onlineCount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.onlineCount)
                    if (value.seatList != null) SeatList2.ADAPTER.encodeWithTag(writer, 2, value.seatList)
                    if (value.userSeatScoreList != null) UserScoreList2.ADAPTER.encodeWithTag(writer, 9, value.userSeatScoreList)
                    if (value.roomModeInfo != null) RoomModeInfo2.ADAPTER.encodeWithTag(writer, 11, value.roomModeInfo)
                    // Unknown bytes go last, after the known fields in the order 10, 1, 2, 9, 11.
                    writer.writeBytes(value.unknownFields)
                }

                // Writes the same fields as the forward encode, but in reverse order with the
                // unknown bytes first, because this writer fills its buffer from the end. The
                // finished bytes therefore match the forward output.
                override fun encode(writer: ReverseProtoWriter, value: RoomStateInfo2) {
                    writer.writeBytes(value.unknownFields)
                    if (value.roomModeInfo != null) RoomModeInfo2.ADAPTER.encodeWithTag(writer, 11, value.roomModeInfo)
                    if (value.userSeatScoreList != null) UserScoreList2.ADAPTER.encodeWithTag(writer, 9, value.userSeatScoreList)
                    if (value.seatList != null) SeatList2.ADAPTER.encodeWithTag(writer, 2, value.seatList)
                    if (value.onlineCount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.onlineCount)
                    if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.timestamp)
                }

                override fun decode(reader: ProtoReader): RoomStateInfo2 {
                    var timestamp: Long = 0
                    var onlineCount: Long = 0
                    var seatList: SeatList2? = null
                    var userSeatScoreList: UserScoreList2? = null
                    var roomModeInfo: RoomModeInfo2? = null
                    // forEachTag runs the block once per tag read. It returns the bytes collected
                    // by readUnknownField, and those become unknownFields.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // If a tag appears more than once, the later value replaces the
                            // earlier one, nested messages included.
                            10 -> timestamp = ProtoAdapter.INT64.decode(reader)
                            1 -> onlineCount = ProtoAdapter.INT64.decode(reader)
                            2 -> seatList = SeatList2.ADAPTER.decode(reader)
                            9 -> userSeatScoreList = UserScoreList2.ADAPTER.decode(reader)
                            11 -> roomModeInfo = RoomModeInfo2.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return RoomStateInfo2(timestamp, onlineCount,seatList,userSeatScoreList,roomModeInfo,unknownFields)
                }

                // Keeps both counters through copy and redacts each non-null nested message with
                // its own adapter. Unknown bytes are dropped, so nothing unrecognized survives.
                override fun redact(value: RoomStateInfo2): RoomStateInfo2 = value.copy(
                    seatList = value.seatList?.let(SeatList2.ADAPTER::redact),
                    userSeatScoreList = value.userSeatScoreList?.let(UserScoreList2.ADAPTER::redact),
                    roomModeInfo = value.roomModeInfo?.let(RoomModeInfo2.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }
    }
}
