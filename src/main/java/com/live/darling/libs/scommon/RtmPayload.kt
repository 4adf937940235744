/*
 * Holds a string at tag 1, raw bytes at tag 2, a 64-bit integer, an int32 and a string at tag 5,
 * and converts them through the companion ADAPTER. notify_data is carried as opaque bytes: the
 * adapter copies them in and out without parsing them, so any structure inside must be decoded
 * separately. Fields equal to their defaults are left off the wire, and unlisted tags are kept in
 * unknownFields and written back after the known fields.
 */
package com.live.darling.libs.scommon

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import java.io.IOException
import okio.ByteString

/**
 * type is a plain Int rather than an enum, so every number decodes into it directly, and no value
 * is diverted to unknownFields the way unrecognised enum values are.
 */
class RtmPayload(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val notify_pkg: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val notify_data: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val targetUid: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val type: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val seq_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RtmPayload, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError(
    "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )

  /**
   * ByteString equality compares contents, so two payloads built from equal bytes in different
   * ByteString instances are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RtmPayload) return false
    if (unknownFields != other.unknownFields) return false
    if (notify_pkg != other.notify_pkg) return false
    if (notify_data != other.notify_data) return false
    if (targetUid != other.targetUid) return false
    if (type != other.type) return false
    if (seq_id != other.seq_id) return false
    return true
  }

  /**
   * notify_data contributes a content-based hash, so equal byte contents give equal results. A
   * result of 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + notify_pkg.hashCode()
      result = result * 37 + notify_data.hashCode()
      result = result * 37 + targetUid.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + seq_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * notify_data is not passed through sanitize and is shown by ByteString's own rendering. The two
   * strings are escaped.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """notify_pkg=${sanitize(notify_pkg)}"""
    result += """notify_data=$notify_data"""
    result += """targetUid=$targetUid"""
    result += """type=$type"""
    result += """seq_id=${sanitize(seq_id)}"""
    return result.joinToString(prefix = "RtmPayload{", separator = ", ", postfix = "}")
  }

  fun copy(
    notify_pkg: String = this.notify_pkg,
    notify_data: ByteString = this.notify_data,
    targetUid: Long = this.targetUid,
    type: Int = this.type,
    seq_id: String = this.seq_id,
    unknownFields: ByteString = this.unknownFields,
  ): RtmPayload = RtmPayload(notify_pkg, notify_data, targetUid, type, seq_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RtmPayload> = object : ProtoAdapter<RtmPayload>(
      FieldEncoding.LENGTH_DELIMITED,
      RtmPayload::class,
      "type.googleapis.com/scommon.RtmPayload",
      Syntax.PROTO_3,
      null,
      "protobuf/api/common/common.proto"
    ) {
      // Must count exactly what encode writes. For example, a 200-byte notify_data costs 203
      // bytes: one key byte, a two-byte length varint (200 is at least 128), then the data.
      // targetUid=300 adds 3 bytes: key plus a two-byte varint.
      override fun encodedSize(`value`: RtmPayload): Int {
        var size = value.unknownFields.size
        if (value.notify_pkg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.notify_pkg)
        // The comparison checks contents, so any empty ByteString is skipped, not only the EMPTY
        // instance.
        if (value.notify_data != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.notify_data)
        if (value.targetUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.targetUid)
        if (value.type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.type)
        if (value.seq_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.seq_id)
        return size
      }

      // Writes tags 1 to 5 in ascending order, each only when non-default, then the unknown bytes.
      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: RtmPayload) {
        if (value.notify_pkg != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.notify_pkg)
        if (value.notify_data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.notify_data)
        if (value.targetUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.targetUid)
        if (value.type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.type)
        if (value.seq_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.seq_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so the steps run from unknown bytes down to tag 1
      // to produce the same layout as the forward encode.
      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: RtmPayload) {
        writer.writeBytes(value.unknownFields)
        if (value.seq_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.seq_id)
        if (value.type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.type)
        if (value.targetUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.targetUid)
        if (value.notify_data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.notify_data)
        if (value.notify_pkg != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.notify_pkg)
      }

      // Locals start at the defaults, so absent tags keep them. If a tag repeats, the later value
      // overwrites the earlier one.
      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): RtmPayload {
        var notify_pkg: String = ""
        var notify_data: ByteString = ByteString.EMPTY
        var targetUid: Long = 0L
        var type: Int = 0
        var seq_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> notify_pkg = ProtoAdapter.STRING.decode(reader)
            // Reads a length-prefixed block and keeps it as a ByteString without interpreting it.
            2 -> notify_data = ProtoAdapter.BYTES.decode(reader)
            3 -> targetUid = ProtoAdapter.INT64.decode(reader)
            4 -> type = ProtoAdapter.INT32.decode(reader)
            5 -> seq_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RtmPayload(
          notify_pkg = notify_pkg,
          notify_data = notify_data,
          targetUid = targetUid,
          type = type,
          seq_id = seq_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared. notify_data and the other fields pass through
      // unchanged, since none is marked redacted.
      override fun redact(`value`: RtmPayload): RtmPayload = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
