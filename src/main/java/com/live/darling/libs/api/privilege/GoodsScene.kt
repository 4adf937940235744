/*
 * Wire proto3 enum whose codes jump from 0 to 10 and 11. fromValue maps them back, and ADAPTER
 * decodes through it with GOODS_SCENE_NONE as identity.
 */
package com.live.darling.libs.api.privilege

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class GoodsScene constructor(override val value: Int) : WireEnum {
  GOODS_SCENE_NONE(0),
  GOODS_SCENE_MALL(10),
  GOODS_SCENE_ROOM(11),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GoodsScene> = object : EnumAdapter<GoodsScene>(
      GoodsScene::class, 
      Syntax.PROTO_3, 
      GOODS_SCENE_NONE
    ) {
      override fun fromValue(value: Int): GoodsScene? = GoodsScene.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): GoodsScene? = when (value) {
      0 -> GOODS_SCENE_NONE
      10 -> GOODS_SCENE_MALL
      11 -> GOODS_SCENE_ROOM
      else -> null
    }
  }
}
