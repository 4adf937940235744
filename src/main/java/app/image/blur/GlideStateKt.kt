/*
 * Exposes a lazily located ImageService and a composable that remembers a drawable request
 * listener.
 */
package app.image.blur

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import android.graphics.drawable.Drawable
import service.ImageService

/**
 * The lookup runs once, on the first read of impl.
 */
private val implLazy: Lazy<ImageService> = lazy(ImplLocator)
val impl: ImageService
    get() = implLazy.value

@Composable
fun rememberGlideState(
    key: String? = null,
    onSuccess: ((Any?, Drawable) -> Unit)? = null,
    onError: ((Any?, Exception?) -> Unit)? = null
): DrawableRequestListener {
    // Keyed on key only, so new callbacks with the same key are ignored.
    return remember(key) {
        DrawableRequestListener(
            onSuccess,
            onError
        )
    }
}
