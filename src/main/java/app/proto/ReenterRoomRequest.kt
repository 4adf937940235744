/*
 * Models a request to re-enter a room, with a room id and an audience flag, and converts it to and
 * from protobuf bytes. The companion ADAPTER sizes, writes, reads and redacts it. Fields holding
 * their default value (0 or false) are left off the wire, and unrecognised tags are carried in
 * unknownBytes. equals and hashCode use both fields plus the unknown bytes.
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

data class ReenterRoomRequest(

  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "roomId",
      schemaIndex = 0,
  )
  val roomId: Long = 0L,

  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "isAudience",
      schemaIndex = 1,
  )
  val isAudience: Boolean = false,
  internal val unknownBytes: ByteString = ByteString.EMPTY,
) : Message<ReenterRoomRequest, Nothing>(ADAPTER, unknownBytes) {
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReenterRoomRequest) return false
    // Differing unknown bytes make two otherwise equal requests unequal.
    if (unknownFields != other.unknownFields) return false
    if (roomId != other.roomId) return false
    if (isAudience != other.isAudience) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero in the cached super.hashCode means not yet computed, so the value is built once and
    // then reused.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + roomId.hashCode()
      // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag always changes the
      // hash.
      result = result * 37 + isAudience.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """room_id=$roomId"""
    result += """is_audience=$isAudience"""
    // Both fields are always printed, for example ReenterReq{room_id=7, is_audience=false}; the
    // prefix is this literal text, not the class name.
    return result.joinToString(prefix = "ReenterReq{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReenterRoomRequest> = object : ProtoAdapter<ReenterRoomRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReenterRoomRequest::class, 
      "type.googleapis.com/api.darling.ReenterReq", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      public override fun encodedSize(value: ReenterRoomRequest): Int {
        var size = value.unknownFields.size
        if (value.roomId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.roomId)
        // For roomId 7 with isAudience true the size is 2 + 2 = 4 bytes; a false flag adds
        // nothing.
        if (value.isAudience != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
            value.isAudience)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ReenterRoomRequest) {
        if (value.roomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.roomId)
        if (value.isAudience != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isAudience)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: ReenterRoomRequest) {
        // The reverse writer prepends, so unknown bytes come first here, then tags 2 and 1; the
        // output bytes come out in the same order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.isAudience != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isAudience)
        if (value.roomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.roomId)
      }

      public override fun decode(reader: ProtoReader): ReenterRoomRequest {
        var roomId: Long = 0L
        var isAudience: Boolean = false
        // A missing tag leaves its default, so an empty message decodes to roomId 0 and isAudience
        // false, the same as one that sent those values; a repeated tag keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> roomId = ProtoAdapter.INT64.decode(reader)
            2 -> isAudience = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ReenterRoomRequest(
          roomId = roomId,
          isAudience = isAudience,
          unknownBytes = unknownFields
        )
      }

      // Neither field needs redacting, so only the unknown bytes are cleared.
      public override fun redact(value: ReenterRoomRequest): ReenterRoomRequest = value.copy(
        unknownBytes = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
