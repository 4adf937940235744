/*
 * Defines a proto3 message with a single string key under tag 1, serialized by the companion
 * ADAPTER. An empty string is the absent value: it is never written, and a message with no tag 1
 * decodes back to "", so the two cases cannot be told apart. Tags the adapter does not recognize
 * are carried in unknownFields and written after the key.
 */
package cproxy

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

class Notify(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "notifyEntKey",
      schemaIndex = 0,
  )
  val notify_ent_key: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Notify, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; use copy to change the key.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(notify_ent_key: String = this.notify_ent_key, unknownFields: ByteString =
      this.unknownFields): Notify = Notify(notify_ent_key, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Notify) return false
    if (unknownFields != other.unknownFields) return false
    if (notify_ent_key != other.notify_ent_key) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, where 0 means it has not been computed yet.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + notify_ent_key.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The key goes through sanitize before printing and is printed even when it is empty.
    result += """notify_ent_key=${sanitize(notify_ent_key)}"""
    return result.joinToString(prefix = "Notify{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Notify> = object : ProtoAdapter<Notify>(
      FieldEncoding.LENGTH_DELIMITED, 
      Notify::class, 
      "type.googleapis.com/cproxy.Notify", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/common/cproxy.proto"
    ) {
      // Worked example: the key "ab" costs one tag byte, one length byte and two data bytes, 4
      // bytes in all, plus the size of unknownFields. An empty key adds 0.
      override fun encodedSize(value: Notify): Int {
        var size = value.unknownFields.size
        if (value.notify_ent_key != "") size += STRING.encodedSizeWithTag(1, value.notify_ent_key)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Notify) {
        if (value.notify_ent_key != "") STRING.encodeWithTag(writer, 1, value.notify_ent_key)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer writes the key after unknownFields so that the key ends up ahead of
      // them in the output.
      override fun encode(writer: ReverseProtoWriter, value: Notify) {
        writer.writeBytes(value.unknownFields)
        if (value.notify_ent_key != "") STRING.encodeWithTag(writer, 1, value.notify_ent_key)
      }

      override fun decode(reader: ProtoReader): Notify {
        var notify_ent_key: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 occurs more than once, the last value wins.
            1 -> notify_ent_key = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Notify(
          notify_ent_key = notify_ent_key,
          unknownFields = unknownFields
        )
      }

      // Keeps the key and only clears unknownFields.
      override fun redact(value: Notify): Notify = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
