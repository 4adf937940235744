/*
 * Maps wire values 0 and 1 to OS_TYPE_NONE and OS_TYPE_ANDROID, with OS_TYPE_NONE as the adapter's
 * identity value. fromValue returns null for every other number, which makes the adapter's decode
 * throw.
 */
package com.live.darling.libs.scommon

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class OSType(
  override val `value`: Int,
) : WireEnum {
  OS_TYPE_NONE(0),
  OS_TYPE_ANDROID(1),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OSType> = object : EnumAdapter<OSType>(
      OSType::class,
      Syntax.PROTO_3,
      OS_TYPE_NONE
    ) {
      override fun fromValue(`value`: Int): OSType? = OSType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): OSType? = when (`value`) {
      0 -> OS_TYPE_NONE
      1 -> OS_TYPE_ANDROID
      else -> null
    }
  }
}
