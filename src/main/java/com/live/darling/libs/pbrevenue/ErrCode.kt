/*
 * Translates the numeric error codes carried in proto3 messages into ErrCode constants through a
 * Wire adapter, with ERR_CODE_NONE (0) as the default. The values fall in numeric bands such as
 * 4xxx, 5xxx, 10xxx, 20xxx, 30xxx and 40xxx. The when block in fromValue must repeat each pair
 * exactly, because decoding depends only on that block.
 */
package com.live.darling.libs.pbrevenue

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class ErrCode(
  public override val `value`: Int,
) : WireEnum {
  ERR_CODE_NONE(0),
  /**
   * Codes within and between bands are not contiguous: 4004 through 5000 and 10001 through 10003
   * have no constant.
   */
  ERR_CODE_ILLEGAL_PARAMETER(4001),
  ERR_CODE_ANM_NOT_EXIST(4002),
  ERR_CODE_ANM_NOT_SUPPORT(4003),
  ERR_CODE_SERVER_ERROR(5001),
  ERR_CODE_GOODS_NOT_FOUND(10004),
  ERR_CODE_GOODS_CREATE_ORDER_FAIL(10005),
  ERR_CODE_GOODS_PAY_APP_NOT_SUPPORT(10006),
  ERR_CODE_GOODS_PAY_TYPE_NOT_SUPPORT(10007),
  ERR_CODE_GOODS_PAY_ORDER_NOT_FOUND(10008),
  /**
   * 11008 is the only code between 10008 and 20001, so a neighbouring value such as 11007 decodes
   * to null.
   */
  ERR_CODE_GOODS_MGR_SKU_IS_EMPTY(11008),
  ERR_CODE_GIFT_BLOCKED(20001),
  ERR_CODE_GIFT_BE_BLOCKED(20002),
  ERR_CODE_GIFT_TO_SELF(20003),
  ERR_CODE_GIFT_REPEAT_OPERATION(20004),
  ERR_CODE_GIFT_GIFT_NOT_EXIST(20005),
  ERR_CODE_GIFT_RECEIVER_NOT_EXIST(20006),
  ERR_CODE_GIFT_UNABLE_GET_USER_INFO(20007),
  ERR_CODE_GIFT_UNABLE_GET_SENDER_INFO(20008),
  ERR_CODE_GIFT_REPEATED_CLAIM(20009),
  ERR_CODE_GIFT_EXPIRED_CLAIM(20010),
  ERR_CODE_BALANCE_NOT_ENOUGH(30001),
  ERR_CODE_BALANCE_CRYSTAL_NOT_ENOUGH(30002),
  ERR_CODE_BALANCE_DIAMOND_NOT_ENOUGH(30003),
  ERR_CODE_BALANCE_COIN_NOT_ENOUGH(30004),
  ERR_CODE_GOODS_BUY_ONCE(31001),
  ERR_CODE_EXCHANGE_QUANTITY_ERROR(40001),
  ERR_CODE_EXCHANGE_COIN_QUANTITY_ERROR(40002),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ErrCode> = object : EnumAdapter<ErrCode>(
      ErrCode::class, 
      Syntax.PROTO_3, 
      ERR_CODE_NONE
    ) {
      // The adapter delegates to the companion's fromValue, so both decoding paths share one
      // mapping.
      public override fun fromValue(`value`: Int): ErrCode? = ErrCode.fromValue(value)
    }

    /**
     * Lookup is a single when over literal ints, and any value not listed, including a negative
     * one, yields null instead of a constant; for example, fromValue(30005) returns null.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): ErrCode? = when (value) {
      0 -> ERR_CODE_NONE
      4001 -> ERR_CODE_ILLEGAL_PARAMETER
      4002 -> ERR_CODE_ANM_NOT_EXIST
      4003 -> ERR_CODE_ANM_NOT_SUPPORT
      5001 -> ERR_CODE_SERVER_ERROR
      10004 -> ERR_CODE_GOODS_NOT_FOUND
      10005 -> ERR_CODE_GOODS_CREATE_ORDER_FAIL
      10006 -> ERR_CODE_GOODS_PAY_APP_NOT_SUPPORT
      10007 -> ERR_CODE_GOODS_PAY_TYPE_NOT_SUPPORT
      10008 -> ERR_CODE_GOODS_PAY_ORDER_NOT_FOUND
      11008 -> ERR_CODE_GOODS_MGR_SKU_IS_EMPTY
      20001 -> ERR_CODE_GIFT_BLOCKED
      20002 -> ERR_CODE_GIFT_BE_BLOCKED
      20003 -> ERR_CODE_GIFT_TO_SELF
      20004 -> ERR_CODE_GIFT_REPEAT_OPERATION
      20005 -> ERR_CODE_GIFT_GIFT_NOT_EXIST
      20006 -> ERR_CODE_GIFT_RECEIVER_NOT_EXIST
      20007 -> ERR_CODE_GIFT_UNABLE_GET_USER_INFO
      20008 -> ERR_CODE_GIFT_UNABLE_GET_SENDER_INFO
      20009 -> ERR_CODE_GIFT_REPEATED_CLAIM
      20010 -> ERR_CODE_GIFT_EXPIRED_CLAIM
      30001 -> ERR_CODE_BALANCE_NOT_ENOUGH
      30002 -> ERR_CODE_BALANCE_CRYSTAL_NOT_ENOUGH
      30003 -> ERR_CODE_BALANCE_DIAMOND_NOT_ENOUGH
      30004 -> ERR_CODE_BALANCE_COIN_NOT_ENOUGH
      31001 -> ERR_CODE_GOODS_BUY_ONCE
      40001 -> ERR_CODE_EXCHANGE_QUANTITY_ERROR
      40002 -> ERR_CODE_EXCHANGE_COIN_QUANTITY_ERROR
      else -> null
    }
  }
}
