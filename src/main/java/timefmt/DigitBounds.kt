package timefmt

/** The largest number of each digit count: bounds[i] has i + 1 digits (9, 99, 999, ...). */
object DigitBounds {
    @JvmField
    val bounds: Lazy<LongArray> = lazy {
        LongArray(19) { i -> if (i == 18) Long.MAX_VALUE else pow10(i + 1) - 1 }
    }

    private fun pow10(n: Int): Long {
        var r = 1L
        repeat(n) { r *= 10 }
        return r
    }
}
