/*
 * A proto3 Wire response that holds an optional Page under tag 1 and a list of RoomInfo2 under tag
 * 10, plus any unknown fields. The constructor stores an immutable copy of the list it is given,
 * so later changes to the caller's list do not reach the message. The companion ADAPTER computes
 * sizes, encodes in forward and reverse order, and decodes by collecting each tag-10 record in the
 * order it arrives. Redaction recurses into the page and into each room, and drops the unknown
 * bytes.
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
 * A null page means the field is absent. Wire's tagged encode and size calls write nothing and
 * count nothing for a null value.
 */
class ListRoomCardRsp(
    @field:WireField(tag = 1, adapter = "com.live.darling.libs.scommon.Page#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val page: Page? = null,
    room_infos: List<RoomInfo2> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ListRoomCardRsp, Nothing>(ADAPTER, unknownFields) {
    /**
     * Because this property is declared in the body, it holds the immutable copy rather than the
     * constructor argument itself.
     */
    @field:WireField(tag = 10, adapter = "com.dalrarel.biz.proto.RoomInfo#ADAPTER", label = WireField.Label.REPEATED, jsonName = "roomInfos", schemaIndex = 1)
    val room_infos: List<RoomInfo2> = immutableCopyOf("room_infos", room_infos)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListRoomCardRsp) return false
        if (unknownFields != other.unknownFields) return false
        if (page != other.page) return false
        // Lists compare element by element in order, so the same rooms in a different order make
        // the messages unequal.
        if (room_infos != other.room_infos) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null page adds 0 before the next multiply, which keeps the hash defined without a
            // page.
            result = result * 37 + (page?.hashCode() ?: 0)
            result = result * 37 + room_infos.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (page != null) result += """page=$page"""
        // A null page and an empty list are both left out, so an empty response prints as
        // ListRoomCardRsp{}.
        if (room_infos.isNotEmpty()) result += """room_infos=$room_infos"""
        return result.joinToString(prefix = "ListRoomCardRsp{", separator = ", ", postfix = "}")
    }

    fun copy(
        page: Page? = this.page,
        room_infos: List<RoomInfo2> = this.room_infos,
        unknownFields: ByteString = this.unknownFields
    ): ListRoomCardRsp = ListRoomCardRsp(page, room_infos, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ListRoomCardRsp> = object : ProtoAdapter<ListRoomCardRsp>(
            FieldEncoding.LENGTH_DELIMITED, 
            ListRoomCardRsp::class, 
            "type.googleapis.com/api.darling.ListRoomCardRsp", 
            Syntax.PROTO_3, 
            null, 
            "api/room_list.proto"
        ) {
            override fun encodedSize(value: ListRoomCardRsp): Int {
                var size = value.unknownFields.size
                size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
                // The repeated adapter counts one tagged, length-prefixed record per room. An
                // empty list adds 0.
                size += RoomInfo2.ADAPTER.asRepeated().encodedSizeWithTag(10, value.room_infos)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ListRoomCardRsp) {
                Page.ADAPTER.encodeWithTag(writer, 1, value.page)
                RoomInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.room_infos)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse order (unknown bytes, then tag 10, then tag 1) comes out as the forward
            // encoder's byte order once the buffer is read from the start.
            override fun encode(writer: ReverseProtoWriter, value: ListRoomCardRsp) {
                writer.writeBytes(value.unknownFields)
                RoomInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.room_infos)
                Page.ADAPTER.encodeWithTag(writer, 1, value.page)
            }

            override fun decode(reader: ProtoReader): ListRoomCardRsp {
                var page: Page? = null
                // Each tag-10 record appends one room, so three records give a list of three in
                // wire order. A second tag-1 record replaces the page read earlier.
                val roomInfos = mutableListOf<RoomInfo2>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> page = Page.ADAPTER.decode(reader)
                        10 -> roomInfos.add(RoomInfo2.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListRoomCardRsp(
                    page = page,
                    room_infos = roomInfos,
                    unknownFields = unknownFields
                )
            }

            // Redaction runs the Page and RoomInfo2 adapters on each nested value and clears
            // unknownFields. A null page stays null.
            override fun redact(value: ListRoomCardRsp): ListRoomCardRsp = value.copy(
                page = value.page?.let { Page.ADAPTER.redact(it) },
                room_infos = value.room_infos.redactElements(RoomInfo2.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
