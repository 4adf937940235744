/*
 * Holds one bag entry of the privilege API as an immutable proto3 message and converts it to and
 * from protobuf wire bytes with Wire. The companion ADAPTER does all the conversion: encodedSize
 * and both encode methods skip any field equal to its default (zero, the NONE enum constant or
 * null), decode rebuilds an instance from tag and value pairs, and redact blanks nested details.
 * equals and hashCode cover all eleven fields plus unknownFields, so bytes the decoder did not
 * recognise affect equality and are written back on re-encoding. Instances change only through
 * copy, because newBuilder always throws.
 */
package privilege

import com.live.darling.libs.api.privilege.v2.BagUsingStatus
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
import okio.ByteString

/**
 * Every field is OMIT_IDENTITY, so a value equal to its default is never written; after a round
 * trip, a field explicitly set to 0 or NONE cannot be told apart from one never set. The tag
 * decides where a value sits on the wire. schemaIndex follows constructor order (0 to 10), and
 * tags are grouped as 1, 10–11, 20–21, 30–31, 40–41 and 50–51.
 */
class BagResource constructor(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "bagId",
    schemaIndex = 0
  )
  /**
   * ID
   */
  public val bag_id: Long = 0L,
  @field:WireField(
    tag = 10,
    adapter = "com.live.darling.libs.api.privilege.v2.TargetType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "targetType",
    schemaIndex = 1
  )
  /**
   * 类型
   */
  public val target_type: TargetType = TargetType.TARGET_TYPE_NONE,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "targetId",
    schemaIndex = 2
  )
  /**
   * 目标ID
   */
  public val target_id: Long = 0L,
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "resourceId",
    schemaIndex = 3
  )
  /**
   * 资源ID
   */
  public val resource_id: Long = 0L,
  @field:WireField(
    tag = 21,
    adapter = "com.live.darling.libs.api.privilege.v2.Resource#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  /**
   * 资源详情
   */
  public val resource: PrivilegeResource? = null,
  @field:WireField(
    tag = 30,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "remainNum",
    schemaIndex = 5
  )
  /**
   * 剩余数量
   */
  public val remain_num: Long = 0L,
  @field:WireField(
    tag = 31,
    adapter = "com.live.darling.libs.api.privilege.v2.BagRemainPeriod#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "remainPeriod",
    schemaIndex = 6
  )
  /**
   * 剩余期限
   */
  public val remain_period: BagRemainPeriod2? = null,
  @field:WireField(
    tag = 40,
    adapter = "com.live.darling.libs.api.privilege.v2.CategoryID#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "categoryId",
    schemaIndex = 7
  )
  public val category_id: CategoryID = CategoryID.CATEGORY_ID_NONE,
  @field:WireField(
    tag = 41,
    adapter = "com.live.darling.libs.api.privilege.v2.CategoryID#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "subCategoryId",
    schemaIndex = 8
  )
  public val sub_category_id: CategoryID = CategoryID.CATEGORY_ID_NONE,
  @field:WireField(
    tag = 50,
    adapter = "com.live.darling.libs.api.privilege.v2.BagUsingStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isUsing",
    schemaIndex = 9
  )
  /**
   * 使用状态
   */
  public val is_using: BagUsingStatus = BagUsingStatus.BAG_USING_STATUS_NONE,
  @field:WireField(
    tag = 51,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "usingPos",
    schemaIndex = 10
  )
  public val using_pos: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BagResource, Nothing>(ADAPTER, unknownFields) {
  // Always throws AssertionError, so any code that needs a changed instance has to call copy
  // instead.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields are compared first, so two messages with identical known fields but different
  // retained unknown bytes are unequal. The nested resource and remain_period use their own
  // equals, and null matches only null.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BagResource) return false
    if (unknownFields != other.unknownFields) return false
    if (bag_id != other.bag_id) return false
    if (target_type != other.target_type) return false
    if (target_id != other.target_id) return false
    if (resource_id != other.resource_id) return false
    if (resource != other.resource) return false
    if (remain_num != other.remain_num) return false
    if (remain_period != other.remain_period) return false
    if (category_id != other.category_id) return false
    if (sub_category_id != other.sub_category_id) return false
    if (is_using != other.is_using) return false
    if (using_pos != other.using_pos) return false
    return true
  }

  // The result is cached in super.hashCode, where 0 means not yet computed; a value that really
  // hashes to 0 is simply recomputed on each call. It starts from the unknownFields hash and for
  // each field multiplies by 37 and adds that field's hash, adding 0 for a null nested message.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + bag_id.hashCode()
      result = result * 37 + target_type.hashCode()
      result = result * 37 + target_id.hashCode()
      result = result * 37 + resource_id.hashCode()
      result = result * 37 + (resource?.hashCode() ?: 0)
      result = result * 37 + remain_num.hashCode()
      result = result * 37 + (remain_period?.hashCode() ?: 0)
      result = result * 37 + category_id.hashCode()
      result = result * 37 + sub_category_id.hashCode()
      result = result * 37 + is_using.hashCode()
      result = result * 37 + using_pos.hashCode()
      super.hashCode = result
    }
    return result
  }

  // The nine non-nullable fields are always listed, even at their defaults, while resource and
  // remain_period appear only when non-null. With everything at default the output is
  // BagResource{bag_id=0, target_type=TARGET_TYPE_NONE, target_id=0, resource_id=0, remain_num=0,
  // category_id=CATEGORY_ID_NONE, sub_category_id=CATEGORY_ID_NONE,
  // is_using=BAG_USING_STATUS_NONE, using_pos=0}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """bag_id=$bag_id"""
    result += """target_type=$target_type"""
    result += """target_id=$target_id"""
    result += """resource_id=$resource_id"""
    if (resource != null) result += """resource=$resource"""
    result += """remain_num=$remain_num"""
    if (remain_period != null) result += """remain_period=$remain_period"""
    result += """category_id=$category_id"""
    result += """sub_category_id=$sub_category_id"""
    result += """is_using=$is_using"""
    result += """using_pos=$using_pos"""
    return result.joinToString(prefix = "BagResource{", separator = ", ", postfix = "}")
  }

  // Each omitted argument keeps the current value, unknownFields included, so changing one field
  // still carries unrecognised bytes into the new instance.
  public fun copy(
    bag_id: Long = this.bag_id,
    target_type: TargetType = this.target_type,
    target_id: Long = this.target_id,
    resource_id: Long = this.resource_id,
    resource: PrivilegeResource? = this.resource,
    remain_num: Long = this.remain_num,
    remain_period: BagRemainPeriod2? = this.remain_period,
    category_id: CategoryID = this.category_id,
    sub_category_id: CategoryID = this.sub_category_id,
    is_using: BagUsingStatus = this.is_using,
    using_pos: Long = this.using_pos,
    unknownFields: ByteString = this.unknownFields,
  ): BagResource = BagResource(
    bag_id = bag_id,
    target_type = target_type,
    target_id = target_id,
    resource_id = resource_id,
    resource = resource,
    remain_num = remain_num,
    remain_period = remain_period,
    category_id = category_id,
    sub_category_id = sub_category_id,
    is_using = is_using,
    using_pos = using_pos,
    unknownFields = unknownFields
  )

  public companion object {
    // Fixed at 0 for Java serialization of the message.
    private const val serialVersionUID: Long = 0L

    // LENGTH_DELIMITED means that when this message is nested in another one, it is written as a
    // length prefix followed by its bytes. The type URL and the proto path name the schema it
    // belongs to, and no identity value is supplied.
    @JvmField
    public val ADAPTER: ProtoAdapter<BagResource> = object : ProtoAdapter<BagResource>(
      FieldEncoding.LENGTH_DELIMITED, 
      BagResource::class, 
      "type.googleapis.com/api.privilege.v2.BagResource", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/privilege/v2/bag.proto"
    ) {
      // Must match encode byte for byte, because a writer uses this size as the length prefix when
      // the message is embedded. For example, resource_id = 5 with nothing else set gives 3: tag
      // 20 makes the key (20 << 3) = 160, which needs 2 varint bytes, and the value takes 1. A
      // negative INT64 always takes 10 bytes.
      public override fun encodedSize(`value`: BagResource): Int {
        var size = value.unknownFields.size
        if (value.bag_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.bag_id)
        if (value.target_type != TargetType.TARGET_TYPE_NONE) size +=
            TargetType.ADAPTER.encodedSizeWithTag(10, value.target_type)
        if (value.target_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.target_id)
        if (value.resource_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(20,
            value.resource_id)
        if (value.resource != null) size += PrivilegeResource.ADAPTER.encodedSizeWithTag(21,
            value.resource)
        if (value.remain_num != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(30,
            value.remain_num)
        if (value.remain_period != null) size += BagRemainPeriod2.ADAPTER.encodedSizeWithTag(31,
            value.remain_period)
        if (value.category_id != CategoryID.CATEGORY_ID_NONE) size +=
            CategoryID.ADAPTER.encodedSizeWithTag(40, value.category_id)
        if (value.sub_category_id != CategoryID.CATEGORY_ID_NONE) size +=
            CategoryID.ADAPTER.encodedSizeWithTag(41, value.sub_category_id)
        if (value.is_using != BagUsingStatus.BAG_USING_STATUS_NONE) size +=
            BagUsingStatus.ADAPTER.encodedSizeWithTag(50, value.is_using)
        if (value.using_pos != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(51, value.using_pos)
        return size
      }

      // Writes known fields in ascending tag order, then appends unknownFields at the end, so
      // decoded unknown data survives re-encoding.
      public override fun encode(writer: ProtoWriter, `value`: BagResource) {
        if (value.bag_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.bag_id)
        if (value.target_type != TargetType.TARGET_TYPE_NONE) TargetType.ADAPTER.encodeWithTag(writer,
            10, value.target_type)
        if (value.target_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.target_id)
        if (value.resource_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 20, value.resource_id)
        if (value.resource != null) PrivilegeResource.ADAPTER.encodeWithTag(writer, 21,
            value.resource)
        if (value.remain_num != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 30, value.remain_num)
        if (value.remain_period != null) BagRemainPeriod2.ADAPTER.encodeWithTag(writer, 31,
            value.remain_period)
        if (value.category_id != CategoryID.CATEGORY_ID_NONE) CategoryID.ADAPTER.encodeWithTag(writer,
            40, value.category_id)
        if (value.sub_category_id != CategoryID.CATEGORY_ID_NONE) CategoryID.ADAPTER.encodeWithTag(writer,
            41, value.sub_category_id)
        if (value.is_using != BagUsingStatus.BAG_USING_STATUS_NONE) BagUsingStatus.ADAPTER.encodeWithTag(writer,
            50, value.is_using)
        if (value.using_pos != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 51, value.using_pos)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in exact mirror order,
      // unknownFields first and tag 1 last, to produce the same bytes as the forward encode. A new
      // field has to be added in mirrored positions in both methods.
      public override fun encode(writer: ReverseProtoWriter, `value`: BagResource) {
        writer.writeBytes(value.unknownFields)
        if (value.using_pos != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 51, value.using_pos)
        if (value.is_using != BagUsingStatus.BAG_USING_STATUS_NONE) BagUsingStatus.ADAPTER.encodeWithTag(writer,
            50, value.is_using)
        if (value.sub_category_id != CategoryID.CATEGORY_ID_NONE) CategoryID.ADAPTER.encodeWithTag(writer,
            41, value.sub_category_id)
        if (value.category_id != CategoryID.CATEGORY_ID_NONE) CategoryID.ADAPTER.encodeWithTag(writer,
            40, value.category_id)
        if (value.remain_period != null) BagRemainPeriod2.ADAPTER.encodeWithTag(writer, 31,
            value.remain_period)
        if (value.remain_num != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 30, value.remain_num)
        if (value.resource != null) PrivilegeResource.ADAPTER.encodeWithTag(writer, 21,
            value.resource)
        if (value.resource_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 20, value.resource_id)
        if (value.target_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.target_id)
        if (value.target_type != TargetType.TARGET_TYPE_NONE) TargetType.ADAPTER.encodeWithTag(writer,
            10, value.target_type)
        if (value.bag_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.bag_id)
      }

      // The locals start at the field defaults, so an absent tag decodes to its default. When a
      // tag appears more than once, the later value overwrites the earlier one, and for the nested
      // messages it replaces the earlier one rather than merging with it.
      public override fun decode(reader: ProtoReader): BagResource {
        var bag_id: Long = 0L
        var target_type: TargetType = TargetType.TARGET_TYPE_NONE
        var target_id: Long = 0L
        var resource_id: Long = 0L
        var resource: PrivilegeResource? = null
        var remain_num: Long = 0L
        var remain_period: BagRemainPeriod2? = null
        var category_id: CategoryID = CategoryID.CATEGORY_ID_NONE
        var sub_category_id: CategoryID = CategoryID.CATEGORY_ID_NONE
        var is_using: BagUsingStatus = BagUsingStatus.BAG_USING_STATUS_NONE
        var using_pos: Long = 0L
        // forEachTag runs the block once per tag in the input and returns the bytes saved through
        // readUnknownField and addUnknownField, which become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> bag_id = ProtoAdapter.INT64.decode(reader)
            // A number outside TargetType does not fail the decode. target_type stays
            // TARGET_TYPE_NONE, and the raw number is stored as an unknown VARINT under tag 10.
            // For example, a 99 on tag 10 decodes to NONE, and the 99 is written back unchanged
            // when the message is encoded again.
            10 -> try {
              target_type = TargetType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            11 -> target_id = ProtoAdapter.INT64.decode(reader)
            20 -> resource_id = ProtoAdapter.INT64.decode(reader)
            // A nested message is decoded by its own adapter, which reads only its
            // length-delimited bytes and leaves the reader positioned at the next tag.
            21 -> resource = PrivilegeResource.ADAPTER.decode(reader)
            30 -> remain_num = ProtoAdapter.INT64.decode(reader)
            31 -> remain_period = BagRemainPeriod2.ADAPTER.decode(reader)
            // category_id and sub_category_id share the CategoryID adapter but keep their own
            // tags, 40 and 41. An unknown number is stored under whichever of the two tags it
            // arrived on, so it is re-encoded to that same tag.
            40 -> try {
              category_id = CategoryID.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            41 -> try {
              sub_category_id = CategoryID.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Same fallback as the other enums: an unknown usage status leaves is_using at
            // BAG_USING_STATUS_NONE and keeps the raw number under tag 50.
            50 -> try {
              is_using = BagUsingStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            51 -> using_pos = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // unknownFields passes through to the constructor so that equals, hashCode and both encode
        // methods all see the retained bytes.
        return BagResource(
          bag_id = bag_id,
          target_type = target_type,
          target_id = target_id,
          resource_id = resource_id,
          resource = resource,
          remain_num = remain_num,
          remain_period = remain_period,
          category_id = category_id,
          sub_category_id = sub_category_id,
          is_using = is_using,
          using_pos = using_pos,
          unknownFields = unknownFields
        )
      }

      // Only the two nested messages are passed through their adapters' redact, and unknownFields
      // are dropped. No field here is marked redacted, so the scalar and enum values come back
      // unchanged; a null nested message stays null.
      public override fun redact(`value`: BagResource): BagResource = value.copy(
        resource = value.resource?.let(PrivilegeResource.ADAPTER::redact),
        remain_period = value.remain_period?.let(BagRemainPeriod2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
