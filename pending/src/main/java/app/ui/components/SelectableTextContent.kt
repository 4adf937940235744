/*
 * Draws a semibold text centered in a ConstraintLayout scope supplied by the caller and, when
 * getter is true, a 26dp-tall icon whose start is pinned to the text's end. Content must run
 * inside the ConstraintLayout that owns state, because both references are created from that
 * scope.
 */
package app.ui.components

import app.helpers.CommonHelper

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.live.darling.R

// Centered title with an optional icon placed right after it, laid out in a ConstraintLayout.
class SelectableTextContent(
    private val value: String,
    private val color: Color?,
    private val state: ConstraintLayoutScope,
    private val getter: Boolean
) {
    @Composable
    fun Content() {
        with(state) {
            // Both references are created on every composition, even when getter is false and the
            // icon reference goes unused.
            val (title, icon) = createRefs()
            Text(
                text = value,
                modifier = Modifier.constrainAs(title, TextSelectionPadding),
                color = color ?: colorResource(id = R.color.ji),
                fontSize = CommonHelper.dpToPxComposable(24),
                fontWeight = FontWeight.SemiBold
            )
            if (getter) {
                // remember(title) keeps the same constraint lambda across recompositions and
                // builds a new one only when the title reference changes.
                TitleIcon(
                    modifier = Modifier
                        .constrainAs(icon, remember(title) { TextSelectionStyleLambda(title) })
                        .height(26.dp)
                )
            }
        }
    }
}
