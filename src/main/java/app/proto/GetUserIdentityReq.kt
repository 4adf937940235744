/*
 * Defines a proto3 Wire message, GetUserIdentityReq, with one int64 field, target_uid, under tag
 * 1, plus its ProtoAdapter. The adapter encodes the field only when it is non-zero and carries
 * unrecognized tags through as unknownFields. It decodes by scanning tags, so an absent field
 * reads back as 0. Equality, hashing and toString cover target_uid, and equality and hashing also
 * cover unknownFields.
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

/**
 * Instances are immutable; copy is the only way to derive a changed value, because newBuilder
 * always throws.
 */
class GetUserIdentityReq (
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "targetUid",
    schemaIndex = 0,
  )
  val target_uid: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetUserIdentityReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are unsupported here, and any call throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetUserIdentityReq) return false
    // Two requests with the same target_uid but different preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (target_uid != other.target_uid) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning "not computed"; a computed result of 0
    // is therefore recomputed on every call.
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
    return result.joinToString(prefix = "GetUserIdentityReq{", separator = ", ", postfix = "}")
  }

  fun copy(target_uid: Long = this.target_uid, unknownFields: ByteString = this.unknownFields):
      GetUserIdentityReq = GetUserIdentityReq(target_uid, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetUserIdentityReq> = object : ProtoAdapter<GetUserIdentityReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetUserIdentityReq::class, 
      "type.googleapis.com/api.darling.GetUserIdentityReq", 
      Syntax.PROTO_3, 
      null, 
      "api/biz_user.proto"
    ) {
      // Example: target_uid = 1 adds 2 bytes (key byte 0x08 plus a one-byte varint); a negative
      // value takes a 10-byte varint, and 0 adds nothing because proto3 omits defaults.
      override fun encodedSize(`value`: GetUserIdentityReq): Int {
        var size = value.unknownFields.size
        if (value.target_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.target_uid)
        return size
      }

      // Forward writing puts the known field first and the unknown bytes after it.
      override fun encode(writer: ProtoWriter, `value`: GetUserIdentityReq) {
        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output back to front, so unknownFields are written first here to
      // end up last, matching the forward encoder's byte order.
      override fun encode(writer: ReverseProtoWriter, `value`: GetUserIdentityReq) {
        writer.writeBytes(value.unknownFields)
        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
      }

      override fun decode(reader: ProtoReader): GetUserIdentityReq {
        var target_uid: Long = 0L
        // forEachTag collects every tag that readUnknownField consumes and returns those bytes, so
        // unrecognized fields survive a decode-then-encode cycle.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each read overwrites target_uid and the last value
            // wins.
            1 -> target_uid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetUserIdentityReq(
          target_uid = target_uid,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown fields; target_uid is not marked redacted and is kept as
      // is.
      override fun redact(`value`: GetUserIdentityReq): GetUserIdentityReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
