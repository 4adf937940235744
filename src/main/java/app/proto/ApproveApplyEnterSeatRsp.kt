/*
 * Holds the response to approving a seat-entry application as an immutable proto3 message with one
 * optional nested field, seat_list, plus any unrecognized bytes kept in unknownFields. The
 * companion ADAPTER does all wire work: it sizes, writes (forward or reverse), reads and redacts
 * instances, and hands the nested field under tag 1 to SeatList2.ADAPTER. equals, hashCode and
 * toString all work from those same two pieces of state, and unknown bytes read by decode are
 * written back by encode.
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

class ApproveApplyEnterSeatRsp(
    @field:WireField(
schemaIndex = 0,
tag = 1,
adapter = "com.dalrarel.biz.proto.SeatList#ADAPTER",
label = WireField.Label.OMIT_IDENTITY,
jsonName = "seatList"
    )
    val seat_list: SeatList2? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ApproveApplyEnterSeatRsp, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(
message = "Shouldn't be used in Kotlin",
level = DeprecationLevel.ERROR
    )
    /**
     * Always throws; in Kotlin, instances are made through the constructor or ADAPTER.decode
     * instead of a builder.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equal only when both the nested seat list and the retained unknown bytes match, so a message
     * carrying extra unknown tags differs from one without them.
     */
    override fun equals(other: Any?): Boolean = when {
        other === this -> true
        other !is ApproveApplyEnterSeatRsp -> false
        unknownFields != other.unknownFields -> false
        seat_list != other.seat_list -> false
        else -> true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, and 0 means not yet computed, so a message
        // whose real hash is 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Mixes with multiplier 37, and a null seat_list adds 0; for example, an unknownFields
            // hash of 5 with no seat list gives 5*37+0 = 185.
            result = result * 37 + (seat_list?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out and unknown bytes are never printed, so an empty message prints
        // as ApproveApplyEnterSeatRsp{}.
        seat_list?.let { result += """seat_list=$it""" }
        return result.joinToString(prefix = "ApproveApplyEnterSeatRsp{", separator = ", ", postfix = "}")
    }

    companion object {
        @kotlin.jvm.JvmField
        val ADAPTER: ProtoAdapter<ApproveApplyEnterSeatRsp> = object : ProtoAdapter<ApproveApplyEnterSeatRsp>(
            FieldEncoding.LENGTH_DELIMITED, 
            ApproveApplyEnterSeatRsp::class, 
            "type.googleapis.com/api.darling.ApproveApplyEnterSeatRsp", 
            Syntax.PROTO_3, 
            null, 
            "api/room.proto"
        ) {
            override fun encodedSize(value: ApproveApplyEnterSeatRsp): Int {
                var size = value.unknownFields.size
                // encodedSizeWithTag yields 0 for null, so a message with no seat list and no
                // unknown bytes sizes to 0.
                size += SeatList2.ADAPTER.encodedSizeWithTag(1, value.seat_list)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ApproveApplyEnterSeatRsp) {
                SeatList2.ADAPTER.encodeWithTag(writer, 1, value.seat_list)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run in the opposite
            // order to the forward encode to give the same layout: field 1 first, then unknown
            // bytes.
            override fun encode(writer: ReverseProtoWriter, value: ApproveApplyEnterSeatRsp) {
                writer.writeBytes(value.unknownFields)
                SeatList2.ADAPTER.encodeWithTag(writer, 1, value.seat_list)
            }

            override fun decode(reader: ProtoReader): ApproveApplyEnterSeatRsp {
                var seat_list: SeatList2? = null
                // forEachTag reads until the message ends and returns the bytes that
                // readUnknownField kept; if tag 1 appears twice, the later value replaces the
                // earlier one.
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    1 -> seat_list = SeatList2.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                } }
                return ApproveApplyEnterSeatRsp(
                    seat_list = seat_list,
                    unknownFields = unknownFields
                )
            }

            // Drops all unknown bytes and redacts the nested list through its own adapter, keeping
            // null as null.
            override fun redact(value: ApproveApplyEnterSeatRsp): ApproveApplyEnterSeatRsp = ApproveApplyEnterSeatRsp(
                seat_list = value.seat_list?.let(SeatList2.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
