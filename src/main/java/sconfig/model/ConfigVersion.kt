/*
 * Holds a single 64-bit version number as an immutable proto3 message and converts it to and from
 * wire bytes. The companion ADAPTER does the sizing, encoding, decoding and redaction, and the
 * constructor hands it to Message, so the message's own serialization goes through it. Bytes under
 * tags the decoder does not recognize are kept in unknownFields and written back out after ver, so
 * a decode-then-encode round trip keeps them. get() fetches the current instance from the shared
 * config manager, keyed by this class's name.
 */
package sconfig.model

import app.global.InitConfigManager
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
 * ver is field 1, an INT64; under OMIT_IDENTITY the value 0 is never written, so a zero ver and an
 * absent field decode to the same message.
 */
class ConfigVersion(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  ) public val ver: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ConfigVersion, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; make changed instances with copy instead.
   */
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see " +
      "https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConfigVersion) return false
    if (unknownFields != other.unknownFields) return false
    if (ver != other.ver) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning not yet computed, so a hash that works
    // out to exactly 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + ver.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """ver=$ver"""
    return result.joinToString(prefix = "ConfigVersion{", separator = ", ", postfix = "}")
  }

  public fun copy(ver: Long = this.ver, unknownFields: ByteString = this.unknownFields):
      ConfigVersion = ConfigVersion(ver, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ConfigVersion> = object : ProtoAdapter<ConfigVersion>(
      FieldEncoding.LENGTH_DELIMITED, 
      ConfigVersion::class, 
      "type.googleapis.com/sconfig.model.ConfigVersion", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/sconfig/model.proto"
    ) {
      override fun encodedSize(`value`: ConfigVersion): Int {
        var size = value.unknownFields.size
        // For example, ver = 1 adds 2 bytes: the key byte 0x08 and a one-byte varint. A negative
        // ver is sign-extended to a 10-byte varint, so it adds 11 bytes.
        if (value.ver != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.ver)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ConfigVersion) {
        if (value.ver != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ver)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run opposite to the forward
      // encode, and the bytes still come out with ver first and unknown fields last.
      override fun encode(writer: ReverseProtoWriter, `value`: ConfigVersion) {
        writer.writeBytes(value.unknownFields)
        if (value.ver != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ver)
      }

      override fun decode(reader: ProtoReader): ConfigVersion {
        var ver: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value wins. Any other tag is read raw and
            // collected into the returned unknownFields.
            1 -> ver = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ConfigVersion(
          ver = ver,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped; ver is kept as it is.
      override fun redact(`value`: ConfigVersion): ConfigVersion = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    @JvmStatic
    @JvmName("get")
    public fun get(): ConfigVersion {
      // The lookup key is the fully qualified class name, sconfig.model.ConfigVersion.
      val name = ConfigVersion::class.java.name
      return InitConfigManager.configManager.getValue(name).valueOr(null)
    }
  }
}
