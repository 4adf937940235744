/*
 * Represents a proto3 message with one int64 timestamp at tag 1, plus unknownFields. Its ADAPTER
 * skips the field when it is 0, so a decoded message without tag 1 and one built with timestamp 0
 * are equal. Redaction goes through copy, which keeps the timestamp and drops only the unknown
 * bytes.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

class DeleteRoomCustomTagResp(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val timestamp: Long = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeleteRoomCustomTagResp, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Used by redact: keeps the timestamp and swaps in the given unknown bytes.
   */
  public fun copy(unknownFields: ByteString): DeleteRoomCustomTagResp =
      DeleteRoomCustomTagResp(timestamp, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteRoomCustomTagResp) return false
    if (unknownFields != other.unknownFields) return false
    if (timestamp != other.timestamp) return false
    return true
  }

  /**
   * Cached in the base class; 0 means not computed yet. Example: unknown-bytes hash h and
   * timestamp t give h * 37 + t.hashCode().
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + timestamp.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Printed even when 0, unlike in the encoded form.
    result += """timestamp=$timestamp"""
    return result.joinToString(prefix = "DeleteRoomCustomTagResp{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeleteRoomCustomTagResp> = object :
        ProtoAdapter<DeleteRoomCustomTagResp>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeleteRoomCustomTagResp::class, 
      "type.googleapis.com/api.darling.DeleteRoomCustomTagResp", 
      PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      public override fun encodedSize(`value`: DeleteRoomCustomTagResp): Int {
        var size = value.unknownFields.size
        // Size, forward write and reverse write all use the same "skip when 0" test; if they
        // differed, the precomputed size would not match the bytes written.
        if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: DeleteRoomCustomTagResp): Unit {
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
        writer.writeBytes(value.unknownFields)
      }

      // Writing in reverse: unknown bytes first so they end up after tag 1 in the final output.
      public override fun encode(writer: ReverseProtoWriter, value: DeleteRoomCustomTagResp): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
      }

      public override fun decode(reader: ProtoReader): DeleteRoomCustomTagResp {
        var timestamp: Long = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read wins.
            1 -> timestamp = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeleteRoomCustomTagResp(
          timestamp = timestamp,
          unknownFields = unknownFields
        )
      }

      // The timestamp is not treated as sensitive; only unknown bytes are removed.
      public override fun redact(`value`: DeleteRoomCustomTagResp): DeleteRoomCustomTagResp =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
