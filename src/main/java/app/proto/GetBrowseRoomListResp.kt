/*
 * Defines an immutable proto3 response holding an optional page value and a list of room entries,
 * with the Wire adapter that encodes and decodes it. A null page is left out entirely. The list is
 * written as one tag-10 record per element in list order, so an empty list adds nothing. Decoding
 * appends each tag-10 record to a mutable list, which the constructor turns into an immutable
 * copy, and redaction recurses into the page and every list element.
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

class GetBrowseRoomListResp(
   @WireField(tag=1,adapter="com.live.darling.libs.scommon.Page#ADAPTER",label = WireField.Label.OMIT_IDENTITY,schemaIndex = 0)
    val page: Page? = null,
    roomInfos: List<RoomInfo2> = emptyList(),
    unknownBytes: ByteString = ByteString.EMPTY
) :Message<GetBrowseRoomListResp, Nothing>(ADAPTER, unknownBytes){
   /**
    * The constructor argument is copied into an immutable list, so later changes to the caller's
    * list do not reach this message.
    */
   @WireField(tag=10,adapter="com.dalrarel.biz.proto.RoomInfo#ADAPTER",label = WireField.Label.REPEATED,jsonName = "roomInfos",schemaIndex = 1)
    val roomInfos: List<RoomInfo2> = immutableCopyOf("room_infos", roomInfos)

    companion object{
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER = object:ProtoAdapter<GetBrowseRoomListResp>(FieldEncoding.LENGTH_DELIMITED, GetBrowseRoomListResp::class, "type.googleapis.com/api.darling.GetBrowseRoomListResp", Syntax.PROTO_3, null, "api/follow.proto"){
        override fun encodedSize(value: GetBrowseRoomListResp): Int { 
			var size = value.unknownFields.size 
			if (value.page != null)size += Page.ADAPTER.encodedSizeWithTag(1, value.page)  
			// No emptiness check is needed here, because the repeated adapter adds 0 bytes for an
			// empty list. Each element costs one key byte, since tag 10 length-delimited fits in
			// one byte, plus a length prefix and its body. A 20-byte element therefore adds 22
			// bytes.
			size += RoomInfo2.ADAPTER.asRepeated().encodedSizeWithTag(10, value.roomInfos) 
			return size 
		} 
        override fun encode(writer: ProtoWriter, value: GetBrowseRoomListResp) {
			if (value.page != null)Page.ADAPTER.encodeWithTag(writer, 1, value.page) 
			RoomInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.roomInfos) 
			writer.writeBytes(value.unknownFields) 
		} 
        override fun encode(writer: ReverseProtoWriter, value: GetBrowseRoomListResp) {
			writer.writeBytes(value.unknownFields) 
			// The list is written before page because the reverse writer prepends. Read from the
			// front, the output is page, then the rooms, then unknown bytes.
			RoomInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.roomInfos) 
			if (value.page != null)Page.ADAPTER.encodeWithTag(writer, 1, value.page) 
		} 
        override fun decode(reader: ProtoReader): GetBrowseRoomListResp {
			var page: Page? = null
			val roomInfos = mutableListOf<RoomInfo2>()
			val unknownFields = reader.forEachTag { tag -> 
			when (tag) { 
				1 -> page = Page.ADAPTER.decode(reader) 
				// Each tag-10 record becomes one element, appended in the order it arrives, and
				// the records need not be adjacent in the input.
				10 -> roomInfos.add(RoomInfo2.ADAPTER.decode(reader)) 
				else -> reader.readUnknownField(tag) 
			} 
		} 
			return GetBrowseRoomListResp( 
				page = page, 
				roomInfos = roomInfos, 
				unknownBytes = unknownFields 
			) 
		} 
        override fun redact(value: GetBrowseRoomListResp): GetBrowseRoomListResp { 
			// Redaction reaches into nested messages: page and each room entry are redacted by
			// their own adapters, and a null page stays null.
			return GetBrowseRoomListResp( 
				page = value.page?.let(Page.ADAPTER::redact), 
				roomInfos = value.roomInfos.redactElements(RoomInfo2.ADAPTER), 
				unknownBytes=ByteString.EMPTY
			) 
		} 
	}

    }
    /**
     * Always throws; instances come from the constructor.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun equals(other:Any?):Boolean{
        if (other === this) return true
        if (other !is GetBrowseRoomListResp) return false
        // The list is compared element by element in order, so the same rooms in another order
        // make the responses unequal.
        if (unknownFields != other.unknownFields) return false
        if (page != other.page) return false
        if (roomInfos != other.roomInfos) return false
        return true
    }
    override fun hashCode(): Int {
        var result = super.hashCode 
		if (result == 0) {
            result = unknownFields.hashCode() 
			// A null page contributes 0 to the hash.
			result = result * 37 + (page?.hashCode() ?: 0)
			result = result * 37 + roomInfos.hashCode()
			super.hashCode = result 
		} 
		return result 
    }
    override fun toString():String{
				val result = mutableListOf<String>()
				// A null page and an empty list are left out, so a response with neither prints as
				// GetBrowseRoomListResp{}.
				if (page != null) result += "page=$page"
			if (roomInfos.isNotEmpty())result += "room_infos=$roomInfos"
			return result.joinToString(prefix = "GetBrowseRoomListResp{", separator = ", ", postfix = "}") 
    }
}
