/*
 * Holds five string properties as an immutable protobuf message, with the Wire adapter that sizes,
 * writes, reads and redacts it. Each string defaults to empty, and an empty string is never
 * written, so decode gives back "" for any absent tag. The forward writer emits tags 1 to 5 and
 * then the unknown bytes. The reverse writer emits them in the opposite order, so both produce the
 * same byte layout. The companion's get fetches an instance from InitConfigManager under the
 * class's fully qualified name.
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
 * The three fields with a jsonName use that camel-case name in JSON, while name and email keep
 * their own names.
 */
class Staff(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "unionId",
    schemaIndex = 0,
  )
  val union_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val name: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "nickName",
    schemaIndex = 2,
  )
  val nick_name: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val email: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "userId",
    schemaIndex = 4,
  )
  val user_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Staff, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so create instances through the constructor, copy or decode.
   */
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Staff) return false
    // Two instances are equal only if the five strings match and the preserved unknown bytes are
    // identical.
    if (unknownFields != other.unknownFields) return false
    if (union_id != other.union_id) return false
    if (name != other.name) return false
    if (nick_name != other.nick_name) return false
    if (email != other.email) return false
    if (user_id != other.user_id) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed. Each
    // step multiplies by 37 before adding the next field's hash, so swapping the values of name
    // and nick_name changes the result.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + union_id.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + nick_name.hashCode()
      result = result * 37 + email.hashCode()
      result = result * 37 + user_id.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // All five fields are listed even when empty, and each value is passed through Wire's sanitize
    // helper before being joined.
    result += """union_id=${sanitize(union_id)}"""
    result += """name=${sanitize(name)}"""
    result += """nick_name=${sanitize(nick_name)}"""
    result += """email=${sanitize(email)}"""
    result += """user_id=${sanitize(user_id)}"""
    return result.joinToString(prefix = "Staff{", separator = ", ", postfix = "}")
  }

  public fun copy(
    union_id: String = this.union_id,
    name: String = this.name,
    nick_name: String = this.nick_name,
    email: String = this.email,
    user_id: String = this.user_id,
    unknownFields: ByteString = this.unknownFields,
  ): Staff = Staff(union_id, name, nick_name, email, user_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Staff> = object : ProtoAdapter<Staff>(
      FieldEncoding.LENGTH_DELIMITED, 
      Staff::class, 
      "type.googleapis.com/sconfig.model.Staff", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/sconfig/model.proto"
    ) {
      public override fun encodedSize(value: Staff): Int {
        var size = value.unknownFields.size
        // An empty string adds nothing. For name = "Bob", the key for tag 2 is (2 << 3) | 2 = 18
        // in one byte, the length takes one byte and the text takes three, adding 5.
        if (value.union_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.union_id)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        if (value.nick_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.nick_name)
        if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.email)
        if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.user_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Staff) {
        if (value.union_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.union_id)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.nick_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nick_name)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.email)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.user_id)
        // Unknown bytes come after the known tags, so a round trip keeps fields this class does
        // not model.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: Staff) {
        // Writing back to front puts the unknown bytes and tag 5 first, so the finished buffer
        // reads tag 1 through 5 followed by the unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.user_id)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.email)
        if (value.nick_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nick_name)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.union_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.union_id)
      }

      public override fun decode(reader: ProtoReader): Staff {
        var union_id: String = ""
        var name: String = ""
        var nick_name: String = ""
        var email: String = ""
        var user_id: String = ""
        // Tags may arrive in any order. A repeated tag overwrites the earlier value, and any other
        // tag number is kept as raw bytes in the returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> union_id = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> nick_name = ProtoAdapter.STRING.decode(reader)
            4 -> email = ProtoAdapter.STRING.decode(reader)
            5 -> user_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Staff(
          union_id = union_id,
          name = name,
          nick_name = nick_name,
          email = email,
          user_id = user_id,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown bytes; all five strings, email included, are kept as they are.
      public override fun redact(`value`: Staff): Staff = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Resolves the shared instance registered under this class name.
    @JvmStatic
    public fun `get`(): Staff {
      val name = Staff::class.java.name
      return InitConfigManager.configManager.getValue(name).valueOr(null)
    }

    private const val serialVersionUID: Long = 0L
  }
}
