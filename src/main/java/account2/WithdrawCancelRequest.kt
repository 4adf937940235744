/*
 * Defines a proto3 message holding one int64 uid plus any unknown fields kept from decoding, and a
 * Wire ProtoAdapter that sizes, encodes, decodes and redacts it. Instances are immutable: copy
 * makes changed ones, newBuilder always throws, and equality and hashing cover both uid and the
 * unknown bytes.
 */
package account2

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
 * uid defaults to 0, and with OMIT_IDENTITY a zero uid is never written, so decoding an empty
 * payload equals WithdrawCancelRequest().
 */
public class WithdrawCancelRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val uid: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<WithdrawCancelRequest, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WithdrawCancelRequest) return false
    if (unknownFields != other.unknownFields) return false
    return uid == other.uid
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means not yet computed; for uid =
   * 5 it is unknownFields.hashCode() * 37 + 5.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uid.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only uid is printed, for example WithdrawCancelReq{uid=5}; unknown fields are left out.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """uid=$uid"""
    return result.joinToString(prefix = "WithdrawCancelReq{", separator = ", ", postfix = "}")
  }

  fun copy(
    uid: Long = this.uid,
    unknownFields: ByteString = this.unknownFields,
  ): WithdrawCancelRequest = WithdrawCancelRequest(uid, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<WithdrawCancelRequest> = object :
        ProtoAdapter<WithdrawCancelRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      WithdrawCancelRequest::class, 
      "type.googleapis.com/pbaccount.WithdrawCancelReq", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/account/account.proto"
    ) {
      // Tag 1 with varint wire type has a one-byte key, so uid = 1 adds 2 bytes, while a negative
      // uid is a 10-byte varint and adds 11.
      override fun encodedSize(`value`: WithdrawCancelRequest): Int {
        var size = value.unknownFields.size
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: WithdrawCancelRequest) {
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so writing unknown fields first leaves them after
      // uid, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: WithdrawCancelRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
      }

      // A missing tag 1 leaves uid at 0; if tag 1 repeats, the last value wins, and other tags are
      // kept as unknownFields.
      override fun decode(reader: ProtoReader): WithdrawCancelRequest {
        var uid: Long = 0L
        val unknownFields = reader.forEachTag{ tag -> when (tag) {  
              1 -> uid = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }  
        }
        return WithdrawCancelRequest(
          uid = uid,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknown fields; uid is kept.
      override fun redact(`value`: WithdrawCancelRequest): WithdrawCancelRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
