/*
 * Gives the bag-usage states 0 to 2 a Wire enum form. Each constant carries its wire number in
 * value, and fromValue inverts that mapping for ADAPTER when decoding.
 */
package com.live.darling.libs.api.privilege.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class BagUsingStatus(
  override val value: Int
) : WireEnum {
  BAG_USING_STATUS_NONE(0),
  BAG_USING_STATUS_USING(1),
  BAG_USING_STATUS_DISUSE(2);

  companion object {
    /**
     * BAG_USING_STATUS_NONE is passed as the proto3 zero default, the constant an absent field
     * stands for.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<BagUsingStatus> = object : EnumAdapter<BagUsingStatus>(
      BagUsingStatus::class, Syntax.PROTO_3, BAG_USING_STATUS_NONE
    ) {
      override fun fromValue(value: Int): BagUsingStatus? = BagUsingStatus.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): BagUsingStatus? = when (value) {
      0 -> BAG_USING_STATUS_NONE
      1 -> BAG_USING_STATUS_USING
      2 -> BAG_USING_STATUS_DISUSE
      else -> null
    }
  }
}
