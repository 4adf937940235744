/*
 * Carries one 64-bit timestamp as field 1 and encodes it as a proto3 scalar through the companion
 * adapter, which the base Message class receives at construction. A timestamp of 0 counts as
 * unset. It is never written, and it is the value decoded when field 1 is missing, so 0 and absent
 * cannot be told apart. Unrecognized tags are kept in unknownFields and take part in equality,
 * hashing and encoding.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class ModifyRoomCustomTagResp(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val timestamp: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ModifyRoomCustomTagResp, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ModifyRoomCustomTagResp) return false
    if (unknownFields != other.unknownFields) return false
    if (timestamp != other.timestamp) return false
    return true
  }

  /**
   * @suppress
   */
  override fun hashCode(): Int {
    // The hash is stored in the base class field, with 0 marking "not computed". For timestamp t
    // it is unknownFields.hashCode() * 37 + t.hashCode().
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + timestamp.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The timestamp is printed even at its default, so a fresh instance shows timestamp=0.
    result += """timestamp=$timestamp"""
    return result.joinToString(prefix = "ModifyRoomCustomTagResp{", separator = ", ", postfix = "}")
  }

  /**
   * Only unknownFields can be replaced here, and redact relies on this to strip them while keeping
   * the timestamp.
   */
  fun copy(unknownFields: ByteString = this.unknownFields): ModifyRoomCustomTagResp =
      ModifyRoomCustomTagResp(timestamp, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ModifyRoomCustomTagResp> = object : ProtoAdapter<ModifyRoomCustomTagResp>(
      FieldEncoding.LENGTH_DELIMITED, 
      ModifyRoomCustomTagResp::class,
      "type.googleapis.com/api.darling.ModifyRoomCustomTagResp",
      Syntax.PROTO_3,
      null,
      "api/room.proto"
    ) {
      override fun encodedSize(value: ModifyRoomCustomTagResp): Int {
        var size = value.unknownFields.size
        // For a timestamp of 5 the field costs 2 bytes: one tag byte (field 1, varint type) and
        // one varint byte. Any negative value needs a 10-byte varint, so the field then costs 11
        // bytes.
        if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ModifyRoomCustomTagResp) {
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ModifyRoomCustomTagResp) {
        writer.writeBytes(value.unknownFields)
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
      }

      override fun decode(reader: ProtoReader): ModifyRoomCustomTagResp {
        var timestamp: Long = 0L
        val beginMessage = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last timestamp in the stream
            // wins.
            1 -> timestamp = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
        return ModifyRoomCustomTagResp(
          timestamp = timestamp,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: ModifyRoomCustomTagResp): ModifyRoomCustomTagResp = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
