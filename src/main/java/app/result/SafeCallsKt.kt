package app.result

/**
 * Executes [block]; returns [defaultValue] when it throws or returns `null`.
 *
 * @param defaultValue value returned when [block] throws or returns `null`
 * @param block code to run
 * @return [block] result, or [defaultValue]
 */
internal fun <D : Any?> invokeOrDefault(
    defaultValue: D,
    block: () -> D?
): D = runCatching(block)
    .getOrNull() ?: defaultValue

/**
 * Runs [blocks] in order and returns the result of the first one that does not throw.
 *
 * @param blocks candidates to try in order; each failure is collected
 * @return first successful value
 * @throws IllegalStateException if all blocks fail
 */
internal fun <D : Any?> firstSuccessful(vararg blocks: () -> D): D {
    val failures: MutableList<Throwable> = mutableListOf()
    for (block in blocks) {
        val result = runCatching(block)
        // A block that returns null counts as a success and ends the search; later blocks never
        // run.
        result.onSuccess { return it }
        result.exceptionOrNull()?.let { failures.add(it) }
    }
    // Reached only when every block threw, or when no blocks were given, in which case no failures
    // are joined into the message.
    throw IllegalStateException(
        failures.joinToString(separator = "\n on ") { it.stackTraceToString() }
    )
}
