package app.orientation

// Default click handler provided for LookingLabel; does nothing.
object NoOpLabelClick : Function0<Unit> {
    /**
     * Left empty on purpose: a label with no supplied handler ignores taps.
     */
    override fun invoke() {}
}
