/*
 * Immutable proto3 message with one boolean field at tag 1. The Wire ProtoAdapter in its companion
 * turns it into protobuf bytes and back. encodedSize gives the byte count and either encode
 * overload writes those bytes. decode rebuilds an instance and keeps any tags it does not
 * recognise in unknownFields, so they survive a re-encode. equals, hashCode and copy all include
 * unknownFields with the field, and redact drops them.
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

class CallNormalExtraInfo(
  /**
   * 是否余额充足
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isEnoughBalance",
    schemaIndex = 0
  )
  val is_enough_balance: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CallNormalExtraInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances come only from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallNormalExtraInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (is_enough_balance != other.is_enough_balance) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed, so a hash that works out
    // to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + is_enough_balance.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """is_enough_balance=$is_enough_balance"""
    return result.joinToString(prefix = "CallNormalExtraInfo{", separator = ", ", postfix = "}")
  }

  fun copy(
    is_enough_balance: Boolean = this.is_enough_balance,
    unknownFields: ByteString = this.unknownFields
  ): CallNormalExtraInfo = CallNormalExtraInfo(is_enough_balance, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CallNormalExtraInfo> = object : ProtoAdapter<CallNormalExtraInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      CallNormalExtraInfo::class, 
      "type.googleapis.com/api.darling.CallNormalExtraInfo", 
      Syntax.PROTO_3, 
      null, 
      "api/chat.proto"
    ) {
      override fun encodedSize(value: CallNormalExtraInfo): Int {
        var size = value.unknownFields.size
        // False is the proto3 default and is not written, so a false message costs only its
        // unknown bytes. True adds 2 bytes: one for the tag and one for the varint 1. This
        // condition must match the ones in encode, or the size will disagree with the bytes
        // written.
        if (value.is_enough_balance) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.is_enough_balance)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CallNormalExtraInfo) {
        if (value.is_enough_balance) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.is_enough_balance)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: CallNormalExtraInfo) {
        // The reverse writer fills its buffer back to front, so unknown fields go first here and
        // end up last, giving the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.is_enough_balance) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.is_enough_balance)
      }

      override fun decode(reader: ProtoReader): CallNormalExtraInfo {
        var is_enough_balance: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read wins.
            1 -> is_enough_balance = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CallNormalExtraInfo(
          is_enough_balance = is_enough_balance,
          unknownFields = unknownFields
        )
      }

      // Redaction only strips unknownFields and keeps the boolean as it is.
      override fun redact(value: CallNormalExtraInfo): CallNormalExtraInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
