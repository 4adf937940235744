/*
 * Hides the soft keyboard for the window that view belongs to, using the InputMethodManager system
 * service.
 */
package app.ui.components

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import androidx.core.content.ContextCompat

suspend fun HideKeyboardAction(view: View, pressScope: PressGestureScope, offset: Offset) {
    val context = view.context
    val imm = ContextCompat.getSystemService(
        context,
        InputMethodManager::class.java
    )

    // Nothing happens if the service is unavailable or no input is active.
    if (imm != null && imm.isActive) {
        imm.hideSoftInputFromWindow(
            view.applicationWindowToken, 0
        )
    }
}
