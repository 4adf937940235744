/*
 * Function of one argument that ignores its input and returns null.
 */
package wallet.ui

object NoOpLambda : Function1<Any?, Any?> {
    override fun invoke(v: Any?): Any? = null
}
