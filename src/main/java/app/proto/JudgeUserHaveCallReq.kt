/*
 * Holds a proto3 request with a 64-bit id, a VideoCallScene enum and any preserved unknown bytes;
 * its companion ADAPTER converts it to and from the wire. Encoding skips an id of 0 and the
 * VIDEO_CALL_SCENE_NONE scene, and decoding starts from those same defaults, so omitted fields
 * round-trip to equal objects. A scene number the local VideoCallScene does not know is kept as an
 * unknown varint field instead of failing the decode. redact only clears the unknown bytes.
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
import okio.ByteString

class JudgeUserHaveCallReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "anchorUid",
    schemaIndex = 0
  )
  val anchor_uid: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.dalrarel.biz.proto.VideoCallScene#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val scene: VideoCallScene = VIDEO_CALL_SCENE_NONE,
  trace: ByteString = ByteString.EMPTY
) : Message<JudgeUserHaveCallReq, Nothing>(ADAPTER, trace) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is JudgeUserHaveCallReq) return false
    // Unknown bytes take part in equality, including any raw scene number that decode stored
    // there.
    if (unknownFields != other.unknownFields) return false
    if (anchor_uid != other.anchor_uid) return false
    if (scene != other.scene) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning not yet computed; the multiply-by-37
    // steps make field order significant.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + anchor_uid.hashCode()
      result = result * 37 + scene.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are always printed, defaults included, for example
    // JudgeUserHaveCallReq{anchor_uid=0, scene=VIDEO_CALL_SCENE_NONE}.
    result += """anchor_uid=$anchor_uid"""
    result += """scene=$scene"""
    return result.joinToString(prefix = "JudgeUserHaveCallReq{", separator = ", ", postfix = "}")
  }

  /**
   * Only the unknown bytes can be replaced; anchor_uid and scene are always carried over.
   */
  fun copy(trace: ByteString = this.unknownFields): JudgeUserHaveCallReq =
      JudgeUserHaveCallReq(anchor_uid, scene, trace)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<JudgeUserHaveCallReq> = object : ProtoAdapter<JudgeUserHaveCallReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      JudgeUserHaveCallReq::class, 
      "type.googleapis.com/api.darling.JudgeUserHaveCallReq", 
      PROTO_3, 
      null, 
      "api/chat_im.proto"
    ) {
      override fun encodedSize(value: JudgeUserHaveCallReq): Int {
        var size = value.unknownFields.size
        if (value.anchor_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.anchor_uid)
        // These default checks mirror encode, so the computed size matches the bytes actually
        // written.
        if (value.scene != VIDEO_CALL_SCENE_NONE) size +=
            VideoCallScene.ADAPTER.encodedSizeWithTag(2, value.scene)
        return size
      }

      override fun encode(writer: ProtoWriter, value: JudgeUserHaveCallReq) {
        if (value.anchor_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.anchor_uid)
        if (value.scene != VIDEO_CALL_SCENE_NONE) VideoCallScene.ADAPTER.encodeWithTag(writer, 2,
            value.scene)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: JudgeUserHaveCallReq) {
        // The reverse writer emits the last field first, so the finished bytes keep the forward
        // encoder's order, with tag 1, then tag 2, then the unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.scene != VIDEO_CALL_SCENE_NONE) VideoCallScene.ADAPTER.encodeWithTag(writer, 2,
            value.scene)
        if (value.anchor_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.anchor_uid)
      }

      override fun decode(reader: ProtoReader): JudgeUserHaveCallReq {
        var anchor_uid: Long = 0L
        var scene: VideoCallScene = VIDEO_CALL_SCENE_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> anchor_uid = ProtoAdapter.INT64.decode(reader)
            // A scene number with no matching constant throws EnumConstantNotFoundException. The
            // catch leaves scene at its NONE default and adds the raw number as a VARINT unknown
            // field, so re-encoding still writes it under tag 2. For example, number 99 decodes as
            // NONE plus an unknown tag 2 holding 99.
            2 -> try {
              scene = VideoCallScene.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return JudgeUserHaveCallReq(
          anchor_uid = anchor_uid,
          scene = scene,
          trace = unknownFields
        )
      }

      // No field here is treated as redactable, so only the unknown bytes are cleared.
      override fun redact(value: JudgeUserHaveCallReq): JudgeUserHaveCallReq = value.copy(
        trace = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
