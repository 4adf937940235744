/*
 * Models a protobuf message with no declared fields, so every tag read from the wire is kept in
 * unknownFields. The companion ADAPTER decodes by storing each tag as unknown and encodes by
 * writing those bytes back unchanged. Its size is exactly their length, so a decode followed by an
 * encode returns the same bytes. equals, hashCode and redact all work only on that byte string.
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
import java.io.IOException
import okio.ByteString

class NotifyFilter(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotifyFilter, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances can only be made through the constructor or copy.
   */
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError(
    "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )

  /**
   * With no other fields, two instances are equal only when their stored unknown bytes match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotifyFilter) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The value is cached in the base class's hashCode slot, where 0 means not yet computed, so an
   * instance whose hash is really 0 recomputes it on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // There are no fields to list, so this always returns NotifyFilter{}, even when unknown bytes
    // are present.
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "NotifyFilter{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields,
  ): NotifyFilter = NotifyFilter(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NotifyFilter> = object : ProtoAdapter<NotifyFilter>(
      FieldEncoding.LENGTH_DELIMITED,
      NotifyFilter::class,
      "type.googleapis.com/scommon.NotifyFilter",
      Syntax.PROTO_3,
      null,
      "protobuf/api/common/common.proto"
    ) {
      override fun encodedSize(`value`: NotifyFilter): Int {
        var size = value.unknownFields.size
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: NotifyFilter) {
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: NotifyFilter) {
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): NotifyFilter {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return NotifyFilter(
          unknownFields = unknownFields
        )
      }

      // Clearing unknownFields leaves nothing, so a redacted instance encodes to zero bytes.
      override fun redact(`value`: NotifyFilter): NotifyFilter = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
