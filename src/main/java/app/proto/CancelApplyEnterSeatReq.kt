/*
 * Carries one 64-bit room id as a proto3 message, and its companion ADAPTER encodes, decodes and
 * redacts it. The id sits in tag 1 and is left off the wire when it is 0, so a zero id and an
 * absent field decode to the same object. Tags the decoder does not recognise are kept as raw
 * bytes and written back after the id, and they also count in equals and hashCode.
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

class CancelApplyEnterSeatReq(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomId",
        schemaIndex = 0,
    )
    val roomId: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CancelApplyEnterSeatReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so use copy to get an instance with a different roomId.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop " +
            "build; see https://square.github.io/wire/wire_compiler/#kotlin",
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CancelApplyEnterSeatReq) return false
        // Two requests with the same roomId but different retained unknown bytes compare as
        // unequal.
        if (unknownFields != other.unknownFields) return false
        if (roomId != other.roomId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Long.hashCode folds the high and low 32 bits together, so for roomId 5 this step
            // adds 5 to the unknown fields' hash multiplied by 37.
            result = result * 37 + roomId.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Unlike the wire form, toString prints the id even when it is 0.
        result += """room_id=$roomId"""
        return result.joinToString(
            prefix = "CancelApplyEnterSeatReq{",
            separator = ", ",
            postfix = "}",
        )
    }

    fun copy(
        roomId: Long = this.roomId,
        unknownFields: ByteString = this.unknownFields,
    ): CancelApplyEnterSeatReq = CancelApplyEnterSeatReq(roomId, unknownFields)

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CancelApplyEnterSeatReq> = object :
            ProtoAdapter<CancelApplyEnterSeatReq>(
                FieldEncoding.LENGTH_DELIMITED, 
                CancelApplyEnterSeatReq::class, 
                "type.googleapis.com/api.darling.CancelApplyEnterSeatReq", 
                Syntax.PROTO_3, 
                null, 
                "api/room.proto"
            ) {
            override fun encodedSize(`value`: CancelApplyEnterSeatReq): Int {
                var size = value.unknownFields.size
                // A varint field costs one key byte plus the value bytes: roomId 5 gives 2 bytes,
                // while any negative id takes 10 value bytes, 11 in all.
                if (value.roomId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.roomId)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: CancelApplyEnterSeatReq) {
                if (value.roomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.roomId)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: CancelApplyEnterSeatReq) {
                // Written first because the reverse writer fills from the end, which leaves the
                // unknown bytes after the id, as in the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.roomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.roomId)
            }

            override fun decode(reader: ProtoReader): CancelApplyEnterSeatReq {
                var roomId: Long = 0L
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, each read overwrites roomId, so the
                        // last value wins.
                        1 -> roomId = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CancelApplyEnterSeatReq(
                    roomId = roomId,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown fields are cleared, because roomId is not marked for redaction and
            // is kept.
            override fun redact(`value`: CancelApplyEnterSeatReq): CancelApplyEnterSeatReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
