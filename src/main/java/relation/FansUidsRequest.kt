/*
 * Holds a proto3 request whose only field is an optional Page, and converts it to and from
 * protobuf bytes through the Wire ProtoAdapter in ADAPTER. Encoding writes the page under tag 1
 * when it is present, then the preserved unknown bytes. Decoding rebuilds the request and keeps
 * any unrecognized tags. Redaction drops those bytes and redacts the page.
 */
package relation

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

public class FansUidsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val page: Page? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FansUidsRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, because this class has no builder; Kotlin callers use the constructor directly.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FansUidsRequest) return false
    // Unknown bytes count toward equality, so two requests with the same page but different
    // unrecognized fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (page != other.page) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed, so a hash that
    // really is 0 is recomputed on every call; a null page contributes 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + page.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (page != null) result += """page=$page"""
    return result.joinToString(prefix = "GetFansUIDsReq{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FansUidsRequest> = object :
        ProtoAdapter<FansUidsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      FansUidsRequest::class, 
      "type.googleapis.com/comm.api.relation.GetFansUIDsReq", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/relation/user_follow.proto"
    ) {
      // Must match what encode writes: a null page adds nothing, so a default request sizes to 0.
      public override fun encodedSize(`value`: FansUidsRequest): Int {
        var size = value.unknownFields.size
        if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: FansUidsRequest) {
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the unknown bytes go first here and
      // land after the page, matching the forward order.
      public override fun encode(writer: ReverseProtoWriter, `value`: FansUidsRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
      }

      public override fun decode(reader: ProtoReader): FansUidsRequest {
        var page: Page? = null
        val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          // A second tag 1 replaces the earlier page instead of merging with it.
          1 -> page = Page.ADAPTER.decode(reader)
          else -> reader.readUnknownField(tag)
        }
        }
        return FansUidsRequest(
          page = page,
          unknownFields = unknownFields
        )
      }

      // Returns a new request with no unknown bytes; a present page is passed through its
      // adapter's redact, and a null page stays null.
      public override fun redact(`value`: FansUidsRequest): FansUidsRequest = FansUidsRequest(
        page = value.page?.let(Page.ADAPTER::redact) ,
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
