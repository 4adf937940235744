/*
 * Describes one recharge option: a coin count, a price with its display name, the same price in US
 * dollars, and any unrecognised bytes. The companion ADAPTER reads and writes the proto3 form. Any
 * field still at its default (0, 0.0f or the empty string) is left off the wire and comes back as
 * that default on decode. equals, hashCode, toString and copy all read the same four values.
 */
package app.proto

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
 *  充值详细
 *
 */
class RechargeDetail(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val coins: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val amount: Float = 0.0f,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "amountName",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val amount_name: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    jsonName = "usdAmount",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val usd_amount: Float = 0.0f,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RechargeDetail, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin callers; calling it always throws AssertionError.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes are compared first, so matching known fields alone do not make two instances
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RechargeDetail) return false
    if (unknownFields != other.unknownFields) return false
    if (coins != other.coins) return false
    if (amount != other.amount) return false
    if (amount_name != other.amount_name) return false
    if (usd_amount != other.usd_amount) return false
    return true
  }

  /**
   * Computed once and stored in the base class field. A result of exactly 0 cannot be told apart
   * from unset, so it is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + coins.hashCode()
      result = result * 37 + amount.hashCode()
      result = result * 37 + amount_name.hashCode()
      result = result * 37 + usd_amount.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """coins=$coins"""
    result += """amount=$amount"""
    // amount_name is passed through sanitize before it is joined, while the numbers print as they
    // are.
    result += """amount_name=${sanitize(amount_name)}"""
    result += """usd_amount=$usd_amount"""
    return result.joinToString(prefix = "RechargeDetail{", separator = ", ", postfix = "}")
  }

  /**
   * Only unknownFields can be changed; the four values always carry over, which is all that redact
   * needs.
   */
  fun copy(
    unknownFields: ByteString = this.unknownFields,
  ): RechargeDetail = RechargeDetail(coins, amount, amount_name, usd_amount, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RechargeDetail> = object : ProtoAdapter<RechargeDetail>(
      FieldEncoding.LENGTH_DELIMITED, 
      RechargeDetail::class, 
      "type.googleapis.com/api.darling.RechargeDetail", 
      Syntax.PROTO_3, 
      null, 
      "api/recharge_ctrl.proto"
    ) {
      // Sizes each present field. coins = 100 takes 2 bytes (a key plus one varint byte), while
      // 300 takes 3. A negative coins value takes 11, because int64 varints sign-extend to 10
      // bytes. Each FLOAT takes 5 bytes (a key plus a fixed 4). amount_name "abc" takes 5 bytes (a
      // key, a length, then 3 UTF-8 bytes).
      override fun encodedSize(`value`: RechargeDetail): Int {
        var size = value.unknownFields.size
        if (value.coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.coins)
        if (!value.amount.equals(0.0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.amount)
        if (value.amount_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.amount_name)
        if (!value.usd_amount.equals(0.0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(4,
            value.usd_amount)
        return size
      }

      // Writes in ascending tag order and appends unknown bytes last. The skip conditions must
      // stay identical to encodedSize, or the length prefix that an enclosing message writes from
      // that size would be wrong.
      override fun encode(writer: ProtoWriter, `value`: RechargeDetail): Unit {
        if (value.coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.coins)
        if (!value.amount.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.amount)
        if (value.amount_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.amount_name)
        if (!value.usd_amount.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.usd_amount)
        writer.writeBytes(value.unknownFields)
      }

      // Mirrors the forward encode. A reverse writer prepends, so unknown bytes go in first and
      // tag 1 last, giving the same final layout.
      override fun encode(writer: ReverseProtoWriter, `value`: RechargeDetail): Unit {
        writer.writeBytes(value.unknownFields)
        if (!value.usd_amount.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.usd_amount)
        if (value.amount_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.amount_name)
        if (!value.amount.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.amount)
        if (value.coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.coins)
      }

      override fun decode(reader: ProtoReader): RechargeDetail {
        var coins: Long = 0L
        var amount: Float = 0.0f
        var amount_name: String = ""
        var usd_amount: Float = 0.0f
        // Any tag other than 1 to 4 is kept in the returned unknown bytes. A repeated tag
        // overwrites the earlier value, and a missing tag leaves the default set above.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> coins = ProtoAdapter.INT64.decode(reader)
            2 -> amount = ProtoAdapter.FLOAT.decode(reader)
            3 -> amount_name = ProtoAdapter.STRING.decode(reader)
            4 -> usd_amount = ProtoAdapter.FLOAT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RechargeDetail(
          coins = coins,
          amount = amount,
          amount_name = amount_name,
          usd_amount = usd_amount,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so only the unknown bytes are dropped.
      override fun redact(`value`: RechargeDetail): RechargeDetail = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
