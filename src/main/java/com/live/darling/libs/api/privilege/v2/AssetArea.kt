/*
 * Maps the asset-area wire numbers 0, 1 and 2 to enum constants and back, and ADAPTER encodes each
 * constant by its value and decodes through fromValue, so the two must stay in step.
 */
package com.live.darling.libs.api.privilege.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class AssetArea(
  override val value: Int
) : WireEnum {
  ASSET_AREA_NONE(0),
  ASSET_AREA_HALF(1),
  ASSET_AREA_FULL(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AssetArea> = object : EnumAdapter<AssetArea>(
      AssetArea::class, Syntax.PROTO_3, ASSET_AREA_NONE
    ) {
      // Delegates to the companion lookup, where a null result means the number has no constant in
      // this enum.
      override fun fromValue(value: Int): AssetArea? = AssetArea.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): AssetArea? = when (value) {
      0 -> ASSET_AREA_NONE
      1 -> ASSET_AREA_HALF
      2 -> ASSET_AREA_FULL
      else -> null
    }
  }
}
