/*
 * Declares the proto3 business-type enum, whose integer value is what gets written on the wire;
 * ADAPTER reads ints back through fromValue, and ints with no constant come out as null.
 */
package com.live.darling.libs.pbrevenue

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class BusinessType(
  public override val `value`: Int,
) : WireEnum {
  BUSINESS_TYPE_NONE(0),
  BUSINESS_TYPE_SEND_GIFT(1),
  BUSINESS_TYPE_HEADWEAR(2),
  BUSINESS_TYPE_VEHICLE(3),
  BUSINESS_TYPE_SPONSTOR_CARNI(4),
  BUSINESS_TYPE_RECEIVE_GIFT(5),
  /**
   * Value 6 is skipped, so fromValue(6) falls through to the else branch and returns null.
   */
  BUSINESS_TYPE_RECEIVE_EXCHANGE(7),
  BUSINESS_TYPE_TRANSFER(8),
  ;

  public companion object {
    /**
     * BUSINESS_TYPE_NONE is passed as the identity value, the proto3 default that an unset field
     * takes.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<BusinessType> = object : EnumAdapter<BusinessType>(
      BusinessType::class, 
      Syntax.PROTO_3, 
      BUSINESS_TYPE_NONE
    ) {
      public override fun fromValue(`value`: Int): BusinessType? = BusinessType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): BusinessType? = when (value) {
      0 -> BUSINESS_TYPE_NONE
      1 -> BUSINESS_TYPE_SEND_GIFT
      2 -> BUSINESS_TYPE_HEADWEAR
      3 -> BUSINESS_TYPE_VEHICLE
      4 -> BUSINESS_TYPE_SPONSTOR_CARNI
      5 -> BUSINESS_TYPE_RECEIVE_GIFT
      7 -> BUSINESS_TYPE_RECEIVE_EXCHANGE
      8 -> BUSINESS_TYPE_TRANSFER
      else -> null
    }
  }
}
