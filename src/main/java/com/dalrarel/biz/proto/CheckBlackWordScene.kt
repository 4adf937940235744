/*
 * Declares a proto3 enum with wire numbers 0 to 3 plus the Wire adapter used to encode and decode
 * it; the adapter resolves numbers through fromValue.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class CheckBlackWordScene(
  override val `value`: Int
) : WireEnum {
  CHECK_BLACK_WORD_SCENE_NONE(0),
  CHECK_BLACK_WORD_SCENE_NICKNAME(1),
  CHECK_BLACK_WORD_SCENE_INTRO(2),
  CHECK_BLACK_WORD_SCENE_IM(3);

  companion object {
    /**
     * CHECK_BLACK_WORD_SCENE_NONE, number 0, is the value a proto3 field holds when unset.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CheckBlackWordScene> = object : EnumAdapter<CheckBlackWordScene>(
      CheckBlackWordScene::class,
      Syntax.PROTO_3,
      CHECK_BLACK_WORD_SCENE_NONE
    ) {
      override fun fromValue(`value`: Int): CheckBlackWordScene? =
          CheckBlackWordScene.fromValue(value)
    }

    /**
     * 3 gives CHECK_BLACK_WORD_SCENE_IM; 4 or above gives null.
     */
    @JvmStatic
    fun fromValue(`value`: Int): CheckBlackWordScene? = when (value) {
      0 -> CHECK_BLACK_WORD_SCENE_NONE
      1 -> CHECK_BLACK_WORD_SCENE_NICKNAME
      2 -> CHECK_BLACK_WORD_SCENE_INTRO
      3 -> CHECK_BLACK_WORD_SCENE_IM
      else -> null
    }
  }
}
