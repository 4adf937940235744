/*
 * Carries a single 64-bit room_id as a proto3 protobuf message, together with any unknown fields
 * received with it. The constructor and copy create instances, and the companion ADAPTER converts
 * them to and from the wire format, writing room_id under tag 1 only when it is non-zero. Equality
 * and hashing draw on room_id and the unknown fields, while the string form shows room_id alone.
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

class GetApplyEnterSeatStatusReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        jsonName = "roomId",
    )
    val room_id: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetApplyEnterSeatStatusReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so modified requests come from copy or the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetApplyEnterSeatStatusReq) return false
        if (unknownFields != other.unknownFields) return false
        if (room_id != other.room_id) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base Message, where 0 marks it as not yet computed, so a hash
        // that comes out as 0 is computed again on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + room_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Unknown fields are not shown, so a request for room 42 prints as
        // GetApplyEnterSeatStatusReq{room_id=42}.
        result += """room_id=$room_id"""
        return result.joinToString(
            prefix = "GetApplyEnterSeatStatusReq{",
            separator = ", ",
            postfix = "}"
        )
    }

    fun copy(room_id: Long = this.room_id, unknownFields: ByteString = this.unknownFields):
            GetApplyEnterSeatStatusReq = GetApplyEnterSeatStatusReq(room_id, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetApplyEnterSeatStatusReq> = object :
                ProtoAdapter<GetApplyEnterSeatStatusReq>(
         FieldEncoding.LENGTH_DELIMITED, 
         GetApplyEnterSeatStatusReq::class, 
         "type.googleapis.com/api.darling.GetApplyEnterSeatStatusReq", 
         Syntax.PROTO_3, 
         null, 
         "api/room.proto"
          ) {
            override fun encodedSize(value: GetApplyEnterSeatStatusReq): Int {
                var size = value.unknownFields.size
                // A room_id of 0 is skipped entirely, so a default request with no unknown fields
                // has size 0. A room_id of 5 costs 2 bytes, one for the tag and one for the
                // varint.
                if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
                        value.room_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetApplyEnterSeatStatusReq) {
                if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown fields go first because the reverse writer builds its output back to front,
            // which leaves tag 1 ahead of them in the final bytes.
            override fun encode(writer: ReverseProtoWriter, value: GetApplyEnterSeatStatusReq) {
                writer.writeBytes(value.unknownFields)
                if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
            }

            override fun decode(reader: ProtoReader): GetApplyEnterSeatStatusReq {
                var room_id: Long = 0L
                // If tag 1 is absent, room_id stays 0, which looks the same as a sender that set
                // 0. If tag 1 appears more than once, the last value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> room_id = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetApplyEnterSeatStatusReq(
                    room_id = room_id,
                    unknownFields = unknownFields
                )
            }

            // room_id is kept unchanged, so redaction only strips the unknown fields.
            override fun redact(value: GetApplyEnterSeatStatusReq): GetApplyEnterSeatStatusReq =
            value.copy(
                room_id = value.room_id,
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
