/*
 * Holds the state of one seat as an immutable proto3 message and converts it to and from the Wire
 * binary format. The companion ADAPTER is the single codec: encodedSize, both encode overloads and
 * decode all key on the same tag numbers, and each skips a field holding its default (0, false or
 * null), so they must be changed together. Bytes under tags not listed here are kept in
 * unknownFields on decode and written back on encode, so a round trip keeps them. equals,
 * hashCode, toString, copy and redact all read the same eight fields.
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
import privilege.UsingPrivilege

/**
 * Every constructor argument has a default, so SeatInfo2() is the empty seat; a field left at its
 * default cannot be told apart on the wire from one never set, because the adapter omits it.
 */
class SeatInfo2(
  /**
   * 坐位索引
   */
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "seatIndex",
    schemaIndex = 0
  )
  val seatIndex: Long = 0L,
  /**
   * 在该座位停留总时间
   */
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val time: Long = 0L,
  /**
   * 用户信息
   */
  @WireField(
    tag = 3,
    adapter = "com.dalrarel.biz.proto.RoomUserInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomUserInfo",
    schemaIndex = 2
  )
  val roomUserInfo: RoomUserInfo2? = null,
  /**
   * 该座位是否被屏蔽
   */
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "seatLocked",
    schemaIndex = 3
  )
  val seatLocked: Boolean = false,
  /**
   * 房主是否关闭该座位的麦克风
   */
  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "seatMuted",
    schemaIndex = 4
  )
  val seatMuted: Boolean = false,
  /**
   * 用户是否在该座位禁止自己麦克风
   */
  @WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "userMicDisabled",
    schemaIndex = 5
  )
  val userMicDisabled: Boolean = false,
  /**
   * 该坐位的麦克风是否禁用
   */
  @WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "micDisabled",
    schemaIndex = 6
  )
  val micDisabled: Boolean = false,
  /**
   * 使用中的特权
   */
  @WireField(
    tag = 30,
    adapter = "com.live.darling.libs.api.privilege.v2.UsingPrivilege#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7
  )
  val privilege: UsingPrivilege? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SeatInfo2, Nothing>(ADAPTER, unknownFields) {
  // Always throws, so new instances come only from the constructor or copy.
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  // Two instances are equal only when all eight fields and the retained unknown bytes match;
  // nested messages are compared through their own equals.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SeatInfo2) return false
    if (unknownFields != other.unknownFields) return false
    if (seatIndex != other.seatIndex) return false
    if (time != other.time) return false
    if (roomUserInfo != other.roomUserInfo) return false
    if (seatLocked != other.seatLocked) return false
    if (seatMuted != other.seatMuted) return false
    if (userMicDisabled != other.userMicDisabled) return false
    if (micDisabled != other.micDisabled) return false
    if (privilege != other.privilege) return false
    return true
  }

  // The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
  // field set whose hash really comes out 0 is recomputed on every call; caching works because
  // every field is a val.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + seatIndex.hashCode()
      result = result * 37 + time.hashCode()
      result = result * 37 + (roomUserInfo?.hashCode() ?: 0)
      result = result * 37 + seatLocked.hashCode()
      result = result * 37 + seatMuted.hashCode()
      result = result * 37 + userMicDisabled.hashCode()
      result = result * 37 + micDisabled.hashCode()
      result = result * 37 + (privilege?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Scalars are always listed, even at their defaults, while roomUserInfo and privilege are left
  // out when null; unknown bytes are never shown.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """seat_index=$seatIndex"""
    result += """time=$time"""
    if (roomUserInfo != null) result += """room_user_info=$roomUserInfo"""
    result += """seat_locked=$seatLocked"""
    result += """seat_muted=$seatMuted"""
    result += """user_mic_disabled=$userMicDisabled"""
    result += """mic_disabled=$micDisabled"""
    if (privilege != null) result += """privilege=$privilege"""
    return result.joinToString(prefix = "SeatInfo{", separator = ", ", postfix = "}")
  }

  // Only the two nested messages and the unknown bytes can be replaced; the six scalars are always
  // taken from this instance, which is all redact needs.
  fun copy(
    roomUserInfo: RoomUserInfo2? = this.roomUserInfo,
    privilege: UsingPrivilege? = this.privilege,
    unknownFields: ByteString = this.unknownFields
  ): SeatInfo2 = SeatInfo2(seatIndex, time, roomUserInfo, seatLocked,
      seatMuted, userMicDisabled, micDisabled, privilege, unknownFields)

  companion object {
    // Declared LENGTH_DELIMITED, so when nested in another message it is written as key, byte
    // length, then the bytes that encodedSize counts.
    @JvmField
    val ADAPTER: ProtoAdapter<SeatInfo2> = object : ProtoAdapter<SeatInfo2>(
      FieldEncoding.LENGTH_DELIMITED,
      SeatInfo2::class,
      "type.googleapis.com/api.darling.SeatInfo",
      Syntax.PROTO_3,
      null,
      "api/comm.proto"
    ) {
      // Must count exactly the bytes encode writes, under the same skip conditions, because a
      // parent writer uses it for the length prefix. Example: seatIndex = 3 and seatLocked = true
      // give 2 + 2 = 4 bytes, each field being one key byte plus a one-byte varint; a negative
      // seatIndex costs a 10-byte varint, and tag 30 needs a two-byte key because (30 << 3) | 2 =
      // 242 exceeds 127.
      override fun encodedSize(value: SeatInfo2): Int = value.unknownFields.size +
          (if (value.seatIndex != 0L) ProtoAdapter.INT64.encodedSizeWithTag(1, value.seatIndex) else 0) +
          (if (value.time != 0L) ProtoAdapter.INT64.encodedSizeWithTag(2, value.time) else 0) +
          (if (value.roomUserInfo != null) RoomUserInfo2.ADAPTER.encodedSizeWithTag(3,
              value.roomUserInfo) else 0) +
          (if (value.seatLocked) ProtoAdapter.BOOL.encodedSizeWithTag(4, value.seatLocked) else 0) +
          (if (value.seatMuted) ProtoAdapter.BOOL.encodedSizeWithTag(5, value.seatMuted) else 0) +
          (if (value.userMicDisabled) ProtoAdapter.BOOL.encodedSizeWithTag(6, value.userMicDisabled) else 0) +
          (if (value.micDisabled) ProtoAdapter.BOOL.encodedSizeWithTag(7, value.micDisabled) else 0) +
          (if (value.privilege != null) UsingPrivilege.ADAPTER.encodedSizeWithTag(30,
              value.privilege) else 0)

      // Writes known fields in ascending tag order and appends the unknown bytes last.
      override fun encode(writer: ProtoWriter, value: SeatInfo2) {
        if (value.seatIndex != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.seatIndex)
        if (value.time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.time)
        if (value.roomUserInfo != null) RoomUserInfo2.ADAPTER.encodeWithTag(writer, 3, value.roomUserInfo)
        if (value.seatLocked) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.seatLocked)
        if (value.seatMuted) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.seatMuted)
        if (value.userMicDisabled) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.userMicDisabled)
        if (value.micDisabled) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.micDisabled)
        if (value.privilege != null) UsingPrivilege.ADAPTER.encodeWithTag(writer, 30, value.privilege)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields are written here in reverse
      // order, unknown bytes first and tag 1 last, to yield the same byte order as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, value: SeatInfo2) {
        writer.writeBytes(value.unknownFields)
        if (value.privilege != null) UsingPrivilege.ADAPTER.encodeWithTag(writer, 30, value.privilege)
        if (value.micDisabled) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.micDisabled)
        if (value.userMicDisabled) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.userMicDisabled)
        if (value.seatMuted) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.seatMuted)
        if (value.seatLocked) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.seatLocked)
        if (value.roomUserInfo != null) RoomUserInfo2.ADAPTER.encodeWithTag(writer, 3, value.roomUserInfo)
        if (value.time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.time)
        if (value.seatIndex != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.seatIndex)
      }

      // Locals start at the proto3 defaults, so any field missing from the input decodes to 0,
      // false or null.
      override fun decode(reader: ProtoReader): SeatInfo2 {
        var seatIndex: Long = 0L
        var time: Long = 0L
        var roomUserInfo: RoomUserInfo2? = null
        var seatLocked: Boolean = false
        var seatMuted: Boolean = false
        var userMicDisabled: Boolean = false
        var micDisabled: Boolean = false
        var privilege: UsingPrivilege? = null
        // forEachTag runs the block once per field present until the message ends and returns the
        // bytes gathered by readUnknownField. If a tag repeats, the later value overwrites the
        // earlier one, and for the two nested messages that means replacement rather than merging.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> seatIndex = ProtoAdapter.INT64.decode(reader)
            2 -> time = ProtoAdapter.INT64.decode(reader)
            3 -> roomUserInfo = RoomUserInfo2.ADAPTER.decode(reader)
            4 -> seatLocked = ProtoAdapter.BOOL.decode(reader)
            5 -> seatMuted = ProtoAdapter.BOOL.decode(reader)
            6 -> userMicDisabled = ProtoAdapter.BOOL.decode(reader)
            7 -> micDisabled = ProtoAdapter.BOOL.decode(reader)
            30 -> privilege = UsingPrivilege.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SeatInfo2(
          seatIndex = seatIndex,
          time = time,
          roomUserInfo = roomUserInfo,
          seatLocked = seatLocked,
          seatMuted = seatMuted,
          userMicDisabled = userMicDisabled,
          micDisabled = micDisabled,
          privilege = privilege,
          unknownFields = unknownFields
        )
      }

      // Nested messages pass through their own adapters' redact and unknown bytes are dropped; the
      // scalar fields stay unchanged, since copy offers no way to alter them.
      override fun redact(value: SeatInfo2): SeatInfo2 = value.copy(
        roomUserInfo = value.roomUserInfo?.let(RoomUserInfo2.ADAPTER::redact),
        privilege = value.privilege?.let(UsingPrivilege.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
