/*
 * Defines a proto3 request carrying a single room id, plus the Wire adapter that sizes, encodes,
 * decodes and redacts it. The id is written under tag 1 only when it is non-zero. Unrecognized
 * tags read in are kept as unknownFields and written back after the id, so a value of 0 with no
 * extra data encodes to zero bytes.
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

public class LeaveRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomId",
    schemaIndex = 0,
  )
  public val roomId: Long = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LeaveRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The unknown bytes are compared before roomId, so requests with the same id but different
   * preserved data are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LeaveRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (roomId != other.roomId) return false
    return true
  }

  /**
   * The hash is cached in the base-class field after the first call, with 0 meaning not yet
   * computed; it mixes the same two parts that equals compares.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + roomId.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """room_id=$roomId"""
    return result.joinToString(prefix = "LeaveReq{", separator = ", ", postfix = "}")
  }

  /**
   * Only the unknown bytes can be replaced, which is the single change redact makes.
   */
  public fun copy(unknownFields: ByteString): LeaveRequest = LeaveRequest(roomId, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LeaveRequest> = object : ProtoAdapter<LeaveRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      LeaveRequest::class, 
      "type.googleapis.com/api.darling.LeaveReq", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      // Example: roomId=1 gives 0 unknown bytes, plus 1 key byte, plus a 1-byte varint, for 2 in
      // all. A negative id costs a ten-byte varint plus its key.
      override fun encodedSize(`value`: LeaveRequest): Int {
        var size = value.unknownFields.size
        if (value.roomId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.roomId)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LeaveRequest) {
        if (value.roomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.roomId)
        writer.writeBytes(value.unknownFields)
      }

      // The unknown fields are written first because the reverse writer prepends, which leaves
      // them after tag 1 in the output, as in the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: LeaveRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.roomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.roomId)
      }

      // Every tag other than 1 goes to readUnknownField, and forEachTag returns the bytes gathered
      // that way. If tag 1 appears more than once, the last value is kept.
      override fun decode(reader: ProtoReader): LeaveRequest {
        var roomId: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> roomId = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LeaveRequest(
          roomId = roomId,
          unknownFields = unknownFields
        )
      }

      // Redaction only discards the preserved unknown bytes, and the room id is kept.
      override fun redact(`value`: LeaveRequest): LeaveRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
