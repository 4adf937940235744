/*
 * Holds the fields of a room-creation request as an immutable proto3 message, and converts it to
 * and from protobuf bytes through the Wire ADAPTER in the companion object. Encoding skips each
 * field that still holds its default, and decoding starts from those same defaults, so an absent
 * field and a default one read back the same. Bytes under tags the decoder does not know, and enum
 * numbers RoomPerm cannot map, are kept in unknownFields and written back after the known fields.
 * copy and redact build new instances rather than changing this one.
 */
package app.proto

import com.dalrarel.biz.proto.RoomPerm
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each WireField tag is the field number used on the wire. OMIT_IDENTITY means a value equal to
 * "", 0L or ROOM_PERM_NONE is not written.
 */
class CreateRoomReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val intro: String = "",
  /**
   * 房间权限
   */
  @field:WireField(
    tag = 3,
    adapter = "com.dalrarel.biz.proto.RoomPerm#ADAPTER",
    label = OMIT_IDENTITY,
    jsonName = "roomPerm",
    schemaIndex = 2,
  )
  val room_perm: RoomPerm = RoomPerm.ROOM_PERM_NONE,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    jsonName = "layoutCode",
    schemaIndex = 3,
  )
  val layout_code: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val password: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = OMIT_IDENTITY,
    jsonName = "roomModePublishId",
    schemaIndex = 5,
  )
  val room_mode_publish_id: Long = 0L,
  /**
   * 房间的标签的id
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = OMIT_IDENTITY,
    jsonName = "tagConfId",
    schemaIndex = 6,
  )
  val tag_conf_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateRoomReq, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Kotlin callers build instances through the constructor or copy. HIDDEN keeps this builder out
   * of Kotlin code, and any call throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateRoomReq) return false
    // unknownFields are compared first, so two requests with the same seven fields still differ if
    // one carried extra unrecognised bytes.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (intro != other.intro) return false
    if (room_perm != other.room_perm) return false
    if (layout_code != other.layout_code) return false
    if (password != other.password) return false
    if (room_mode_publish_id != other.room_mode_publish_id) return false
    if (tag_conf_id != other.tag_conf_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base Message field, where 0 means not yet computed. A result that
    // happens to be 0 is recomputed on each call, which still gives the same value because all
    // fields are vals.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Fields are folded in the same order that equals compares them, and each step multiplies
      // the running value by 37 before adding the next field's hash.
      result = result * 37 + name.hashCode()
      result = result * 37 + intro.hashCode()
      result = result * 37 + room_perm.hashCode()
      result = result * 37 + layout_code.hashCode()
      result = result * 37 + password.hashCode()
      result = result * 37 + room_mode_publish_id.hashCode()
      result = result * 37 + tag_conf_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize is applied only to the string fields before the parts are joined with ", "; the
    // enum and Long fields are printed directly.
    result += """name=${sanitize(name)}"""
    result += """intro=${sanitize(intro)}"""
    result += """room_perm=$room_perm"""
    result += """layout_code=${sanitize(layout_code)}"""
    result += """password=${sanitize(password)}"""
    result += """room_mode_publish_id=$room_mode_publish_id"""
    result += """tag_conf_id=$tag_conf_id"""
    return result.joinToString(prefix = "CreateReq{", separator = ", ", postfix = "}")
  }

  /**
   * Every parameter defaults to the current value, so copy(password = "") changes only password
   * and keeps unknownFields. redact relies on this to clear just unknownFields.
   */
  fun copy(
    name: String = this.name,
    intro: String = this.intro,
    room_perm: RoomPerm = this.room_perm,
    layout_code: String = this.layout_code,
    password: String = this.password,
    room_mode_publish_id: Long = this.room_mode_publish_id,
    tag_conf_id: Long = this.tag_conf_id,
    unknownFields: ByteString = this.unknownFields,
  ): CreateRoomReq = CreateRoomReq(name, intro, room_perm, layout_code, password,
      room_mode_publish_id, tag_conf_id, unknownFields)

  companion object {
    // @JvmField exposes ADAPTER as a plain static field, the same form as the RoomPerm#ADAPTER
    // reference in the tag-3 annotation. The constructor arguments give length-delimited encoding
    // when nested, the type URL, proto3 syntax, no identity instance and the .proto source path.
    @JvmField
    val ADAPTER: ProtoAdapter<CreateRoomReq> = object : ProtoAdapter<CreateRoomReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateRoomReq::class, 
      "type.googleapis.com/api.darling.CreateReq", 
      PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      // The result must equal what encode writes, so the same default checks apply. For example,
      // name = "ab" with all else default gives 1 tag byte + 1 length byte + 2 data bytes = 4,
      // plus unknownFields.size.
      override fun encodedSize(value: CreateRoomReq): Int {
        var size = value.unknownFields.size
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.intro != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.intro)
        if (value.room_perm != RoomPerm.ROOM_PERM_NONE) size +=
            RoomPerm.ADAPTER.encodedSizeWithTag(3, value.room_perm)
        if (value.layout_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.layout_code)
        if (value.password != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.password)
        if (value.room_mode_publish_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6,
            value.room_mode_publish_id)
        if (value.tag_conf_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7,
            value.tag_conf_id)
        return size
      }

      // Fields are written in ascending tag order 1 to 7, each skipped when it equals its default,
      // and the preserved unknownFields bytes are appended last.
      override fun encode(writer: ProtoWriter, value: CreateRoomReq) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.intro != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.intro)
        if (value.room_perm != RoomPerm.ROOM_PERM_NONE) RoomPerm.ADAPTER.encodeWithTag(writer, 3,
            value.room_perm)
        if (value.layout_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.layout_code)
        if (value.password != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.password)
        if (value.room_mode_publish_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6,
            value.room_mode_publish_id)
        if (value.tag_conf_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.tag_conf_id)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards. Writing unknownFields first
      // and then tags 7 down to 1 therefore yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: CreateRoomReq) {
        writer.writeBytes(value.unknownFields)
        if (value.tag_conf_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.tag_conf_id)
        if (value.room_mode_publish_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6,
            value.room_mode_publish_id)
        if (value.password != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.password)
        if (value.layout_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.layout_code)
        if (value.room_perm != RoomPerm.ROOM_PERM_NONE) RoomPerm.ADAPTER.encodeWithTag(writer, 3,
            value.room_perm)
        if (value.intro != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.intro)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      // Locals start at the proto3 defaults, so any tag missing from the input leaves that field
      // at "", 0L or ROOM_PERM_NONE. A tag that appears twice is overwritten, so its last
      // occurrence wins.
      override fun decode(reader: ProtoReader): CreateRoomReq {
        var name: String = ""
        var intro: String = ""
        var room_perm: RoomPerm = RoomPerm.ROOM_PERM_NONE
        var layout_code: String = ""
        var password: String = ""
        var room_mode_publish_id: Long = 0L
        var tag_conf_id: Long = 0L
        // forEachTag reads tags until the message ends. It returns the bytes gathered by
        // readUnknownField and addUnknownField as the unknownFields value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> intro = ProtoAdapter.STRING.decode(reader)
            // A number with no RoomPerm constant throws EnumConstantNotFoundException. Catching it
            // leaves room_perm at ROOM_PERM_NONE and records the raw number as a varint unknown
            // field under tag 3, so re-encoding still emits it.
            3 -> try {
              room_perm = RoomPerm.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> layout_code = ProtoAdapter.STRING.decode(reader)
            5 -> password = ProtoAdapter.STRING.decode(reader)
            6 -> room_mode_publish_id = ProtoAdapter.INT64.decode(reader)
            7 -> tag_conf_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateRoomReq(
          name = name,
          intro = intro,
          room_perm = room_perm,
          layout_code = layout_code,
          password = password,
          room_mode_publish_id = room_mode_publish_id,
          tag_conf_id = tag_conf_id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; all seven known fields, including password, are carried
      // over unchanged.
      override fun redact(value: CreateRoomReq): CreateRoomReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version number for Java serialization of this message class.
    private const val serialVersionUID: Long = 0L
  }
}
