package app.orientation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.helpers.CommonHelper

/** A registration step's title, in the step chips' text colour. */
@Composable
fun StepTitle(text: String) {
    Text(
        text = text,
        color = Color(0xFF0B0C20),
        fontSize = CommonHelper.dpToPxComposable(24),
        fontWeight = FontWeight.W700
    )
}

/** The line under a step's title, the same colour at half strength. */
@Composable
fun StepSubtitle(text: String) {
    Text(
        text = text,
        color = Color(0xFF0B0C20).copy(alpha = 0.5f),
        fontSize = CommonHelper.dpToPxComposable(14)
    )
}
