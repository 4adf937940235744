/*
 * Models a proto3 room-entry request with seven scalar fields and converts it to and from protobuf
 * wire bytes through the companion ADAPTER. A field is left off the wire when it holds its default
 * (0, empty string, ENTER_ROOM_SCENE_NONE or false), so encodedSize and both encode methods must
 * apply the same default checks or the computed size and the written bytes would disagree.
 * Decoding starts every field at that default and overwrites it per tag. Unknown tags, and enum
 * numbers EnterRoomScene cannot map, are kept in unknownFields and written back unchanged. equals,
 * hashCode and copy all take unknownFields into account alongside the declared fields.
 */
package app.proto

import com.dalrarel.biz.proto.EnterRoomScene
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
 * Immutable message in which every constructor parameter defaults to the value that encoding
 * skips, so EnterRoomReq() encodes to zero bytes. The WireField tags 1 to 7 fix the wire numbers
 * and must match the branches in decode.
 */
class EnterRoomReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "roomId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val room_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "enterSource",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val enter_source: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val password: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "inviteToken",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val invite_token: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.dalrarel.biz.proto.EnterRoomScene#ADAPTER",
    jsonName = "enterScene",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val enter_scene: EnterRoomScene = EnterRoomScene.ENTER_ROOM_SCENE_NONE,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "gameCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  val game_code: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isAudience",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6
  )
  val is_audience: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EnterRoomReq, Nothing>(ADAPTER, unknownFields) {
  // Always throws, so instances are made with the constructor or copy instead of a builder, which
  // fits the Nothing builder type passed to Message.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Checks unknownFields first and then each declared field in tag order, so two requests with
  // equal fields but different preserved unknown bytes are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EnterRoomReq) return false
    if (unknownFields != other.unknownFields) return false
    if (room_id != other.room_id) return false
    if (enter_source != other.enter_source) return false
    if (password != other.password) return false
    if (invite_token != other.invite_token) return false
    if (enter_scene != other.enter_scene) return false
    if (game_code != other.game_code) return false
    if (is_audience != other.is_audience) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode is a cache field inherited from Message, and 0 means not yet computed; a message
    // whose real hash is 0 recomputes it on every call but still returns the same value.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running result by 37 before adding the next field, so field order
      // changes the result, and Int overflow wraps silently.
      result = result * 37 + room_id.hashCode()
      result = result * 37 + enter_source.hashCode()
      result = result * 37 + password.hashCode()
      result = result * 37 + invite_token.hashCode()
      result = result * 37 + enter_scene.hashCode()
      result = result * 37 + game_code.hashCode()
      result = result * 37 + is_audience.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """room_id=$room_id"""
    // String fields pass through Wire's sanitize helper before joining, while the numeric, enum
    // and Boolean fields are printed directly.
    result += """enter_source=${sanitize(enter_source)}"""
    result += """password=${sanitize(password)}"""
    result += """invite_token=${sanitize(invite_token)}"""
    result += """enter_scene=$enter_scene"""
    result += """game_code=${sanitize(game_code)}"""
    result += """is_audience=$is_audience"""
    return result.joinToString(prefix = "EnterReq{", separator = ", ", postfix = "}")
  }

  // Only unknownFields can be replaced; all seven declared fields carry over unchanged, which is
  // what redact relies on to drop the unknown bytes.
  public fun copy(unknownFields: ByteString = this.unknownFields): EnterRoomReq = EnterRoomReq(
    room_id,
    enter_source,
    password,
    invite_token,
    enter_scene,
    game_code,
    is_audience,
    unknownFields
  )

  public companion object {
    // LENGTH_DELIMITED because a nested EnterRoomReq goes on the wire as a length-prefixed byte
    // run; the adapter is bound to proto3 rules and its type URL.
    @JvmField
    public val ADAPTER: ProtoAdapter<EnterRoomReq> = object : ProtoAdapter<EnterRoomReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      EnterRoomReq::class, 
      "type.googleapis.com/api.darling.EnterReq", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      public override fun encodedSize(`value`: EnterRoomReq): Int {
        // Starts from the raw unknownFields length because encode appends those bytes verbatim;
        // each default check below mirrors the one in encode.
        var size = value.unknownFields.size
        // Example: room_id = 5 adds 2 bytes (key byte 8, then one varint byte), room_id = 0 adds
        // nothing, and any negative room_id adds 11 because int64 varints of negatives take 10
        // bytes.
        if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
        if (value.enter_source != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.enter_source)
        if (value.password != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.password)
        if (value.invite_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.invite_token)
        if (value.enter_scene != EnterRoomScene.ENTER_ROOM_SCENE_NONE) size +=
            EnterRoomScene.ADAPTER.encodedSizeWithTag(5, value.enter_scene)
        if (value.game_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.game_code)
        // Only true is written, costing 2 bytes; false is the default and costs none.
        if (value.is_audience) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.is_audience)
        return size
      }

      // Writes the set fields in ascending tag order and appends unknownFields last.
      public override fun encode(writer: ProtoWriter, `value`: EnterRoomReq) {
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
        if (value.enter_source != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.enter_source)
        if (value.password != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.password)
        if (value.invite_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.invite_token)
        if (value.enter_scene != EnterRoomScene.ENTER_ROOM_SCENE_NONE) EnterRoomScene.ADAPTER.encodeWithTag(writer, 5, value.enter_scene)
        if (value.game_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.game_code)
        if (value.is_audience) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_audience)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields go in descending tag order
      // with unknownFields first; the finished bytes then match the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: EnterRoomReq) {
        writer.writeBytes(value.unknownFields)
        if (value.is_audience) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_audience)
        if (value.game_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.game_code)
        if (value.enter_scene != EnterRoomScene.ENTER_ROOM_SCENE_NONE) EnterRoomScene.ADAPTER.encodeWithTag(writer, 5, value.enter_scene)
        if (value.invite_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.invite_token)
        if (value.password != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.password)
        if (value.enter_source != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.enter_source)
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
      }

      public override fun decode(reader: ProtoReader): EnterRoomReq {
        // Locals start at the proto3 defaults, so an absent tag leaves its default and a tag that
        // appears twice keeps the last value read.
        var room_id: Long = 0L
        var enter_source: String = ""
        var password: String = ""
        var invite_token: String = ""
        var enter_scene: EnterRoomScene = EnterRoomScene.ENTER_ROOM_SCENE_NONE
        var game_code: String = ""
        var is_audience: Boolean = false
        // forEachTag loops over every tag in the payload and returns the bytes gathered by
        // readUnknownField and addUnknownField, which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> room_id = ProtoAdapter.INT64.decode(reader)
            2 -> enter_source = ProtoAdapter.STRING.decode(reader)
            3 -> password = ProtoAdapter.STRING.decode(reader)
            4 -> invite_token = ProtoAdapter.STRING.decode(reader)
            // A number EnterRoomScene does not define throws EnumConstantNotFoundException; that
            // number is then stored as a varint unknown field under tag 5 while enter_scene keeps
            // its earlier value, so re-encoding still emits it.
            5 -> try {
              enter_scene = EnterRoomScene.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> game_code = ProtoAdapter.STRING.decode(reader)
            7 -> is_audience = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EnterRoomReq(
          room_id = room_id,
          enter_source = enter_source,
          password = password,
          invite_token = invite_token,
          enter_scene = enter_scene,
          game_code = game_code,
          is_audience = is_audience,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with unknownFields emptied and every declared field left as it was.
      public override fun redact(`value`: EnterRoomReq): EnterRoomReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
