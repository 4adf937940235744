/*
 * Holds a single int64 room id as a proto3 message and supplies the Wire adapter that sizes,
 * writes, reads and redacts it. Zero is the default and is never written. A message with room id 0
 * and no unknown fields therefore encodes to nothing and decodes back to room id 0. Its type URL
 * and toString prefix use the name CreateRsp rather than the class name.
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

class CreateRsp2(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomId",
    schemaIndex = 0
  )
  val room_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateRsp2, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override operator fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateRsp2) return false
    if (unknownFields != other.unknownFields) return false
    if (room_id != other.room_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, where zero means not yet computed, so a value
    // that really hashes to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Example: an unknown-field hash h and room id 5 give h * 37 + 5.
      result = result * 37 + room_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """room_id=${room_id}"""
    return result.joinToString(prefix = "CreateRsp{", separator = ", ", postfix = "}")
  }

  /**
   * Only the unknown fields can be replaced; room_id is always carried over.
   */
  fun copy(unknownFields: ByteString = this.unknownFields): CreateRsp2 =
      CreateRsp2(room_id, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateRsp2> = object :
        ProtoAdapter<CreateRsp2>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateRsp2::class, 
      "type.googleapis.com/api.darling.CreateRsp", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      override fun encodedSize(value: CreateRsp2): Int {
        var size = value.unknownFields.size
        // Proto3 omits a field that holds its default, so a room id of 0 adds nothing to the size.
        if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CreateRsp2) {
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so steps run in reverse order: unknown bytes first,
      // then tag 1, which ends up before them in the output.
      override fun encode(writer: ReverseProtoWriter, value: CreateRsp2) {
        writer.writeBytes(value.unknownFields)
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
      }

      override fun decode(reader: ProtoReader): CreateRsp2 {
        var room_id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read wins.
            1 -> room_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateRsp2(
          room_id = room_id,
          unknownFields = unknownFields
        )
      }

      // Keeps room_id and strips only the unknown bytes.
      override fun redact(value: CreateRsp2): CreateRsp2 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
