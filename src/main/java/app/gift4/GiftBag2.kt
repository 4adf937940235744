/*
 * Holds a proto3 message pairing an optional nested GiftPb with an Int quantity, plus the
 * unknown-field bytes kept from decoding. The companion ADAPTER does all wire work. encodedSize
 * and both encode methods skip fields at their defaults and append unknownFields. decode rebuilds
 * an instance tag by tag, and redact strips unknown data.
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
 * OMIT_IDENTITY on both fields means a value equal to its proto3 default (null gift, zero
 * quantity) is never written, which the adapter's checks enforce.
 */
public class GiftBag2(
  @field:WireField(
    tag = 1,
    adapter = "com.live.darling.libs.pbrevenue.GiftInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "giftInfo",
    schemaIndex = 0,
  )
  public val gift_info: GiftPb? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val quantity: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftBag2, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw java.lang.AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GiftBag2) return false
    if (unknownFields != other.unknownFields) return false
    if (gift_info != other.gift_info) return false
    if (quantity != other.quantity) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode stays 0 until computed, so the hash is built once and reused; a message whose
    // hash really is 0 is recomputed on each call. A null gift_info contributes 0 through Kotlin's
    // nullable hashCode.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + gift_info.hashCode()
      result = result * 37 + quantity.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null gift_info is left out, while quantity always appears, so GiftBag2(quantity = 0)
    // prints as GiftBag{quantity=0}.
    if (gift_info != null) result += """gift_info=$gift_info"""
    result += """quantity=$quantity"""
    return result.joinToString(prefix = "GiftBag{", separator = ", ", postfix = "}")
  }

  public fun copy(
    gift_info: GiftPb? = this.gift_info,
    quantity: Int = this.quantity,
    unknownFields: ByteString = this.unknownFields,
  ): GiftBag2 = GiftBag2(gift_info, quantity, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0

    @JvmField
    public val ADAPTER: ProtoAdapter<GiftBag2> = object : ProtoAdapter<GiftBag2>(
      FieldEncoding.LENGTH_DELIMITED, 
      GiftBag2::class, 
      "type.googleapis.com/pbrevenue.GiftBag", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/revenue/gift.proto"
    ) {
      override fun encodedSize(value: GiftBag2): Int {
        var size = value.unknownFields.size
        if (value.gift_info != null) size += GiftPb.ADAPTER.encodedSizeWithTag(1, value.gift_info)
        // For example, quantity 5 costs a one-byte key plus a one-byte varint, 2 bytes; -1 is
        // sign-extended to a ten-byte varint, 11 bytes.
        if (value.quantity != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.quantity)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GiftBag2) {
        if (value.gift_info != null) GiftPb.ADAPTER.encodeWithTag(writer, 1, value.gift_info)
        if (value.quantity != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.quantity)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields go in reverse to yield the
      // same bytes as the forward encode: tag 1, tag 2, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: GiftBag2) {
        writer.writeBytes(value.unknownFields)
        if (value.quantity != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.quantity)
        if (value.gift_info != null) GiftPb.ADAPTER.encodeWithTag(writer, 1, value.gift_info)
      }

      override fun decode(reader: ProtoReader): GiftBag2 {
        var giftInfo: GiftPb? = null
        var quantity: Int = 0
        // Absent fields keep their proto3 defaults, and a repeated tag 1 or 2 overwrites the
        // earlier value. Any other tag is stored by readUnknownField into the bytes forEachTag
        // returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> giftInfo = GiftPb.ADAPTER.decode(reader)
            2 -> quantity = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GiftBag2(
          gift_info = giftInfo,
          quantity = quantity,
          unknownFields = unknownFields
        )
      }

      // Quantity passes through unchanged, a present gift is redacted by its own adapter, and
      // unknown fields are dropped.
      override fun redact(value: GiftBag2): GiftBag2 = value.copy(
        gift_info = value.gift_info?.let(GiftPb.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
