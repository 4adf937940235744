/*
 * Holds a proto3 request made of a list of 64-bit user ids and a GetUserInfoScene, and turns it
 * into protobuf bytes and back through the companion ADAPTER. Encoding goes through encodedSize
 * and one of two encode methods. Decoding goes through decode, which gathers fields tag by tag and
 * builds the instance at the end. Fields the decoder does not recognise, including scene numbers
 * the enum lacks, are kept in unknownFields and written back after the known fields, so they
 * survive a round trip.
 */
package app.proto

import com.dalrarel.biz.proto.GetUserInfoScene
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import java.util.ArrayList
import okio.ByteString

/**
 * The scene goes out under tag 11 only when it differs from Get_User_Info_Scene_NONE. A default
 * scene therefore costs zero bytes and decodes back as NONE.
 */
class BatchGetUserReq(
  uids: List<Long> = emptyList(),
  @field:WireField(
    tag = 11,
    adapter = "com.dalrarel.biz.proto.GetUserInfoScene#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val scene: GetUserInfoScene = GetUserInfoScene.Get_User_Info_Scene_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatchGetUserReq, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    schemaIndex = 0
  )
  /**
   * The ids are written as one packed field under tag 10. equals and hashCode compare this list by
   * contents and order.
   */
  val uids: List<Long> = immutableCopyOf("uids", uids)

  /**
   * Always throws AssertionError, so changed instances must be built with copy or the constructor.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchGetUserReq) return false
    // The unknown bytes count toward equality, so two requests with the same ids and scene but
    // different extra fields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (uids != other.uids) return false
    if (scene != other.scene) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, where 0 means not yet computed. A message whose hash
    // happens to be 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uids.hashCode()
      result = result * 37 + scene.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty id list is left out, so a default instance prints as
    // BatchGetUserReq{scene=Get_User_Info_Scene_NONE}.
    if (uids.isNotEmpty()) result += """uids=$uids"""
    result += """scene=$scene"""
    return result.joinToString(prefix = "BatchGetUserReq{", separator = ", ", postfix = "}")
  }

  public fun copy(
    uids: List<Long> = this.uids,
    scene: GetUserInfoScene = this.scene,
    unknownFields: ByteString = this.unknownFields,
  ): BatchGetUserReq = BatchGetUserReq(uids, scene, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BatchGetUserReq> = object : ProtoAdapter<BatchGetUserReq>(
      FieldEncoding.LENGTH_DELIMITED,
      BatchGetUserReq::class,
      "type.googleapis.com/api.darling.BatchGetUserReq",
      Syntax.PROTO_3,
      null,
      "api/biz_user.proto"
    ) {
      // This must match the bytes that both encode methods write, because Wire uses it as the
      // length prefix when this message is nested. It adds the unknown bytes, the packed id field,
      // and the scene when it is not NONE.
      public override fun encodedSize(`value`: BatchGetUserReq): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(10, value.uids)
        if (value.scene != GetUserInfoScene.Get_User_Info_Scene_NONE) size +=
            GetUserInfoScene.ADAPTER.encodedSizeWithTag(11, value.scene)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: BatchGetUserReq) {
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 10, value.uids)
        if (value.scene != GetUserInfoScene.Get_User_Info_Scene_NONE) GetUserInfoScene.ADAPTER.encodeWithTag(writer, 11, value.scene)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end, so the steps run in the reverse order of the
      // forward encode: unknown bytes, then scene, then ids. Both writers end up with the same
      // byte layout.
      public override fun encode(writer: ReverseProtoWriter, `value`: BatchGetUserReq) {
        writer.writeBytes(value.unknownFields)
        if (value.scene != GetUserInfoScene.Get_User_Info_Scene_NONE) GetUserInfoScene.ADAPTER.encodeWithTag(writer, 11, value.scene)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 10, value.uids)
      }

      public override fun decode(reader: ProtoReader): BatchGetUserReq {
        var uids: MutableList<Long>? = null
        var scene: GetUserInfoScene = GetUserInfoScene.Get_User_Info_Scene_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            10 -> {
              // The list is created on the first tag 10 and reused for any later ones, so ids
              // spread over several tag-10 runs are joined in the order they are read.
              if (uids == null) {
                // Each element takes at least one byte, so the remaining field length bounds the count.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                  .coerceAtMost(Int.MAX_VALUE.toLong())
                  .toInt()
                // For example, ids 1, 300 and 70000 take 1, 2 and 3 varint bytes, which is 6 in
                // all. The list is then given capacity 6 for three elements, and coerceAtMost
                // keeps the Long inside Int range.
                uids = ArrayList(initialCapacity)
              }
              uids!!.add(ProtoAdapter.INT64.decode(reader))
            }
            // An enum number with no constant raises EnumConstantNotFoundException. The catch
            // stores that number as a varint unknown field and leaves scene at its previous value,
            // so re-encoding still emits the number.
            11 -> try {
              scene = GetUserInfoScene.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // If tag 10 never appeared, uids is still null here and becomes an empty list.
        return BatchGetUserReq(
          uids = uids.orEmpty(),
          scene = scene,
          unknownFields = unknownFields
        )
      }

      // Keeps the ids and scene and drops only the unknown bytes.
      public override fun redact(`value`: BatchGetUserReq): BatchGetUserReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
