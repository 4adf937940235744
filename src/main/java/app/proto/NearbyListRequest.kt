/*
 * Defines the protobuf request message that carries optional paging for the nearby list, with a
 * Wire ProtoAdapter that sizes, encodes, decodes and redacts it. The message holds one optional
 * Page under field tag 1. It keeps any unrecognised fields as raw bytes, so they survive a decode
 * then encode round trip. equals, hashCode and toString cover both the page and the unknown
 * fields, and the adapter hands all work on the page to Page.ADAPTER.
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
import okio.ByteString

public class NearbyListRequest(
  page: Page? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NearbyListRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * 分页参数
   */
  @WireField(
    tag = 1,
    adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  /**
   * Null means the field is absent, and it is then left out of the size, the encoding and
   * toString.
   */
  public val page: Page? = page

  /**
   * Always throws. Instances are made only through the constructor.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NearbyListRequest) return false
    // Unknown fields count, so two requests with the same page but different extra bytes are
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (page != other.page) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the value, with 0 meaning not yet computed. A hash that really is 0 is
    // recomputed on every call.
    var result = super.hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    // For example, an unknownFields hash of 1 and a page hash of 2 give 1 * 37 + 2 = 39. A null
    // page adds 0.
    result = result * 37 + (page?.hashCode() ?: 0)
    super.hashCode = result
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (page != null) result += """page=$page"""
    // The output uses the proto type name GetNearByListReq, not the class name.
    return result.joinToString(prefix = "GetNearByListReq{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NearbyListRequest> = object : ProtoAdapter<NearbyListRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      NearbyListRequest::class, 
      "type.googleapis.com/api.darling.GetNearByListReq", 
      Syntax.PROTO_3, 
      null, 
      "api/nearby.proto"
    ) {
      public override fun encodedSize(`value`: NearbyListRequest): Int {
        var size = value.unknownFields.size
        // This must match both encode methods, which write tag 1 only when page is non-null.
        if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: NearbyListRequest) {
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end. Writing unknown fields first therefore
      // leaves the page ahead of them, the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: NearbyListRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
      }

      public override fun decode(reader: ProtoReader): NearbyListRequest {
        var page: Page? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag 1 replaces the page read earlier. Any other tag is kept through
            // readUnknownField and returned by forEachTag.
            1 -> page = Page.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NearbyListRequest(
          page = page,
          unknownFields = unknownFields
        )
      }

      // The page is redacted through Page.ADAPTER, and unknown fields are dropped.
      public override fun redact(`value`: NearbyListRequest): NearbyListRequest = NearbyListRequest(
        page = value.page?.let(Page.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
