package app.result

/**
 * Builds the contract input with [ActivityResultHolder.inputProvider], then launches
 * [ActivityResultHolder.launcher] with it.
 */
internal suspend fun ActivityResultHolder<Any?, Any?>.dispatchResult(): Unit {
    // Input is rebuilt on every dispatch, immediately before launching, so it reflects current
    // state.
    val input: Any? = this.inputProvider()
    this.launcher.launch(input)
}
