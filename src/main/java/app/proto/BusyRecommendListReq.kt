/*
 * Carries one optional paging value as a proto3 message and pairs it with a Wire adapter that
 * sizes, writes, reads and redacts it. The companion ADAPTER emits field 1 only when page is
 * non-null and then appends the unknown fields kept from decoding, so unrecognised tags survive a
 * decode and re-encode. equals and hashCode compare page together with those unknown bytes, and
 * the hash is computed once and cached in the base Message.
 */
package app.proto

import com.live.darling.libs.scommon.Page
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
 * @param page 分页参数
 */
class BusyRecommendListReq(
  @field:WireField(
    tag = 1,
    adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val page: Page? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BusyRecommendListReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws, so any changed request has to be built with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BusyRecommendListReq) return false
    if (unknownFields != other.unknownFields) return false
    if (page != other.page) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of zero means the hash has not been computed yet, so a hash that really comes
    // out as 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (page?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null page is left out entirely, so a default request prints as BusyRecommendListReq{}.
    if (page != null) result += """page=$page"""
    return result.joinToString(prefix = "BusyRecommendListReq{", separator = ", ", postfix = "}")
  }

  fun copy(
    page: Page? = this.page,
    unknownFields: ByteString = this.unknownFields,
  ): BusyRecommendListReq = BusyRecommendListReq(page, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BusyRecommendListReq> = object : ProtoAdapter<BusyRecommendListReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      BusyRecommendListReq::class, 
      "type.googleapis.com/api.darling.BusyRecommendListReq", 
      Syntax.PROTO_3, 
      null, 
      "api/reco.proto"
    ) {
      override fun encodedSize(`value`: BusyRecommendListReq): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag counts the tag and length prefix as well as the body, so this total
        // must equal exactly what both encode methods write.
        if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: BusyRecommendListReq) {
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer back to front, so unknown fields are written first
      // here in order to end up last, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: BusyRecommendListReq) {
        writer.writeBytes(value.unknownFields)
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
      }

      override fun decode(reader: ProtoReader): BusyRecommendListReq {
        var page: Page? = null
        // forEachTag walks every tag and returns the bytes of those passed to readUnknownField; if
        // tag 1 appears twice, page keeps the last value read.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> page = Page.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BusyRecommendListReq(
          page = page,
          unknownFields = unknownFields
        )
      }

      // Redaction hands page to Page's own redactor and drops all unknown fields.
      override fun redact(`value`: BusyRecommendListReq): BusyRecommendListReq = value.copy(
        page = value.page?.let(Page.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
