package app.ui5

/**
 * Casts the argument to Number and truncates it to Int, so 5L gives 5.
 */
internal object NumberToIntLambda : Function1<Any?, Int> {
    override fun invoke(p1: Any?): Int = (p1 as Number).toInt()
}
