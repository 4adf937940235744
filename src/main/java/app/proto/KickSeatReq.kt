/*
 * Wraps three proto3 int64 values, roomId, seatIndex and uid, as an immutable Wire message whose
 * companion ADAPTER sizes, encodes, decodes and redacts it. A zero in any field counts as absent
 * and is never written, so a message built with all defaults encodes to just its unknownFields
 * bytes. Tags other than 1 to 3 survive decoding in unknownFields and are appended after the known
 * fields on encode.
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

class KickSeatReq(
	@WireField(
		tag = 1,
		adapter = "com.squareup.wire.ProtoAdapter#INT64",
		label = WireField.Label.OMIT_IDENTITY,
		jsonName = "roomId",
		schemaIndex = 0
	)
  val roomId: Long = 0L,
	@WireField(
		tag = 2,
		adapter = "com.squareup.wire.ProtoAdapter#INT64",
		label = WireField.Label.OMIT_IDENTITY,
		jsonName = "seatIndex",
		schemaIndex = 1
	)
  val seatIndex: Long = 0L,
	@WireField(
		tag = 3,
		adapter = "com.squareup.wire.ProtoAdapter#INT64",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 2
	)
  val uid: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<KickSeatReq, Nothing>(ADAPTER, unknownFields) {

  /**
   * Keeps all three numbers and replaces only the unknown bytes; redact depends on this.
   */
  fun copy(unknownFields: ByteString): KickSeatReq =
      KickSeatReq(roomId, seatIndex, uid, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is KickSeatReq) return false
    if (unknownFields != other.unknownFields) return false
    if (roomId != other.roomId) return false
    if (seatIndex != other.seatIndex) return false
    if (uid != other.uid) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode holds the cached result, with 0 marking it as unset.
    if (super.hashCode != 0) return super.hashCode
    var result = unknownFields.hashCode()
    // Each field is folded in with a multiplier of 37, so swapping the values of roomId and
    // seatIndex usually changes the hash.
    result = result * 37 + roomId.hashCode()
    result = result * 37 + seatIndex.hashCode()
    result = result * 37 + uid.hashCode()
    super.hashCode = result
    return result
  }

  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Numbers print as they are, for example KickSeatReq{room_id=5, seat_index=2, uid=9}.
    result += """room_id=$roomId"""
    result += """seat_index=$seatIndex"""
    result += """uid=$uid"""
    return result.joinToString(prefix = "KickSeatReq{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<KickSeatReq> = object : ProtoAdapter<KickSeatReq>(
      FieldEncoding.LENGTH_DELIMITED,
      KickSeatReq::class,
      "type.googleapis.com/api.darling.KickSeatReq",
      Syntax.PROTO_3,
      null,
      "api/room.proto"
    ) {
      override fun encodedSize(value: KickSeatReq): Int {
        var size = value.unknownFields.size
        // INT64 is a varint of the two's-complement value, so roomId 300 costs 1 tag byte + 2
        // bytes = 3, while a negative uid such as -1 costs 1 + 10 = 11.
        if (value.roomId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.roomId)
        if (value.seatIndex != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.seatIndex)
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.uid)
        return size
      }

      override fun encode(writer: ProtoWriter, value: KickSeatReq) {
        if (value.roomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.roomId)
        if (value.seatIndex != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.seatIndex)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.uid)
        writer.writeBytes(value.unknownFields)
      }

      // Because the reverse writer prepends, unknownFields goes first and the tags go in
      // descending order. The finished bytes then read tags 1, 2, 3 and then the unknown bytes,
      // matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: KickSeatReq) {
        writer.writeBytes(value.unknownFields)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.uid)
        if (value.seatIndex != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.seatIndex)
        if (value.roomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.roomId)
      }

      override fun decode(reader: ProtoReader): KickSeatReq {
        // Decoding cannot tell an explicit 0 from a missing field; both come back as 0L.
        var roomId: Long = 0L
        var seatIndex: Long = 0L
        var uid: Long = 0L
        // forEachTag walks every field in the input and returns the bytes that readUnknownField
        // gathered for tags the when does not handle.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> roomId = ProtoAdapter.INT64.decode(reader)
            2 -> seatIndex = ProtoAdapter.INT64.decode(reader)
            3 -> uid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return KickSeatReq(
          roomId = roomId,
          seatIndex = seatIndex,
          uid = uid,
          unknownFields = unknownFields
        )
      }

      // Redaction leaves roomId, seatIndex and uid unchanged.
      override fun redact(value: KickSeatReq): KickSeatReq = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
