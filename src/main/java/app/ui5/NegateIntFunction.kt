package app.ui5

/**
 * Casts the argument to Number, truncates it to Int and negates it, so 3.7 gives -3.
 */
internal object NegateIntFunction : Function1<Any?, Int> {
    override fun invoke(p1: Any?): Int = -(p1 as Number).toInt()
}
