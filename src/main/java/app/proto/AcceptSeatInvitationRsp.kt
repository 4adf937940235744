/*
 * Holds a reply message with an optional seat list and converts it to and from the protocol buffer
 * wire format through the ADAPTER in its companion object. Instances are immutable. Equality,
 * hashing and the string form cover seat_list and any unknown fields kept from decoding, so fields
 * from a newer schema survive a decode and re-encode. The adapter's size count, both encoders and
 * the decoder treat tag 1 as the only known field, and redaction keeps a redacted seat list but
 * drops the unknown bytes.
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
 * seat_list defaults to null, meaning field 1 is absent, and the encoders write nothing for it in
 * that case.
 */
class AcceptSeatInvitationRsp(
    @field:WireField(
        tag = 1,
        adapter = "com.dalrarel.biz.proto.SeatList#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "seatList"
    )
    val seat_list: SeatList2? = null, unknownFields: ByteString = ByteString.EMPTY
) : Message<AcceptSeatInvitationRsp, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws, so new instances must be made through the constructor.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AcceptSeatInvitationRsp) return false
        if (unknownFields != other.unknownFields) return false
        return seat_list == other.seat_list
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, and zero means it has not been computed yet, so a
        // message whose real hash is 0 recomputes it on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Example: if the unknownFields hash is 5 and the seat_list hash is 2, the result is 5
            // * 37 + 2 = 187; a null list adds 0.
            result = result * 37 + (seat_list?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only set fields are listed, so a message without a seat list prints as
        // AcceptSeatInvitationRsp{}.
        if (seat_list != null) result.add("seat_list=$seat_list")
        return result.joinToString(
            prefix = "AcceptSeatInvitationRsp{",
            separator = ", ",
            postfix = "}"
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AcceptSeatInvitationRsp> =
            object : ProtoAdapter<AcceptSeatInvitationRsp>(
                FieldEncoding.LENGTH_DELIMITED,
                AcceptSeatInvitationRsp::class,
                "type.googleapis.com/api.darling.AcceptSeatInvitationRsp",
                Syntax.PROTO_3,
                null,
                "api/room.proto"
            ) {
                // Counts the unknown bytes plus the tagged, length-prefixed seat list when one is
                // present; this must equal what encode writes.
                override fun encodedSize(value: AcceptSeatInvitationRsp): Int {
                    var size = value.unknownFields.size
                    if (value.seat_list != null) {
                        size += SeatList2.ADAPTER.encodedSizeWithTag(1, value.seat_list)
                    }
                    return size
                }

                override fun encode(writer: ProtoWriter, value: AcceptSeatInvitationRsp) {
                    if (value.seat_list != null) {
                        SeatList2.ADAPTER.encodeWithTag(writer, 1, value.seat_list)
                    }
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer fills its buffer from the end, so writing unknown fields
                // first here places them last in the output, the same order the forward encoder
                // produces.
                override fun encode(
                    writer: ReverseProtoWriter,
                    value: AcceptSeatInvitationRsp
                ) {
                    writer.writeBytes(value.unknownFields)
                    if (value.seat_list != null) {
                        SeatList2.ADAPTER.encodeWithTag(writer, 1, value.seat_list)
                    }
                }

                override fun decode(reader: ProtoReader): AcceptSeatInvitationRsp {
                    var seatList: SeatList2? = null
                    // forEachTag walks every field in the input and returns the bytes of those
                    // passed to readUnknownField, which become the result's unknownFields.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // If tag 1 appears more than once, the last decoded value replaces the
                            // earlier ones.
                            1 -> seatList = SeatList2.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return AcceptSeatInvitationRsp(
                        seat_list = seatList,
                        unknownFields = unknownFields
                    )
                }

                // Redaction calls the seat list's own adapter and always discards unknown fields.
                override fun redact(value: AcceptSeatInvitationRsp): AcceptSeatInvitationRsp =
                    AcceptSeatInvitationRsp(
                        seat_list = if (value.seat_list != null) {
                            SeatList2.ADAPTER.redact(value.seat_list)
                        } else {
                            null
                        },
                        unknownFields = ByteString.EMPTY
                    )
            }
        private const val serialVersionUID: Long = 0L
    }
}
