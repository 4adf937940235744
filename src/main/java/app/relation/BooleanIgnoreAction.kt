/*
 * Boolean callback that discards its value, so wiring it in silences that event.
 */
package app.relation

class BooleanIgnoreAction : (Boolean) -> Unit {
    override fun invoke(relation: Boolean) {}
}
