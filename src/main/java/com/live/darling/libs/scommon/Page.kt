/*
 * Holds three 64-bit integers, a boolean and a string, and converts them to and from protobuf
 * bytes through the companion ADAPTER. A field goes on the wire only when it differs from its zero
 * value. For that reason encodedSize, both encode methods and decode must agree on the same checks
 * and tags, and after a round trip a field set to its default looks the same as one never set.
 * Tags that decode does not list are kept in unknownFields and written back after the known
 * fields.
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

class Page(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val total: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val offset: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val limit: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val hasMore: Boolean = false,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val session: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Page, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError(
    "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )

  /**
   * Unknown bytes are compared too, so two pages with the same fields but different stored unknown
   * tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Page) return false
    if (unknownFields != other.unknownFields) return false
    if (total != other.total) return false
    if (offset != other.offset) return false
    if (limit != other.limit) return false
    if (hasMore != other.hasMore) return false
    if (session != other.session) return false
    return true
  }

  /**
   * Each field is folded in with multiplier 37 in declaration order, and the result is cached. A
   * result of 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + total.hashCode()
      result = result * 37 + offset.hashCode()
      result = result * 37 + limit.hashCode()
      result = result * 37 + hasMore.hashCode()
      result = result * 37 + session.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * String fields go through sanitize, which escapes separator characters such as commas and
   * braces. Numbers and the flag are printed as they are.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """total=$total"""
    result += """offset=$offset"""
    result += """limit=$limit"""
    result += """hasMore=$hasMore"""
    result += """session=${sanitize(session)}"""
    return result.joinToString(prefix = "Page{", separator = ", ", postfix = "}")
  }

  fun copy(
    total: Long = this.total,
    offset: Long = this.offset,
    limit: Long = this.limit,
    hasMore: Boolean = this.hasMore,
    session: String = this.session,
    unknownFields: ByteString = this.unknownFields,
  ): Page = Page(total, offset, limit, hasMore, session, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Page> = object : ProtoAdapter<Page>(
      FieldEncoding.LENGTH_DELIMITED,
      Page::class,
      "type.googleapis.com/scommon.Page",
      Syntax.PROTO_3,
      null,
      "protobuf/api/common/common.proto"
    ) {
      // Must count exactly what encode writes. For example, total=5, hasMore=true, session="abc"
      // gives 2 bytes for tag 1 (key plus varint), 2 for tag 4, and 5 for tag 10 (key, length,
      // three bytes): 9 in all, plus any unknown bytes. A negative value such as offset=-1 becomes
      // a 10-byte varint, 11 bytes with its key.
      override fun encodedSize(`value`: Page): Int {
        var size = value.unknownFields.size
        if (value.total != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.total)
        if (value.offset != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.offset)
        if (value.limit != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.limit)
        if (value.hasMore != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.hasMore)
        if (value.session != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.session)
        return size
      }

      // Writes fields in ascending tag order and appends unknownFields last.
      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: Page) {
        if (value.total != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.total)
        if (value.offset != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.offset)
        if (value.limit != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.limit)
        if (value.hasMore != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.hasMore)
        if (value.session != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.session)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output from the end backwards. Doing the steps in the
      // opposite order (unknown bytes first, tag 1 last) therefore gives the same layout as the
      // forward encode.
      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: Page) {
        writer.writeBytes(value.unknownFields)
        if (value.session != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.session)
        if (value.hasMore != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.hasMore)
        if (value.limit != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.limit)
        if (value.offset != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.offset)
        if (value.total != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.total)
      }

      // Locals start at the proto3 defaults, so absent tags leave them unchanged. If a tag
      // repeats, the later value overwrites the earlier one.
      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): Page {
        var total: Long = 0L
        var offset: Long = 0L
        var limit: Long = 0L
        var hasMore: Boolean = false
        var session: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> total = ProtoAdapter.INT64.decode(reader)
            2 -> offset = ProtoAdapter.INT64.decode(reader)
            3 -> limit = ProtoAdapter.INT64.decode(reader)
            4 -> hasMore = ProtoAdapter.BOOL.decode(reader)
            // Tags 5 to 9 are not assigned, so they fall through to the else branch and are kept
            // as unknown.
            10 -> session = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Page(
          total = total,
          offset = offset,
          limit = limit,
          hasMore = hasMore,
          session = session,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so only the unknown bytes are dropped and every known value,
      // session included, survives.
      override fun redact(`value`: Page): Page = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
