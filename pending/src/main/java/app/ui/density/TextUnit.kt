/*
 * Packs a text size into one Long: bits 32 to 39 index into units, and the low 32 bits hold the
 * raw Float bits. The companion functions split that Long back into its unit and value.
 */
package app.ui.density

@JvmInline
value class TextUnit(val packedValue: Long) {

  override fun toString(): String = packedToString(packedValue)

  companion object {

    /**
     * A [TextUnit] packed from no unit and a NaN value.
     */
    val Unspecified = TextUnit(kotlin.jvm.internal.k_2.w(0L, Float.NaN))

    val units = arrayOf(
      TextUnitType(0x0L),
      TextUnitType(0x1L shl 32),
      TextUnitType(0x2L shl 32)
    )

    fun unitOf(packedValue: Long): TextUnitType {
      // Only bits 32 to 39 are read, so any id above 2 falls outside units and throws.
      val unitId = ((packedValue and 0xFF00000000L) ushr 32).toInt()
      return units[unitId]
    }

    fun valueOf(packedValue: Long): Float {
      val lower32Bits = (packedValue and 0xFFFF_FFFFL).toInt()
      return Float.fromBits(lower32Bits)
    }

    // For example, 0x1_3F800000 has unit id 1 and the bits of 1.0f, giving "1.0.sp".
    fun packedToString(packedValue: Long): String {
      val unit = unitOf(packedValue)
      when (unit) {
        TextUnitType(0L) -> return "Unspecified"
        TextUnitType(4294967296L) -> return valueOf(packedValue).toString() + ".sp"
        TextUnitType(8589934592L) -> return valueOf(packedValue).toString() + ".em"
        else -> return "Invalid"
      }
    }
  }
}
