/*
 * Holds a proto3 response with one optional RtmToken under tag 1 and serializes it through the
 * companion ADAPTER. A null token is never written and decodes back as null. Bytes under any other
 * tag are kept in unknownFields and written after the token.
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

class RefreshRtmTokenRsp(
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.RtmToken#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val token: RtmToken? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RefreshRtmTokenRsp, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError. This class has no copy method, so changed instances are built
   * through the constructor.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RefreshRtmTokenRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (token != other.token) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached value of 0 means not yet computed, and a null token adds 0 to the hash.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (token?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A response without a token prints as RefreshRtmTokenRsp{}.
    if (token != null) result += """token=$token"""
    return result.joinToString(prefix = "RefreshRtmTokenRsp{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RefreshRtmTokenRsp> = object :
        ProtoAdapter<RefreshRtmTokenRsp>(
      FieldEncoding.LENGTH_DELIMITED,
      RefreshRtmTokenRsp::class,
      "type.googleapis.com/api.darling.RefreshRtmTokenRsp",
      Syntax.PROTO_3,
      null,
      "api/room.proto"
    ) {
      // This must match the bytes that encode writes, since Wire uses it as the length prefix when
      // this message is nested inside another.
      public override fun encodedSize(`value`: RefreshRtmTokenRsp): Int {
        var size = value.unknownFields.size
        if (value.token != null) size += RtmToken.ADAPTER.encodedSizeWithTag(1, value.token)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RefreshRtmTokenRsp) {
        if (value.token != null) RtmToken.ADAPTER.encodeWithTag(writer, 1, value.token)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are written first because this writer fills from the end, which puts them
      // after the token in the output, as the forward encode does.
      public override fun encode(writer: ReverseProtoWriter, `value`: RefreshRtmTokenRsp) {
        writer.writeBytes(value.unknownFields)
        if (value.token != null) RtmToken.ADAPTER.encodeWithTag(writer, 1, value.token)
      }

      public override fun decode(reader: ProtoReader): RefreshRtmTokenRsp {
        var token: RtmToken? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each read replaces the token, so the last one wins.
            1 -> token = RtmToken.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RefreshRtmTokenRsp(
          token = token,
          unknownFields = unknownFields
        )
      }

      // Builds a new response rather than copying this one. It redacts the nested token through
      // that token's own adapter and drops the unknown bytes.
      public override fun redact(`value`: RefreshRtmTokenRsp): RefreshRtmTokenRsp = RefreshRtmTokenRsp(
        token = value.token?.let(RtmToken.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
