/*
 * Supplies the label for the invite code dialog's become-anchor button as a stored composable
 * lambda, so the dialog passes the same instance to its button on every recomposition.
 */
package app.ui

import app.helpers.CommonHelper

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.live.darling.R
import androidx.compose.foundation.layout.ColumnScope

/**
 * Holds the label content of the invite code dialog's button.
 */
object ComposableHolder {
    /**
     * Runs in the ColumnScope the button provides and draws one medium-weight line whose font size
     * is 16 converted by CommonHelper.dpToPxComposable.
     */
    val textContent: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.xl),
            color = Color(0xFF080808),
            fontSize = CommonHelper.dpToPxComposable(16f),
            fontWeight = FontWeight.Medium,
        )
    }
}
