/*
 * Holds a proto3 message pairing a currency type with an int32 price, and the adapter that sizes,
 * writes, reads and redacts it. A field equal to its default, CURRENCY_TYPE_NONE or a price of 0,
 * is not written. Decoding returns those defaults for absent tags, so an explicit zero and a
 * missing price look the same after a round trip. Unrecognized tags travel in unknownFields and
 * are written back after the known ones.
 */
package app.gift4

import com.live.darling.libs.pbrevenue.CurrencyType
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class GiftPrice2(
  @WireField(
    tag = 1,
    adapter = "com.live.darling.libs.pbrevenue.CurrencyType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "currencyType",
    schemaIndex = 0
  )
  val currency_type: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val price: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftPrice2, Nothing>(ADAPTER, unknownFields) {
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
    if (other !is GiftPrice2) return false
    if (unknownFields != other.unknownFields) return false
    if (currency_type != other.currency_type) return false
    if (price != other.price) return false
    return true
  }

  /**
   * The hash is cached with 0 meaning not yet computed; the fold starts from the unknown bytes and
   * adds result * 37 plus each field's hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + currency_type.hashCode()
      result = result * 37 + price.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """currency_type=$currency_type"""
    result += """price=$price"""
    // Both fields are always printed, under the prefix GiftPrice rather than the class name.
    return result.joinToString(prefix = "GiftPrice{", separator = ", ", postfix = "}")
  }

  fun copy(
    currency_type: CurrencyType = this.currency_type,
    price: Int = this.price,
    unknownFields: ByteString = this.unknownFields
  ): GiftPrice2 = GiftPrice2(currency_type, price, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<GiftPrice2> = object : ProtoAdapter<GiftPrice2>(
      FieldEncoding.LENGTH_DELIMITED, 
      GiftPrice2::class, 
      "type.googleapis.com/pbrevenue.GiftPrice", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/revenue/gift.proto"
    ) {
      override fun encodedSize(value: GiftPrice2): Int {
        var size = value.unknownFields.size
        if (value.currency_type != CurrencyType.CURRENCY_TYPE_NONE) size +=
            CurrencyType.ADAPTER.encodedSizeWithTag(1, value.currency_type)
        // Example: price 100 with no currency and no unknown bytes costs 2 bytes, one key byte for
        // tag 2 as a varint and one byte for 100. Price 300 needs a two-byte varint, so 3 bytes. A
        // negative int32 is written sign-extended as a 10-byte varint.
        if (value.price != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.price)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GiftPrice2) {
        if (value.currency_type != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 1, value.currency_type)
        if (value.price != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.price)
        writer.writeBytes(value.unknownFields)
      }

      // Fields go in reverse order because the reverse writer prepends, which yields the same
      // bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GiftPrice2) {
        writer.writeBytes(value.unknownFields)
        if (value.price != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.price)
        if (value.currency_type != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 1, value.currency_type)
      }

      override fun decode(reader: ProtoReader): GiftPrice2 {
        var currency_type: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE
        var price: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              currency_type = CurrencyType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unknown currency number is kept as an unknown varint under tag 1 so it survives
              // re-encoding, while currency_type stays CURRENCY_TYPE_NONE.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> price = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GiftPrice2(
          currency_type = currency_type,
          price = price,
          unknownFields = unknownFields
        )
      }

      // Only unknown bytes are dropped; currency and price are kept.
      override fun redact(value: GiftPrice2): GiftPrice2 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
