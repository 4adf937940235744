/*
 * Defines an immutable proto3 request with a session string, a call scene, a target user id and
 * two reason enums, plus the Wire adapter that converts it to and from protobuf bytes. Size
 * calculation, encoding and decoding all treat each field's default (empty string, 0, or the NONE
 * enum constant) as absent. Those values are never written, and a missing field decodes back to
 * its default. Bytes for unrecognised tags and enum numbers with no matching constant are kept in
 * unknownFields, so a decode followed by an encode preserves them.
 */
package app.proto

import com.dalrarel.biz.proto.CallCancelReason
import com.dalrarel.biz.proto.CallCancelReason.CALL_CANCEL_REASON_NONE
import com.dalrarel.biz.proto.CallOverReason
import com.dalrarel.biz.proto.CallOverReason.CALL_OVER_REASON_NONE
import com.dalrarel.biz.proto.VideoCallScene
import com.dalrarel.biz.proto.VideoCallScene.VIDEO_CALL_SCENE_NONE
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
 * Instances are value objects: every property is a val, and changes go through copy because
 * newBuilder always throws.
 */
public class CallCancelReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val sid: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.dalrarel.biz.proto.VideoCallScene#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val scene: VideoCallScene = VIDEO_CALL_SCENE_NONE,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "targetUid",
    schemaIndex = 2
  )
  public val target_uid: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.dalrarel.biz.proto.CallCancelReason#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "endReason",
    schemaIndex = 3
  )
  public val end_reason: CallCancelReason = CALL_CANCEL_REASON_NONE,
  @field:WireField(
    tag = 5,
    adapter = "com.dalrarel.biz.proto.CallOverReason#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "overReason",
    schemaIndex = 4
  )
  public val over_reason: CallOverReason = CALL_OVER_REASON_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CallCancelReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so there is no builder path; construct directly or use copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared first, so two requests with identical named fields but different
   * preserved unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallCancelReq) return false
    if (unknownFields != other.unknownFields) return false
    if (sid != other.sid) return false
    if (scene != other.scene) return false
    if (target_uid != other.target_uid) return false
    if (end_reason != other.end_reason) return false
    if (over_reason != other.over_reason) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed, so a hash that truly
    // equals 0 is recomputed on every call. The cache stays valid only because every property is
    // immutable.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + sid.hashCode()
      result = result * 37 + scene.hashCode()
      result = result * 37 + target_uid.hashCode()
      result = result * 37 + end_reason.hashCode()
      result = result * 37 + over_reason.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize escapes delimiter characters in sid so they cannot be confused with the commas and
    // braces this method adds around fields.
    result += """sid=${sanitize(sid)}"""
    result += """scene=$scene"""
    result += """target_uid=$target_uid"""
    result += """end_reason=$end_reason"""
    result += """over_reason=$over_reason"""
    return result.joinToString(prefix = "CallCancelReq{", separator = ", ", postfix = "}")
  }

  public fun copy(
    sid: String = this.sid,
    scene: VideoCallScene = this.scene,
    target_uid: Long = this.target_uid,
    end_reason: CallCancelReason = this.end_reason,
    over_reason: CallOverReason = this.over_reason,
    unknownFields: ByteString = this.unknownFields,
  ): CallCancelReq = CallCancelReq(sid, scene, target_uid, end_reason, over_reason, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CallCancelReq> = object :
        ProtoAdapter<CallCancelReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      CallCancelReq::class, 
      "type.googleapis.com/api.darling.CallCancelReq", 
      Syntax.PROTO_3, 
      null, 
      "api/chat.proto"
    ) {
      // Must skip exactly the same defaults as encode, because this size is used as the length
      // prefix when the message is nested. Example: sid "ab" with everything else default gives 1
      // key byte + 1 length byte + 2 data bytes = 4, plus any unknown bytes.
      override fun encodedSize(`value`: CallCancelReq): Int {
        var size = value.unknownFields.size
        if (value.sid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.sid)
        if (value.scene != VIDEO_CALL_SCENE_NONE) size += VideoCallScene.ADAPTER.encodedSizeWithTag(2,
            value.scene)
        // A negative target_uid is still non-zero and is counted; INT64 encodes it as a ten-byte
        // varint.
        if (value.target_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.target_uid)
        if (value.end_reason != CALL_CANCEL_REASON_NONE)
            size += CallCancelReason.ADAPTER.encodedSizeWithTag(4, value.end_reason)
        if (value.over_reason != CALL_OVER_REASON_NONE)
            size += CallOverReason.ADAPTER.encodedSizeWithTag(5, value.over_reason)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CallCancelReq) {
        if (value.sid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sid)
        if (value.scene != VIDEO_CALL_SCENE_NONE) VideoCallScene.ADAPTER.encodeWithTag(writer, 2,
            value.scene)
        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.target_uid)
        if (value.end_reason != CALL_CANCEL_REASON_NONE)
            CallCancelReason.ADAPTER.encodeWithTag(writer, 4, value.end_reason)
        if (value.over_reason != CALL_OVER_REASON_NONE)
            CallOverReason.ADAPTER.encodeWithTag(writer, 5, value.over_reason)
        // Unknown bytes go after all known fields, so re-encoding keeps them at the end.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the back, so writing unknown bytes first and tag
      // 1 last yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: CallCancelReq) {
        writer.writeBytes(value.unknownFields)
        if (value.over_reason != CALL_OVER_REASON_NONE)
            CallOverReason.ADAPTER.encodeWithTag(writer, 5, value.over_reason)
        if (value.end_reason != CALL_CANCEL_REASON_NONE)
            CallCancelReason.ADAPTER.encodeWithTag(writer, 4, value.end_reason)
        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.target_uid)
        if (value.scene != VIDEO_CALL_SCENE_NONE) VideoCallScene.ADAPTER.encodeWithTag(writer, 2,
            value.scene)
        if (value.sid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sid)
      }

      override fun decode(reader: ProtoReader): CallCancelReq {
        var sid: String = ""
        var scene: VideoCallScene = VIDEO_CALL_SCENE_NONE
        var target_uid: Long = 0L
        var end_reason: CallCancelReason = CALL_CANCEL_REASON_NONE
        var over_reason: CallOverReason = CALL_OVER_REASON_NONE
        // forEachTag visits each field on the wire and returns the bytes collected for tags routed
        // to the unknown handlers. A tag that appears twice overwrites the earlier value, so the
        // last occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> sid = ProtoAdapter.STRING.decode(reader)
            2 -> try {
              scene = VideoCallScene.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // A number missing from VideoCallScene leaves scene at its NONE default and keeps
              // the raw number as a VARINT unknown field, so it survives re-encoding instead of
              // failing the whole decode; tags 4 and 5 recover the same way.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> target_uid = ProtoAdapter.INT64.decode(reader)
            4 -> try {
              end_reason = CallCancelReason.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> try {
              over_reason = CallOverReason.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return CallCancelReq(
          sid = sid,
          scene = scene,
          target_uid = target_uid,
          end_reason = end_reason,
          over_reason = over_reason,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; every named field, including sid, is kept unchanged.
      override fun redact(`value`: CallCancelReq): CallCancelReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
