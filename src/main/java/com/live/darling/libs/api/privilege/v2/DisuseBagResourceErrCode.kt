/*
 * Defines the error codes named for disusing a bag resource as a Wire enum with just two numbers,
 * 0 and 20. ADAPTER decodes through fromValue.
 */
package com.live.darling.libs.api.privilege.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class DisuseBagResourceErrCode(
  override val value: Int
) : WireEnum {
  /**
   * Zero is the proto3 default, so an absent field decodes to this constant.
   */
  DISUSE_BAG_RESOURCE_ERR_CODE_NONE(0),
  DISUSE_BAG_RESOURCE_ERR_CODE_NOT_EXIST(20);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DisuseBagResourceErrCode> = object : EnumAdapter<DisuseBagResourceErrCode>(
      DisuseBagResourceErrCode::class, Syntax.PROTO_3, DISUSE_BAG_RESOURCE_ERR_CODE_NONE
    ) {
      override fun fromValue(value: Int): DisuseBagResourceErrCode? = DisuseBagResourceErrCode.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): DisuseBagResourceErrCode? = when (value) {
      0 -> DISUSE_BAG_RESOURCE_ERR_CODE_NONE
      20 -> DISUSE_BAG_RESOURCE_ERR_CODE_NOT_EXIST
      else -> null
    }
  }
}
