/*
 * Holds one room-mode configuration record as an immutable proto3 message and converts it to and
 * from protobuf bytes through the Wire library. The constructor stores eleven typed fields plus
 * any bytes the decoder did not recognize. The companion ADAPTER is what Message relies on to
 * size, encode, decode and redact instances. Encoding skips every field that holds its default
 * (0L, an empty string or the NONE enum constant), so a default-valued field and a missing one
 * decode to the same object. Equality and hashing cover all fields plus the unknown bytes, and the
 * hash is cached after its first computation.
 */
package app.proto

import com.dalrarel.biz.proto.RoomModePublishDefaultSelected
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
 * Every parameter defaults to the value the adapter treats as absent, so RoomModeConfig2() adds no
 * field bytes when encoded. unknownFields holds tags this class does not know; encode writes them
 * back out, so they are kept across a decode-then-encode round trip.
 */
class RoomModeConfig2(
  roomModePublishId: Long = 0L,
  roomModeConfigId: Long = 0L,
  name: String = "",
  icon: String = "",
  defaultSelected: RoomModePublishDefaultSelected = RoomModePublishDefaultSelected.ROOM_MODE_PUBLISH_DEFAULT_SELECTED_NONE,
  roomBgImgUrl: String = "",
  roomBgImgType: String = "",
  playUrl: String = "",
  roomModeCode: String = "",
  roomLayoutCode: String = "",
  playCode: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RoomModeConfig2, Nothing>(ADAPTER, unknownFields) {

  /**
   * OMIT_IDENTITY means the field is left off the wire when it equals its identity value, here 0L.
   * The tag numbers in these annotations must match the numbers hard-coded in ADAPTER, which reads
   * and writes fields directly rather than through the annotations.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "room_mode_publish_id",
    jsonName = "roomModePublishId",
    schemaIndex = 0
  )
  val roomModePublishId: Long = roomModePublishId

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "room_mode_config_id",
    jsonName = "roomModeConfigId",
    schemaIndex = 1
  )
  val roomModeConfigId: Long = roomModeConfigId

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val name: String = name

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val icon: String = icon

  /**
   * Holds only constants that RoomModePublishDefaultSelected recognizes; an unrecognized number
   * read at tag 5 is kept in unknownFields instead, as handled in decode.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.dalrarel.biz.proto.RoomModePublishDefaultSelected#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "default_selected",
    jsonName = "defaultSelected",
    schemaIndex = 4
  )
  val defaultSelected: RoomModePublishDefaultSelected = defaultSelected

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "room_bg_img_url",
    jsonName = "roomBgImgUrl",
    schemaIndex = 5
  )
  val roomBgImgUrl: String = roomBgImgUrl

  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "room_bg_img_type",
    jsonName = "roomBgImgType",
    schemaIndex = 6
  )
  val roomBgImgType: String = roomBgImgType

  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "play_url",
    jsonName = "playUrl",
    schemaIndex = 7
  )
  val playUrl: String = playUrl

  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "room_mode_code",
    jsonName = "roomModeCode",
    schemaIndex = 8
  )
  val roomModeCode: String = roomModeCode

  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "room_layout_code",
    jsonName = "roomLayoutCode",
    schemaIndex = 9
  )
  val roomLayoutCode: String = roomLayoutCode

  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "play_code",
    jsonName = "playCode",
    schemaIndex = 10
  )
  val playCode: String = playCode

  /**
   * Always throws, so a changed message has to be built with the constructor; copy below can only
   * swap unknownFields.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares unknownFields before the typed fields, so two messages with identical field values
   * but different leftover bytes are unequal, and the same difference makes their hashes differ.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RoomModeConfig2) return false
    if (unknownFields != other.unknownFields) return false
    if (roomModePublishId != other.roomModePublishId) return false
    if (roomModeConfigId != other.roomModeConfigId) return false
    if (name != other.name) return false
    if (icon != other.icon) return false
    if (defaultSelected != other.defaultSelected) return false
    if (roomBgImgUrl != other.roomBgImgUrl) return false
    if (roomBgImgType != other.roomBgImgType) return false
    if (playUrl != other.playUrl) return false
    if (roomModeCode != other.roomModeCode) return false
    if (roomLayoutCode != other.roomLayoutCode) return false
    if (playCode != other.playCode) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in Message's hashCode field; 0 means not computed yet.
    var result = super.hashCode
    // A computed hash that happens to equal 0 cannot be told apart from "not cached", so it is
    // recomputed on every call; the value returned is still correct.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running total by 37 before adding the next field's hash, so field
      // order matters: swapping the values of two fields generally changes the result.
      result = result * 37 + roomModePublishId.hashCode()
      result = result * 37 + roomModeConfigId.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + icon.hashCode()
      result = result * 37 + defaultSelected.hashCode()
      result = result * 37 + roomBgImgUrl.hashCode()
      result = result * 37 + roomBgImgType.hashCode()
      result = result * 37 + playUrl.hashCode()
      result = result * 37 + roomModeCode.hashCode()
      result = result * 37 + roomLayoutCode.hashCode()
      result = result * 37 + playCode.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists every field, including ones at their default. String fields go through sanitize; numbers
   * and the enum are printed as they are.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """room_mode_publish_id=$roomModePublishId"""
    result += """room_mode_config_id=$roomModeConfigId"""
    result += """name=${sanitize(name)}"""
    result += """icon=${sanitize(icon)}"""
    result += """default_selected=$defaultSelected"""
    result += """room_bg_img_url=${sanitize(roomBgImgUrl)}"""
    result += """room_bg_img_type=${sanitize(roomBgImgType)}"""
    result += """play_url=${sanitize(playUrl)}"""
    result += """room_mode_code=${sanitize(roomModeCode)}"""
    result += """room_layout_code=${sanitize(roomLayoutCode)}"""
    result += """play_code=${sanitize(playCode)}"""
    return result.joinToString(prefix = "RoomModeConfig{", separator = ", ", postfix = "}")
  }

  /**
   * Keeps every typed field and replaces only the leftover bytes; redact relies on this to strip
   * unknown data without touching known values.
   */
  fun copy(
    unknownFields: ByteString
  ): RoomModeConfig2 = RoomModeConfig2(roomModePublishId, roomModeConfigId, name, icon,
      defaultSelected, roomBgImgUrl, roomBgImgType, playUrl, roomModeCode, roomLayoutCode, playCode,
      unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    // LENGTH_DELIMITED is the encoding used when this message is nested inside another, as a
    // length-prefixed byte block. @JvmField exposes ADAPTER as a plain static field for Java
    // callers.
    @JvmField
    val ADAPTER: ProtoAdapter<RoomModeConfig2> = object : ProtoAdapter<RoomModeConfig2>(
      FieldEncoding.LENGTH_DELIMITED, 
      RoomModeConfig2::class, 
      "type.googleapis.com/api.darling.RoomModeConfig", 
      Syntax.PROTO_3, 
      null, 
      "api/room_mode.proto"
    ) {
      // Must apply exactly the same default checks as both encode methods, or a length prefix
      // written from this size would disagree with the bytes actually written. Each counted field
      // costs its tag key plus its payload; for example, name = "ab" at tag 3 costs one key byte,
      // one length byte and two data bytes, 4 in all.
      override fun encodedSize(value: RoomModeConfig2): Int {
        var size = value.unknownFields.size
        // INT64 uses a varint, so the cost depends on magnitude: 300 takes one key byte plus two
        // value bytes, 3 in all, while any negative value takes ten value bytes.
        if (value.roomModePublishId != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(1, value.roomModePublishId)
        if (value.roomModeConfigId != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(2, value.roomModeConfigId)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
        if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.icon)
        if (value.defaultSelected !=
            RoomModePublishDefaultSelected.ROOM_MODE_PUBLISH_DEFAULT_SELECTED_NONE) size +=
            RoomModePublishDefaultSelected.ADAPTER.encodedSizeWithTag(5, value.defaultSelected)
        if (value.roomBgImgUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.roomBgImgUrl)
        if (value.roomBgImgType != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
            value.roomBgImgType)
        if (value.playUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.playUrl)
        if (value.roomModeCode != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9,
            value.roomModeCode)
        if (value.roomLayoutCode != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10,
            value.roomLayoutCode)
        if (value.playCode != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.playCode)
        return size
      }

      // Writes fields in ascending tag order and appends the unknown bytes last. A field at its
      // default writes nothing at all.
      override fun encode(writer: ProtoWriter, value: RoomModeConfig2) {
        if (value.roomModePublishId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.roomModePublishId)
        if (value.roomModeConfigId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.roomModeConfigId)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.icon)
        if (value.defaultSelected !=
            RoomModePublishDefaultSelected.ROOM_MODE_PUBLISH_DEFAULT_SELECTED_NONE)
            RoomModePublishDefaultSelected.ADAPTER.encodeWithTag(writer, 5, value.defaultSelected)
        if (value.roomBgImgUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.roomBgImgUrl)
        if (value.roomBgImgType != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.roomBgImgType)
        if (value.playUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.playUrl)
        if (value.roomModeCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
            value.roomModeCode)
        if (value.roomLayoutCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
            value.roomLayoutCode)
        if (value.playCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.playCode)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the front, so these steps run in
      // the exact reverse of the forward encoder. The finished bytes then match it: tags 1 to 11
      // followed by the unknown bytes. Any field added or reordered in one encoder has to be
      // mirrored in the other.
      override fun encode(writer: ReverseProtoWriter, value: RoomModeConfig2) {
        writer.writeBytes(value.unknownFields)
        if (value.playCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.playCode)
        if (value.roomLayoutCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
            value.roomLayoutCode)
        if (value.roomModeCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
            value.roomModeCode)
        if (value.playUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.playUrl)
        if (value.roomBgImgType != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.roomBgImgType)
        if (value.roomBgImgUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.roomBgImgUrl)
        if (value.defaultSelected !=
            RoomModePublishDefaultSelected.ROOM_MODE_PUBLISH_DEFAULT_SELECTED_NONE)
            RoomModePublishDefaultSelected.ADAPTER.encodeWithTag(writer, 5, value.defaultSelected)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.icon)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
        if (value.roomModeConfigId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.roomModeConfigId)
        if (value.roomModePublishId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.roomModePublishId)
      }

      // Each local starts at its default, so a field missing from the input keeps that default. If
      // a tag appears more than once, each read overwrites the previous one and the last
      // occurrence wins.
      override fun decode(reader: ProtoReader): RoomModeConfig2 {
        var roomModePublishId: Long = 0L
        var roomModeConfigId: Long = 0L
        var name: String = ""
        var icon: String = ""
        var defaultSelected: RoomModePublishDefaultSelected =
            RoomModePublishDefaultSelected.ROOM_MODE_PUBLISH_DEFAULT_SELECTED_NONE
        var roomBgImgUrl: String = ""
        var roomBgImgType: String = ""
        var playUrl: String = ""
        var roomModeCode: String = ""
        var roomLayoutCode: String = ""
        var playCode: String = ""
        // forEachTag visits each tag in the input and returns the bytes gathered through
        // readUnknownField and addUnknownField, which become the new instance's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> roomModePublishId = ProtoAdapter.INT64.decode(reader)
            2 -> roomModeConfigId = ProtoAdapter.INT64.decode(reader)
            3 -> name = ProtoAdapter.STRING.decode(reader)
            4 -> icon = ProtoAdapter.STRING.decode(reader)
            // An enum number that RoomModePublishDefaultSelected does not define raises
            // EnumConstantNotFoundException. The raw number is then saved as an unknown varint
            // under tag 5, so it is written out again on encode. defaultSelected keeps its earlier
            // value: NONE, unless an earlier tag 5 in the same input set it.
            5 -> try {
              defaultSelected = RoomModePublishDefaultSelected.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> roomBgImgUrl = ProtoAdapter.STRING.decode(reader)
            7 -> roomBgImgType = ProtoAdapter.STRING.decode(reader)
            8 -> playUrl = ProtoAdapter.STRING.decode(reader)
            9 -> roomModeCode = ProtoAdapter.STRING.decode(reader)
            10 -> roomLayoutCode = ProtoAdapter.STRING.decode(reader)
            11 -> playCode = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RoomModeConfig2(
          roomModePublishId = roomModePublishId,
          roomModeConfigId = roomModeConfigId,
          name = name,
          icon = icon,
          defaultSelected = defaultSelected,
          roomBgImgUrl = roomBgImgUrl,
          roomBgImgType = roomBgImgType,
          playUrl = playUrl,
          roomModeCode = roomModeCode,
          roomLayoutCode = roomLayoutCode,
          playCode = playCode,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown bytes. No field here is marked as redacted, so every known value
      // is kept.
      override fun redact(value: RoomModeConfig2): RoomModeConfig2 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
