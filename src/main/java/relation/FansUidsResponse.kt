/*
 * Holds a proto3 response with an optional Page under tag 1 and a packed list of int64 ids under
 * tag 2, serialized through the Wire ProtoAdapter in ADAPTER. Encoding writes the page, then the
 * packed ids, then the preserved unknown bytes. Decoding gathers the ids one element at a time
 * into a presized list and passes it to the constructor. Redaction goes through copy, so it keeps
 * the ids, redacts the page and drops the unknown bytes.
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
import com.squareup.wire.`internal`.immutableCopyOf
import okio.ByteString
import java.util.ArrayList

public class FansUidsResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val page: Page? = null,
  fansUIDs: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FansUidsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    schemaIndex = 1,
  )
  /**
   * Declared in the body instead of the constructor so that the incoming list is routed through
   * immutableCopyOf.
   */
  public val fansUIDs: List<Long> = immutableCopyOf("fansUIDs", fansUIDs)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each argument defaults to the current value, so a caller changes only what it names; redact
   * relies on this to keep fansUIDs.
   */
  public fun copy(page: Page? = this.page, fansUIDs: List<Long> = this.fansUIDs,
      unknownFields: ByteString = this.unknownFields): FansUidsResponse = FansUidsResponse(page,
      fansUIDs, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FansUidsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (page != other.page) return false
    if (fansUIDs != other.fansUIDs) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached with 0 meaning not yet computed, and it folds in the page and list hashes
    // with multiplier 37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + page.hashCode()
      result = result * 37 + fansUIDs.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (page != null) result += """page=$page"""
    // An empty list and a null page are both left out, so a default response prints as
    // GetFansUIDsRsp{}.
    if (fansUIDs.isNotEmpty()) result += """fansUIDs=$fansUIDs"""
    return result.joinToString(prefix = "GetFansUIDsRsp{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FansUidsResponse> = object : ProtoAdapter<FansUidsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      FansUidsResponse::class, 
      "type.googleapis.com/comm.api.relation.GetFansUIDsRsp", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/relation/user_follow.proto"
    ) {
      public override fun encodedSize(`value`: FansUidsResponse): Int {
        var size = value.unknownFields.size
        if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
        // Tag 2 is sized as one packed run of varints, and this must agree byte for byte with what
        // encode writes for the same list.
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.fansUIDs)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: FansUidsResponse) {
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.fansUIDs)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: FansUidsResponse) {
        writer.writeBytes(value.unknownFields)
        // These calls run in the reverse of the forward order, so the finished buffer reads page,
        // ids, then unknown bytes.
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.fansUIDs)
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
      }

      public override fun decode(reader: ProtoReader): FansUidsResponse {
        var page: Page? = null
        var fansUIDs: MutableList<Long>? = null
        val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          1 -> page = Page.ADAPTER.decode(reader)
          2 -> {
            if (fansUIDs == null) {
              // Presize the list from the smallest possible encoding of one element.
              val minimumByteSize = 1
              // Every varint takes at least one byte, so the remaining field length bounds the
              // element count; a 24-byte packed run, for example, gives capacity 24. The cap stops
              // toInt from wrapping on a huge length.
              val initialCapacity = (reader.nextFieldMinLengthInBytes() / minimumByteSize)
                  .coerceAtMost(Int.MAX_VALUE.toLong())
                  .toInt()
              fansUIDs = ArrayList<Long>(initialCapacity)
            }
            // Each tag-2 callback reads one int64 and appends it, so several tag-2 runs join into
            // a single list.
            fansUIDs!!.add(ProtoAdapter.INT64.decode(reader))
          }
          else -> reader.readUnknownField(tag)
        }
        }
        return FansUidsResponse(
          page = page,
          fansUIDs = fansUIDs ?: emptyList(),
          unknownFields = unknownFields
        )
      }

      public override fun redact(`value`: FansUidsResponse): FansUidsResponse = value.copy(
        page = value.page?.let(Page.ADAPTER::redact) ,
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
