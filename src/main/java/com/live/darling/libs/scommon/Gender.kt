/*
 * Wire enum of a user's gender, each constant with its wire value. ADAPTER reads and writes it as
 * a proto3 enum, with GENDER_NONE as the default.
 */
package com.live.darling.libs.scommon

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class Gender(
  override val `value`: Int,
) : WireEnum {
  GENDER_NONE(0),
  GENDER_MALE(1),
  GENDER_FEMALE(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Gender> = object : EnumAdapter<Gender>(
      Gender::class,
      Syntax.PROTO_3,
      GENDER_NONE
    ) {
      override fun fromValue(`value`: Int): Gender? = Gender.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): Gender? = when (`value`) {
      0 -> GENDER_NONE
      1 -> GENDER_MALE
      2 -> GENDER_FEMALE
      else -> null
    }
  }
}
