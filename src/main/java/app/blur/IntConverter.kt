/*
 * Casts to Number and truncates to Int, so 2.9 gives 2.
 */
package app.blur

object IntConverter : Function1<Any, Int> {
    override fun invoke(p1: Any): Int {
        return (p1 as Number).toInt()
    }
}
