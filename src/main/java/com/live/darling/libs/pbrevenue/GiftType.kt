/*
 * Maps the nine gift type codes 0 to 8 onto enum constants for Wire proto3 encoding. The adapter
 * decodes through fromValue and encodes each constant's value as a varint.
 */
package com.live.darling.libs.pbrevenue

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class GiftType(override val value: Int) : WireEnum {
  GIFT_TYPE_NONE(0),
  GIFT_TYPE_NORMAL(1),
  GIFT_TYPE_HEADWEAR(2),
  GIFT_TYPE_STORE(3),
  GIFT_TYPE_SPONSOR(4),
  GIFT_TYPE_LUCKY(5),
  GIFT_TYPE_SPECIAL(6),
  GIFT_TYPE_FLY_MIC(7),
  GIFT_TYPE_MYSTERY_BOX(8);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GiftType> = object : EnumAdapter<GiftType>(
      GiftType::class, 
      Syntax.PROTO_3, 
      GIFT_TYPE_NONE
    ) {
      // A null result for a code such as 9 makes Wire treat it as an unknown constant instead of
      // mapping it to GIFT_TYPE_NONE.
      override fun fromValue(value: Int) = GiftType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): GiftType? = when (value) {
      0 -> GIFT_TYPE_NONE
      1 -> GIFT_TYPE_NORMAL
      2 -> GIFT_TYPE_HEADWEAR
      3 -> GIFT_TYPE_STORE
      4 -> GIFT_TYPE_SPONSOR
      5 -> GIFT_TYPE_LUCKY
      6 -> GIFT_TYPE_SPECIAL
      7 -> GIFT_TYPE_FLY_MIC
      8 -> GIFT_TYPE_MYSTERY_BOX
      else -> null
    }
  }
}
