/*
 * Two-value proto3 enum with a Wire adapter; GIFT_ASSETS_SIZE_ADAPTIVE holds 0 and so is the
 * default an unset field takes.
 */
package com.live.darling.libs.pbrevenue

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class GiftAssetsSize(
  public override val `value`: Int,
) : WireEnum {
  GIFT_ASSETS_SIZE_ADAPTIVE(0),

  GIFT_ASSETS_SIZE_FULLSCREEN(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GiftAssetsSize> = object : EnumAdapter<GiftAssetsSize>(
      GiftAssetsSize::class, 
      Syntax.PROTO_3, 
      GIFT_ASSETS_SIZE_ADAPTIVE
    ) {
      public override fun fromValue(`value`: Int): GiftAssetsSize? = GiftAssetsSize.fromValue(value)
    }

    /**
     * Any int other than 0 or 1 returns null, so a value such as 2 has no matching constant.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): GiftAssetsSize? = when (value) {
      0 -> GIFT_ASSETS_SIZE_ADAPTIVE
      1 -> GIFT_ASSETS_SIZE_FULLSCREEN
      else -> null
    }
  }
}
