/*
 * Holds three optional image URL strings as a proto3 message, along with the ProtoAdapter that
 * sizes, writes and reads it in the protobuf wire format. Instances are immutable, and newBuilder
 * always throws, so changes go through copy, which builds a new instance. The adapter skips any
 * field equal to its empty-string default when sizing and writing. decode starts from those same
 * defaults, so an empty field round-trips unchanged. Tags the adapter does not recognise are kept
 * as raw bytes in unknownFields and written back out after the known fields.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import java.util.ArrayList

/**
 * Each URL defaults to the empty string, which proto3 treats as absent. unknownFields holds the
 * bytes of any tag other than 1 to 3 and takes part in equality and hashing.
 */
class Avatar(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "smallUrl",
  )
  val small_url: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "middleUrl",
  )
  val middle_url: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "largeUrl",
  )
  val large_url: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Avatar, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Avatar) return false
    // Unknown bytes count toward equality, so two avatars with matching URLs but different unknown
    // fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (small_url != other.small_url) return false
    if (middle_url != other.middle_url) return false
    if (large_url != other.large_url) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed. A result that happens to
    // be 0 is recomputed on every call but stays correct.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + small_url.hashCode()
      result = result * 37 + middle_url.hashCode()
      result = result * 37 + large_url.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = ArrayList<String>()
    result += """small_url=${sanitize(small_url)}"""
    result += """middle_url=${sanitize(middle_url)}"""
    result += """large_url=${sanitize(large_url)}"""
    return result.joinToString(prefix = "Avatar{", separator = ", ", postfix = "}")
  }

  fun copy(
    small_url: String = this.small_url,
    middle_url: String = this.middle_url,
    large_url: String = this.large_url,
    unknownFields: ByteString = this.unknownFields,
  ): Avatar = Avatar(small_url, middle_url, large_url, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Avatar> = object : ProtoAdapter<Avatar>(
      FieldEncoding.LENGTH_DELIMITED, 
      Avatar::class, 
      "type.googleapis.com/pbaccount.Avatar", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/account/user.proto"
    ) {
      // This must count exactly the bytes encode writes, because a parent message writes this
      // length as a prefix before the body. For small_url "abc" it adds 5: one tag byte, one
      // length byte and three payload bytes.
      override fun encodedSize(value: Avatar): Int {
        var size = value.unknownFields.size
        if (value.small_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.small_url)
        if (value.middle_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.middle_url)
        if (value.large_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.large_url)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Avatar) {
        if (value.small_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.small_url)
        if (value.middle_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.middle_url)
        if (value.large_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.large_url)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in descending tag order
      // with unknownFields first. The result has the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: Avatar) {
        writer.writeBytes(value.unknownFields)
        if (value.large_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.large_url)
        if (value.middle_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.middle_url)
        if (value.small_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.small_url)
      }

      override fun decode(reader: ProtoReader): Avatar {
        var small_url: String = ""
        var middle_url: String = ""
        var large_url: String = ""
        // forEachTag reads until the end of this message and returns the collected unknown bytes.
        // A repeated tag overwrites the earlier value, so the last one wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> small_url = ProtoAdapter.STRING.decode(reader)
            2 -> middle_url = ProtoAdapter.STRING.decode(reader)
            3 -> large_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Avatar(
          small_url = small_url,
          middle_url = middle_url,
          large_url = large_url,
          unknownFields = unknownFields
        )
      }

      // Keeps all three URLs and drops only unknownFields.
      override fun redact(value: Avatar): Avatar = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
