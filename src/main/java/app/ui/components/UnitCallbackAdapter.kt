package app.ui.components

/**
 * Calls the wrapped action.
 */
class UnitCallbackAdapter(private val action: () -> Unit) : () -> Unit {
    /**
     * Equality is by instance, so two adapters around one action are never equal.
     */
    override fun invoke() {
        action.invoke()
    }
}
