/*
 * Models a protobuf request carrying an optional Page and a 64-bit room_id, and converts it to and
 * from the proto3 wire format through the companion ADAPTER. Size calculation, encoding and
 * decoding all follow one rule: a null page or a zero room_id is left off the wire, and it comes
 * back as that default on decode. Unrecognised tags are kept in unknownFields and written back
 * out, so a decode-then-encode round trip keeps them. Only redact drops them.
 */
package relation

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class GetRoomFansIDsReq constructor(
    @field:WireField(
                        tag = 1,
                        adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
                        label = WireField.Label.OMIT_IDENTITY,
                        schemaIndex = 0
                    )
                    val page:   com.live.darling.libs.scommon.Page? = null,
    @field:WireField(
                        tag = 2,
                        adapter = "com.squareup.wire.ProtoAdapter#INT64",
                        label = WireField.Label.OMIT_IDENTITY,
                        jsonName = "roomId",
                        schemaIndex = 1
                    )
                    val room_id: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetRoomFansIDsReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * room_id has no parameter here, so every copy keeps the original room_id; to change it, call
     * the constructor instead.
     */
    fun copy(
        page: com.live.darling.libs.scommon.Page? = this.page,
        unknownFields: ByteString = this.unknownFields
    ): GetRoomFansIDsReq = GetRoomFansIDsReq(page, room_id, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetRoomFansIDsReq) return false
        if (unknownFields != other.unknownFields) return false
        if (page != other.page) return false
        if (room_id != other.room_id) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is the cached value held by Message, where 0 means not yet computed. A message
        // whose hash works out to exactly 0 therefore recomputes it on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (page?.hashCode() ?: 0)
            result = result * 37 + room_id.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Always throws; build new values with the constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (page != null) result += """page=$page"""
        // room_id is printed even when 0, unlike page, which is left out when null.
        result += """room_id=$room_id"""
        return result.joinToString(prefix = "GetRoomFansIDsReq{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<GetRoomFansIDsReq> = object : ProtoAdapter<GetRoomFansIDsReq>(
            FieldEncoding.LENGTH_DELIMITED,
            GetRoomFansIDsReq::class,
            "type.googleapis.com/comm.api.relation.GetRoomFansIDsReq",
            Syntax.PROTO_3,
            null,
            "protobuf/api/relation/room_follow.proto"
        ) {
            override fun encodedSize(`value`: GetRoomFansIDsReq): Int {
                var size = value.unknownFields.size
                if (value.page != null) size += com.live.darling.libs.scommon.Page.ADAPTER.encodedSizeWithTag(1,
                    value.page)
                // Zero is the proto3 default and is skipped. For example, room_id = 1 costs one
                // key byte plus one value byte, 2 in all, while any negative id takes ten value
                // bytes.
                if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
                    value.room_id)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GetRoomFansIDsReq) {
                if (value.page != null) com.live.darling.libs.scommon.Page.ADAPTER.encodeWithTag(writer, 1,
                    value.page)
                if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.room_id)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end, so fields go in descending tag order
            // with unknownFields first. The finished bytes match the forward encode above.
            override fun encode(writer: ReverseProtoWriter, `value`: GetRoomFansIDsReq) {
                writer.writeBytes(value.unknownFields)
                if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.room_id)
                if (value.page != null) com.live.darling.libs.scommon.Page.ADAPTER.encodeWithTag(writer, 1,
                    value.page)
            }

            override fun decode(reader: ProtoReader): GetRoomFansIDsReq {
                var page:   com.live.darling.libs.scommon.Page? = null
                var room_id: Long = 0L
                // forEachTag runs the block once per field read and returns the bytes of every
                // unrecognised tag that readUnknownField captured. If a tag repeats, the later
                // value overwrites the earlier one, so a second Page replaces the first.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> page = com.live.darling.libs.scommon.Page.ADAPTER.decode(reader)
                        2 -> room_id = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetRoomFansIDsReq(
                    page = page,
                    room_id = room_id,
                    unknownFields = unknownFields
                )
            }

            // Keeps room_id, passes page through Page's own redact and drops unknownFields.
            override fun redact(`value`: GetRoomFansIDsReq): GetRoomFansIDsReq = value.copy(
                page = value.page?.let(com.live.darling.libs.scommon.Page.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
