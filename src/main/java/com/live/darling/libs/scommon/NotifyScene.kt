/*
 * Maps wire value 0 to NOTIFY_SCENE_NONE, the only constant, which is also the adapter's identity
 * value. fromValue returns null for any other number, and the adapter reports that as an
 * unrecognised constant.
 */
package com.live.darling.libs.scommon

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class NotifyScene(
  override val `value`: Int,
) : WireEnum {
  NOTIFY_SCENE_NONE(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NotifyScene> = object : EnumAdapter<NotifyScene>(
      NotifyScene::class,
      Syntax.PROTO_3,
      NOTIFY_SCENE_NONE
    ) {
      override fun fromValue(`value`: Int): NotifyScene? = NotifyScene.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): NotifyScene? = when (`value`) {
      0 -> NOTIFY_SCENE_NONE
      else -> null
    }
  }
}
