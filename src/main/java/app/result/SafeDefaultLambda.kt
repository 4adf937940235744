package app.result

/** Function that runs [block] and falls back to [defaultValue], which is always `null`. */
internal class SafeDefaultLambda(
    private val block: () -> Any?
) : () -> Any? {

    /**
     * Always null, so invoke returns null both when block throws and when it returns null.
     */
    private val defaultValue: Any? = null

    /**
     * Returns the result of [block], or [defaultValue] when [block] throws or returns `null`.
     */
    override fun invoke(): Any? = invokeOrDefault(
        defaultValue = defaultValue,
        block = block
    )
}
