/*
 * Represents a request message with no declared fields: its ADAPTER writes back exactly the
 * unknown-field bytes it kept on decode, and redaction discards them. An instance built with
 * defaults therefore encodes to zero bytes.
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

class ListRoomCategoryReq(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ListRoomCategoryReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; instances are made only through the constructor.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality rests only on the kept unknown bytes, so two requests decoded from different input
   * bytes are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListRoomCategoryReq) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "ListRoomCategoryReq{}"

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<ListRoomCategoryReq> = object :
        ProtoAdapter<ListRoomCategoryReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListRoomCategoryReq::class, 
      "type.googleapis.com/api.darling.ListRoomCategoryReq", 
      Syntax.PROTO_3, 
      null, 
      "api/room_list.proto"
    ) {
      // The size is just the raw unknown bytes, since nothing else is written, and it must match
      // what both encode methods emit.
      override fun encodedSize(value: ListRoomCategoryReq): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListRoomCategoryReq) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ListRoomCategoryReq) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ListRoomCategoryReq {
        // Every tag read goes to readUnknownField, so forEachTag returns all of the input bytes as
        // unknownFields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return ListRoomCategoryReq(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: ListRoomCategoryReq): ListRoomCategoryReq = ListRoomCategoryReq(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
