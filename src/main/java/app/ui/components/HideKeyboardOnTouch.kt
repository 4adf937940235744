/*
 * Detects taps in a pointer input scope and hides the keyboard at the start of every press.
 */
package app.ui.components

import android.view.View
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.HideKeyboardOnTouch(view: View) {
    detectTapGestures(onPress = { offset ->
        HideKeyboardAction(view, this, offset)
    })
}
