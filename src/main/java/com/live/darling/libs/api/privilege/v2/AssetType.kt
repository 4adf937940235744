/*
 * Maps asset-type wire numbers to constants for Wire serialization. The numbers are sparse: 1 and
 * 3 have no constant, so fromValue(1) and fromValue(3) return null.
 */
package com.live.darling.libs.api.privilege.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class AssetType(
  override val value: Int
) : WireEnum {
  ASSET_TYPE_NONE(0),
  ASSET_TYPE_IMG(2),
  ASSET_TYPE_MP4(4),
  ASSET_TYPE_SVGA(5),
  ASSET_TYPE_GIF(6);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AssetType> = object : EnumAdapter<AssetType>(
      AssetType::class, Syntax.PROTO_3, ASSET_TYPE_NONE
    ) {
      override fun fromValue(value: Int): AssetType? = AssetType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): AssetType? = when (value) {
      0 -> ASSET_TYPE_NONE
      2 -> ASSET_TYPE_IMG
      4 -> ASSET_TYPE_MP4
      5 -> ASSET_TYPE_SVGA
      6 -> ASSET_TYPE_GIF
      else -> null
    }
  }
}
