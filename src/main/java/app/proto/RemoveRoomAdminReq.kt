/*
 * Models a request naming a room id and a target user id as a two-field proto3 message, with an
 * adapter that converts it to and from protobuf bytes. Both ids are int64 values whose zero
 * default is never written. decode rebuilds an instance from whatever tags arrive and keeps
 * unrecognized ones in unknownFields for re-encoding.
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
 * Immutable pair of ids; room_id is tag 1 and target_uid is tag 2, numbers that ADAPTER must keep
 * in step with.
 */
class RemoveRoomAdminReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomId",
        schemaIndex = 0,
    )
    val room_id: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "targetUid",
        schemaIndex = 1,
    )
    val target_uid: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RemoveRoomAdminReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; build instances with the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Two requests are equal only if both ids and the unknown-field bytes match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RemoveRoomAdminReq) return false
        if (unknownFields != other.unknownFields) return false
        if (room_id != other.room_id) return false
        if (target_uid != other.target_uid) return false
        return true
    }

    /**
     * The hash is computed once and cached in the inherited slot, with zero standing for not yet
     * computed.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + room_id.hashCode()
            result = result * 37 + target_uid.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """room_id=$room_id"""
        result += """target_uid=$target_uid"""
        return result.joinToString(prefix = "RemoveRoomAdminReq{", separator = ", ", postfix = "}")
    }

    /**
     * Used by redact to clear unknownFields while keeping both ids.
     */
    fun copy(
        room_id: Long = this.room_id,
        target_uid: Long = this.target_uid,
        unknownFields: ByteString = this.unknownFields,
    ): RemoveRoomAdminReq = RemoveRoomAdminReq(room_id, target_uid, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RemoveRoomAdminReq> = object :
                ProtoAdapter<RemoveRoomAdminReq>(
                    FieldEncoding.LENGTH_DELIMITED,
                    RemoveRoomAdminReq::class,
                    "type.googleapis.com/api.darling.RemoveRoomAdminReq",
                    Syntax.PROTO_3,
                    null,
                    "api/room.proto"
                ) {
            // Example: room_id = 5 and target_uid = 0 give 1 tag byte plus 1 varint byte, 2 in
            // all, since the zero id is skipped. A negative id takes 10 varint bytes, 11 with its
            // tag.
            override fun encodedSize(value: RemoveRoomAdminReq): Int {
                var size = value.unknownFields.size
                if (value.room_id != 0L) size +=
                    ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
                if (value.target_uid != 0L) size +=
                    ProtoAdapter.INT64.encodedSizeWithTag(2, value.target_uid)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RemoveRoomAdminReq) {
                if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
                if (value.target_uid != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.target_uid)
                writer.writeBytes(value.unknownFields)
            }

            // Writes the unknown bytes first and tag 2 before tag 1 because the reverse writer
            // fills from the end, giving the same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: RemoveRoomAdminReq) {
                writer.writeBytes(value.unknownFields)
                if (value.target_uid != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.target_uid)
                if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
            }

            // A missing tag leaves its id at 0, and a repeated tag keeps the last value read.
            override fun decode(reader: ProtoReader): RemoveRoomAdminReq {
                var room_id: Long = 0L
                var target_uid: Long = 0L
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> room_id = ProtoAdapter.INT64.decode(reader)
                        2 -> target_uid = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RemoveRoomAdminReq(
                    room_id = room_id,
                    target_uid = target_uid,
                    unknownFields = unknownFields
                )
            }

            // Neither id is redacted; only the unknown-field bytes are dropped.
            override fun redact(value: RemoveRoomAdminReq): RemoveRoomAdminReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed serialization version for the Serializable contract of Message.
        private const val serialVersionUID: Long = 0L
    }
}
