/*
 * Carries a list of nickname strings under repeated tag 10 and converts it to and from protobuf
 * bytes through the companion ADAPTER. The constructor runs the given list through immutableCopyOf
 * before storing it. equals, hashCode and copy use that list together with any unknown bytes kept
 * from decoding. Each string is written as its own tag-10 record, so an empty list adds no bytes
 * and decoding rebuilds the list in wire order. Fields with other tags are kept as unknown bytes
 * and written back after the list.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class GetRandomNicknameRsp(
  random_nicknames: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetRandomNicknameRsp, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.REPEATED,
    jsonName = "randomNicknames"
  )
  /**
   * Holds whatever immutableCopyOf returns for the constructor argument, and jsonName gives the
   * camel-case key used for JSON.
   */
  val random_nicknames: List<String> = immutableCopyOf("random_nicknames", random_nicknames)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetRandomNicknameRsp) return false
    if (unknownFields != other.unknownFields) return false
    // List equality checks element by element in order, so the same names in a different order are
    // not equal.
    return random_nicknames == other.random_nicknames
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + random_nicknames.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The field is left out when the list is empty, so a response with no names prints as
    // GetRandomNicknameRsp{}.
    if (random_nicknames.isNotEmpty()) result += """random_nicknames=${sanitize(random_nicknames)}"""
    return result.joinToString(prefix = "GetRandomNicknameRsp{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(random_nicknames: List<String> = this.random_nicknames, unknownFields: ByteString = this.unknownFields): GetRandomNicknameRsp =
      GetRandomNicknameRsp(random_nicknames, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetRandomNicknameRsp> =
        object : ProtoAdapter<GetRandomNicknameRsp>(
          FieldEncoding.LENGTH_DELIMITED, 
          GetRandomNicknameRsp::class, 
          "type.googleapis.com/pbaccount.GetRandomNicknameRsp", 
          Syntax.PROTO_3, 
          null, 
          "protobuf/api/account/user.proto"
        ) {
      override fun encodedSize(value: GetRandomNicknameRsp): Int {
        var size = value.unknownFields.size
        // For the two names "a" and "bc" this adds (1+1+1)+(1+1+2) = 7 bytes: one tag byte, one
        // length byte and the UTF-8 bytes for each element.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(10, value.random_nicknames)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetRandomNicknameRsp) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.random_nicknames)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetRandomNicknameRsp) {
        writer.writeBytes(value.unknownFields)
        // Unknown bytes go first because the reverse writer builds output from the end, which
        // leaves them after the list, as in the forward encode.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.random_nicknames)
      }

      override fun decode(reader: ProtoReader): GetRandomNicknameRsp {
        val randomNicknames = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-10 record appends one name, so repeated records accumulate instead of
            // overwriting one another.
            10 -> randomNicknames.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetRandomNicknameRsp(
          random_nicknames = randomNicknames,
          unknownFields = unknownFields
        )
      }

      // Only unknown bytes are cleared, and the names stay.
      override fun redact(value: GetRandomNicknameRsp): GetRandomNicknameRsp = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
