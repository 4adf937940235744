/*
 * Writes true into the state for a LoadResult.Loaded result, and false for any other result.
 */
package app.blur

import androidx.compose.runtime.MutableState

class ResultStateSetter(private val state: MutableState<Boolean>) :
    Function1<LoadResult, Unit> {
    override fun invoke(result: LoadResult) {
        val loaded =
            result is LoadResult.Loaded
        state.value = loaded
    }
}
