/*
 * Declares the GetVersionConfResp protobuf message with three proto3 fields: a limit-version flag
 * and two recharge strings. The value class supplies equality, a cached hash, a sanitized toString
 * and copy, and every comparison includes unknownFields. The companion ADAPTER turns messages into
 * bytes and back. Fields holding their default value are left off the wire, and any tags this
 * message does not know are kept as raw bytes, so a decode-then-encode round trip keeps them.
 * Builders are not supported, so changes go through copy.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.internal.sanitize
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * All three fields default to false or the empty string, matching proto3 defaults, so a decoded
 * message with missing tags equals one built with no arguments.
 */
public class GetVersionConfResp(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isLimitVersion",
    schemaIndex = 0,
  )
  public val is_limit_version: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "rechargePic",
    schemaIndex = 1,
  )
  public val recharge_pic: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "rechargeUrl",
    schemaIndex = 2,
  )
  public val recharge_url: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetVersionConfResp, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; a changed message is made with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetVersionConfResp) return false
    // unknownFields take part in equality, so two messages with the same three values but
    // different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (is_limit_version != other.is_limit_version) return false
    if (recharge_pic != other.recharge_pic) return false
    if (recharge_url != other.recharge_url) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // message whose hash really is 0 is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in by result * 37 + fieldHash, starting from the hash of
      // unknownFields.
      result = result * 37 + is_limit_version.hashCode()
      result = result * 37 + recharge_pic.hashCode()
      result = result * 37 + recharge_url.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "is_limit_version=$is_limit_version"
    // String fields pass through Wire's sanitize before being shown.
    result += "recharge_pic=${sanitize(recharge_pic)}"
    result += "recharge_url=${sanitize(recharge_url)}"
    return result.joinToString(prefix = "GetVersionConfResp{", separator = ", ", postfix = "}")
  }

  /**
   * unknownFields is carried over unless a new value is given.
   */
  public fun copy(
    is_limit_version: Boolean = this.is_limit_version,
    recharge_pic: String = this.recharge_pic,
    recharge_url: String = this.recharge_url,
    unknownFields: ByteString = this.unknownFields,
  ): GetVersionConfResp = GetVersionConfResp(is_limit_version, recharge_pic, recharge_url, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetVersionConfResp> = object :
        ProtoAdapter<GetVersionConfResp>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetVersionConfResp::class, 
      "type.googleapis.com/api.darling.GetVersionConfResp", 
      Syntax.PROTO_3, 
      null, 
      "api/client_conf.proto"
    ) {
      // Adds a field's size under the same conditions encode uses. For example, is_limit_version
      // true adds 2 bytes (key plus value), and recharge_pic "ab" adds 4 (key, length, two bytes).
      // That gives 6 plus unknownFields.size.
      override fun encodedSize(value: GetVersionConfResp): Int {
        var size = value.unknownFields.size
        // With OMIT_IDENTITY, false and empty strings are not written, so a default message with
        // no unknown fields encodes to zero bytes.
        if (value.is_limit_version) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_limit_version)
        if (value.recharge_pic != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.recharge_pic)
        if (value.recharge_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.recharge_url)
        return size
      }

      // Known fields are written in tag order 1, 2, 3, with the preserved unknown bytes appended
      // last.
      override fun encode(writer: ProtoWriter, value: GetVersionConfResp) {
        if (value.is_limit_version) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_limit_version)
        if (value.recharge_pic != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.recharge_pic)
        if (value.recharge_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.recharge_url)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output from the back, so the steps run in reverse, unknownFields
      // first and tag 1 last, which yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetVersionConfResp) {
        writer.writeBytes(value.unknownFields)
        if (value.recharge_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.recharge_url)
        if (value.recharge_pic != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.recharge_pic)
        if (value.is_limit_version) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_limit_version)
      }

      override fun decode(reader: ProtoReader): GetVersionConfResp {
        var is_limit_version: Boolean = false
        var recharge_pic: String = ""
        var recharge_url: String = ""
        // forEachTag reads every tag until the message ends and returns the bytes collected by
        // readUnknownField. If a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> is_limit_version = ProtoAdapter.BOOL.decode(reader)
            2 -> recharge_pic = ProtoAdapter.STRING.decode(reader)
            3 -> recharge_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Tags absent from the input leave the defaults set above.
        return GetVersionConfResp(
          is_limit_version = is_limit_version,
          recharge_pic = recharge_pic,
          recharge_url = recharge_url,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; both strings and the flag stay as they are.
      override fun redact(value: GetVersionConfResp): GetVersionConfResp = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed serialization id of 0 is declared for the message class.
    private const val serialVersionUID: Long = 0L
  }
}
