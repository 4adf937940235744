/*
 * Holds a proto3 response with no declared fields, so its only content is the unknown bytes it
 * preserves; the Wire ProtoAdapter in ADAPTER passes those bytes through on encode and decode. Two
 * responses are equal only when their unknown bytes match, and redaction returns a response with
 * no content.
 */
package relation

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * 用户取消关注
 */
public class UnFollowRoomResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UnFollowRoomResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnFollowRoomResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike the messages with fields, this hash is not cached; it is simply the hash of the unknown
   * bytes.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The text never shows unknown bytes, so two unequal responses can print the same.
   */
  public override fun toString(): String = "UnFollowRoomRsp{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UnFollowRoomResponse> = object :
        ProtoAdapter<UnFollowRoomResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UnFollowRoomResponse::class, 
      "type.googleapis.com/comm.api.relation.UnFollowRoomRsp", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/relation/room_follow.proto"
    ) {
      // The size is just the unknown byte count, which is 0 for a response built with defaults.
      public override fun encodedSize(`value`: UnFollowRoomResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UnFollowRoomResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: UnFollowRoomResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): UnFollowRoomResponse {
        // Every tag falls to the else branch, so each field on the wire is kept as unknown bytes
        // instead of being dropped.
        val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          else -> reader.readUnknownField(tag)
        }
        }
        return UnFollowRoomResponse(
          unknownFields = unknownFields
        )
      }

      public override fun redact(`value`: UnFollowRoomResponse): UnFollowRoomResponse = UnFollowRoomResponse(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
