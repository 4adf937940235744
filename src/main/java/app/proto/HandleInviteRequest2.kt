/*
 * Defines an immutable proto3 request with three optional fields (an int, a long room id and a
 * scene enum), plus the Wire adapter that sizes, writes, reads and redacts it. Sizing and both
 * encoders skip any field equal to its default, so a message holding only defaults serializes to
 * nothing but its unknown-field bytes. The adapter's decode rebuilds the message tag by tag and
 * keeps unrecognized data in unknownFields, so a read-then-write round trip keeps fields this
 * class does not model.
 */
package app.proto

import com.dalrarel.biz.proto.GameInviteScene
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
 * Every parameter has its proto3 default, so a call with no arguments gives the all-defaults
 * message, whose encoding is empty.
 */
public class HandleInviteRequest2(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val opt: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomId",
    schemaIndex = 1,
  )
  public val roomId: Long = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.dalrarel.biz.proto.GameInviteScene#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val scene: GameInviteScene = GameInviteScene.GAME_INVITE_SCENE_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<HandleInviteRequest2, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws, so instances come only from the constructor, copy and
   * decode.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The preserved unknown bytes take part in equality, so two requests with the same known fields
   * but different extra data are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HandleInviteRequest2) return false
    if (unknownFields != other.unknownFields) return false
    if (opt != other.opt) return false
    if (roomId != other.roomId) return false
    if (scene != other.scene) return false
    return true
  }

  /**
   * The hash is cached in the base-class field, with 0 meaning not yet computed; a hash that truly
   * comes out as 0 is simply recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + opt.hashCode()
      result = result * 37 + roomId.hashCode()
      result = result * 37 + scene.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """opt=$opt"""
    result += """room_id=$roomId"""
    result += """scene=$scene"""
    return result.joinToString(prefix = "HandleInviteReq{", separator = ", ", postfix = "}")
  }

  /**
   * Only unknownFields can be swapped here, which is all that redact needs, since the three known
   * fields are kept as they are.
   */
  public fun copy(unknownFields: ByteString): HandleInviteRequest2 =
      HandleInviteRequest2(opt, roomId, scene, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<HandleInviteRequest2> = object : ProtoAdapter<HandleInviteRequest2>(
      FieldEncoding.LENGTH_DELIMITED, 
      HandleInviteRequest2::class, 
      "type.googleapis.com/api.darling.HandleInviteReq", 
      Syntax.PROTO_3, 
      null, 
      "api/game.proto"
    ) {
      // This must match both encoders byte for byte. Example: opt=5 and roomId=300 give 2 bytes
      // (key plus one-byte varint) plus 3 bytes (key plus two-byte varint), for 5 in all. A
      // negative opt costs 11 bytes, because INT32 sign-extends it to a ten-byte varint.
      override fun encodedSize(`value`: HandleInviteRequest2): Int {
        var size = value.unknownFields.size
        if (value.opt != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.opt)
        if (value.roomId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.roomId)
        if (value.scene != GameInviteScene.GAME_INVITE_SCENE_NONE) size +=
            GameInviteScene.ADAPTER.encodedSizeWithTag(3, value.scene)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: HandleInviteRequest2) {
        if (value.opt != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.opt)
        if (value.roomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.roomId)
        if (value.scene != GameInviteScene.GAME_INVITE_SCENE_NONE) 
            GameInviteScene.ADAPTER.encodeWithTag(writer, 3, value.scene)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the back, so fields are written in the opposite
      // order to the forward encoder, and the final bytes still read tag 1, 2, 3 and then the
      // unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: HandleInviteRequest2) {
        writer.writeBytes(value.unknownFields)
        if (value.scene != GameInviteScene.GAME_INVITE_SCENE_NONE) 
            GameInviteScene.ADAPTER.encodeWithTag(writer, 3, value.scene)
        if (value.roomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.roomId)
        if (value.opt != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.opt)
      }

      // The locals start at the proto3 defaults, so an absent tag yields the default, and when a
      // tag appears more than once the last value wins.
      override fun decode(reader: ProtoReader): HandleInviteRequest2 {
        var opt: Int = 0
        var roomId: Long = 0L
        var scene: GameInviteScene = GameInviteScene.GAME_INVITE_SCENE_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> opt = ProtoAdapter.INT32.decode(reader)
            2 -> roomId = ProtoAdapter.INT64.decode(reader)
            // An enum number with no matching constant is not treated as an error: it is stored as
            // a varint unknown field, so re-encoding keeps it while scene stays at its default.
            3 -> try {
              scene = GameInviteScene.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return HandleInviteRequest2(
          opt = opt,
          roomId = roomId,
          scene = scene,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: HandleInviteRequest2): HandleInviteRequest2 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
