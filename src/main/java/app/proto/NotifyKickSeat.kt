/*
 * Notification message naming an operator and a target user, each an optional nested
 * RoomUserInfo2, serialized as proto3 through the companion ADAPTER. encodedSize and both encode
 * methods skip whichever field is null, and decode leaves a field null when its tag is absent, so
 * null and missing mean the same on the wire. The nested users are sized, written, read and
 * redacted by RoomUserInfo2.ADAPTER, while tags other than 1 and 2 are carried through unchanged
 * in unknownFields.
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
 * 把座位踢下麦
 */
public class NotifyKickSeat(
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.RoomUserInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "operator",
    schemaIndex = 0
  )
  public val operator_: RoomUserInfo2? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.dalrarel.biz.proto.RoomUserInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "targetUser",
    schemaIndex = 1
  )
  public val target_user: RoomUserInfo2? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NotifyKickSeat, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; create or change instances with the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotifyKickSeat) return false
    if (unknownFields != other.unknownFields) return false
    if (operator_ != other.operator_) return false
    if (target_user != other.target_user) return false
    return true
  }

  public override fun hashCode(): Int {
    // Computed once and cached in the base class field; a null user contributes 0 through Kotlin's
    // nullable hashCode, and a real hash of 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + operator_.hashCode()
      result = result * 37 + target_user.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null users are left out, so a message with neither prints as NotifyKickSeat{}.
    if (operator_ != null) result += """operator_=$operator_"""
    if (target_user != null) result += """target_user=$target_user"""
    return result.joinToString(prefix = "NotifyKickSeat{", separator = ", ", postfix = "}")
  }

  public fun copy(
    operator_: RoomUserInfo2? = this.operator_,
    target_user: RoomUserInfo2? = this.target_user,
    unknownFields: ByteString = this.unknownFields
  ): NotifyKickSeat = NotifyKickSeat(operator_, target_user, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NotifyKickSeat> = object : ProtoAdapter<NotifyKickSeat>(
      FieldEncoding.LENGTH_DELIMITED, 
      NotifyKickSeat::class, 
      "type.googleapis.com/api.darling.NotifyKickSeat", 
      Syntax.PROTO_3, 
      null, 
      "api/notify.proto"
    ) {
      public override fun encodedSize(`value`: NotifyKickSeat): Int {
        var size = value.unknownFields.size
        // Each present user costs one key byte, a varint of its encoded size, then its bytes; for
        // example a 20-byte RoomUserInfo2 adds 1 + 1 + 20 = 22.
        if (value.operator_ != null) size += RoomUserInfo2.ADAPTER.encodedSizeWithTag(1,
            value.operator_)
        if (value.target_user != null) size += RoomUserInfo2.ADAPTER.encodedSizeWithTag(2,
            value.target_user)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: NotifyKickSeat) {
        if (value.operator_ != null) RoomUserInfo2.ADAPTER.encodeWithTag(writer, 1, value.operator_)
        if (value.target_user != null) RoomUserInfo2.ADAPTER.encodeWithTag(writer, 2,
            value.target_user)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: NotifyKickSeat) {
        // Written as unknown bytes, then tag 2, then tag 1, because the reverse writer prepends,
        // giving the same tag-1-first output as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.target_user != null) RoomUserInfo2.ADAPTER.encodeWithTag(writer, 2,
            value.target_user)
        if (value.operator_ != null) RoomUserInfo2.ADAPTER.encodeWithTag(writer, 1, value.operator_)
      }

      public override fun decode(reader: ProtoReader): NotifyKickSeat {
        var operator_: RoomUserInfo2? = null
        var target_user: RoomUserInfo2? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence replaces the previous value rather than merging into it, so the last
            // tag 1 read wins.
            1 -> operator_ = RoomUserInfo2.ADAPTER.decode(reader)
            2 -> target_user = RoomUserInfo2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NotifyKickSeat(
          operator_ = operator_,
          target_user = target_user,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into both users through their adapter and drops this message's
      // unknownFields; null users stay null.
      public override fun redact(`value`: NotifyKickSeat): NotifyKickSeat = value.copy(
        operator_ = value.operator_?.let(RoomUserInfo2.ADAPTER::redact),
        target_user = value.target_user?.let(RoomUserInfo2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serial version for Java serialization of this message.
    private const val serialVersionUID: Long = 0L
  }
}
