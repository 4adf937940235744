/*
 * Models a proto3 request with two fields, a 64-bit user id at tag 10 and an enum scene at tag 11,
 * and keeps any unrecognised bytes from the wire in unknownFields. The companion ADAPTER does all
 * the wire work: sizing, forward and reverse encoding, decoding and redaction. A field left at its
 * default (0L or Get_User_Info_Scene_NONE) is never written, and decoding puts the default back
 * when the tag is absent. So a message with both defaults and no unknown bytes encodes to zero
 * bytes. Equality and hashing include unknownFields.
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
import okio.ByteString

class GetUserInfoReq(
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
    jsonName = "targetUid",
  )
  val targetUid: kotlin.Long = 0L,
  @field:WireField(
    tag = 11,
    adapter = "com.dalrarel.biz.proto.GetUserInfoScene#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val scene: GetUserInfoScene = GetUserInfoScene.Get_User_Info_Scene_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetUserInfoReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances can only be made through the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetUserInfoReq) return false
    if (unknownFields != other.unknownFields) return false
    if (targetUid != other.targetUid) return false
    if (scene != other.scene) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, with 0 meaning "not yet computed". A
   * message whose real hash is 0 is therefore recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + targetUid.hashCode()
      result = result * 37 + scene.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """target_uid=$targetUid"""
    result += """scene=$scene"""
    return result.joinToString(prefix = "GetUserInfoReq{", separator = ", ", postfix = "}")
  }

  fun copy(
    targetUid: kotlin.Long = this.targetUid,
    scene: GetUserInfoScene = this.scene,
    unknownFields: ByteString = this.unknownFields,
  ): GetUserInfoReq = GetUserInfoReq(targetUid, scene, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetUserInfoReq> = object : ProtoAdapter<GetUserInfoReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetUserInfoReq::class, 
      "type.googleapis.com/api.darling.GetUserInfoReq", 
      Syntax.PROTO_3, 
      null, 
      "api/biz_user.proto"
    ) {
      // This must match exactly the bytes encode writes. For example, targetUid = 5 with scene
      // NONE and no unknown bytes gives 1 tag byte plus 1 varint byte, so 2.
      override fun encodedSize(`value`: GetUserInfoReq): Int {
        var size = value.unknownFields.size
        if (value.targetUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.targetUid)
        if (value.scene != GetUserInfoScene.Get_User_Info_Scene_NONE) size +=
            GetUserInfoScene.ADAPTER.encodedSizeWithTag(11, value.scene)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetUserInfoReq) {
        if (value.targetUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.targetUid)
        if (value.scene != GetUserInfoScene.Get_User_Info_Scene_NONE) GetUserInfoScene.ADAPTER.encodeWithTag(writer, 11, value.scene)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so fields go in here in the opposite
      // order. The output still reads tag 10, then tag 11, then the unknown bytes, the same as the
      // forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: GetUserInfoReq) {
        writer.writeBytes(value.unknownFields)
        if (value.scene != GetUserInfoScene.Get_User_Info_Scene_NONE) GetUserInfoScene.ADAPTER.encodeWithTag(writer, 11, value.scene)
        if (value.targetUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.targetUid)
      }

      // Locals start at the defaults, so missing tags keep them. If a tag repeats, the last value
      // read wins.
      override fun decode(reader: ProtoReader): GetUserInfoReq {
        var targetUid: kotlin.Long = 0L
        var scene: GetUserInfoScene = GetUserInfoScene.Get_User_Info_Scene_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            10 -> targetUid = ProtoAdapter.INT64.decode(reader)
            // An enum number this build does not know is kept as an unknown varint field instead
            // of failing the decode. Scene stays NONE, but re-encoding writes the original number
            // back.
            11 -> try {
              scene = GetUserInfoScene.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetUserInfoReq(
          targetUid = targetUid,
          scene = scene,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; both declared fields are kept unchanged.
      override fun redact(`value`: GetUserInfoReq): GetUserInfoReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
