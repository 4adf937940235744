/*
 * Holds three permission flags and converts them to and from protobuf bytes through the companion
 * ADAPTER. Each flag defaults to false, and false is never written, so a message with all flags
 * off and no unknown fields encodes to zero bytes. Decoding starts every flag at false and sets
 * only those whose tag appears. Tags other than 1 to 3 are kept in unknownFields and written back
 * after the known fields.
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

class UserPrivilege2(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "privateRoom",
    schemaIndex = 0,
  )
  public val private_room: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "forbidKickMic",
    schemaIndex = 1,
  )
  public val forbid_kick_mic: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "forbidKickRoom",
    schemaIndex = 2,
  )
  public val forbid_kick_room: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserPrivilege2, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws. Use the constructor to set flags, since copy() cannot change them.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Replaces only unknownFields; all three flags are copied from this instance.
   */
  public fun copy(unknownFields: ByteString = this.unknownFields): UserPrivilege2 =
      UserPrivilege2(private_room, forbid_kick_mic, forbid_kick_room, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserPrivilege2) return false
    // Equality requires identical unknown bytes as well as identical flags.
    if (unknownFields != other.unknownFields) return false
    if (private_room != other.private_room) return false
    if (forbid_kick_mic != other.forbid_kick_mic) return false
    if (forbid_kick_room != other.forbid_kick_room) return false
    return true
  }

  /**
   * Cached in super.hashCode. Booleans hash to 1231 for true and 1237 for false. Each step
   * multiplies by 37 before adding, so the same value in different positions changes the result
   * differently.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + private_room.hashCode()
      result = result * 37 + forbid_kick_mic.hashCode()
      result = result * 37 + forbid_kick_room.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """private_room=$private_room"""
    result += """forbid_kick_mic=$forbid_kick_mic"""
    result += """forbid_kick_room=$forbid_kick_room"""
    return result.joinToString(prefix = "UserPrivilege{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<UserPrivilege2> = object : ProtoAdapter<UserPrivilege2>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserPrivilege2::class, 
      "type.googleapis.com/api.darling.UserPrivilege", 
      Syntax.PROTO_3, 
      null, 
      "api/nobility.proto"
    ) {
      // Each true flag costs two bytes: a one-byte key for its tag and a one-byte value. With all
      // three set and no unknown fields the size is 6; with none set it is 0.
      public override fun encodedSize(value: UserPrivilege2): Int {
        var size = value.unknownFields.size
        if (value.private_room != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.private_room)
        if (value.forbid_kick_mic != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
            value.forbid_kick_mic)
        if (value.forbid_kick_room != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
            value.forbid_kick_room)
        return size
      }

      // Known flags are written in ascending tag order, and the preserved unknown bytes are
      // appended last.
      public override fun encode(writer: ProtoWriter, value: UserPrivilege2): Unit {
        if (value.private_room != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.private_room)
        if (value.forbid_kick_mic != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.forbid_kick_mic)
        if (value.forbid_kick_room != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.forbid_kick_room)
        writer.writeBytes(value.unknownFields)
      }

      // Written from tag 3 down to tag 1 because ReverseProtoWriter fills its buffer from the end,
      // giving the same ascending order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: UserPrivilege2): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.forbid_kick_room != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.forbid_kick_room)
        if (value.forbid_kick_mic != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.forbid_kick_mic)
        if (value.private_room != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.private_room)
      }

      public override fun decode(reader: ProtoReader): UserPrivilege2 {
        var private_room: Boolean = false
        var forbid_kick_mic: Boolean = false
        var forbid_kick_room: Boolean = false
        // A flag tag seen twice keeps the last value read. A flag tag absent from the input leaves
        // that flag false.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> private_room = ProtoAdapter.BOOL.decode(reader)
            2 -> forbid_kick_mic = ProtoAdapter.BOOL.decode(reader)
            3 -> forbid_kick_room = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserPrivilege2(
          private_room = private_room,
          forbid_kick_mic = forbid_kick_mic,
          forbid_kick_room = forbid_kick_room,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; the flags survive unchanged.
      public override fun redact(value: UserPrivilege2): UserPrivilege2 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
