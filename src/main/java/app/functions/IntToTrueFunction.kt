/*
 * Casts the argument to Number and returns true for any number; a non-Number throws.
 */
package app.functions

object IntToTrueFunction : Function1<Any?, Boolean> {
    override fun invoke(index: Any?): Boolean {
        (index as Number).toInt()
        return true
    }
}
