/*
 * Gives the resource states 0 to 3 a Wire enum form. Each constant stores its wire number in
 * value, and fromValue maps numbers back for ADAPTER.
 */
package com.live.darling.libs.api.privilege.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ResourceStatus(
  override val value: Int
) : WireEnum {
  RESOURCE_STATUS_NONE(0),
  RESOURCE_STATUS_ON_SALE(1),
  RESOURCE_STATUS_OFF_SALE(2),
  RESOURCE_STATUS_DELETED(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ResourceStatus> = object : EnumAdapter<ResourceStatus>(
      ResourceStatus::class, Syntax.PROTO_3, RESOURCE_STATUS_NONE
    ) {
      override fun fromValue(value: Int): ResourceStatus? = ResourceStatus.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): ResourceStatus? = when (value) {
      0 -> RESOURCE_STATUS_NONE
      1 -> RESOURCE_STATUS_ON_SALE
      2 -> RESOURCE_STATUS_OFF_SALE
      3 -> RESOURCE_STATUS_DELETED
      else -> null
    }
  }
}
