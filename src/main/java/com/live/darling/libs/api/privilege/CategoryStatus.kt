/*
 * Wire proto3 enum that maps the codes 0 to 2 onto constants. ADAPTER passes decoded integers to
 * fromValue and treats CATEGORY_STATUS_NONE as the identity value.
 */
package com.live.darling.libs.api.privilege

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class CategoryStatus constructor(override val value: Int) : WireEnum {
  CATEGORY_STATUS_NONE(0),
  CATEGORY_STATUS_NORMAL(1),
  CATEGORY_STATUS_DISABLED(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CategoryStatus> = object :
        EnumAdapter<CategoryStatus>(CategoryStatus::class, Syntax.PROTO_3, CATEGORY_STATUS_NONE) {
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
