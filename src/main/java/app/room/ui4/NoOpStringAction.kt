package app.room.ui4

/** No-op String callback. */
internal object NoOpStringAction : (String) -> Unit {
    /**
     * Used where a String callback is required but nothing should happen.
     */
    override fun invoke(value: String) {}
}
