/*
 * Models an empty proto3 response. It declares no fields, so all it holds is unknownFields, and
 * its companion ProtoAdapter reads and writes only those bytes. A default instance encodes to zero
 * bytes, and two instances are equal exactly when their unknown bytes match.
 */
package relation

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import okio.ByteString

class FollowRoomRsp(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FollowRoomRsp, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun toString(): String = "FollowRoomRsp{}"

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FollowRoomRsp) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike the messages that have fields, this hash is computed on each call rather than cached.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FollowRoomRsp> = object : ProtoAdapter<FollowRoomRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      FollowRoomRsp::class, 
      "type.googleapis.com/comm.api.relation.FollowRoomRsp", 
      PROTO_3, 
      null, 
      "protobuf/api/relation/room_follow.proto"
    ) {
      public override fun encodedSize(value: FollowRoomRsp): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, value: FollowRoomRsp) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: FollowRoomRsp) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): FollowRoomRsp {
        // Every tag goes to readUnknownField, so any field in the input is kept as unknown bytes.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return FollowRoomRsp(
          unknownFields = unknownFields
        )
      }

      // Returns a new empty instance, discarding every unknown byte.
      public override fun redact(value: FollowRoomRsp): FollowRoomRsp = FollowRoomRsp(
        unknownFields = ByteString.EMPTY
      )
    }
    private const val serialVersionUID: Long = 0L
  }
}
