/*
 * Carries one signed 64-bit id, target_uid, which the companion ADAPTER encodes as proto3 field 1.
 * A value of 0 is the identity and is never written, so 0 and an absent field decode the same way.
 * Other tags are kept in unknownFields and written back after the field.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class GetBandRelationReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "targetUid",
    schemaIndex = 0,
  )
  val target_uid: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetBandRelationReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so changed versions must be derived with copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBandRelationReq) return false
    if (unknownFields != other.unknownFields) return false
    if (target_uid != other.target_uid) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode. For target_uid = 5 the value is
    // unknownFields.hashCode() * 37 + 5, because a Long's hash of a small positive number is the
    // number itself.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + target_uid.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """target_uid=$target_uid"""
    return result.joinToString(prefix = "GetBandRelationReq{", separator = ", ", postfix = "}")
  }

  fun copy(target_uid: Long = this.target_uid, unknownFields: ByteString = this.unknownFields):
      GetBandRelationReq = GetBandRelationReq(target_uid, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetBandRelationReq> = object : ProtoAdapter<GetBandRelationReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetBandRelationReq::class, 
      "type.googleapis.com/api.darling.GetBandRelationReq", 
      Syntax.PROTO_3, 
      null,
      "api/chat_im.proto"
    ) {
      // INT64 uses a plain varint, so target_uid = 300 adds 1 tag byte + 2 value bytes = 3. Any
      // negative id takes 10 varint bytes, 11 in all.
      override fun encodedSize(`value`: GetBandRelationReq): Int {
        var size = value.unknownFields.size
        if (value.target_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.target_uid)
        return size
      }

      // The field is written before the unknown bytes and is skipped entirely when target_uid is
      // 0.
      override fun encode(writer: ProtoWriter, `value`: GetBandRelationReq): Unit {
        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown fields come first because the reverse writer builds the output from the end, so
      // the result equals the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: GetBandRelationReq): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
      }

      // If tag 1 repeats, the last value read is the one kept.
      override fun decode(reader: ProtoReader): GetBandRelationReq {
        var target_uid: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> target_uid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBandRelationReq(
          target_uid = target_uid,
          unknownFields = unknownFields
        )
      }

      // Clears only unknownFields, so target_uid is kept.
      override fun redact(`value`: GetBandRelationReq): GetBandRelationReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
