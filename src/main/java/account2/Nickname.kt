/*
 * Wraps a single proto3 string, nickname, as an immutable message whose companion ADAPTER sizes,
 * writes and reads its wire form. An empty nickname is never written, and decoding a message
 * without tag 1 gives an empty one, so empty and absent cannot be told apart. Decoding keeps tags
 * other than 1 as unknownFields. Encoding writes them back after the field, and equals and
 * hashCode include them.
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

public class Nickname(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val nickname: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Nickname, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so build instances through the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Nickname) return false
    if (unknownFields != other.unknownFields) return false
    if (nickname != other.nickname) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // For example, nickname "a" hashes to 97, so the result is the unknownFields hash times 37
      // plus 97. It is cached in the inherited hashCode field unless it comes out as 0.
      result = result * 37 + nickname.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """nickname=${sanitize(nickname)}"""
    return result.joinToString(prefix = "Nickname{", separator = ", ", postfix = "}")
  }

  public fun copy(nickname: String = this.nickname, unknownFields: ByteString = this.unknownFields):
      Nickname = Nickname(nickname, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Nickname> = object : ProtoAdapter<Nickname>(
      FieldEncoding.LENGTH_DELIMITED, 
      Nickname::class, 
      "type.googleapis.com/pbaccount.Nickname", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/account/user.proto"
    ) {
      public override fun encodedSize(`value`: Nickname): Int {
        var size = value.unknownFields.size
        if (value.nickname != "")
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.nickname)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Nickname) {
        if (value.nickname != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.nickname)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: Nickname) {
        // Written before the field because the reverse writer emits bytes back to front, which
        // gives the same order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.nickname != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.nickname)
      }

      public override fun decode(reader: ProtoReader): Nickname {
        var nickname: String = ""
        // forEachTag reads until the message ends and returns the bytes that readUnknownField
        // collected for unhandled tags.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> nickname = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Nickname(
          nickname = nickname,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped, and nickname is carried over unchanged.
      public override fun redact(`value`: Nickname): Nickname = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
