/*
 * Holds a proto3 message pairing a requirement type with a string value, and the adapter that
 * sizes, writes, reads and redacts it. The value is declared as value_ with the declared name
 * value. It is left out of the encoding when it is empty, just as the type is when it is
 * GIFT_REQUIREMENT_TYPE_NONE. Decoding starts from those defaults, fills the tags it sees and
 * keeps unrecognized tags in unknownFields, which the encoders write back after the known fields.
 */
package app.gift4

import com.live.darling.libs.pbrevenue.GiftRequirementType
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * 礼物使用条件控制
 */
class GiftRequirement(
  @WireField(
    tag = 1,
    adapter = "com.live.darling.libs.pbrevenue.GiftRequirementType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val type: GiftRequirementType = GiftRequirementType.GIFT_REQUIREMENT_TYPE_NONE,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "value",
    schemaIndex = 1
  )
  val value_: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftRequirement, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin callers and always throws AssertionError; use copy to derive a changed
   * instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GiftRequirement) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (value_ != other.value_) return false
    return true
  }

  /**
   * The hash is computed once and cached in super.hashCode. A computed value of 0 cannot be told
   * apart from not cached, so it is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + value_.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    // The value is passed through sanitize before it is printed, while the type is printed as is.
    result += """value_=${sanitize(value_)}"""
    return result.joinToString(prefix = "GiftRequirement{", separator = ", ", postfix = "}")
  }

  fun copy(
    type: GiftRequirementType = this.type,
    value_: String = this.value_,
    unknownFields: ByteString = this.unknownFields
  ): GiftRequirement = GiftRequirement(type, value_, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<GiftRequirement> = object : ProtoAdapter<GiftRequirement>(
      FieldEncoding.LENGTH_DELIMITED, 
      GiftRequirement::class, 
      "type.googleapis.com/pbrevenue.GiftRequirement", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/revenue/gift.proto"
    ) {
      override fun encodedSize(value: GiftRequirement): Int {
        var size = value.unknownFields.size
        if (value.type != GiftRequirementType.GIFT_REQUIREMENT_TYPE_NONE) size +=
            GiftRequirementType.ADAPTER.encodedSizeWithTag(1, value.type)
        // Example: value_ "vip" costs 5 bytes, one key byte for tag 2, one length byte and three
        // UTF-8 bytes; an empty value costs nothing.
        if (value.value_ != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value_)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GiftRequirement) {
        if (value.type != GiftRequirementType.GIFT_REQUIREMENT_TYPE_NONE) GiftRequirementType.ADAPTER.encodeWithTag(writer, 1, value.type)
        if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
        writer.writeBytes(value.unknownFields)
      }

      // Written in reverse order because the reverse writer prepends, so the result matches the
      // forward encode byte for byte.
      override fun encode(writer: ReverseProtoWriter, value: GiftRequirement) {
        writer.writeBytes(value.unknownFields)
        if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
        if (value.type != GiftRequirementType.GIFT_REQUIREMENT_TYPE_NONE) GiftRequirementType.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      override fun decode(reader: ProtoReader): GiftRequirement {
        var type: GiftRequirementType = GiftRequirementType.GIFT_REQUIREMENT_TYPE_NONE
        var value_: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              type = GiftRequirementType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unknown requirement number is kept under tag 1 as an unknown varint, so it is
              // written back on encode while type stays GIFT_REQUIREMENT_TYPE_NONE.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated tag 2 overwrites the earlier value.
            2 -> value_ = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GiftRequirement(
          type = type,
          value_ = value_,
          unknownFields = unknownFields
        )
      }

      // Only unknown bytes are removed; the type and value_ are kept as they are.
      override fun redact(value: GiftRequirement): GiftRequirement = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
