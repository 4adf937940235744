package app.state2

import androidx.compose.runtime.mutableStateOf

/**
 * Holds an [IntState] in snapshot state together with a listener
 */
class IntStateHolder(initialValue: Int, val listener: (IntState) -> Boolean) : ValueSource {

	/**
	 * The value lives in snapshot state, so Compose code reading it recomposes when it changes.
	 */
	val state = mutableStateOf(IntState(initialValue))

	override fun currentValue(): Int = state.value.value
}
