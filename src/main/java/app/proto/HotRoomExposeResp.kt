/*
 * Represents a response message that declares no fields of its own. The companion ADAPTER reads
 * every incoming field as unknown, keeps the raw bytes and writes them back unchanged when
 * encoding. Equality, hashing and copy therefore depend only on those retained bytes.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class HotRoomExposeResp(
 unknownFields: ByteString = ByteString.EMPTY
) : Message<HotRoomExposeResp, Nothing>(ADAPTER, unknownFields) {
 override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

 override fun equals(other : Any?) : Boolean{
     if (other === this) return true
  if (other !is HotRoomExposeResp) return false
  if (unknownFields != other.unknownFields) return false
  return true
 }

 override fun hashCode(): Int {
  // The hash is computed again on each call rather than cached.
  return unknownFields.hashCode()
 }

 override fun toString(): String {
  val result = mutableListOf<String>()
  // With no declared fields the list stays empty, so the output is always HotRoomExposeResp{}.
  return result.joinToString(prefix = """HotRoomExposeResp{""", separator = """, """, postfix = """}""")
 }

 fun copy(
    unknownFields: ByteString = this.unknownFields) : HotRoomExposeResp{
    return HotRoomExposeResp(unknownFields)
 }

 companion object {
  private const val serialVersionUID: Long = 0

  @JvmField
  val ADAPTER: ProtoAdapter<HotRoomExposeResp> = object : ProtoAdapter<HotRoomExposeResp>(
    FieldEncoding.LENGTH_DELIMITED, 
    HotRoomExposeResp::class, 
    "type.googleapis.com/api.darling.HotRoomExposeResp", 
    Syntax.PROTO_3, 
    null, 
    "api/room_list.proto"
  ) {
   override fun encodedSize(value: HotRoomExposeResp): Int {
    // The encoded size is just the retained byte count, so a default instance sizes to 0.
    var size = value.unknownFields.size
    return size
   }

    override fun encode(writer: ProtoWriter, value: HotRoomExposeResp) {
       writer.writeBytes(value.unknownFields)
    }

    override fun encode(writer: ReverseProtoWriter, value: HotRoomExposeResp) {
     writer.writeBytes(value.unknownFields)
    
    }

    override fun decode(reader: ProtoReader): HotRoomExposeResp {
     val token = reader.beginMessage()
     while (true) {
      val tag = reader.nextTag()
      if (tag == -1) break
      // There are no known tags, so every field goes to readUnknownField and ends up in
      // unknownFields.
      when (tag) {
       else -> reader.readUnknownField(tag)
      }
     }
     return HotRoomExposeResp(
      unknownFields = reader.endMessageAndGetUnknownFields(token)
     )
    }

    // Dropping the unknown bytes yields a message equal to a default instance.
    override fun redact(value: HotRoomExposeResp): HotRoomExposeResp {
     return value.copy(
      unknownFields = ByteString.EMPTY
     )
    }
   }
 }
}
