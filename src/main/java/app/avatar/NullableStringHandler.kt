package app.avatar

/** A picked value's callback: [onNull] when nothing was picked, else [onValue] with the value. */
class NullableStringHandler(
    private val onNull: () -> Unit,
    private val onValue: (String) -> Unit,
) : (String?) -> Unit {
    override fun invoke(value: String?) {
        if (value == null) onNull() else onValue(value)
    }
}
