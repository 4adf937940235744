/*
 * Models a protobuf response that holds one optional nested room record at field 1. It also keeps
 * the bytes of any fields it does not recognise, so they survive a decode-then-encode round trip.
 * The companion ADAPTER does all wire work: the size and encode methods write field 1 only when it
 * is non-null, decode walks the tags with forEachTag, and redact rebuilds the message without the
 * unknown bytes. Equality and hashing cover both the field and the unknown bytes.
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

// 自己的房间信息 api.darling.MyRoomRsp
class MyRoomResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.dalrarel.biz.proto.RoomInfo#ADAPTER",
        jsonName = "roomInfo",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val room_info: RoomInfo2? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MyRoomResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so new instances come only from the constructor or from decode and redact.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MyRoomResponse) return false
        // Unknown bytes count toward equality, so two responses with the same room_info but
        // different unrecognised fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (room_info != other.room_info) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is cached in the base class, where zero means not yet computed, so a message
        // whose hash really is zero is recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            // An absent room_info adds 0, so a response with no room_info hashes to 37 times the
            // hash of its unknown bytes.
            result = result * 37 + (room_info?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (room_info != null) result += """room_info=$room_info"""
        return result.joinToString(prefix = "MyRoomRsp{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<MyRoomResponse> = object : ProtoAdapter<MyRoomResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            MyRoomResponse::class,
            "type.googleapis.com/api.darling.MyRoomRsp",
            Syntax.PROTO_3,
            null,
            "api/room.proto"
        ) {
            override fun encodedSize(value: MyRoomResponse): Int {
                var size = value.unknownFields.size
                if (value.room_info != null) size += RoomInfo2.ADAPTER.encodedSizeWithTag(1, value.room_info)
                return size
            }

            override fun encode(writer: ProtoWriter, value: MyRoomResponse) {
                if (value.room_info != null) RoomInfo2.ADAPTER.encodeWithTag(writer, 1, value.room_info)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the unknown bytes go in first
            // and come out after field 1, the same order the forward encode produces.
            override fun encode(writer: ReverseProtoWriter, value: MyRoomResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.room_info != null) RoomInfo2.ADAPTER.encodeWithTag(writer, 1, value.room_info)
            }

            override fun decode(reader: ProtoReader): MyRoomResponse {
                var roomInfo: RoomInfo2? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If field 1 appears more than once, the last decoded value replaces the
                        // earlier one rather than being merged with it.
                        1 -> roomInfo = RoomInfo2.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MyRoomResponse(
                    room_info = roomInfo,
                    unknownFields = unknownFields
                )
            }

            // Redacts the nested record with its own adapter and drops the unknown bytes; a null
            // room_info stays null.
            override fun redact(value: MyRoomResponse): MyRoomResponse = MyRoomResponse(
                room_info = value.room_info?.let(RoomInfo2.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
