/*
 * Maps error codes from using a bag resource to proto3 wire integers. Only NONE is 0, and the
 * other codes sit 10 apart. ADAPTER decodes through fromValue, with USE_BAG_RESOURCE_ERR_CODE_NONE
 * as the default.
 */
package com.live.darling.libs.api.privilege.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class UseBagResourceErrCode(
  override val value: Int
) : WireEnum {
  USE_BAG_RESOURCE_ERR_CODE_NONE(0),

  USE_BAG_RESOURCE_ERR_CODE_EXPIRED(10),

  USE_BAG_RESOURCE_ERR_CODE_NOT_EXIST(20),

  USE_BAG_RESOURCE_ERR_CODE_NOT_ENOUGH(30),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UseBagResourceErrCode> = object : EnumAdapter<UseBagResourceErrCode>(
      UseBagResourceErrCode::class,
      Syntax.PROTO_3,
      USE_BAG_RESOURCE_ERR_CODE_NONE
    ) {
      public override fun fromValue(value: Int): UseBagResourceErrCode? =
          UseBagResourceErrCode.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): UseBagResourceErrCode? = when (value) {
      0 -> USE_BAG_RESOURCE_ERR_CODE_NONE
      10 -> USE_BAG_RESOURCE_ERR_CODE_EXPIRED
      20 -> USE_BAG_RESOURCE_ERR_CODE_NOT_EXIST
      30 -> USE_BAG_RESOURCE_ERR_CODE_NOT_ENOUGH
      else -> null
    }
  }
}
