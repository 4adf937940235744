/*
 * Makes any press on the modified element hide the soft keyboard of the hosting view.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalView

@Composable
fun Modifier.ViewPointerModifier() :Modifier {
    val view = LocalView.current
    return this.pointerInput(this) {
        HideKeyboardOnTouch(view = view)
    }
}
