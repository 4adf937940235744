/*
 * Holds one gift limit as an immutable proto3 message, and the companion ADAPTER turns it into
 * protobuf bytes and back. The constructor fills read-only properties. The adapter's encodedSize,
 * both encode methods and decode use the same five field numbers. Each skips a field left at its
 * default (0, GIFT_LIMIT_TYPE_NONE or null), and bytes under unknown tags are kept in
 * unknownFields and written back.
 */
package app.gift4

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
 * Because defaults are never written, decoding cannot tell an explicit zero from an absent field.
 */
class GiftLimit2(
  deadline: kotlin.Long = 0L,
  type: com.live.darling.libs.pbrevenue.GiftLimitType = com.live.darling.libs.pbrevenue.GiftLimitType.GIFT_LIMIT_TYPE_NONE,
  level: kotlin.Int = 0,
  tag: GiftTag2? = null,
  belong_uid: kotlin.Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GiftLimit2, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val deadline: kotlin.Long = deadline

  @WireField(
    tag = 2,
    adapter = "com.live.darling.libs.pbrevenue.GiftLimitType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val type: com.live.darling.libs.pbrevenue.GiftLimitType = type

  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  /**
   * INT32 under field 3: level 5 takes two bytes (key 0x18, then 0x05), while any negative level
   * becomes a ten-byte varint.
   */
  val level: kotlin.Int = level

  @WireField(
    tag = 4,
    adapter = "com.live.darling.libs.pbrevenue.GiftTag#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val tag: GiftTag2? = tag

  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "belongUid",
    schemaIndex = 4
  )
  /**
   * jsonName gives the key belongUid in JSON, while the property keeps its underscore.
   */
  val belong_uid: kotlin.Long = belong_uid

  /**
   * Always throws, so copy is the way to get a changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GiftLimit2) return false
    // Retained unknown bytes count, so equal known fields alone do not make two messages equal.
    if (unknownFields != other.unknownFields) return false
    if (deadline != other.deadline) return false
    if (type != other.type) return false
    if (level != other.level) return false
    if (tag != other.tag) return false
    if (belong_uid != other.belong_uid) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached 0 means not yet computed, so a hash that truly works out to 0 is computed again on
    // every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + deadline.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + level.hashCode()
      result = result * 37 + (tag?.hashCode() ?: 0)
      result = result * 37 + belong_uid.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """deadline=$deadline"""
    result += """type=$type"""
    result += """level=$level"""
    // A null tag is left out of the text; the other fields always appear, even at their defaults.
    if (tag != null) result += """tag=$tag"""
    result += """belong_uid=$belong_uid"""
    return result.joinToString(prefix = "GiftLimit{", separator = ", ", postfix = "}")
  }

  /**
   * unknownFields carry over unless replaced, so a copy keeps unknown-tag bytes by default.
   */
  fun copy(
    deadline: kotlin.Long = this.deadline,
    type: com.live.darling.libs.pbrevenue.GiftLimitType = this.type,
    level: kotlin.Int = this.level,
    tag: GiftTag2? = this.tag,
    belong_uid: kotlin.Long = this.belong_uid,
    unknownFields: ByteString = this.unknownFields
  ): GiftLimit2 = GiftLimit2(deadline, type, level, tag, belong_uid, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<GiftLimit2> = object : ProtoAdapter<GiftLimit2>(
      FieldEncoding.LENGTH_DELIMITED, 
      GiftLimit2::class, 
      "type.googleapis.com/pbrevenue.GiftLimit", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/revenue/gift.proto"
    ) {
      override fun encodedSize(value: GiftLimit2): Int {
        // Must use exactly the skip conditions of encode, or an enclosing length prefix would
        // disagree with the bytes written. For example, with level 5, every other field at its
        // default and no unknown fields, the size is 2.
        var size = value.unknownFields.size
        if (value.deadline != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.deadline)
        if (value.type != com.live.darling.libs.pbrevenue.GiftLimitType.GIFT_LIMIT_TYPE_NONE) size += com.live.darling.libs.pbrevenue.GiftLimitType.ADAPTER.encodedSizeWithTag(2, value.type)
        if (value.level != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.level)
        if (value.tag != null) size += GiftTag2.ADAPTER.encodedSizeWithTag(4, value.tag)
        if (value.belong_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.belong_uid)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GiftLimit2) {
        if (value.deadline != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.deadline)
        if (value.type != com.live.darling.libs.pbrevenue.GiftLimitType.GIFT_LIMIT_TYPE_NONE) com.live.darling.libs.pbrevenue.GiftLimitType.ADAPTER.encodeWithTag(writer, 2, value.type)
        if (value.level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.level)
        if (value.tag != null) GiftTag2.ADAPTER.encodeWithTag(writer, 4, value.tag)
        if (value.belong_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.belong_uid)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GiftLimit2) {
        // ReverseProtoWriter fills from the end backwards, so unknown fields first and tags 5 down
        // to 1 give the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.belong_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.belong_uid)
        if (value.tag != null) GiftTag2.ADAPTER.encodeWithTag(writer, 4, value.tag)
        if (value.level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.level)
        if (value.type != com.live.darling.libs.pbrevenue.GiftLimitType.GIFT_LIMIT_TYPE_NONE) com.live.darling.libs.pbrevenue.GiftLimitType.ADAPTER.encodeWithTag(writer, 2, value.type)
        if (value.deadline != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.deadline)
      }

      override fun decode(reader: ProtoReader): GiftLimit2 {
        var deadline: kotlin.Long = 0L
        var type: com.live.darling.libs.pbrevenue.GiftLimitType = com.live.darling.libs.pbrevenue.GiftLimitType.GIFT_LIMIT_TYPE_NONE
        var level: kotlin.Int = 0
        var tag: GiftTag2? = null
        var belongUid: kotlin.Long = 0L
        // A field repeated on the wire overwrites the earlier value, so the last one wins; tag 4
        // is replaced, not merged.
        val unknownFields = reader.forEachTag { tag_ ->
          when (tag_) {
            1 -> deadline = ProtoAdapter.INT64.decode(reader)
            // An enum number with no GiftLimitType constant leaves type at NONE and is kept as an
            // unknown varint under tag 2, so re-encoding writes it back.
            2 -> try {
              type = com.live.darling.libs.pbrevenue.GiftLimitType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag_, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> level = ProtoAdapter.INT32.decode(reader)
            4 -> tag = GiftTag2.ADAPTER.decode(reader)
            5 -> belongUid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag_)
          }
        }
        return GiftLimit2(
          deadline = deadline,
          type = type,
          level = level,
          tag = tag,
          belong_uid = belongUid,
          unknownFields = unknownFields
        )
      }

      // Clears unknownFields and redacts the nested tag; type and the numeric fields are returned
      // unchanged.
      override fun redact(value: GiftLimit2): GiftLimit2 = value.copy(
        tag = value.tag?.let(GiftTag2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
