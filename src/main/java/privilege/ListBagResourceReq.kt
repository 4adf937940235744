/*
 * Holds a request message with an optional nested page plus two category values and a target type,
 * and converts it to and from the protobuf wire format through the companion ADAPTER. The encode
 * paths leave out the page when it is null and each enum when it equals its NONE constant, and
 * decode starts from those same values, so an omitted field reads back as null or NONE. When an
 * enum number has no matching constant, decode stores it as an unknown varint under its own tag,
 * so it is written back on the next encode. Tags the adapter does not know go to unknownFields as
 * well.
 */
package privilege

import com.live.darling.libs.api.privilege.v2.CategoryID
import com.live.darling.libs.api.privilege.v2.TargetType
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

/**
 * Tags are 1, 10, 11 and 20; the gaps mean that a tag such as 2 falls through to the unknown-field
 * branch in decode.
 */
class ListBagResourceReq(
  @field:WireField( tag = 1, adapter = "com.live.darling.libs.scommon.Page#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
  val page: Page? = null,
  @field:WireField( tag = 10, adapter = "com.live.darling.libs.api.privilege.v2.CategoryID#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "categoryId", schemaIndex = 1)
  val category_id: CategoryID = CategoryID.CATEGORY_ID_NONE,
  @field:WireField( tag = 11, adapter = "com.live.darling.libs.api.privilege.v2.CategoryID#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "subCategoryId", schemaIndex = 2)
  val sub_category_id: CategoryID = CategoryID.CATEGORY_ID_NONE,
  @field:WireField( tag = 20, adapter = "com.live.darling.libs.api.privilege.v2.TargetType#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "targetType", schemaIndex = 3)
  val target_type: TargetType = TargetType.TARGET_TYPE_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListBagResourceReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so a changed message must be built through the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Only page and unknownFields can be replaced; unknownFields has no default, so every caller has
   * to pass it, and the three enums are always carried over.
   */
  fun copy(
    page: Page? = this.page,
    unknownFields: ByteString,
  ): privilege.ListBagResourceReq = ListBagResourceReq(page, category_id, sub_category_id, target_type,
      unknownFields)

  /**
   * Retained unknown bytes take part in equality, including enum numbers kept there by decode.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is privilege.ListBagResourceReq) return false
    if (unknownFields != other.unknownFields) return false
    if (page != other.page) return false
    if (category_id != other.category_id) return false
    if (sub_category_id != other.sub_category_id) return false
    if (target_type != other.target_type) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, with 0 meaning not yet computed; a null page adds 0
   * before the next multiply by 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (page?.hashCode() ?: 0)
      result = result * 37 + category_id.hashCode()
      result = result * 37 + sub_category_id.hashCode()
      result = result * 37 + target_type.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * The page is left out when null, while the three enums are always printed, even as NONE.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (page != null) result += """page=$page"""
    result += """category_id=$category_id"""
    result += """sub_category_id=$sub_category_id"""
    result += """target_type=$target_type"""
    return result.joinToString(prefix = "ListBagResourceReq{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<privilege.ListBagResourceReq> = object :
        ProtoAdapter<privilege.ListBagResourceReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      privilege.ListBagResourceReq::class, 
      "type.googleapis.com/api.privilege.v2.ListBagResourceReq", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/privilege/v2/bag.proto"
    ) {
      // This must match encode: the same null and NONE checks decide which tags are counted.
      override fun encodedSize(value: privilege.ListBagResourceReq): Int {
        var size = value.unknownFields.size
        if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
        if (value.category_id != CategoryID.CATEGORY_ID_NONE) size += CategoryID.ADAPTER.encodedSizeWithTag(10, value.category_id)
        if (value.sub_category_id != CategoryID.CATEGORY_ID_NONE) size += CategoryID.ADAPTER.encodedSizeWithTag(11, value.sub_category_id)
        if (value.target_type != TargetType.TARGET_TYPE_NONE) size += TargetType.ADAPTER.encodedSizeWithTag(20, value.target_type)
        return size
      }

      // Writes tags in ascending order 1, 10, 11, 20, then the unknown bytes.
      override fun encode(writer: ProtoWriter, value: privilege.ListBagResourceReq) {
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
        if (value.category_id != CategoryID.CATEGORY_ID_NONE) CategoryID.ADAPTER.encodeWithTag(writer, 10, value.category_id)
        if (value.sub_category_id != CategoryID.CATEGORY_ID_NONE) CategoryID.ADAPTER.encodeWithTag(writer, 11, value.sub_category_id)
        if (value.target_type != TargetType.TARGET_TYPE_NONE) TargetType.ADAPTER.encodeWithTag(writer, 20, value.target_type)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills the buffer back to front, so the calls run in exactly the
      // opposite order to give the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: privilege.ListBagResourceReq) {
        writer.writeBytes(value.unknownFields)
        if (value.target_type != TargetType.TARGET_TYPE_NONE) TargetType.ADAPTER.encodeWithTag(writer, 20, value.target_type)
        if (value.sub_category_id != CategoryID.CATEGORY_ID_NONE) CategoryID.ADAPTER.encodeWithTag(writer, 11, value.sub_category_id)
        if (value.category_id != CategoryID.CATEGORY_ID_NONE) CategoryID.ADAPTER.encodeWithTag(writer, 10, value.category_id)
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
      }

      override fun decode(reader: ProtoReader): privilege.ListBagResourceReq {
        var page: Page? = null
        var categoryId: CategoryID = CategoryID.CATEGORY_ID_NONE
        var subCategoryId: CategoryID = CategoryID.CATEGORY_ID_NONE
        var targetType: TargetType = TargetType.TARGET_TYPE_NONE
        // A repeated tag replaces the value already read; a repeated page is decoded again and
        // replaces the earlier one rather than being merged into it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> page = Page.ADAPTER.decode(reader)
            // If tag 10 carries a number that CategoryID has no constant for, category_id keeps
            // whatever it held (CATEGORY_ID_NONE if nothing came before), and the number is added
            // to unknownFields under tag 10 as a varint. A later encode then writes it after the
            // known fields.
            10 -> try { 
                categoryId = CategoryID.ADAPTER.decode(reader) 
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) { 
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) 
            }
            // Same recovery as tag 10, applied to sub_category_id under tag 11.
            11 -> try { 
                subCategoryId = CategoryID.ADAPTER.decode(reader) 
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) { 
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) 
            }
            // Same recovery for target_type under tag 20, with TARGET_TYPE_NONE as the starting
            // value.
            20 -> try { 
                targetType = TargetType.ADAPTER.decode(reader) 
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) { 
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) 
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return privilege.ListBagResourceReq(
          page = page,
          category_id = categoryId,
          sub_category_id = subCategoryId,
          target_type = targetType,
          unknownFields = unknownFields
        )
      }

      // The nested page is redacted through its own adapter and unknownFields is cleared, which
      // also drops any unmatched enum numbers kept by decode; the enum fields themselves are kept.
      override fun redact(value: privilege.ListBagResourceReq): privilege.ListBagResourceReq = value.copy(
        page = value.page?.let(Page.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
