/*
 * Holds four numeric proto3 fields and converts them to and from protobuf bytes through the
 * companion ADAPTER. Decoding collects known tags into locals and builds a new instance, passing
 * any unrecognised tags through as unknownFields. Both encode paths and encodedSize skip every
 * field equal to zero, so their conditions must stay in step. equals and hashCode include
 * unknownFields, and hashCode caches its result in the base class.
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
 * 房间等级
 */
public class RoomLevel2(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomId",
  )
  public val roomId: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val level: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val exp: Long = 0L,
  @field:WireField(
    tag = 50,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val timestamp: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoomLevel2, Nothing>(ADAPTER, unknownFields) {
  /**
   * Rebuilds the message with every field kept and only the unknown bytes replaced; redact relies
   * on this to drop them.
   */
  public fun copyWith(unknownFields: ByteString): RoomLevel2 = RoomLevel2(roomId,
      level, exp, timestamp, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RoomLevel2) return false
    // Unknown bytes are compared first, so equal fields with different unrecognised tags still
    // make two messages unequal.
    if (unknownFields != other.unknownFields) return false
    if (roomId != other.roomId) return false
    if (level != other.level) return false
    if (exp != other.exp) return false
    if (timestamp != other.timestamp) return false
    return true
  }

  public override fun hashCode(): Int {
    // The base class stores the hash, and zero means not yet computed, so a hash that happens to
    // come out as zero is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + roomId.hashCode()
      result = result * 37 + level.hashCode()
      result = result * 37 + exp.hashCode()
      result = result * 37 + timestamp.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Always throws; instances come from the constructor, copyWith or ADAPTER.decode instead.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Every field is printed even when zero, under its snake_case proto name.
    result += """room_id=$roomId"""
    result += """level=$level"""
    result += """exp=$exp"""
    result += """timestamp=$timestamp"""
    return result.joinToString(prefix = "RoomLevel{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RoomLevel2> = object : ProtoAdapter<RoomLevel2>(
      FieldEncoding.LENGTH_DELIMITED, 
      RoomLevel2::class, 
      "type.googleapis.com/api.darling.RoomLevel", 
      Syntax.PROTO_3, 
      null, 
      "api/comm.proto"
    ) {
      public override fun decode(reader: ProtoReader): RoomLevel2 {
        var roomId: Long = 0L
        var level: Int = 0
        var exp: Long = 0L
        var timestamp: Long = 0L
        // forEachTag returns the bytes of every tag not handled below; a repeated tag overwrites
        // the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> roomId = ProtoAdapter.INT64.decode(reader)
            2 -> level = ProtoAdapter.INT32.decode(reader)
            3 -> exp = ProtoAdapter.INT64.decode(reader)
            50 -> timestamp = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RoomLevel2(
          roomId = roomId,
          level = level,
          exp = exp,
          timestamp = timestamp,
          unknownFields = unknownFields
        )
      }

      public override fun encode(writer: ProtoWriter, `value`: RoomLevel2): Unit {
        // Zero values are omitted, and a decoder falls back to the same 0 defaults, so zero and
        // absent look alike.
        if (value.roomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.roomId)
        if (value.level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.level)
        if (value.exp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.exp)
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 50, value.timestamp)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so unknown bytes go first and fields go highest tag first,
      // giving the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: RoomLevel2): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 50, value.timestamp)
        if (value.exp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.exp)
        if (value.level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.level)
        if (value.roomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.roomId)
      }

      public override fun encodedSize(`value`: RoomLevel2): Int {
        // Example: roomId = 5, level = -1, others 0 gives 2 bytes for tag 1 plus 11 for tag 2,
        // since a negative INT32 takes a ten-byte varint, so 13.
        var size = value.unknownFields.size
        if (value.roomId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.roomId)
        if (value.level != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.level)
        if (value.exp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.exp)
        if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(50, value.timestamp)
        return size
      }

      public override fun redact(`value`: RoomLevel2): RoomLevel2 = value.copyWith(ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
