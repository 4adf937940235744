package app.image.blur

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue
import service.ImageService

/**
 * Resolved on first read of impl, so a missing ImageService fails then, not earlier.
 */
private val implLazy: Lazy<ImageService> = lazy(ImplLocator)
val impl: ImageService
    get() = implLazy.value

@Composable
fun rememberGlideState(
    key: String? = null,
    onInputChanged: ((String, TextFieldValue) -> Unit)? = null,
    errorChecker: ((String, TextFieldValue) -> Boolean)? = null
): AppGlobals {
    // Rebuilt only when key changes; lambdas passed in later compositions are ignored until then.
    return remember(key) {
        AppGlobals(
            onInputChanged = onInputChanged,
            errorChecker = errorChecker
        )
    }
}
