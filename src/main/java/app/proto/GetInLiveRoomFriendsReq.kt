/*
 * Represents a proto3 request with no declared fields, so its content is whatever unknown tags a
 * sender included. The companion ADAPTER reads every tag into unknownFields and writes those bytes
 * back unchanged, so encodedSize is just their length and a default instance encodes to zero
 * bytes.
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

class GetInLiveRoomFriendsReq(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetInLiveRoomFriendsReq, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetInLiveRoomFriendsReq) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * With no fields, the hash is the unknownFields hash alone and is recomputed on each call rather
   * than cached.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Always prints an empty body, even when unknownFields holds bytes.
   */
  public override fun toString(): String = "GetInLiveRoomFriendsReq{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetInLiveRoomFriendsReq> = object :
        ProtoAdapter<GetInLiveRoomFriendsReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetInLiveRoomFriendsReq::class, 
      "type.googleapis.com/api.darling.GetInLiveRoomFriendsReq", 
      Syntax.PROTO_3, 
      null, 
      "api/chat_im.proto"
    ) {
      public override fun encodedSize(`value`: GetInLiveRoomFriendsReq): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetInLiveRoomFriendsReq) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetInLiveRoomFriendsReq) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GetInLiveRoomFriendsReq {
        // Every tag is handed to readUnknownField, so any tag a sender includes survives a decode
        // and re-encode round trip.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetInLiveRoomFriendsReq(
          unknownFields = unknownFields
        )
      }

      // Builds a fresh empty instance, discarding all preserved bytes.
      public override fun redact(`value`: GetInLiveRoomFriendsReq): GetInLiveRoomFriendsReq =
          GetInLiveRoomFriendsReq(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
