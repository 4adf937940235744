/*
 * Pairs a target_uid and a room_id as an immutable proto3 message, which the companion ADAPTER
 * encodes as tags 1 and 2 and which is also handed to the Message base class. Both ids are plain
 * int64 values that are skipped on the wire when they are 0. Decoding an empty byte string
 * therefore yields an instance with both ids set to 0. equals, hashCode and toString cover both
 * ids plus the unknown-field bytes kept from decoding, and copy builds a new instance with
 * selected values replaced.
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

public class SudGameLikeReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "targetUid",
        schemaIndex = 0,
    )
    public val target_uid: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomId",
        schemaIndex = 1,
    )
    public val room_id: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SudGameLikeReq, Nothing>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SudGameLikeReq) return false
        if (unknownFields != other.unknownFields) return false
        if (target_uid != other.target_uid) return false
        if (room_id != other.room_id) return false
        return true
    }

    /**
     * The hash is computed once and stored in super.hashCode. With unknown-field hash h,
     * target_uid 1 and room_id 2, the result is (h * 37 + 1) * 37 + 2, because Long.hashCode of a
     * small non-negative value is the value itself.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + target_uid.hashCode()
            result = result * 37 + room_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """target_uid=$target_uid"""
        // Both ids are printed even when they are 0, so toString does not show which fields were
        // present on the wire.
        result += """room_id=$room_id"""
        return result.joinToString(prefix = "SudGameLikeReq{", separator = ", ", postfix = "}")
    }

    public fun copy(
        target_uid: Long = this.target_uid,
        room_id: Long = this.room_id,
        unknownFields: ByteString = this.unknownFields,
    ): SudGameLikeReq = SudGameLikeReq(target_uid, room_id, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<SudGameLikeReq> = object :
                ProtoAdapter<SudGameLikeReq>(FieldEncoding.LENGTH_DELIMITED, SudGameLikeReq::class, "type.googleapis.com/api.darling.SudGameLikeReq", Syntax.PROTO_3, null, "api/room.proto") {
            public override fun encodedSize(value: SudGameLikeReq): Int {
                var size = value.unknownFields.size
                if (value.target_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.target_uid)
                // Each non-zero id costs one key byte plus the length of its varint. For example,
                // target_uid 300 and room_id 1 give 3 + 2 = 5 bytes, plus any unknown-field bytes.
                if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.room_id)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: SudGameLikeReq): Unit {
                if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
                if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.room_id)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, value: SudGameLikeReq): Unit {
                writer.writeBytes(value.unknownFields)
                // room_id is written before target_uid because the reverse writer prepends. The
                // final bytes read tag 1, then tag 2, then the unknown fields.
                if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.room_id)
                if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
            }

            public override fun decode(reader: ProtoReader): SudGameLikeReq {
                var target_uid: Long = 0L
                var room_id: Long = 0L
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> target_uid = ProtoAdapter.INT64.decode(reader)
                        // Tags may arrive in any order. Each id keeps the last value read for its
                        // tag, and every other tag goes to the unknown fields.
                        2 -> room_id = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SudGameLikeReq(
                    target_uid = target_uid,
                    room_id = room_id,
                    unknownFields = unknownFields
                )
            }

            // Both ids survive redaction; only the unknown-field bytes are cleared.
            public override fun redact(value: SudGameLikeReq): SudGameLikeReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
