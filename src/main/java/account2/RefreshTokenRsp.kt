/*
 * Models a proto3 response that holds access_token under tag 1 and refresh_token under tag 2,
 * immutable once built. The companion ADAPTER sizes, encodes and decodes it. Empty strings are
 * never written and missing tags decode to empty strings. Unrecognised tags are kept in
 * unknownFields and written back after the known fields. The field order, access then refresh,
 * differs from RefreshTokenReq, so positional arguments to the constructor or copy cannot be
 * swapped between the two classes.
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

public class RefreshTokenRsp(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "accessToken",
    schemaIndex = 0,
  )
  public val access_token: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "refreshToken",
    schemaIndex = 1,
  )
  public val refresh_token: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RefreshTokenRsp, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so create or change instances with the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RefreshTokenRsp) return false
    // unknownFields is compared first, so messages that differ only in retained unknown bytes are
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (access_token != other.access_token) return false
    if (refresh_token != other.refresh_token) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached value of 0 is treated as not computed, so a real hash of 0 is recomputed on each
    // call. Otherwise the first result is reused.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + access_token.hashCode()
      result = result * 37 + refresh_token.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """access_token=${sanitize(access_token)}"""
    result += """refresh_token=${sanitize(refresh_token)}"""
    return result.joinToString(prefix = "RefreshTokenRsp{", separator = ", ", postfix = "}")
  }

  public fun copy(
    access_token: String = this.access_token,
    refresh_token: String = this.refresh_token,
    unknownFields: ByteString = this.unknownFields,
  ): RefreshTokenRsp = RefreshTokenRsp(access_token, refresh_token, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RefreshTokenRsp> = object : ProtoAdapter<RefreshTokenRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      RefreshTokenRsp::class, 
      "type.googleapis.com/pbaccount.RefreshTokenRsp", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/account/account.proto"
    ) {
      public override fun encodedSize(`value`: RefreshTokenRsp): Int {
        var size = value.unknownFields.size
        // For example, an access_token of 10 ASCII characters adds 12 bytes: one key byte, one
        // length byte and ten data bytes. A length of 128 or more needs two length bytes.
        if (value.access_token != "")
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.access_token)
        if (value.refresh_token != "")
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.refresh_token)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RefreshTokenRsp) {
        if (value.access_token != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.access_token)
        if (value.refresh_token != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.refresh_token)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: RefreshTokenRsp) {
        // Written first because the reverse writer prepends. The fields then follow in descending
        // tag order, so the final bytes read tag 1, tag 2, unknown fields.
        writer.writeBytes(value.unknownFields)
        if (value.refresh_token != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.refresh_token)
        if (value.access_token != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.access_token)
      }

      public override fun decode(reader: ProtoReader): RefreshTokenRsp {
        var accessToken: String = ""
        var refreshToken: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag keeps the last value read, and an absent one leaves the empty
            // default.
            1 -> accessToken = ProtoAdapter.STRING.decode(reader)
            2 -> refreshToken = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RefreshTokenRsp(
          access_token = accessToken,
          refresh_token = refreshToken,
          unknownFields = unknownFields
        )
      }

      // Clears unknownFields only, and both tokens are copied through unchanged.
      public override fun redact(`value`: RefreshTokenRsp): RefreshTokenRsp = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
