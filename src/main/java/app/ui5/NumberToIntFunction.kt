package app.ui5

/**
 * Casts the argument to Number and truncates it to Int, so 4.9 gives 4.
 */
internal object NumberToIntFunction : Function1<Any?, Int> {
    override fun invoke(p1: Any?): Int = (p1 as Number).toInt()
}
