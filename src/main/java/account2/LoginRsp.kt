/*
 * Represents a login response as a proto3 message with two string tokens, a flag, an AccountStatus
 * enum and two 64-bit numbers, plus the ProtoAdapter that converts it to and from protobuf bytes.
 * encodedSize, both encode overloads and decode must agree on tags 1 to 6 and on the same
 * defaults. Any field equal to its default is left out when writing and restored as that default
 * when reading. Unknown tags, and status numbers that AccountStatus cannot map, are kept as raw
 * bytes in unknownFields so they survive a decode and re-encode. Because newBuilder always throws,
 * copy is the way to derive a changed instance.
 */
package account2

import com.live.darling.libs.pbaccount.AccountStatus
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import java.util.ArrayList

/**
 * The defaults are the empty string, false, ACCOUNT_STATUS_NONE and 0. On the wire, a field at its
 * default cannot be told apart from one that was never set.
 */
class LoginRsp(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "accessToken",
  )
  val access_token: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "refreshToken",
  )
  val refresh_token: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isFirstRegister",
  )
  val is_first_register: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "com.live.darling.libs.pbaccount.AccountStatus#ADAPTER",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val status: AccountStatus = AccountStatus.ACCOUNT_STATUS_NONE,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 4,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val uid: Long = 0L,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 5,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val dateline: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LoginRsp, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LoginRsp) return false
    // Unknown bytes take part in equality, so a status number kept there as an unknown field makes
    // two otherwise matching responses unequal.
    if (unknownFields != other.unknownFields) return false
    if (access_token != other.access_token) return false
    if (refresh_token != other.refresh_token) return false
    if (is_first_register != other.is_first_register) return false
    if (status != other.status) return false
    if (uid != other.uid) return false
    if (dateline != other.dateline) return false
    return true
  }

  override fun hashCode(): Int {
    // A 0 in super.hashCode marks the value as not yet cached. Each field folds in as result * 37
    // plus its own hash, in declaration order.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + access_token.hashCode()
      result = result * 37 + refresh_token.hashCode()
      result = result * 37 + is_first_register.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + uid.hashCode()
      result = result * 37 + dateline.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = ArrayList<String>()
    // The two string fields go through sanitize, while the flag, status, uid and dateline are
    // printed directly.
    result += """access_token=${sanitize(access_token)}"""
    result += """refresh_token=${sanitize(refresh_token)}"""
    result += """is_first_register=$is_first_register"""
    result += """status=$status"""
    result += """uid=$uid"""
    result += """dateline=$dateline"""
    return result.joinToString(prefix = "LoginRsp{", separator = ", ", postfix = "}")
  }

  fun copy(
    access_token: String = this.access_token,
    refresh_token: String = this.refresh_token,
    is_first_register: Boolean = this.is_first_register,
    status: AccountStatus = this.status,
    uid: Long = this.uid,
    dateline: Long = this.dateline,
    unknownFields: ByteString = this.unknownFields,
  ): LoginRsp = LoginRsp(access_token, refresh_token, is_first_register, status, uid, dateline,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LoginRsp> = object : ProtoAdapter<LoginRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      LoginRsp::class, 
      "type.googleapis.com/pbaccount.LoginRsp", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/account/account.proto"
    ) {
      override fun encodedSize(value: LoginRsp): Int {
        var size = value.unknownFields.size
        if (value.access_token != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.access_token)
        if (value.refresh_token != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.refresh_token)
        // A true flag costs two bytes, one for tag 3 and one for the varint 1. False is the
        // default and costs nothing.
        if (value.is_first_register != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_first_register)
        if (value.status != AccountStatus.ACCOUNT_STATUS_NONE) size +=
            AccountStatus.ADAPTER.encodedSizeWithTag(4, value.status)
        // INT64 is a plain varint, so a uid of 5 takes 2 bytes (tag and value), while any negative
        // value takes 11 (the tag plus a 10-byte varint).
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.uid)
        if (value.dateline != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.dateline)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LoginRsp) {
        if (value.access_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.access_token)
        if (value.refresh_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.refresh_token)
        if (value.is_first_register != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.is_first_register)
        if (value.status != AccountStatus.ACCOUNT_STATUS_NONE) AccountStatus.ADAPTER.encodeWithTag(writer, 4,
            value.status)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.uid)
        if (value.dateline != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.dateline)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so fields go in descending tag order after unknownFields.
      // This yields the same final bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: LoginRsp) {
        writer.writeBytes(value.unknownFields)
        if (value.dateline != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.dateline)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.uid)
        if (value.status != AccountStatus.ACCOUNT_STATUS_NONE) AccountStatus.ADAPTER.encodeWithTag(writer, 4,
            value.status)
        if (value.is_first_register != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.is_first_register)
        if (value.refresh_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.refresh_token)
        if (value.access_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.access_token)
      }

      override fun decode(reader: ProtoReader): LoginRsp {
        var access_token: String = ""
        var refresh_token: String = ""
        var is_first_register: Boolean = false
        var status: AccountStatus = AccountStatus.ACCOUNT_STATUS_NONE
        var uid: Long = 0L
        var dateline: Long = 0L
        // Reading continues to the end of the message. A repeated tag replaces the earlier value,
        // so the last occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> access_token = ProtoAdapter.STRING.decode(reader)
            2 -> refresh_token = ProtoAdapter.STRING.decode(reader)
            3 -> is_first_register = ProtoAdapter.BOOL.decode(reader)
            // If AccountStatus does not define the enum number, decoding throws
            // EnumConstantNotFoundException. The catch stores that number as a VARINT unknown
            // field under tag 4 and leaves status as it was: ACCOUNT_STATUS_NONE, unless an
            // earlier tag 4 set it. Re-encoding therefore still writes the original number.
            4 -> try {
              status = AccountStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> uid = ProtoAdapter.INT64.decode(reader)
            6 -> dateline = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LoginRsp(
          access_token = access_token,
          refresh_token = refresh_token,
          is_first_register = is_first_register,
          status = status,
          uid = uid,
          dateline = dateline,
          unknownFields = unknownFields
        )
      }

      // The redacted copy keeps both tokens, the flag, status, uid and dateline. It clears only
      // unknownFields, which includes any unmapped status number stored there.
      override fun redact(value: LoginRsp): LoginRsp = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
