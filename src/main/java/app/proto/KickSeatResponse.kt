/*
 * Defines a proto3 response holding one optional nested seat list and the Wire adapter that
 * encodes, decodes and redacts it. The nested message is written and read through SeatList2's
 * adapter. Tags this class does not know are kept as unknown fields, so a decode-then-encode round
 * trip preserves them. Equality and hashing cover both the seat list and those unknown fields.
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
 * seat_list uses null for absence. An empty SeatList2 is non-null and is still written with its
 * tag.
 */
class KickSeatResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.dalrarel.biz.proto.SeatList#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "seatList",
        schemaIndex = 0
    )
    val seat_list: SeatList2? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<KickSeatResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so instances come from the constructor or from decode.
     */
    public override fun newBuilder(): Nothing =
            throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is KickSeatResponse) return false
        // Unknown fields count toward equality, so messages decoded from different bytes can
        // differ even with equal seat lists.
        if (unknownFields != other.unknownFields) return false
        if (seat_list != other.seat_list) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is cached in the base class field, where 0 means not yet computed. A null
        // seat_list adds 0 to the running hash.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (seat_list?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // A null seat_list is left out, so a message with nothing set prints as KickSeatRsp{}.
        if (seat_list != null) result += """seat_list=$seat_list"""
        return result.joinToString(prefix = "KickSeatRsp{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<KickSeatResponse> = object : ProtoAdapter<KickSeatResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            KickSeatResponse::class, 
            "type.googleapis.com/api.darling.KickSeatRsp", 
            Syntax.PROTO_3, 
            null, 
            "api/room.proto"
        ) {
            public override fun encodedSize(`value`: KickSeatResponse): Int {
                var size = value.unknownFields.size
                // Counts the nested message only when it is non-null, matching encode, because the
                // length prefix for an enclosing message is taken from this size.
                if (value.seat_list != null) size += SeatList2.ADAPTER.encodedSizeWithTag(1, value.seat_list)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: KickSeatResponse): Unit {
                if (value.seat_list != null) SeatList2.ADAPTER.encodeWithTag(writer, 1, value.seat_list)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so unknown fields go first here and land
            // after the seat list in the output. That is the same order the forward encoder
            // produces.
            public override fun encode(writer: ReverseProtoWriter, `value`: KickSeatResponse): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.seat_list != null) SeatList2.ADAPTER.encodeWithTag(writer, 1, value.seat_list)
            }

            public override fun decode(reader: ProtoReader): KickSeatResponse {
                var seat_list: SeatList2? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 replaces the earlier seat list rather than merging with
                        // it.
                        1 -> seat_list = SeatList2.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return KickSeatResponse(
                    seat_list = seat_list,
                    unknownFields = unknownFields
                )
            }

            // Redaction goes into seat_list through SeatList2's own adapter and drops unknown
            // fields at this level.
            public override fun redact(`value`: KickSeatResponse): KickSeatResponse = KickSeatResponse(
                seat_list = value.seat_list?.let(SeatList2.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
