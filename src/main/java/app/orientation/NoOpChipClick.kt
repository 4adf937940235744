package app.orientation

// Default click handler provided for LookingChip; does nothing.
object NoOpChipClick : Function0<Unit> {
    /**
     * Left empty on purpose: a chip with no supplied handler ignores taps.
     */
    override fun invoke() {}
}
