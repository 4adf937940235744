/*
 * Holds a proto3 request carrying two int64 ids, room_id and uid, and the Wire adapter that
 * converts it to and from bytes. Fields left at zero are never written, and the adapter skips them
 * when sizing or encoding. When decoding, a missing field stays zero and unknown tags are kept in
 * unknownFields. Equality and the cached hash include unknownFields, and toString leaves them out.
 * The coroutine classes call encode on such a value to build the request body, and they register
 * ADAPTER for the method key.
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

class ApproveApplyEnterSeatReq(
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
        schemaIndex = 1,
    )
    val uid: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApproveApplyEnterSeatReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Copies both ids into a new instance with the given unknown bytes; redact uses it to strip
     * them.
     */
    fun withUnknownFields(unknownFields: ByteString): ApproveApplyEnterSeatReq = ApproveApplyEnterSeatReq(room_id, uid, unknownFields)

    /**
     * Always throws, so no builder exists for this message; construct instances with named
     * arguments instead.
     */
    override fun newBuilder(): Nothing {
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; " +
          "see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Two requests with equal ids but different unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ApproveApplyEnterSeatReq) return false
      if (unknownFields != other.unknownFields) return false
      if (room_id != other.room_id) return false
      if (uid != other.uid) return false
      return true
    }
    
    /**
     * Caches the hash in the inherited field, with 0 meaning not yet computed; a hash that really
     * is 0 is recomputed on each call.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + room_id.hashCode()
        result = result * 37 + uid.hashCode()
        super.hashCode = result
      }
      return result
    }
    
    /**
     * Only the two ids appear, e.g. room_id=5, uid=7 prints ApproveApplyEnterSeatReq{room_id=5,
     * uid=7}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += "room_id=$room_id"
      result += "uid=$uid"
      return result.joinToString(prefix = "ApproveApplyEnterSeatReq{", separator = ", ", postfix =
          "}")

    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ApproveApplyEnterSeatReq> = object : ProtoAdapter<ApproveApplyEnterSeatReq>(
          FieldEncoding.LENGTH_DELIMITED, 
          ApproveApplyEnterSeatReq::class, 
          "type.googleapis.com/api.darling.ApproveApplyEnterSeatReq", 
          Syntax.PROTO_3, 
          null, 
          "api/room.proto"
        ) {
          // Zero fields add nothing. For example, room_id=5 and uid=0 give 1 tag byte plus a
          // 1-byte varint, so the size is 2 plus the unknown bytes.
          override fun encodedSize(`value`: ApproveApplyEnterSeatReq): Int {
            var size = value.unknownFields.size
            if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
            if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.uid)
            return size
          }
          
          override fun encode(writer: ProtoWriter, `value`: ApproveApplyEnterSeatReq) {
            // Writes fields in tag order, then the preserved unknown bytes; this must match
            // encodedSize or the length prefix is wrong.
            if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
            if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.uid)
            writer.writeBytes(value.unknownFields)
          }
          
          override fun encode(writer: ReverseProtoWriter, `value`: ApproveApplyEnterSeatReq) {
            // The reverse writer fills its output from the back, so the steps run in opposite
            // order to produce the same bytes as the forward encoder.
            writer.writeBytes(value.unknownFields)
            if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.uid)
            if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
          }
          
          override fun decode(reader: ProtoReader): ApproveApplyEnterSeatReq {
            var roomId: Long = 0L
            var uid: Long = 0L
            // forEachTag returns the bytes of every tag read by readUnknownField, and a repeated
            // known tag overwrites the earlier value.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> roomId = ProtoAdapter.INT64.decode(reader)
                2 -> uid = ProtoAdapter.INT64.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return ApproveApplyEnterSeatReq(
              room_id = roomId,
              uid = uid,
              unknownFields = unknownFields
            )
          }
          
          // Keeps both ids and drops only the unknown bytes.
          override fun redact(`value`: ApproveApplyEnterSeatReq): ApproveApplyEnterSeatReq = value.withUnknownFields(
            ByteString.EMPTY
          )
        }
        
        private const val serialVersionUID: Long = 0L
    }
}
