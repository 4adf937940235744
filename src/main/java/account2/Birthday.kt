/*
 * Wraps a single proto3 string, birthday, as a message with a ProtoAdapter that measures, writes
 * and reads it. The empty string is the default and is never written. Unrecognised tags are kept
 * in unknownFields and emitted after the known field.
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
 * The constructor performs no format check, so any string, including an empty one, is stored as
 * given.
 */
class Birthday(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val birthday: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Birthday, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are unavailable here, so derive a changed instance with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Birthday) return false
    if (unknownFields != other.unknownFields) return false
    if (birthday != other.birthday) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in super.hashCode, where 0 doubles as the not-yet-computed marker, so a
    // hash that is truly 0 is recomputed each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + birthday.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = ArrayList<String>()
    result += """birthday=${sanitize(birthday)}"""
    return result.joinToString(prefix = "Birthday{", separator = ", ", postfix = "}")
  }

  fun copy(birthday: String = this.birthday, unknownFields: ByteString = this.unknownFields): 
      Birthday = Birthday(birthday, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Birthday> = object : ProtoAdapter<Birthday>(
      FieldEncoding.LENGTH_DELIMITED, 
      Birthday::class, 
      "type.googleapis.com/pbaccount.Birthday", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/account/user.proto"
    ) {
      override fun encodedSize(value: Birthday): Int {
        var size = value.unknownFields.size
        // For birthday "ab" this adds 4 bytes: one tag byte, one length byte and two payload
        // bytes. An empty birthday adds nothing, so a message with no unknown fields has size 0.
        if (value.birthday != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.birthday)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Birthday) {
        if (value.birthday != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.birthday)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: Birthday) {
        // Unknown bytes go in first because this writer builds output back to front. They
        // therefore land after the birthday field, just as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.birthday != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.birthday)
      }

      override fun decode(reader: ProtoReader): Birthday {
        var birthday: String = ""
        // A message without tag 1 decodes to an empty birthday. Other tags are read and kept
        // rather than rejected, and a repeated tag 1 leaves the last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> birthday = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Birthday(
          birthday = birthday,
          unknownFields = unknownFields
        )
      }

      // Keeps birthday and drops only unknownFields.
      override fun redact(value: Birthday): Birthday = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
