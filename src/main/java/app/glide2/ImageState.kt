/*
 * Closed set of load states, each carrying an optional drawable. Only Success guarantees a
 * non-null drawable, and EmptyState is a single object whose drawable is always null.
 */
package app.glide2

import android.graphics.drawable.Drawable

sealed interface ImageState {
    val drawable: Drawable?

    object EmptyState : ImageState {
        override val drawable: Drawable? = null
    }

    @androidx.compose.runtime.Immutable
    data class Start(override val drawable: Drawable?) : ImageState

    @androidx.compose.runtime.Immutable
    data class Error(override val drawable: Drawable?) : ImageState

    @androidx.compose.runtime.Immutable
    data class Success(override val drawable: Drawable) : ImageState
}
