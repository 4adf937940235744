/*
 * Wraps an optional seat list in a proto3 message and reads and writes it through the companion
 * ADAPTER, which hands the nested field to SeatList2.ADAPTER. A null seat_list is neither written
 * nor counted in the size, and it decodes back as null when tag 1 is absent. Unrecognised tags are
 * kept in unknownFields, count toward equality, and are dropped by redact.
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

/**
 * Response to an open-mic request, carrying the seat list.
 */
class OpenMicRsp2(
    @field:WireField(
        tag = 1,
        adapter = "com.dalrarel.biz.proto.SeatList#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "seatList",
        schemaIndex = 0
    )
    val seat_list: SeatList2? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<OpenMicRsp2, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so new values come from the constructor.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OpenMicRsp2) return false
        if (unknownFields != other.unknownFields) return false
        if (seat_list != other.seat_list) return false
        return true
    }

    override fun hashCode(): Int {
        // Computed once and cached in Message.hashCode
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null seat_list adds 0 after the multiply by 37.
            result = result * 37 + (seat_list?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        // A null list is left out of the text, so an empty message prints only the prefix and the
        // postfix.
        if (seat_list != null) result += "seat_list=$seat_list"
        return result.joinToString(prefix = "OpenMicRsp{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<OpenMicRsp2> = object :
            ProtoAdapter<OpenMicRsp2>(
                FieldEncoding.LENGTH_DELIMITED,
                OpenMicRsp2::class,
                "type.googleapis.com/api.darling.OpenMicRsp",
                Syntax.PROTO_3,
                null,
                "api/room.proto"
            ) {
            override fun decode(reader: ProtoReader): OpenMicRsp2 {
                // The list stays null unless tag 1 is read. If tag 1 appears more than once, the
                // last decoded list replaces the earlier ones instead of merging with them.
                var seatList: SeatList2? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> seatList = SeatList2.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return OpenMicRsp2(
                    seat_list = seatList,
                    unknownFields = unknownFields
                )
            }

            override fun encode(writer: ProtoWriter, `value`: OpenMicRsp2) {
                if (value.seat_list != null) SeatList2.ADAPTER.encodeWithTag(writer, 1, value.seat_list)
                writer.writeBytes(value.unknownFields)
            }

            // The unknown bytes are written first because the reverse writer fills from the end,
            // which places them after tag 1 in the final bytes.
            override fun encode(writer: ReverseProtoWriter, `value`: OpenMicRsp2) {
                writer.writeBytes(value.unknownFields)
                if (value.seat_list != null) SeatList2.ADAPTER.encodeWithTag(writer, 1, value.seat_list)
            }

            override fun encodedSize(`value`: OpenMicRsp2): Int {
                var size = value.unknownFields.size
                // Mirrors the null check in encode so that the computed size matches the bytes
                // written.
                if (value.seat_list != null) size += SeatList2.ADAPTER.encodedSizeWithTag(1, value.seat_list)
                return size
            }

            // Also redacts the nested list through SeatList2.ADAPTER, leaving a null list as null.
            override fun redact(`value`: OpenMicRsp2): OpenMicRsp2 = OpenMicRsp2(
                seat_list = value.seat_list?.let(SeatList2.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
