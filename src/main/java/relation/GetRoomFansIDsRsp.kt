/*
 * Models a protobuf response holding an optional Page and a list of 64-bit fan IDs, and converts
 * it to and from the proto3 wire format through the companion ADAPTER. Size, encode and decode all
 * treat the list as a packed repeated INT64 field with tag 2. A null page is left off the wire.
 * Unrecognised tags survive a round trip in unknownFields, and redact discards them.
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
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

class GetRoomFansIDsRsp constructor(
    @field:WireField(
                        tag = 1,
                        adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
                        label = WireField.Label.OMIT_IDENTITY,
                        schemaIndex = 0
                    )
                    val page:   com.live.darling.libs.scommon.Page? = null,
    fans_ids: List<Long> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetRoomFansIDsRsp, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.PACKED,
        jsonName = "fansIds",
        schemaIndex = 1
    )
    /**
     * Holds the list that Wire's immutableCopyOf returns for the constructor argument, exposed as
     * a read-only List. equals, hashCode, toString and the adapter all read this property.
     */
    val fans_ids: List<Long> = immutableCopyOf("fans_ids", fans_ids)

    /**
     * fans_ids cannot be passed to copy, so every copy keeps the same list; to change the IDs,
     * call the constructor.
     */
    fun copy(
        page: com.live.darling.libs.scommon.Page? = this.page,
        unknownFields: ByteString = this.unknownFields
    ): GetRoomFansIDsRsp = GetRoomFansIDsRsp(page, fans_ids, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetRoomFansIDsRsp) return false
        if (unknownFields != other.unknownFields) return false
        if (page != other.page) return false
        if (fans_ids != other.fans_ids) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (page?.hashCode() ?: 0)
            result = result * 37 + fans_ids.hashCode()
            hashCode = result
        }
        return result
    }

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (page != null) result += """page=$page"""
        // An empty list is left out of the text, just as a null page is.
        if (fans_ids.isNotEmpty()) result += """fans_ids=$fans_ids"""
        return result.joinToString(prefix = "GetRoomFansIDsRsp{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<GetRoomFansIDsRsp> = object : ProtoAdapter<GetRoomFansIDsRsp>(
            FieldEncoding.LENGTH_DELIMITED,
            GetRoomFansIDsRsp::class,
            "type.googleapis.com/comm.api.relation.GetRoomFansIDsRsp",
            Syntax.PROTO_3,
            null,
            "protobuf/api/relation/room_follow.proto"
        ) {
            override fun encodedSize(`value`: GetRoomFansIDsRsp): Int {
                var size = value.unknownFields.size
                if (value.page != null) size += com.live.darling.libs.scommon.Page.ADAPTER.encodedSizeWithTag(1,
                    value.page)
                // The packed form writes one key, one length and then each varint back to back.
                // For example, [1, 300] takes 1 + 2 payload bytes plus a key byte and a length
                // byte, 5 in all, while an empty list adds nothing.
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.fans_ids)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GetRoomFansIDsRsp) {
                if (value.page != null) com.live.darling.libs.scommon.Page.ADAPTER.encodeWithTag(writer, 1,
                    value.page)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.fans_ids)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: GetRoomFansIDsRsp) {
                writer.writeBytes(value.unknownFields)
                // Writes in the reverse order of the forward encode, so the bytes come out
                // identical.
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.fans_ids)
                if (value.page != null) com.live.darling.libs.scommon.Page.ADAPTER.encodeWithTag(writer, 1,
                    value.page)
            }

            override fun decode(reader: ProtoReader): GetRoomFansIDsRsp {
                var page:   com.live.darling.libs.scommon.Page? = null
                var fans_ids: MutableList<Long>? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> page = com.live.darling.libs.scommon.Page.ADAPTER.decode(reader)
                        // Tag 2 is handled once per element, so values from a packed block and
                        // from separate unpacked entries are appended to the same list in wire
                        // order.
                        2 -> {
                            if (fans_ids == null) {
                                // Pre-size from the remaining field length; each element takes at least one byte
                                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                                    .coerceAtMost(Int.MAX_VALUE.toLong())
                                    .toInt()
                                // The capacity is an upper bound: a 3-byte block holding [1, 300]
                                // reserves 3 slots for 2 values. The coerce keeps a very long
                                // field from overflowing Int.
                                fans_ids = ArrayList(initialCapacity)
                            }
                            fans_ids!!.add(ProtoAdapter.INT64.decode(reader))
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetRoomFansIDsRsp(
                    page = page,
                    fans_ids = fans_ids ?: emptyList(),
                    unknownFields = unknownFields
                )
            }

            // Keeps fans_ids unchanged, redacts page with Page's adapter and drops unknownFields.
            override fun redact(`value`: GetRoomFansIDsRsp): GetRoomFansIDsRsp = value.copy(
                page = value.page?.let(com.live.darling.libs.scommon.Page.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
