/*
 * Maps currency codes to protobuf int32 numbers and back for Wire. ADAPTER, fromValue and forValue
 * all resolve a number through the single when table in forValue, so a new constant needs both an
 * entry and a branch there.
 */
package com.live.darling.libs.pbrevenue

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class Unit(
  override val value: Int
) : WireEnum {
  USD(0),

  UNIT_NONE(-1),

  IDR(10),

  AED(11),

  EGP(12),

  SAR(13),

  KWD(14),

  JOD(15),

  QAR(16),

  BHD(17),

  OMR(18),

  INR(19),

  IQD(20),

  TRY(21),

  PKR(22),

  BDT(23),

  BRL(24),

  MXN(25),

  CLP(26);

  companion object {
    /**
     * USD is the adapter's proto3 default because it holds 0; UNIT_NONE is -1, so it is never the
     * default.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Unit> = object : EnumAdapter<Unit>(
      Unit::class, Syntax.PROTO_3, USD
    ) {
      override fun fromValue(value: Int): Unit? = forValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): Unit? = forValue(value)

    fun forValue(value: Int): Unit? = when (value) {
      -1 -> UNIT_NONE
      0 -> USD
      10 -> IDR
      11 -> AED
      12 -> EGP
      13 -> SAR
      14 -> KWD
      15 -> JOD
      16 -> QAR
      17 -> BHD
      18 -> OMR
      19 -> INR
      20 -> IQD
      21 -> TRY
      22 -> PKR
      23 -> BDT
      24 -> BRL
      25 -> MXN
      26 -> CLP
      else -> null
    }
  }
}
