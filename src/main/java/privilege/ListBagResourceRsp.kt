/*
 * Holds a proto3 response that carries an optional page and a list of bag resources, and provides
 * the Wire ProtoAdapter that sizes, encodes, decodes and redacts it. Decoding gathers each tag
 * into locals, then builds one instance through the constructor. Forward encoding writes fields in
 * tag order, and reverse encoding writes them backwards so both give the same bytes. The hash is
 * cached in the base Message's hashCode field after the first computation.
 */
package privilege

import com.live.darling.libs.scommon.Page
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class ListBagResourceRsp(
  @field:WireField(
    tag = 1,
    adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val page: Page? = null,
  bag_resources: List<BagResource> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ListBagResourceRsp, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 10,
    adapter = "com.live.darling.libs.api.privilege.v2.BagResource#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "bagResources",
    schemaIndex = 1
  )
  /**
   * Copies the caller's list into an immutable one, so later changes to that list do not reach the
   * message.
   */
  val bag_resources: List<BagResource> = immutableCopyOf("bag_resources", bag_resources)

  /**
   * Always throws, so instances must be built with the constructor.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListBagResourceRsp) return false
    // Unknown fields take part in equality, so messages whose known fields match but whose unknown
    // bytes differ are unequal.
    if (unknownFields != other.unknownFields) return false
    if (page != other.page) return false
    if (bag_resources != other.bag_resources) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means the hash has not been computed yet, so a hash that really is 0 is
    // recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (page?.hashCode() ?: 0)
      result = result * 37 + bag_resources.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (page != null) result += """page=$page"""
    // A null page and an empty list are left out, so an empty message prints as
    // ListBagResourceRsp{}.
    if (bag_resources.isNotEmpty()) result += """bag_resources=$bag_resources"""
    return result.joinToString(prefix = "ListBagResourceRsp{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListBagResourceRsp> = object : ProtoAdapter<ListBagResourceRsp>(
      FieldEncoding.LENGTH_DELIMITED,
      ListBagResourceRsp::class,
      "type.googleapis.com/api.privilege.v2.ListBagResourceRsp",
      Syntax.PROTO_3,
      null,
      "protobuf/api/privilege/v2/bag.proto"
    ) {
      override fun encodedSize(value: ListBagResourceRsp): Int {
        var size = value.unknownFields.size
        if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
        // An empty list adds nothing to the size.
        size += BagResource.ADAPTER.asRepeated().encodedSizeWithTag(10, value.bag_resources)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListBagResourceRsp) {
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
        BagResource.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.bag_resources)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so unknown fields go first and page goes last.
      override fun encode(writer: ReverseProtoWriter, value: ListBagResourceRsp) {
        writer.writeBytes(value.unknownFields)
        BagResource.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.bag_resources)
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
      }

      override fun decode(reader: ProtoReader): ListBagResourceRsp {
        var page: Page? = null
        val bag_resources = mutableListOf<BagResource>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the later page replaces the earlier one.
            1 -> page = Page.ADAPTER.decode(reader)
            // Each tag-10 occurrence appends one element, which keeps the wire order.
            10 -> bag_resources.add(BagResource.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListBagResourceRsp(
          page = page,
          bag_resources = bag_resources,
          unknownFields = unknownFields
        )
      }

      // Drops unknown fields and redacts the page and each bag resource through their own
      // adapters.
      override fun redact(value: ListBagResourceRsp): ListBagResourceRsp = ListBagResourceRsp(
        page = value.page?.let(Page.ADAPTER::redact),
        bag_resources = value.bag_resources.redactElements(BagResource.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
