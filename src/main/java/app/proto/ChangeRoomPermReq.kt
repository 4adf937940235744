/*
 * Represents a request carrying a room id, a RoomPerm value and a password, and converts it to and
 * from the protobuf wire format through the companion ADAPTER. All values are fixed by the
 * constructor; copy builds changed instances. equals, hashCode and toString cover the three fields
 * and also unknownFields, which holds the raw bytes of tags this class does not recognise. The
 * adapter follows proto3 rules: a field at its default (0, ROOM_PERM_NONE or empty text) is left
 * off the wire and comes back as that default when decoded.
 */
package app.proto

import com.dalrarel.biz.proto.RoomPerm
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * 更改房间权限
 */
class ChangeRoomPermReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "roomId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val room_id: Long = 0L,
  /**
   * 房间权限，对应 RoomPerm
   */
  @field:WireField(
    tag = 2,
    adapter = "com.dalrarel.biz.proto.RoomPerm#ADAPTER",
    jsonName = "roomPerm",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val room_perm: RoomPerm = RoomPerm.ROOM_PERM_NONE,
  /**
   * 密码
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val password: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ChangeRoomPermReq, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Calling this always throws, so instances can only come from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ChangeRoomPermReq) return false
    if (unknownFields != other.unknownFields) return false
    if (room_id != other.room_id) return false
    if (room_perm != other.room_perm) return false
    if (password != other.password) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode slot, where 0 means not yet computed. A message
    // whose hash really works out to 0 is recomputed on each call, which gives the same answer
    // because every field is read-only.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + room_id.hashCode()
      result = result * 37 + room_perm.hashCode()
      result = result * 37 + password.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """room_id=$room_id"""
    result += """room_perm=$room_perm"""
    result += """password=${sanitize(password)}"""
    return result.joinToString(prefix = "ChangeRoomPermReq{", separator = ", ", postfix = "}")
  }

  fun copy(
    room_id: Long = this.room_id,
    room_perm: RoomPerm = this.room_perm,
    password: String = this.password,
    unknownFields: ByteString = this.unknownFields,
  ): ChangeRoomPermReq = ChangeRoomPermReq(room_id, room_perm, password, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ChangeRoomPermReq> = object :
        ProtoAdapter<ChangeRoomPermReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      ChangeRoomPermReq::class, 
      "type.googleapis.com/api.darling.ChangeRoomPermReq", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      // Must agree byte for byte with encode. For room_id = 300 the field adds 3 bytes: one key
      // byte plus a two-byte varint. A negative room_id costs 11 bytes, because INT64 writes
      // negatives as ten-byte varints.
      override fun encodedSize(value: ChangeRoomPermReq): Int {
        var size = value.unknownFields.size
        if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
        if (value.room_perm != RoomPerm.ROOM_PERM_NONE) size +=
            RoomPerm.ADAPTER.encodedSizeWithTag(2, value.room_perm)
        if (value.password != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.password)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ChangeRoomPermReq) {
        // Fields are written in tag order, then unknownFields last, so bytes kept from an earlier
        // decode are passed through unchanged.
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
        if (value.room_perm != RoomPerm.ROOM_PERM_NONE) RoomPerm.ADAPTER.encodeWithTag(writer, 2,
            value.room_perm)
        if (value.password != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.password)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ChangeRoomPermReq) {
        // The reverse writer fills its buffer from the end, so writing unknownFields first and tag
        // 1 last yields the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.password != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.password)
        if (value.room_perm != RoomPerm.ROOM_PERM_NONE) RoomPerm.ADAPTER.encodeWithTag(writer, 2,
            value.room_perm)
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
      }

      override fun decode(reader: ProtoReader): ChangeRoomPermReq {
        var roomId: Long = 0L
        var roomPerm: RoomPerm = RoomPerm.ROOM_PERM_NONE
        var password: String = ""
        // forEachTag visits every tag and returns the bytes gathered by readUnknownField and
        // addUnknownField. If a known tag appears twice, the later value overwrites the earlier
        // one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> roomId = ProtoAdapter.INT64.decode(reader)
            2 -> try {
              roomPerm = RoomPerm.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> password = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ChangeRoomPermReq(
          room_id = roomId,
          room_perm = roomPerm,
          password = password,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; room_id, room_perm and password are carried over as
      // they are.
      override fun redact(value: ChangeRoomPermReq): ChangeRoomPermReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
    private const val serialVersionUID: Long = 0L
  }
}
