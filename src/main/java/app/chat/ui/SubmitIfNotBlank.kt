package app.chat.ui

import androidx.compose.runtime.MutableState

/** Submit action that validates and sends the current text. */
class SubmitIfNotBlank(
    private val textState: MutableState<String>,
    private val onSubmit: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Blank or whitespace-only text is dropped; other text is sent untrimmed.
        if (textState.value.isNotBlank()) {
            onSubmit(textState.value)
        }
    }
}
