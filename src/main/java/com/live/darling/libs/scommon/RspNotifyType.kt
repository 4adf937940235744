/*
 * Tells response packets from notification packets, with 0 for an unknown kind, and converts
 * between constants and their wire numbers.
 */
package com.live.darling.libs.scommon

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class RspNotifyType(
  override val `value`: Int,
) : WireEnum {
  /**
   * 未知类型
   */
  MSG_TYPE_NONE(0),
  /**
   * 响应包
   */
  MSG_TYPE_RESPONSE(1),
  /**
   * 通知包
   */
  MSG_TYPE_NOTIFY(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RspNotifyType> = object : EnumAdapter<RspNotifyType>(
      RspNotifyType::class, 
      Syntax.PROTO_3, 
      MSG_TYPE_NONE
    ) {
      public override fun fromValue(`value`: Int): RspNotifyType? = RspNotifyType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): RspNotifyType? = when (value) {
      0 -> MSG_TYPE_NONE
      1 -> MSG_TYPE_RESPONSE
      2 -> MSG_TYPE_NOTIFY
      else -> null
    }
  }
}
