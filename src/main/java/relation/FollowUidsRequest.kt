/*
 * Holds a proto3 request made of one optional Page under tag 1, and reads and writes it as
 * protobuf through the Wire ProtoAdapter in ADAPTER. Encoding emits the page only when it is set,
 * then the unknown bytes kept from decoding. Decoding fills the page and stores every other tag as
 * unknown bytes. Equality and the cached hash cover both the page and those bytes.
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

public class FollowUidsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val page: Page? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FollowUidsRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, and no builder exists; build instances with the constructor.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FollowUidsRequest) return false
    // Two requests with matching pages still differ when their unrecognized bytes differ.
    if (unknownFields != other.unknownFields) return false
    if (page != other.page) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached value of 0 means the hash has not been computed yet, so a real hash of 0 is
    // recomputed on each call; Kotlin's hashCode on a null page gives 0.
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
    return result.joinToString(prefix = "GetFollowUIDsReq{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FollowUidsRequest> = object :
        ProtoAdapter<FollowUidsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      FollowUidsRequest::class, 
      "type.googleapis.com/comm.api.relation.GetFollowUIDsReq", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/relation/user_follow.proto"
    ) {
      // Must equal the bytes encode produces; with no page and no unknown bytes, the result is 0.
      public override fun encodedSize(`value`: FollowUidsRequest): Int {
        var size = value.unknownFields.size
        if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: FollowUidsRequest) {
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
        writer.writeBytes(value.unknownFields)
      }

      // Because the reverse writer prepends, writing the unknown bytes first leaves them after the
      // page in the output, the same layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: FollowUidsRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
      }

      public override fun decode(reader: ProtoReader): FollowUidsRequest {
        var page: Page? = null
        val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          // If tag 1 arrives twice, the later page overwrites the earlier one.
          1 -> page = Page.ADAPTER.decode(reader)
          else -> reader.readUnknownField(tag)
        }
        }
        return FollowUidsRequest(
          page = page,
          unknownFields = unknownFields
        )
      }

      // The unknown bytes are cleared, and the page goes through its adapter's redact; a null page
      // stays null.
      public override fun redact(`value`: FollowUidsRequest): FollowUidsRequest = FollowUidsRequest(
        page = value.page?.let(Page.ADAPTER::redact) ,
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
