/*
 * Models a call tick request with four proto3 fields and converts it to and from protobuf bytes
 * through the companion ADAPTER. Encoding skips any field still at its default (empty sid,
 * VIDEO_CALL_SCENE_NONE or zero). Decoding starts from those same defaults, so an omitted field
 * reads back unchanged. Tags the decoder does not recognise, and scene numbers it cannot map, are
 * kept in unknownFields and written back out on encode, so passing an instance along keeps them.
 * Instances are immutable, and copy and redact build new ones.
 */
package app.proto

import com.dalrarel.biz.proto.VideoCallScene
import com.dalrarel.biz.proto.VideoCallScene.VIDEO_CALL_SCENE_NONE
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Positional construction takes sid, scene, target_uid, start_time and then unknownFields. Any
 * argument left out takes the same default the decoder starts from.
 */
public class CallTickReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val sid: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.dalrarel.biz.proto.VideoCallScene#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val scene: VideoCallScene = VIDEO_CALL_SCENE_NONE,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "targetUid",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val target_uid: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "startTime",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val start_time: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CallTickReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so there is no builder. Build a changed value with the constructor and named
   * arguments, or with copy for unknownFields.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields take part in the comparison. Two requests with equal fields but different
   * preserved unknown bytes are therefore not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallTickReq) return false
    if (unknownFields != other.unknownFields) return false
    if (sid != other.sid) return false
    if (scene != other.scene) return false
    if (target_uid != other.target_uid) return false
    if (start_time != other.start_time) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means not yet computed. A hash that really comes out
    // as 0 is recomputed on every call. All fields are immutable, so the cached value cannot go
    // stale.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + sid.hashCode()
      result = result * 37 + scene.hashCode()
      result = result * 37 + target_uid.hashCode()
      // Long.hashCode folds the high and low 32 bits together, so a start_time of 7 contributes 7
      // here.
      result = result * 37 + start_time.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only sid goes through sanitize, and the other values print as they are. unknownFields never
    // appear in this text.
    result += """sid=${sanitize(sid)}"""
    result += """scene=$scene"""
    result += """target_uid=$target_uid"""
    result += """start_time=$start_time"""
    return result.joinToString(prefix = "CallTickReq{", separator = ", ", postfix = "}")
  }

  /**
   * Only unknownFields can be replaced. sid, scene, target_uid and start_time are carried over
   * unchanged.
   */
  public fun copy(
    unknownFields: ByteString = this.unknownFields
  ): CallTickReq = CallTickReq(sid, scene, target_uid, start_time, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CallTickReq> = object : ProtoAdapter<CallTickReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      CallTickReq::class, 
      "type.googleapis.com/api.darling.CallTickReq", 
      PROTO_3, 
      null, 
      "api/chat.proto"
    ) {
      public override fun encodedSize(`value`: CallTickReq): Int {
        var size = value.unknownFields.size
        // Must skip exactly the fields encode skips, or a length prefix computed from this size
        // will not match the body. A sid of "abc" adds 5 bytes: one tag byte, one length byte and
        // three UTF-8 bytes.
        if (value.sid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.sid)
        if (value.scene != VIDEO_CALL_SCENE_NONE) size += VideoCallScene.ADAPTER.encodedSizeWithTag(2,
            value.scene)
        // INT64 is a varint. A target_uid of 300 adds 3 bytes (one tag byte and two value bytes),
        // and any negative value takes ten value bytes.
        if (value.target_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.target_uid)
        if (value.start_time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.start_time)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CallTickReq) {
        if (value.sid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sid)
        if (value.scene != VIDEO_CALL_SCENE_NONE) VideoCallScene.ADAPTER.encodeWithTag(writer, 2,
            value.scene)
        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.target_uid)
        if (value.start_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.start_time)
        // Preserved unknown bytes go after all known tags.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: CallTickReq) {
        // This writer fills its buffer from the end. Writing unknown fields first and tags from 4
        // down to 1 gives the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.start_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.start_time)
        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.target_uid)
        if (value.scene != VIDEO_CALL_SCENE_NONE) VideoCallScene.ADAPTER.encodeWithTag(writer, 2,
            value.scene)
        if (value.sid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sid)
      }

      public override fun decode(reader: ProtoReader): CallTickReq {
        var sid: String = ""
        var scene: VideoCallScene = VIDEO_CALL_SCENE_NONE
        var target_uid: Long = 0L
        var start_time: Long = 0L
        // A tag that appears more than once overwrites the earlier value, so the last occurrence
        // wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> sid = ProtoAdapter.STRING.decode(reader)
            2 -> try {
              scene = VideoCallScene.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unmapped scene number leaves scene at VIDEO_CALL_SCENE_NONE. The raw number is
              // stored as a varint under tag 2 in unknownFields, so encode writes it back out.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> target_uid = ProtoAdapter.INT64.decode(reader)
            4 -> start_time = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CallTickReq(
          sid = sid,
          scene = scene,
          target_uid = target_uid,
          start_time = start_time,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped. sid, scene, target_uid and start_time are kept as they
      // are.
      public override fun redact(`value`: CallTickReq): CallTickReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Pins the Java serialization version of this class.
    private const val serialVersionUID: Long = 0L
  }
}
