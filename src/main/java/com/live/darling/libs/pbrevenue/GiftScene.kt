/*
 * Maps the gift scene codes 0 to 5 onto enum constants so that Wire can read and write them as
 * proto3 varints. ADAPTER hands decoding to fromValue, and encoding writes each constant's value.
 */
package com.live.darling.libs.pbrevenue

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class GiftScene(override val value: Int) : WireEnum {
  GIFT_SCENE_NONE(0),
  GIFT_SCENE_ROOM(1),
  GIFT_SCENE_IM(2),
  GIFT_SCENE_CARNIVAL(3),
  GIFT_SCENE_CAFE(4),
  GIFT_SCENE_VIDEO_CALL_1V1(5);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GiftScene> = object : EnumAdapter<GiftScene>(
      GiftScene::class, 
      Syntax.PROTO_3, 
      GIFT_SCENE_NONE
    ) {
      override fun fromValue(value: Int) = GiftScene.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): GiftScene? = when (value) {
      0 -> GIFT_SCENE_NONE
      1 -> GIFT_SCENE_ROOM
      2 -> GIFT_SCENE_IM
      3 -> GIFT_SCENE_CARNIVAL
      4 -> GIFT_SCENE_CAFE
      5 -> GIFT_SCENE_VIDEO_CALL_1V1
      else -> null
    }
  }
}
