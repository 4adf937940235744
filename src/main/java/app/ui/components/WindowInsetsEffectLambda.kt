package app.ui.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager

@Composable
fun Modifier.WindowInsetsEffectLambda(): Modifier {
    val focusManager = LocalFocusManager.current
    // The keyboard counts as visible while the IME inset has a bottom height
    val visible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    // Keyed on visibility, so the effect restarts each time the keyboard appears or disappears;
    // a hidden keyboard takes the focus off the text field.
    LaunchedEffect(visible) { if (!visible) focusManager.clearFocus() }
    // The receiver is returned unchanged.
    return this
}
