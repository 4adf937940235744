/*
 * Holds a proto3 response made of an optional Page under tag 1 and a repeated list of RoomInfo2
 * under tag 10. It serializes through the companion ADAPTER, which hands each element to
 * Page.ADAPTER or RoomInfo2.ADAPTER. Decoding appends every tag-10 record to the list in arrival
 * order and keeps unrecognized tags in unknownFields. Encoding writes page only when it is
 * non-null, then every list element, then the unknown bytes. equals and a cached hashCode compare
 * page, the list and the unknown bytes, and redact sends both fields through their own adapters'
 * redact.
 */
package app.proto

import com.live.darling.libs.scommon.Page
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
import okio.ByteString

/**
 * room_infos is a plain parameter, not a property, so the raw argument is only used to build the
 * stored list below.
 */
class GetFollowRoomListResp(
    @field:WireField(
        tag = 1,
        adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val page: Page? = null,
    room_infos: List<RoomInfo2> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetFollowRoomListResp, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 10,
        adapter = "com.dalrarel.biz.proto.RoomInfo#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "roomInfos",
        schemaIndex = 1
    )
    /**
     * The stored list is the result of immutableCopyOf with the field name, and every later read,
     * comparison and encode uses it rather than the caller's argument.
     */
    val room_infos: List<RoomInfo2> = immutableCopyOf("room_infos", room_infos)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetFollowRoomListResp) return false
        if (unknownFields != other.unknownFields) return false
        if (page != other.page) return false
        if (room_infos != other.room_infos) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // A null page contributes 0; room_infos adds the list's own element-wise hash.
        result = result * 37 + (page?.hashCode() ?: 0)
        result = result * 37 + room_infos.hashCode()
        super.hashCode = result
        return result
    }

    /**
     * Empty parts are left out, so with no page and no rooms this prints GetFollowRoomListResp{}.
     */
    override fun toString(): String = ArrayList<String>().apply {
        if (page != null) add("page=$page")
        if (room_infos.isNotEmpty()) add("room_infos=$room_infos")
    }.joinToString(", ", "GetFollowRoomListResp{", "}")

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<GetFollowRoomListResp> = object : ProtoAdapter<GetFollowRoomListResp>(
            FieldEncoding.LENGTH_DELIMITED,
            GetFollowRoomListResp::class,
            "type.googleapis.com/api.darling.GetFollowRoomListResp",
            Syntax.PROTO_3,
            null,
            "api/follow.proto"
        ) {
            override fun encodedSize(value: GetFollowRoomListResp): Int {
                var size = value.unknownFields.size
                if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
                // The repeated adapter adds one tagged record per element, so an empty list adds
                // 0.
                size += RoomInfo2.ADAPTER.asRepeated().encodedSizeWithTag(10, value.room_infos)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetFollowRoomListResp) {
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
                RoomInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.room_infos)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GetFollowRoomListResp) {
                writer.writeBytes(value.unknownFields)
                // The fields go in the reverse of the forward encode, so the final bytes still
                // read page, then rooms, then unknown bytes.
                RoomInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.room_infos)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
            }

            override fun decode(reader: ProtoReader): GetFollowRoomListResp {
                // The list is built mutable while reading and then passed to the constructor,
                // which stores the immutableCopyOf result.
                val room_infos = mutableListOf<RoomInfo2>()
                var page: Page? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // A second tag-1 record replaces the first Page rather than merging into
                        // it.
                        1 -> page = Page.ADAPTER.decode(reader)
                        10 -> room_infos.add(RoomInfo2.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetFollowRoomListResp(page, room_infos, reader.endMessageAndGetUnknownFields(token))
            }

            // Redaction recurses: page and every room go through their own adapters, and only this
            // level's unknown bytes are cleared; a null page stays null.
            override fun redact(value: GetFollowRoomListResp): GetFollowRoomListResp = GetFollowRoomListResp(
                page = value.page?.let(Page.ADAPTER::redact),
                room_infos = value.room_infos.redactElements(RoomInfo2.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
