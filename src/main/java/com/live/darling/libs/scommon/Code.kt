/*
 * Wire enum of the common status codes, each carrying its wire value. ADAPTER reads and writes it
 * as a proto3 enum, with CODE_OK as the default.
 */
package com.live.darling.libs.scommon

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class Code(
  override val `value`: Int,
) : WireEnum {
  CODE_OK(0),
  CODE_UNAUTH(401),
  CODE_TOKEN_AGED(402),
  CODE_BANNED(403),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(
      Code::class,
      Syntax.PROTO_3,
      CODE_OK
    ) {
      override fun fromValue(`value`: Int): Code? = Code.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): Code? = when (`value`) {
      0 -> CODE_OK
      401 -> CODE_UNAUTH
      402 -> CODE_TOKEN_AGED
      403 -> CODE_BANNED
      else -> null
    }
  }
}
