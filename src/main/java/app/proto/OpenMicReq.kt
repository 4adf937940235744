/*
 * Carries a room id and a seat index as a proto3 message and serializes it with the Wire adapter
 * in the companion object. Both values are 64-bit integers that are left out of the encoding when
 * zero. Unrecognized tags read during decode are kept in unknownFields and written after the known
 * fields on encode. Changed instances come from copy, since there is no builder.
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
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import okio.ByteString

/**
 * A request with both values 0 encodes to nothing but its unknown bytes, and decoding that yields
 * roomId 0 and seatIndex 0 again.
 */
class OpenMicReq(
  /**
   * 房间ID
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "roomId",
    label = OMIT_IDENTITY,
    schemaIndex = 0
  )
  val roomId: Long = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "seatIndex",
    label = OMIT_IDENTITY,
    schemaIndex = 1
  )
  val seatIndex: Long = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<OpenMicReq, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OpenMicReq) return false
    if (unknownFields != other.unknownFields) return false
    if (roomId != other.roomId) return false
    if (seatIndex != other.seatIndex) return false
    return true
  }

  /**
   * Computed once and cached in the base Message, mixing the unknown bytes, roomId and seatIndex
   * in that order with the 37 multiplier.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + roomId.hashCode()
      result = result * 37 + seatIndex.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """room_id=$roomId"""
    result += """seat_index=$seatIndex"""
    return result.joinToString(prefix = "OpenMicReq{", separator = ", ", postfix = "}")
  }

  fun copy(
    roomId: Long = this.roomId,
    seatIndex: Long = this.seatIndex,
    unknownFields: ByteString = this.unknownFields
  ): OpenMicReq = OpenMicReq(roomId, seatIndex, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OpenMicReq> = object : ProtoAdapter<OpenMicReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      OpenMicReq::class, 
      "type.googleapis.com/api.darling.OpenMicReq", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      // For example, roomId 123 takes a one-byte key and a one-byte varint, and seatIndex 200
      // takes a one-byte key and a two-byte varint, so the size is 5 plus any unknown bytes.
      override fun encodedSize(value: OpenMicReq): Int {
        var size = value.unknownFields.size
        if (value.roomId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.roomId)
        if (value.seatIndex != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.seatIndex)
        return size
      }

      override fun encode(writer: ProtoWriter, value: OpenMicReq) {
        if (value.roomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.roomId)
        if (value.seatIndex != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.seatIndex)
        writer.writeBytes(value.unknownFields)
      }

      // Calls run in the reverse of the forward encode because this writer prepends, so the bytes
      // still come out as tag 1, tag 2, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: OpenMicReq) {
        writer.writeBytes(value.unknownFields)
        if (value.seatIndex != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.seatIndex)
        if (value.roomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.roomId)
      }

      override fun decode(reader: ProtoReader): OpenMicReq {
        var roomId: Long = 0
        var seatIndex: Long = 0
        // Tags other than 1 and 2 are copied raw into the returned unknown bytes instead of
        // failing, so fields this class does not define survive a decode and re-encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> roomId = ProtoAdapter.INT64.decode(reader)
            2 -> seatIndex = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OpenMicReq(
          roomId = roomId,
          seatIndex = seatIndex,
          unknownFields = unknownFields
        )
      }

      // Both numbers are kept, and only the unknown bytes are dropped.
      override fun redact(value: OpenMicReq): OpenMicReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
