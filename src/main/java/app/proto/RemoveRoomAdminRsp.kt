/*
 * Response message with no declared fields, serialized as proto3 through the companion ADAPTER.
 * Every tag in the input is unknown to it, so decode gathers all of them into unknownFields, and
 * encodedSize and both encode methods deal only with those bytes. Two instances are equal exactly
 * when those bytes are equal.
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

/**
 * 移除房间管理员响应
 *
 */
public class RemoveRoomAdminRsp(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RemoveRoomAdminRsp, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; use the constructor or copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RemoveRoomAdminRsp) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached like the other messages, since it only delegates to the stored bytes.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Shows no content, even when unknownFields holds data.
   */
  public override fun toString(): String = "RemoveRoomAdminRsp{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): RemoveRoomAdminRsp =
      RemoveRoomAdminRsp(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RemoveRoomAdminRsp> = object : ProtoAdapter<RemoveRoomAdminRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      RemoveRoomAdminRsp::class, 
      "type.googleapis.com/api.darling.RemoveRoomAdminRsp", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      public override fun encodedSize(`value`: RemoveRoomAdminRsp): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RemoveRoomAdminRsp) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: RemoveRoomAdminRsp) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): RemoveRoomAdminRsp {
        // Each tag read is handed straight to readUnknownField, so an empty input gives an
        // instance with empty unknownFields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return RemoveRoomAdminRsp(
          unknownFields = unknownFields
        )
      }

      // Discards every byte this message holds, leaving an instance equal to RemoveRoomAdminRsp().
      public override fun redact(`value`: RemoveRoomAdminRsp): RemoveRoomAdminRsp = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
