/*
 * Holds a proto3 request carrying one int64 room id under tag 2, serialized through the Wire
 * ProtoAdapter in ADAPTER. Under proto3 identity rules an id of 0 is never written, so decoding
 * data without tag 2 and decoding an explicit 0 both give 0. Unknown bytes are kept on decode and
 * written after the id on encode. Redaction drops them but keeps the id.
 */
package relation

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
 * 用户取消关注
 */
public class UnFollowRoomRequest(
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val unFollowRoomID: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UnFollowRoomRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Replaces only the unknown bytes and keeps the room id; redact uses this to clear those bytes
   * without losing the id.
   */
  public fun copy(unknownFields: ByteString): UnFollowRoomRequest =
      UnFollowRoomRequest(unFollowRoomID, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnFollowRoomRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (unFollowRoomID != other.unFollowRoomID) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class field, with 0 meaning not yet computed.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + unFollowRoomID.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike the page-based messages, the id is printed even when it is 0.
    result += """unFollowRoomID=$unFollowRoomID"""
    return result.joinToString(prefix = "UnFollowRoomReq{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UnFollowRoomRequest> = object :
        ProtoAdapter<UnFollowRoomRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UnFollowRoomRequest::class, 
      "type.googleapis.com/comm.api.relation.UnFollowRoomReq", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/relation/room_follow.proto"
    ) {
      public override fun encodedSize(`value`: UnFollowRoomRequest): Int {
        var size = value.unknownFields.size
        // A nonzero id adds a one-byte key plus its varint: id 5 adds 2 bytes, and any negative id
        // adds 11 because negative int64 values take the full 10-byte varint.
        if (value.unFollowRoomID != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.unFollowRoomID)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UnFollowRoomRequest) {
        if (value.unFollowRoomID != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.unFollowRoomID)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: UnFollowRoomRequest) {
        writer.writeBytes(value.unknownFields)
        // This mirrors the forward encode: the reverse writer prepends, so the id ends up before
        // the unknown bytes.
        if (value.unFollowRoomID != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.unFollowRoomID)
      }

      public override fun decode(reader: ProtoReader): UnFollowRoomRequest {
        var unFollowRoomID: Long = 0
        val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          // A repeated tag 2 overwrites the earlier id, so the last occurrence wins.
          2 -> unFollowRoomID = ProtoAdapter.INT64.decode(reader)
          else -> reader.readUnknownField(tag)
        }
        }
        return UnFollowRoomRequest(
          unFollowRoomID = unFollowRoomID,
          unknownFields = unknownFields
        )
      }

      // Goes through copy, so the room id survives and only the unknown bytes are removed.
      public override fun redact(`value`: UnFollowRoomRequest): UnFollowRoomRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
