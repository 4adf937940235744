package app.ui5

/**
 * Casts the argument to Number, truncates it to Int and negates it, so -2.9 gives 2.
 */
internal object NegateIntLambda : Function1<Any?, Int> {
    override fun invoke(p1: Any?): Int = -(p1 as Number).toInt()
}
