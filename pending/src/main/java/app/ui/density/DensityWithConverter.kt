/*
 * Implements Density by handing both unit conversions to converter.
 */
package app.ui.density

import y2.a_2

data class DensityWithConverter(
  override val density: Float,
  override val fontScale: Float,
  val converter: a_2
) : Density {
  override fun toSp(dp: Float): Long = kotlin.jvm.internal.k_2.n(converter.a(dp))

  override fun toPxFromSp(sp: Long): Float {
    // 1 shl 32 is the sp entry of TextUnit.units, so em or unspecified values throw
    // IllegalStateException here.
    check(TextUnit.unitOf(sp) == TextUnitType(4294967296L)) { "Only Sp can convert to Px" }
    return converter.b(TextUnit.valueOf(sp))
  }
}
