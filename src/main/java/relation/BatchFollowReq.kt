/*
 * Protobuf message for a batch follow request that carries a list of user ids and a follow scene,
 * in proto3 form through the Wire runtime. The ADAPTER writes follow_uids as packed int64 field 2
 * and scene as enum field 3, leaving scene out when it equals NONE. Unknown fields read during
 * decode are kept and written back. Instances are immutable; copy makes changed versions, and
 * builders are not available.
 */
package relation

import com.live.darling.libs.comm.api.relation.UserFollowScene
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import okio.ByteString

class BatchFollowReq(
  follow_uids: List<Long> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.live.darling.libs.comm.api.relation.UserFollowScene#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val scene: UserFollowScene = UserFollowScene.User_FOLLOW_SCENE_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatchFollowReq, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    jsonName = "followUids",
    schemaIndex = 0,
  )
  val follow_uids: List<Long> = immutableCopyOf("follow_uids", follow_uids)

  /**
   * Always throws; use copy or the constructor instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError(
    "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchFollowReq) return false
    // Unknown fields count toward equality, so two messages with the same uids and scene but
    // different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (follow_uids != other.follow_uids) return false
    return scene == other.scene
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class's hashCode field, where 0 means not yet computed, so a
    // real hash of 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + follow_uids.hashCode()
      result = result * 37 + scene.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty uid list is left out of the text, but scene is always printed.
    if (follow_uids.isNotEmpty()) result += "follow_uids=$follow_uids"
    result += "scene=$scene"
    return result.joinToString(prefix = "BatchFollowReq{", separator = ", ", postfix = "}")
  }

  fun copy(
    follow_uids: List<Long> = this.follow_uids,
    scene: UserFollowScene = this.scene,
    unknownFields: ByteString = this.unknownFields,
  ): BatchFollowReq = BatchFollowReq(follow_uids, scene, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BatchFollowReq> = object : ProtoAdapter<BatchFollowReq>(
      FieldEncoding.LENGTH_DELIMITED,
      BatchFollowReq::class,
      "type.googleapis.com/comm.api.relation.BatchFollowReq",
      Syntax.PROTO_3,
      null,
      "protobuf/api/relation/user_follow.proto"
    ) {
      override fun encodedSize(value: BatchFollowReq): Int {
        var size = value.unknownFields.size
        // A packed list goes out as one length-delimited field, and an empty list adds no bytes.
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.follow_uids)
        if (value.scene != UserFollowScene.User_FOLLOW_SCENE_NONE) {
          size += UserFollowScene.ADAPTER.encodedSizeWithTag(3, value.scene)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, value: BatchFollowReq) {
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.follow_uids)
        if (value.scene != UserFollowScene.User_FOLLOW_SCENE_NONE) {
          UserFollowScene.ADAPTER.encodeWithTag(writer, 3, value.scene)
        }
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in reverse order (unknown
      // fields, then scene, then uids) to produce the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: BatchFollowReq) {
        writer.writeBytes(value.unknownFields)
        if (value.scene != UserFollowScene.User_FOLLOW_SCENE_NONE) {
          UserFollowScene.ADAPTER.encodeWithTag(writer, 3, value.scene)
        }
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.follow_uids)
      }

      override fun decode(reader: ProtoReader): BatchFollowReq {
        var follow_uids: MutableList<Long>? = null
        var scene: UserFollowScene = UserFollowScene.User_FOLLOW_SCENE_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            2 -> {
              // Each call appends one value. The list is made on the first value and sized from
              // the field's remaining length, assuming at least one byte per varint.
              if (follow_uids == null) {
                val minimumByteSize = 1
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / minimumByteSize)
                  .coerceAtMost(Int.MAX_VALUE.toLong())
                  .toInt()
                follow_uids = ArrayList(initialCapacity)
              }
              follow_uids!!.add(ProtoAdapter.INT64.decode(reader))
            }
            3 -> try {
              scene = UserFollowScene.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number this build does not know is kept as an unknown varint field instead
              // of failing, and scene stays NONE.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchFollowReq(
          follow_uids = follow_uids ?: emptyList(),
          scene = scene,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown fields; uids and scene are kept.
      override fun redact(value: BatchFollowReq): BatchFollowReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
