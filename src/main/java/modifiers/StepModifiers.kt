package modifiers

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** A registration step's page, kept clear of the navigation bar. */
fun Modifier.outerStepModifier(): Modifier = navigationBarsPadding()

/** A registration step's content, kept clear of the keyboard, so the footer stays above it. */
fun Modifier.innerStepModifier(): Modifier = imePadding()
