/*
 * Models a request carrying a list of 64-bit user ids, and converts it to and from protobuf bytes
 * through the ADAPTER companion, which the Message superclass binds to every instance. Encoding
 * writes the ids as one packed field with tag 1, followed by any unknown bytes kept from an
 * earlier decode. Decoding rebuilds the list one tag at a time. Equality, hashing and the string
 * form all use the ids, and equality and hashing also cover the retained unknown bytes.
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
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

public class BatchGetUserClientStatusReq(
  uids: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatchGetUserClientStatusReq, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    schemaIndex = 0,
  )
  public val uids: List<Long> = immutableCopyOf("uids", uids)

  public fun copy(unknownFields: ByteString): BatchGetUserClientStatusReq =
      BatchGetUserClientStatusReq(uids, unknownFields)

  /**
   * Always throws, so new values are made through the constructor or copy instead.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchGetUserClientStatusReq) return false
    return unknownFields == other.unknownFields
        && uids == other.uids
  }

  override fun hashCode(): Int {
    // super.hashCode is a cache where 0 means not yet computed; a message whose hash truly comes
    // out as 0 is recomputed on every call but still returns the same value.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uids.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty request prints as BatchGetUserClientStatusReq{}.
    if (uids.isNotEmpty()) result += "uids=$uids"
    return result.joinToString(prefix = "BatchGetUserClientStatusReq{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BatchGetUserClientStatusReq> =
        object : ProtoAdapter<BatchGetUserClientStatusReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatchGetUserClientStatusReq::class, 
      "type.googleapis.com/api.darling.BatchGetUserClientStatusReq", 
      Syntax.PROTO_3, 
      null, 
      "api/biz_user.proto"
    ) {
      override fun encodedSize(`value`: BatchGetUserClientStatusReq): Int {
        var size = value.unknownFields.size
        // Packed form is one tag, one length and the bare varints: uids [1, 300] take 1 + 1 + 1 +
        // 2 = 5 bytes, and an empty list adds nothing.
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(1, value.uids)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: BatchGetUserClientStatusReq) {
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.uids)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: BatchGetUserClientStatusReq) {
        // ReverseProtoWriter fills from the end, so the unknown bytes go first here to land last,
        // as in the forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.uids)
      }

      override fun decode(reader: ProtoReader): BatchGetUserClientStatusReq {
        var uids: MutableList<Long>? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> {
              // The list is created only on the first tag 1, so a message without that tag gets
              // emptyList().
              if (uids == null) {
                // Grow as elements are actually read
                uids = ArrayList()
              }
              uids!!.add(ProtoAdapter.INT64.decode(reader))
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchGetUserClientStatusReq(
          uids = uids ?: emptyList(),
          unknownFields = unknownFields
        )
      }

      // Only the retained unknown bytes are dropped; the ids stay.
      override fun redact(`value`: BatchGetUserClientStatusReq): BatchGetUserClientStatusReq =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
