/*
 * Wire proto3 enum of error codes: 0, 40001 and 40002. fromValue turns a received code into its
 * constant, and ADAPTER decodes through it with ErrCodeNone as identity.
 */
package com.live.darling.libs.api.privilege

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ErrCode constructor(override val value: Int) : WireEnum {
  ErrCodeNone(0),
  ErrCodeSingleCoinValuesNotMatch(40001),
  ErrBagGoodsNumNotEnough(40002),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ErrCode> = object : EnumAdapter<ErrCode>(
      ErrCode::class, 
      Syntax.PROTO_3, 
      ErrCodeNone
    ) {
      override fun fromValue(value: Int): ErrCode? = ErrCode.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): ErrCode? = when (value) {
      0 -> ErrCodeNone
      40001 -> ErrCodeSingleCoinValuesNotMatch
      40002 -> ErrBagGoodsNumNotEnough
      else -> null
    }
  }
}
