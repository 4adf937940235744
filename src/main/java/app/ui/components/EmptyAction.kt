/*
 * A single shared no-op () -> Unit for places that need a callback where nothing should happen,
 * such as createSlots' default retry.
 */
package app.ui.components

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
