/*
 * Models a seat invitation notice that carries a seat index and two nested user records, and
 * converts it to and from protobuf bytes. The companion ADAPTER does the wire work. encodedSize
 * and the two encode methods skip a zero seatIndex and null users, and decode rebuilds an
 * instance. Tags it does not recognise are kept as unknownBytes and written back on re-encoding.
 * equals, hashCode and toString use the same three fields, and equals and hashCode also include
 * the unknown bytes.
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

data class NotifySeatInvitation(

  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "seatIndex",
      schemaIndex = 0,
  )
  val seatIndex: Long = 0L,

  @field:WireField(
      tag = 2,
      adapter = "com.dalrarel.biz.proto.RoomUserInfo#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
  )
  val inviter: RoomUserInfo2? = null,

  @field:WireField(
      tag = 3,
      adapter = "com.dalrarel.biz.proto.RoomUserInfo#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
  )
  val invitee: RoomUserInfo2? = null,
  internal val unknownBytes: ByteString = ByteString.EMPTY,
) : Message<NotifySeatInvitation, Nothing>(ADAPTER, unknownBytes) {
  /**
   * Always throws, so changed instances have to be made with the data class copy() instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotifySeatInvitation) return false
    // Unknown bytes count toward equality, so two messages with equal fields but different
    // unrecognised tags compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (seatIndex != other.seatIndex) return false
    if (inviter != other.inviter) return false
    if (invitee != other.invitee) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed; a hash that happens to be
    // 0 is recomputed on each call, which gives the same value because every field is a val.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + seatIndex.hashCode()
      result = result * 37 + (inviter?.hashCode() ?: 0)
      result = result * 37 + (invitee?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """seat_index=$seatIndex"""
    // Null users are left out of the text, while seat_index is always printed, even when it is 0.
    if (inviter != null) result += """inviter=$inviter"""
    if (invitee != null) result += """invitee=$invitee"""
    return result.joinToString(prefix = "NotifySeatInvitation{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NotifySeatInvitation> = object : ProtoAdapter<NotifySeatInvitation>(
      FieldEncoding.LENGTH_DELIMITED, 
      NotifySeatInvitation::class, 
      "type.googleapis.com/api.darling.NotifySeatInvitation", 
      Syntax.PROTO_3, 
      null, 
      "api/notify.proto"
    ) {
      public override fun encodedSize(value: NotifySeatInvitation): Int {
        var size = value.unknownFields.size
        // A zero seatIndex adds nothing, which matches encode: seatIndex 5 adds 2 bytes (one tag
        // byte, one varint byte), while -1 adds 11 because a negative int64 varint takes ten
        // bytes.
        if (value.seatIndex != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.seatIndex)
        if (value.inviter != null) size += RoomUserInfo2.ADAPTER.encodedSizeWithTag(2, value.inviter)
        if (value.invitee != null) size += RoomUserInfo2.ADAPTER.encodedSizeWithTag(3, value.invitee)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: NotifySeatInvitation) {
        if (value.seatIndex != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.seatIndex)
        if (value.inviter != null) RoomUserInfo2.ADAPTER.encodeWithTag(writer, 2, value.inviter)
        if (value.invitee != null) RoomUserInfo2.ADAPTER.encodeWithTag(writer, 3, value.invitee)
        // Unknown bytes go after the known fields, so tags this class cannot read survive a decode
        // and re-encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: NotifySeatInvitation) {
        // The reverse writer builds output from the end, so fields are written in descending tag
        // order with the unknown bytes first; the bytes that result are in the same order as the
        // forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.invitee != null) RoomUserInfo2.ADAPTER.encodeWithTag(writer, 3, value.invitee)
        if (value.inviter != null) RoomUserInfo2.ADAPTER.encodeWithTag(writer, 2, value.inviter)
        if (value.seatIndex != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.seatIndex)
      }

      public override fun decode(reader: ProtoReader): NotifySeatInvitation {
        var seatIndex: Long = 0L
        var inviter: RoomUserInfo2? = null
        var invitee: RoomUserInfo2? = null
        // forEachTag reads tags until the message ends and returns the bytes gathered by
        // readUnknownField; a repeated tag overwrites, so the last seatIndex wins and a second
        // inviter replaces the first rather than merging with it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> seatIndex = ProtoAdapter.INT64.decode(reader)
            2 -> inviter = RoomUserInfo2.ADAPTER.decode(reader)
            3 -> invitee = RoomUserInfo2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NotifySeatInvitation(
          seatIndex = seatIndex,
          inviter = inviter,
          invitee = invitee,
          unknownBytes = unknownFields
        )
      }

      // Each present user is redacted by its own adapter and the unknown bytes are dropped;
      // seatIndex is kept unchanged.
      public override fun redact(value: NotifySeatInvitation): NotifySeatInvitation = value.copy(
        inviter = value.inviter?.let(RoomUserInfo2.ADAPTER::redact),
        invitee = value.invitee?.let(RoomUserInfo2.ADAPTER::redact),
        unknownBytes = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
