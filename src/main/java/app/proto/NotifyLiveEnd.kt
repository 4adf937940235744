/*
 * Holds a proto3 message of three 64-bit integers (a timestamp, a room id and an owner uid) and
 * converts it to and from the wire format through the Wire ProtoAdapter in the companion. Encoding
 * writes only the fields that are not zero, then any unrecognized bytes kept in unknownFields.
 * Decoding rebuilds an instance from the reader's tags. Instances are immutable, and copy makes
 * changed ones.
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
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import okio.ByteString

/**
 * Every field defaults to 0, which proto3 treats as absent, so an instance built with no arguments
 * encodes to zero bytes.
 */
class NotifyLiveEnd(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = OMIT_IDENTITY,
    schemaIndex = 0
  )
  val timestamp: Long = 0,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "roomId",
    label = OMIT_IDENTITY,
    schemaIndex = 1
  )
  val roomId: Long = 0,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "ownerUid",
    label = OMIT_IDENTITY,
    schemaIndex = 2
  )
  val ownerUid: Long = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NotifyLiveEnd, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so changed instances have to come from copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotifyLiveEnd) return false
    // Unknown bytes count toward equality: two messages with the same three numbers but different
    // unrecognized fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (timestamp != other.timestamp) return false
    if (roomId != other.roomId) return false
    if (ownerUid != other.ownerUid) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class caches the hash, with 0 meaning not yet computed, so a hash that really is 0
    // is recomputed on each call but stays correct.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + roomId.hashCode()
      result = result * 37 + ownerUid.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """timestamp=$timestamp"""
    result += """room_id=$roomId"""
    result += """owner_uid=$ownerUid"""
    return result.joinToString(prefix = "NotifyLiveEnd{", separator = ", ", postfix = "}")
  }

  fun copy(
    timestamp: Long = this.timestamp,
    roomId: Long = this.roomId,
    ownerUid: Long = this.ownerUid,
    unknownFields: ByteString = this.unknownFields
  ): NotifyLiveEnd = NotifyLiveEnd(timestamp, roomId, ownerUid, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NotifyLiveEnd> = object : ProtoAdapter<NotifyLiveEnd>(
      FieldEncoding.LENGTH_DELIMITED, 
      NotifyLiveEnd::class, 
      "type.googleapis.com/api.darling.NotifyLiveEnd", 
      Syntax.PROTO_3, 
      null, 
      "api/notify.proto"
    ) {
      // Must match what both encode methods write. For example, timestamp 1000 takes a one-byte
      // key plus a two-byte varint, 3 bytes, while any negative value takes ten varint bytes, 11
      // in all.
      override fun encodedSize(value: NotifyLiveEnd): Int {
        var size = value.unknownFields.size
        if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp)
        // Tag 10 still fits a one-byte key (10 shl 3 = 80), so roomId 5 adds 2 bytes.
        if (value.roomId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.roomId)
        if (value.ownerUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.ownerUid)
        return size
      }

      override fun encode(writer: ProtoWriter, value: NotifyLiveEnd) {
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
        if (value.roomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.roomId)
        if (value.ownerUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.ownerUid)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so calling in descending tag order with
      // unknown bytes first gives the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: NotifyLiveEnd) {
        writer.writeBytes(value.unknownFields)
        if (value.ownerUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.ownerUid)
        if (value.roomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.roomId)
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
      }

      override fun decode(reader: ProtoReader): NotifyLiveEnd {
        var timestamp: Long = 0
        var roomId: Long = 0
        var ownerUid: Long = 0
        // Reads until the message ends and returns the bytes gathered by readUnknownField; when a
        // tag repeats, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> timestamp = ProtoAdapter.INT64.decode(reader)
            10 -> roomId = ProtoAdapter.INT64.decode(reader)
            11 -> ownerUid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NotifyLiveEnd(
          timestamp = timestamp,
          roomId = roomId,
          ownerUid = ownerUid,
          unknownFields = unknownFields
        )
      }

      // Keeps all three numbers and drops only the unknown bytes.
      override fun redact(value: NotifyLiveEnd): NotifyLiveEnd = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
