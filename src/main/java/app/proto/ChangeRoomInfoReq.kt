/*
 * Holds the six proto3 fields of a change-room-info request and converts them to and from protobuf
 * wire format through the ADAPTER singleton in the companion. Instances are built through the
 * constructor or copy, never through a builder, and ADAPTER is passed to Message, which uses it
 * when the instance is encoded. A field left at its default (0, empty string, false) is left out
 * when writing and comes back as that default when reading, so a message holding only defaults
 * encodes to nothing but its unknownFields bytes. Tags the adapter does not recognize survive a
 * decode and re-encode in unknownFields.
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
import com.squareup.wire.internal.sanitize
import java.io.IOException
import okio.ByteString

/**
 * Every property is read-only. To change one, build a new instance with copy, which carries
 * unknownFields over unless a new value is passed.
 */
class ChangeRoomInfoReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val room_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val cover: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val name: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val intro: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val password: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val name_changed: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ChangeRoomInfoReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so code that needs a changed message has to call copy instead.
   */
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError(
    "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )

  /**
   * A ChangeRoomInfoReq equals another only when unknownFields and all six fields match. Two
   * requests that differ only in unrecognized tags are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ChangeRoomInfoReq) return false
    if (unknownFields != other.unknownFields) return false
    if (room_id != other.room_id) return false
    if (cover != other.cover) return false
    if (name != other.name) return false
    if (intro != other.intro) return false
    if (password != other.password) return false
    if (name_changed != other.name_changed) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode acts as a cache in which 0 means not yet computed. A result that itself comes
    // out as 0 is recomputed on every call, but the value stays correct.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding, so field order matters: swapping the name and
      // intro values generally changes the hash.
      result = result * 37 + room_id.hashCode()
      result = result * 37 + cover.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + intro.hashCode()
      result = result * 37 + password.hashCode()
      result = result * 37 + name_changed.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """room_id=$room_id"""
    // String fields pass through Wire's sanitize before being placed in the text, while the number
    // and the boolean are printed as they are.
    result += """cover=${sanitize(cover)}"""
    result += """name=${sanitize(name)}"""
    result += """intro=${sanitize(intro)}"""
    result += """password=${sanitize(password)}"""
    result += """name_changed=$name_changed"""
    // Every field is listed in tag order, defaults included.
    return result.joinToString(prefix = "ChangeRoomInfoReq{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to this instance's value, so copy(name = "x") changes only name and
   * keeps unknownFields.
   */
  fun copy(
    room_id: Long = this.room_id,
    cover: String = this.cover,
    name: String = this.name,
    intro: String = this.intro,
    password: String = this.password,
    name_changed: Boolean = this.name_changed,
    unknownFields: ByteString = this.unknownFields,
  ): ChangeRoomInfoReq = ChangeRoomInfoReq(room_id, cover, name, intro, password, name_changed, unknownFields)

  companion object {
    // @JvmField exposes ADAPTER as a static field, and the Message constructor above receives this
    // same object.
    @JvmField
    val ADAPTER: ProtoAdapter<ChangeRoomInfoReq> = object : ProtoAdapter<ChangeRoomInfoReq>(
      FieldEncoding.LENGTH_DELIMITED,
      ChangeRoomInfoReq::class,
      "type.googleapis.com/api.darling.ChangeRoomInfoReq",
      Syntax.PROTO_3,
      null,
      "protobuf/api/darling/darling.proto"
    ) {
      // The size counts only the fields that encode will write. For example, room_id = 5 adds 2
      // bytes (one key byte, one varint byte), cover = "ab" adds 4 (key, length, two bytes) and
      // name_changed = true adds 2. A negative room_id takes a 10-byte varint, so its field costs
      // 11.
      override fun encodedSize(`value`: ChangeRoomInfoReq): Int {
        var size = value.unknownFields.size
        if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
        if (value.cover != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.cover)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
        if (value.intro != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.intro)
        if (value.password != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.password)
        if (value.name_changed != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.name_changed)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: ChangeRoomInfoReq) {
        // Fields are written in ascending tag order, with unknownFields after all known fields.
        // The skip conditions must stay the same as in encodedSize, or the computed size and the
        // written bytes disagree.
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
        if (value.cover != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cover)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
        if (value.intro != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.intro)
        if (value.password != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.password)
        if (value.name_changed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.name_changed)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: ChangeRoomInfoReq) {
        // ReverseProtoWriter fills its buffer from the end, so writing unknownFields first and
        // then tags 6 down to 1 gives the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.name_changed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.name_changed)
        if (value.password != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.password)
        if (value.intro != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.intro)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
        if (value.cover != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cover)
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): ChangeRoomInfoReq {
        // The locals start at the proto3 defaults, so a tag missing from the input leaves its
        // field at 0, "" or false.
        var room_id: Long = 0L
        var cover: String = ""
        var name: String = ""
        var intro: String = ""
        var password: String = ""
        var name_changed: Boolean = false
        // forEachTag returns the raw bytes of every tag that went through readUnknownField. If a
        // known tag appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> room_id = ProtoAdapter.INT64.decode(reader)
            2 -> cover = ProtoAdapter.STRING.decode(reader)
            3 -> name = ProtoAdapter.STRING.decode(reader)
            4 -> intro = ProtoAdapter.STRING.decode(reader)
            5 -> password = ProtoAdapter.STRING.decode(reader)
            6 -> name_changed = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ChangeRoomInfoReq(
          room_id = room_id,
          cover = cover,
          name = name,
          intro = intro,
          password = password,
          name_changed = name_changed,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only unknownFields; all six declared fields are kept as they are.
      override fun redact(`value`: ChangeRoomInfoReq): ChangeRoomInfoReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
