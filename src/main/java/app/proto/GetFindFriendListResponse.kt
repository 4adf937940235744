/*
 * Holds a proto3 response made of an optional Page and a repeated list of FindFriend messages, and
 * converts it to and from protobuf bytes through the companion ADAPTER. page uses null for
 * "absent", and list is stored through immutableCopyOf. Encoding writes page under tag 1 only when
 * it is non-null and writes every list element under tag 2. Decoding rebuilds both fields from
 * those tags and keeps any other tags as unknown fields. redact delegates to the adapters of page
 * and of each element.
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

class GetFindFriendListResponse(
    page: Page? = null,
    list: List<FindFriend> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetFindFriendListResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * A null page is never encoded, and decode yields null when tag 1 is missing.
     */
    @field:WireField(tag = 1, adapter = "com.live.darling.libs.scommon.Page#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val page: Page? = page

    @field:WireField(tag = 2, adapter = "com.dalrarel.biz.proto.FindFriend#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 1)
    val list: List<FindFriend> = immutableCopyOf("list", list)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetFindFriendListResponse) return false
        if (unknownFields != other.unknownFields) return false
        
        // The lists compare element by element, so the same friends in a different order make two
        // responses unequal.
        return page == other.page && list == other.list
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null page adds 0 to the hash, so it hashes the same as a page whose own hash is 0.
            result = result * 37 + (page?.hashCode() ?: 0)
            result = result * 37 + list.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String = buildList {
            page?.let { add("page=$it") }
            // An absent page and an empty list are both left out, so an empty response prints as
            // GetFindFriendListResp{}.
            if (list.isNotEmpty()) add("list=$list")
    }.joinToString(prefix = "GetFindFriendListResp{", separator = ", ", postfix = "}")

    fun copy(
        page: Page? = this.page,
        list: List<FindFriend> = this.list,
        unknownFields: ByteString = this.unknownFields,
    ): GetFindFriendListResponse = GetFindFriendListResponse(page, list, unknownFields)

            companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<GetFindFriendListResponse> = object : ProtoAdapter<GetFindFriendListResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                GetFindFriendListResponse::class,
                "type.googleapis.com/api.darling.GetFindFriendListResp",
                Syntax.PROTO_3,
                null,
                "api/game.proto"
            ) {
                override fun encodedSize(value: GetFindFriendListResponse): Int {
                    var size = value.unknownFields.size
                    if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
                    // The repeated adapter sizes each element as its own tag-2 record, so an empty
                    // list adds 0 bytes.
                    size += FindFriend.ADAPTER.asRepeated().encodedSizeWithTag(2, value.list)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: GetFindFriendListResponse) {
                    if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
                    FindFriend.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.list)
                    writer.writeBytes(value.unknownFields)
                }

                // Fields are written in the reverse of the forward encode's order, so both writers
                // produce the same byte layout.
                override fun encode(writer: ReverseProtoWriter, value: GetFindFriendListResponse) {
                    writer.writeBytes(value.unknownFields)
                    FindFriend.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.list)
                    if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
                }

                override fun decode(reader: ProtoReader): GetFindFriendListResponse {
                    var page: Page? = null
                    val list = mutableListOf<FindFriend>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // If tag 1 appears more than once, the later page replaces the earlier
                            // one; the two are not merged.
                            1 -> page = Page.ADAPTER.decode(reader)
                            // Each tag-2 record appends one element, which keeps the order the
                            // elements had on the wire.
                            2 -> list.add(FindFriend.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return GetFindFriendListResponse(page, list, unknownFields)
                }

                // Besides dropping unknown fields, redact runs page and every list element through
                // their own adapters' redact.
                override fun redact(value: GetFindFriendListResponse): GetFindFriendListResponse = value.copy(
                    page = value.page?.let { Page.ADAPTER.redact(it) },
                    list = value.list.redactElements(FindFriend.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }
        }
        }
