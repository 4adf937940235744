/*
 * Response message carrying one 64-bit room id, serialized as proto3 by the companion ADAPTER,
 * which every size, encode and decode path goes through. A room_id of 0 is never written and reads
 * back as 0, so zero and absent look the same on the wire. Tags other than 1 are kept as raw bytes
 * in unknownFields and emitted again on encode, so a decode-then-encode round trip preserves them.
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

/**
 * 匹配直播间响应
 *
 */
public class MatchResp(
  /**
   * 直播间id
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomId",
    schemaIndex = 0
  )
  public val room_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MatchResp, Nothing>(ADAPTER, unknownFields) {
  /**
   * Instances are built only through the constructor, copy or decode; this always throws
   * AssertionError.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MatchResp) return false
    if (unknownFields != other.unknownFields) return false
    if (room_id != other.room_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is computed once and cached in the base class field, with 0 meaning not yet
    // computed, so a message whose real hash is 0 recomputes it on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + room_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """room_id=$room_id"""
    return result.joinToString(prefix = "MatchResp{", separator = ", ", postfix = "}")
  }

  public fun copy(room_id: Long = this.room_id, unknownFields: ByteString = this.unknownFields):
      MatchResp = MatchResp(room_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MatchResp> = object : ProtoAdapter<MatchResp>(
      FieldEncoding.LENGTH_DELIMITED, 
      MatchResp::class, 
      "type.googleapis.com/api.darling.MatchResp", 
      Syntax.PROTO_3, 
      null, 
      "api/game.proto"
    ) {
      public override fun encodedSize(`value`: MatchResp): Int {
        var size = value.unknownFields.size
        // Must match what encode writes; for example room_id 5 costs one key byte plus one varint
        // byte, 2 in total, while any negative id needs a 10-byte varint, 11 in total.
        if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: MatchResp) {
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknown bytes go first here to land
      // last, matching the forward encode above.
      public override fun encode(writer: ReverseProtoWriter, `value`: MatchResp) {
        writer.writeBytes(value.unknownFields)
        if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
      }

      public override fun decode(reader: ProtoReader): MatchResp {
        var room_id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read wins.
            1 -> room_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MatchResp(
          room_id = room_id,
          unknownFields = unknownFields
        )
      }

      // Keeps room_id as it is and drops only unknownFields.
      public override fun redact(`value`: MatchResp): MatchResp = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
