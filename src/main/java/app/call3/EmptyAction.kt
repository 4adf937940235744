/*
 * A shared callable that does nothing when invoked, returning Unit.
 */
package app.call3

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
