/*
 * Gives category states 0 to 2 a Wire enum form, and ADAPTER relies on fromValue to turn decoded
 * numbers back into constants.
 */
package com.live.darling.libs.api.privilege.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class CategoryStatus(
  override val value: Int
) : WireEnum {
  CATEGORY_STATUS_NONE(0),
  CATEGORY_STATUS_NORMAL(1),
  CATEGORY_STATUS_DISABLED(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CategoryStatus> = object : EnumAdapter<CategoryStatus>(
      CategoryStatus::class, Syntax.PROTO_3, CATEGORY_STATUS_NONE
    ) {
      override fun fromValue(value: Int): CategoryStatus? = CategoryStatus.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): CategoryStatus? = when (value) {
      0 -> CATEGORY_STATUS_NONE
      1 -> CATEGORY_STATUS_NORMAL
      2 -> CATEGORY_STATUS_DISABLED
      else -> null
    }
  }
}
