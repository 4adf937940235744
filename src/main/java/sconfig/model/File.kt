/*
 * Wraps one url string as an immutable proto3 message. The companion ADAPTER computes its size,
 * writes it to forward and reverse writers, decodes it and redacts it. Unrecognized tags ride
 * along in unknownFields and are written back after url. get() reads the current File from the
 * shared config manager under this class's qualified name.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * url is field 1. An empty string is the proto3 default and is left out of the encoding, so "" and
 * a missing field decode to the same value.
 */
class File(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val url: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<File, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see " +
      "https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is File) return false
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // A zero in super.hashCode means the hash is not yet cached. The hash combines unknownFields
    // and url, with a multiplier of 37.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + url.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // url goes through sanitize before it is printed, rather than appearing raw.
    result += """url=${sanitize(url)}"""
    return result.joinToString(prefix = "File{", separator = ", ", postfix = "}")
  }

  public fun copy(url: String = this.url, unknownFields: ByteString = this.unknownFields): File =
      File(url, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<File> = object : ProtoAdapter<File>(
      FieldEncoding.LENGTH_DELIMITED, 
      File::class, 
      "type.googleapis.com/sconfig.model.File", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/sconfig/model.proto"
    ) {
      override fun encodedSize(`value`: File): Int {
        var size = value.unknownFields.size
        // The size counts UTF-8 bytes. For example, "ab" takes 4 bytes: the key 0x0A, a one-byte
        // length of 2, and the two bytes themselves. A single "é" also takes 4 bytes, because it
        // encodes to two bytes.
        if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: File) {
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown fields are written first because this writer builds from the back, so they end up
      // after url, as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: File) {
        writer.writeBytes(value.unknownFields)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
      }

      override fun decode(reader: ProtoReader): File {
        var url: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier url, and all other tags are kept as unknown
            // bytes.
            1 -> url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return File(
          url = url,
          unknownFields = unknownFields
        )
      }

      // url is kept; only the unknown fields are removed.
      override fun redact(`value`: File): File = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    @JvmStatic
    @JvmName("get")
    public fun get(): File {
      // The lookup key is sconfig.model.File, the class's qualified name.
      val name = File::class.java.name
      return InitConfigManager.configManager.getValue(name).valueOr(null)
    }
  }
}
