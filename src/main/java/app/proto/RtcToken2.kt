/*
 * Holds an RTC token record: an RtcProvider value, an app id string, the token string and a
 * token_expire number, stored as proto3 fields 1 to 4 by the companion ADAPTER. Each field is
 * omitted on encode when it equals its default (RTC_PROVIDER_NONE, empty string or 0), and decode
 * starts from those defaults. As a result, absent tags and default values produce the same object.
 * Unrecognised tags and provider numbers land in unknownFields, which equality and hashing include
 * and both encoders write after the known fields. copy and redact share the constructor, and
 * redact only clears unknownFields.
 */
package app.proto

import com.dalrarel.biz.proto.RtcProvider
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

/**
 * RTC 的 Token，支持不同的 RtcProvider。
 */
class RtcToken2(
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.RtcProvider#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "rtcProvider",
    schemaIndex = 0,
  )
  val rtc_provider: RtcProvider = RtcProvider.RTC_PROVIDER_NONE,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "appId",
    schemaIndex = 1,
  )
  val app_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val token: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "tokenExpire",
    schemaIndex = 3,
  )
  val token_expire: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RtcToken2, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RtcToken2) return false
    // Every field and the unknown bytes must match; the two strings compare by content.
    if (unknownFields != other.unknownFields) return false
    if (rtc_provider != other.rtc_provider) return false
    if (app_id != other.app_id) return false
    if (token != other.token) return false
    if (token_expire != other.token_expire) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is computed once and stored in super.hashCode. Each step multiplies by 37 before
    // adding the next field's hash, so field order changes the result.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + rtc_provider.hashCode()
      result = result * 37 + app_id.hashCode()
      result = result * 37 + token.hashCode()
      result = result * 37 + token_expire.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """rtc_provider=$rtc_provider"""
    // Both strings pass through sanitize before they go into the text, while rtc_provider and
    // token_expire are printed as they are.
    result += """app_id=${sanitize(app_id)}"""
    result += """token=${sanitize(token)}"""
    result += """token_expire=$token_expire"""
    return result.joinToString(prefix = "RtcToken{", separator = ", ", postfix = "}")
  }

  fun copy(
    rtc_provider: RtcProvider = this.rtc_provider,
    app_id: String = this.app_id,
    token: String = this.token,
    token_expire: Long = this.token_expire,
    unknownFields: ByteString = this.unknownFields
  ): RtcToken2 = RtcToken2(rtc_provider, app_id, token, token_expire, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RtcToken2> = object : ProtoAdapter<RtcToken2>(
      FieldEncoding.LENGTH_DELIMITED, 
      RtcToken2::class, 
      "type.googleapis.com/api.darling.RtcToken", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      override fun encodedSize(value: RtcToken2): Int {
        var size = value.unknownFields.size
        if (value.rtc_provider != RtcProvider.RTC_PROVIDER_NONE) size += RtcProvider.ADAPTER.encodedSizeWithTag(1, value.rtc_provider)
        // A string costs a tag byte, a length varint and its UTF-8 bytes, so app_id "abc" adds 1 +
        // 1 + 3 = 5.
        if (value.app_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_id)
        if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.token)
        // token_expire is encoded as INT64, so a negative value costs 10 varint bytes, and 0 adds
        // nothing at all.
        if (value.token_expire != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.token_expire)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RtcToken2) {
        if (value.rtc_provider != RtcProvider.RTC_PROVIDER_NONE) RtcProvider.ADAPTER.encodeWithTag(writer, 1, value.rtc_provider)
        if (value.app_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_id)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.token)
        if (value.token_expire != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.token_expire)
        // Unknown bytes follow the known fields, so the output keeps tag order 1 to 4 and then
        // anything retained.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output back to front, so tags are written 4 down to 1 after the
      // unknown bytes. The resulting layout matches the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: RtcToken2) {
        writer.writeBytes(value.unknownFields)
        if (value.token_expire != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.token_expire)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.token)
        if (value.app_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_id)
        if (value.rtc_provider != RtcProvider.RTC_PROVIDER_NONE) RtcProvider.ADAPTER.encodeWithTag(writer, 1, value.rtc_provider)
      }

      override fun decode(reader: ProtoReader): RtcToken2 {
        var rtc_provider: RtcProvider = RtcProvider.RTC_PROVIDER_NONE
        var app_id: String = ""
        var token: String = ""
        var token_expire: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              rtc_provider = RtcProvider.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // A provider number with no RtcProvider constant leaves rtc_provider at
              // RTC_PROVIDER_NONE. The number is stored as a varint unknown field under tag 1, so
              // a re-encode still emits it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Strings are read as UTF-8, and a later duplicate of the same tag replaces the
            // earlier value.
            2 -> app_id = ProtoAdapter.STRING.decode(reader)
            3 -> token = ProtoAdapter.STRING.decode(reader)
            4 -> token_expire = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RtcToken2(
          rtc_provider = rtc_provider,
          app_id = app_id,
          token = token,
          token_expire = token_expire,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; app_id, token and the other fields are copied unchanged
      // into the redacted result.
      override fun redact(value: RtcToken2): RtcToken2 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed version id for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
