/*
 * Defines an immutable proto3 request message holding an optional Page under tag 1 and an optional
 * RoomInfo2 selector under tag 10, along with unknown bytes kept from decoding. Both fields are
 * nullable and a null field is never written, so a message with both fields null and no unknown
 * bytes encodes to zero bytes. The companion ADAPTER pairs encodedSize with two encode overloads
 * that must stay in step, and decode fills locals from the tag stream before it builds the
 * instance. hashCode caches its value in the base class field after the first call.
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
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import okio.ByteString

class GetBrowseRoomListRequest(
    @field:WireField(tag = 1, adapter = "com.live.darling.libs.scommon.Page#ADAPTER", label = OMIT_IDENTITY, schemaIndex = 0)
    val page: Page? = null,
    @field:WireField(tag = 10, adapter = "com.dalrarel.biz.proto.RoomInfo#ADAPTER", jsonName = "roomSelector", label = OMIT_IDENTITY, schemaIndex = 1)
    val roomSelector: RoomInfo2? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetBrowseRoomListRequest, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Omitted arguments keep the current values, so copy(page = p) changes only the page and
     * reuses the selector and unknown bytes.
     */
    fun copy(
        page: Page? = this.page,
        roomSelector: RoomInfo2? = this.roomSelector,
        unknownFields: ByteString = this.unknownFields
    ): GetBrowseRoomListRequest = GetBrowseRoomListRequest(page, roomSelector, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetBrowseRoomListRequest) return false
        // Retained unknown bytes are part of equality, as are both nested messages, which are
        // compared through their own equals.
        if (unknownFields != other.unknownFields) return false
        if (page != other.page) return false
        if (roomSelector != other.roomSelector) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Null fields add 0. The multiply-by-37 step makes field order matter, so swapping
            // values between fields changes the hash.
            result = result * 37 + (page?.hashCode() ?: 0)
            result = result * 37 + (roomSelector?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (page != null) result += """page=$page"""
        if (roomSelector != null) result += """room_selector=$roomSelector"""
        // The prefix follows the message name in the type URL rather than the Kotlin class name.
        // With both fields null the output is GetBrowseRoomListReq{}.
        return result.joinToString(prefix = "GetBrowseRoomListReq{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetBrowseRoomListRequest> = object : ProtoAdapter<GetBrowseRoomListRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            GetBrowseRoomListRequest::class,
            "type.googleapis.com/api.darling.GetBrowseRoomListReq",
            Syntax.PROTO_3,
            null,
            "api/follow.proto"
        ) {
            override fun encodedSize(value: GetBrowseRoomListRequest): Int {
                var size = value.unknownFields.size
                // Tag 10 with wire type 2 gives key byte 82, so a selector adds 1 key byte, its
                // length varint and its own encoded size.
                if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
                if (value.roomSelector != null) size += RoomInfo2.ADAPTER.encodedSizeWithTag(10, value.roomSelector)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetBrowseRoomListRequest) {
                // The forward writer emits fields in ascending tag order, then appends the unknown
                // bytes unchanged.
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
                if (value.roomSelector != null) RoomInfo2.ADAPTER.encodeWithTag(writer, 10, value.roomSelector)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GetBrowseRoomListRequest) {
                // The reverse writer prepends bytes, so this order is the mirror of the forward
                // encode and gives the same output.
                writer.writeBytes(value.unknownFields)
                if (value.roomSelector != null) RoomInfo2.ADAPTER.encodeWithTag(writer, 10, value.roomSelector)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
            }

            override fun decode(reader: ProtoReader): GetBrowseRoomListRequest {
                var page: Page? = null
                var roomSelector: RoomInfo2? = null
                // Tags other than 1 and 10 are read as unknown fields and come back from
                // forEachTag as the unknownFields bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the last occurrence replaces the
                        // earlier ones.
                        1 -> page = Page.ADAPTER.decode(reader)
                        10 -> roomSelector = RoomInfo2.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetBrowseRoomListRequest(
                    page = page,
                    roomSelector = roomSelector,
                    unknownFields = unknownFields
                )
            }

            // Each non-null nested message goes through its own adapter's redact, null stays null,
            // and unknown bytes are dropped.
            override fun redact(value: GetBrowseRoomListRequest): GetBrowseRoomListRequest = value.copy(
                page = value.page?.let { Page.ADAPTER.redact(it) },
                roomSelector = value.roomSelector?.let { RoomInfo2.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
