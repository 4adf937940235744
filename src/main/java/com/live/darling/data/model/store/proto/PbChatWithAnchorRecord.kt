/*
 * Defines a proto3 message holding an INT64 timestamp at tag 1 and a packed list of INT64 uids at
 * tag 2, together with the Wire ProtoAdapter that sizes, encodes, decodes and redacts it. The
 * decoder collects uids into a growable list and passes it to the constructor, which stores it
 * through immutableCopyOf as a read-only list. Unrecognised tags are kept as unknownFields and
 * written again after the known fields, so decoding and then re-encoding preserves them.
 */
package com.live.darling.data.model.store.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf

import okio.ByteString

public class PbChatWithAnchorRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val timestamp: Long = 0L,
  uid_list: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PbChatWithAnchorRecord, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    jsonName = "uidList",
    schemaIndex = 1,
  )
  /**
   * The constructor parameter goes through immutableCopyOf, so the field exposes a read-only list
   * rather than the caller's list.
   */
  public val uid_list: List<Long> = immutableCopyOf("uid_list", uid_list)

  public fun copy(
    timestamp: Long = this.timestamp,
    uid_list: List<Long> = this.uid_list,
    unknownFields: ByteString = this.unknownFields,
  ): PbChatWithAnchorRecord = PbChatWithAnchorRecord(timestamp, uid_list, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PbChatWithAnchorRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (timestamp != other.timestamp) return false
    if (uid_list != other.uid_list) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + timestamp.hashCode()
      // The list hash depends on element order, so the same uids in a different order give a
      // different hash and compare unequal.
      result = result * 37 + uid_list.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """timestamp=$timestamp"""
    // An empty uid list is left out of the text while timestamp is always shown, so
    // PbChatWithAnchorRecord{timestamp=0} means both fields hold their defaults.
    if (uid_list.isNotEmpty()) result += """uid_list=$uid_list"""
    return result.joinToString(prefix = "PbChatWithAnchorRecord{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<PbChatWithAnchorRecord> =
        object : ProtoAdapter<PbChatWithAnchorRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      PbChatWithAnchorRecord::class, 
      "type.googleapis.com/PbChatWithAnchorRecord", 
      PROTO_3, 
      null, 
      "store.proto"
    ) {
      public override fun encodedSize(value: PbChatWithAnchorRecord): Int {
        var size = value.unknownFields.size
        // A timestamp of 0 is the proto3 default and is skipped; a timestamp of 5 costs one key
        // byte plus one varint byte, 2 in all.
        if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp)
        // Packed form writes one key, one length, then the varints back to back; uids [1, 300]
        // give 1 + 1 + (1 + 2) = 5 bytes, and an empty list adds nothing.
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.uid_list)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: PbChatWithAnchorRecord) {
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.uid_list)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: PbChatWithAnchorRecord) {
        writer.writeBytes(value.unknownFields)
        // The reverse writer fills from the end, so tag 2 is written before tag 1 to produce the
        // same final order as the forward encode.
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.uid_list)
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
      }

      public override fun decode(reader: ProtoReader): PbChatWithAnchorRecord {
        var timestamp: Long = 0L
        // Stays null until the first uid arrives, so a message without tag 2 allocates no list and
        // gets emptyList().
        var uid_list: MutableList<Long>? = null
        val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          1 -> timestamp = ProtoAdapter.INT64.decode(reader)
          2 -> {
            if (uid_list == null) {
              // Pre-size the list from the remaining field bytes (at least one byte per value)
              val minimumByteSize = 1
              // For example, 10 bytes left in the packed run give a capacity of 10, even though
              // two-byte varints would fill only 5; coerceAtMost keeps the Long from overflowing
              // Int.
              val initialCapacity = (reader.nextFieldMinLengthInBytes() / minimumByteSize)
                .coerceAtMost(Int.MAX_VALUE.toLong())
                .toInt()
              uid_list = ArrayList(initialCapacity)
            }
            // Each call reads one uid, and packed and unpacked encodings both arrive here, because
            // the reader reports tag 2 once per value in a packed run.
            uid_list!!.add(ProtoAdapter.INT64.decode(reader))
          }
          else -> reader.readUnknownField(tag)
        }
        }
        return PbChatWithAnchorRecord(
          timestamp = timestamp,
          uid_list = uid_list ?: emptyList(),
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; timestamp and uid_list are kept as they are.
      public override fun redact(`value`: PbChatWithAnchorRecord): PbChatWithAnchorRecord =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
