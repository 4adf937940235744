/*
 * Models a proto3 request that holds two strings, refresh_token under tag 1 and access_token under
 * tag 2, as an immutable message. Its companion ADAPTER computes the size, writes with either a
 * forward or a reverse writer, and decodes. It skips empty strings on output and defaults missing
 * ones to empty on input. Unrecognised tags survive a decode and re-encode through unknownFields.
 * The field order here is refresh then access, the reverse of RefreshTokenRsp, so positional
 * constructor or copy calls must follow each class's own order.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class RefreshTokenReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "refreshToken",
    schemaIndex = 0,
  )
  public val refresh_token: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "accessToken",
    schemaIndex = 1,
  )
  public val access_token: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RefreshTokenReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws because there is no builder, so use the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RefreshTokenReq) return false
    if (unknownFields != other.unknownFields) return false
    if (refresh_token != other.refresh_token) return false
    if (access_token != other.access_token) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Order matters here: swapping the two token values generally changes the hash, since
      // refresh_token is multiplied by 37 once more than access_token.
      result = result * 37 + refresh_token.hashCode()
      result = result * 37 + access_token.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """refresh_token=${sanitize(refresh_token)}"""
    result += """access_token=${sanitize(access_token)}"""
    return result.joinToString(prefix = "RefreshTokenReq{", separator = ", ", postfix = "}")
  }

  public fun copy(
    refresh_token: String = this.refresh_token,
    access_token: String = this.access_token,
    unknownFields: ByteString = this.unknownFields,
  ): RefreshTokenReq = RefreshTokenReq(refresh_token, access_token, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RefreshTokenReq> = object : ProtoAdapter<RefreshTokenReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      RefreshTokenReq::class, 
      "type.googleapis.com/pbaccount.RefreshTokenReq", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/account/account.proto"
    ) {
      public override fun encodedSize(`value`: RefreshTokenReq): Int {
        var size = value.unknownFields.size
        // For example, refresh_token "xy" with an empty access_token gives 4 bytes plus
        // unknownFields: a key byte, a length byte and two data bytes for tag 1 only.
        if (value.refresh_token != "")
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.refresh_token)
        if (value.access_token != "")
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.access_token)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RefreshTokenReq) {
        if (value.refresh_token != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.refresh_token)
        if (value.access_token != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.access_token)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: RefreshTokenReq) {
        // The reverse writer builds output from the end, so writing unknownFields, then tag 2,
        // then tag 1 yields tag 1, tag 2, unknown fields, the same bytes as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.access_token != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.access_token)
        if (value.refresh_token != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.refresh_token)
      }

      public override fun decode(reader: ProtoReader): RefreshTokenReq {
        var refreshToken: String = ""
        var accessToken: String = ""
        // Tags may arrive in any order. Each assignment overwrites, so a repeated tag keeps its
        // last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> refreshToken = ProtoAdapter.STRING.decode(reader)
            2 -> accessToken = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RefreshTokenReq(
          refresh_token = refreshToken,
          access_token = accessToken,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with unknownFields emptied and both tokens kept as they are.
      public override fun redact(`value`: RefreshTokenReq): RefreshTokenReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
