/*
 * Wraps a nullable handler so invoking it does nothing when none was given.
 */
package app.search2

internal class OptionalClickAction(private val onClick: Function0<Unit>?) : Function0<Unit> {
    override fun invoke() {
        if (onClick != null) {
            onClick()
        }
    }
}
