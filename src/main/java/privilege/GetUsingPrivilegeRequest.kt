/*
 * Holds a request for the privileges currently in use, keyed by a target type, a target ID and a
 * privilege category, and converts it to and from proto3 bytes through the companion ADAPTER. To
 * write, a caller uses encodedSize and then one of the encode methods; to read, it uses decode. A
 * field left at its default (the NONE enum constant or zero) is not written, and decode restores
 * it as that default when the tag is absent. Unrecognised tags and unknown enum numbers are kept
 * in unknownFields, so they survive a decode and re-encode.
 */
package privilege

import com.live.darling.libs.api.privilege.v2.CategoryID
import com.live.darling.libs.api.privilege.v2.TargetType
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

// protobuf/api/privilege/v2/bag.proto

/**
 * 拉取穿戴中的特权
 */
class GetUsingPrivilegeRequest(
  /**
   * 特权适用类型
   */
  @field:WireField(
    tag = 1,
    adapter = "com.live.darling.libs.api.privilege.v2.TargetType#ADAPTER",
    jsonName = "targetType",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val target_type: TargetType = TargetType.TARGET_TYPE_NONE,
  /**
   * 特权适用ID
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "targetId",
    label = OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val target_id: Long = 0L,
  /**
   * 特权类型
   */
  @field:WireField(
    tag = 3,
    adapter = "com.live.darling.libs.api.privilege.v2.CategoryID#ADAPTER",
    jsonName = "categoryId",
    label = OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val category_id: CategoryID = CategoryID.CATEGORY_ID_NONE,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetUsingPrivilegeRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Values are changed only through copy(); calling newBuilder always throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality also needs matching unknownFields bytes, so two requests with the same three fields
   * but different unrecognised data compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetUsingPrivilegeRequest) return false
    return unknownFields == other.unknownFields
        && target_type == other.target_type
        && target_id == other.target_id
        && category_id == other.category_id
  }

  /**
   * The hash is cached in the inherited hashCode property, where 0 means not yet computed, so a
   * result that happens to be 0 is recomputed on every call. Each field folds in as result * 37 +
   * its hash, covering the same fields as equals.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + target_type.hashCode()
    result = result * 37 + target_id.hashCode()
    result = result * 37 + category_id.hashCode()
    hashCode = result
    return result
  }

  /**
   * All three fields are always printed, defaults included (for example target_id=0), and
   * unknownFields are not shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """target_type=$target_type"""
    result += """target_id=$target_id"""
    result += """category_id=$category_id"""
    return result.joinToString(prefix = "GetUsingPrivilegeReq{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments left out take this object's values, including unknownFields, so a copy keeps any
   * unrecognised bytes unless they are replaced.
   */
  fun copy(
    target_type: TargetType = this.target_type,
    target_id: Long = this.target_id,
    category_id: CategoryID = this.category_id,
    unknownFields: ByteString = this.unknownFields
  ): GetUsingPrivilegeRequest = GetUsingPrivilegeRequest(target_type, target_id, category_id,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetUsingPrivilegeRequest> = object :
        ProtoAdapter<GetUsingPrivilegeRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetUsingPrivilegeRequest::class, 
      "type.googleapis.com/api.privilege.v2.GetUsingPrivilegeReq", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/privilege/v2/bag.proto"
    ) {
      // This must agree byte for byte with encode: a field counts only when it differs from its
      // default, and the stored unknown bytes are added as they are.
      override fun encodedSize(value: GetUsingPrivilegeRequest): Int {
        var size = value.unknownFields.size
        if (value.target_type != TargetType.TARGET_TYPE_NONE)
          size += TargetType.ADAPTER.encodedSizeWithTag(1, value.target_type)
        if (value.target_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.target_id)
        if (value.category_id != CategoryID.CATEGORY_ID_NONE)
          size += CategoryID.ADAPTER.encodedSizeWithTag(3, value.category_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetUsingPrivilegeRequest) {
        if (value.target_type != TargetType.TARGET_TYPE_NONE)
          TargetType.ADAPTER.encodeWithTag(writer, 1, value.target_type)
        if (value.target_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.target_id)
        if (value.category_id != CategoryID.CATEGORY_ID_NONE)
          CategoryID.ADAPTER.encodeWithTag(writer, 3, value.category_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its output back to front, so it writes the unknown bytes first
      // and the tags as 3, 2, 1. The finished bytes then read tag 1, 2, 3 and end with the unknown
      // bytes, the same as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetUsingPrivilegeRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.category_id != CategoryID.CATEGORY_ID_NONE)
          CategoryID.ADAPTER.encodeWithTag(writer, 3, value.category_id)
        if (value.target_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.target_id)
        if (value.target_type != TargetType.TARGET_TYPE_NONE)
          TargetType.ADAPTER.encodeWithTag(writer, 1, value.target_type)
      }

      override fun decode(reader: ProtoReader): GetUsingPrivilegeRequest {
        var target_type: TargetType = TargetType.TARGET_TYPE_NONE
        var target_id: Long = 0L
        var category_id: CategoryID = CategoryID.CATEGORY_ID_NONE
        // forEachTag hands over every tag and returns the bytes collected by readUnknownField and
        // addUnknownField. If a tag occurs twice, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number that TargetType does not know is not treated as an error. It is saved as a
            // varint under tag 1 in unknownFields, and target_type stays TARGET_TYPE_NONE, so
            // re-encoding writes the number back.
            1 -> try { target_type = TargetType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> target_id = ProtoAdapter.INT64.decode(reader)
            // Unknown category numbers get the same handling: they go to unknownFields under tag
            // 3, and category_id keeps CATEGORY_ID_NONE.
            3 -> try { category_id = CategoryID.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetUsingPrivilegeRequest(
          target_type = target_type,
          target_id = target_id,
          category_id = category_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; the three fields pass through unchanged.
      override fun redact(value: GetUsingPrivilegeRequest): GetUsingPrivilegeRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
