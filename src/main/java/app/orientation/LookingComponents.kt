/*
 * Two Compose elements, a full-width gradient chip and a grey label button, both 52dp tall with
 * corners rounded at 26 percent. Neither takes a click handler as a parameter. Each reads its
 * handler from a composition local in LookingLocals, so an ancestor must provide it, or else the
 * no-op default runs. Both route taps through throttledClickDefault.
 */
package app.orientation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.blur.throttledClickDefault
import app.helpers.CommonHelper
import com.live.darling.R
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight

object LookingComponents {
    @Composable
    fun LookingChip(
        selected: Boolean,
        modifier: Modifier = Modifier,
        label: String = androidx.compose.ui.res.stringResource(R.string.lk)
    ) {
        // This is the handler from the nearest provider of LocalLookingChipClick, or NoOpChipClick
        // when none is provided.
        val onClick = LookingLocals.LocalLookingChipClick.current
        // The Int overload takes a percentage, so at 52dp high the corner radius is about 13.5dp.
        // The clip comes before the background so the gradient stays inside the rounded shape.
        val shaped = Modifier.clip(RoundedCornerShape(26)).fillMaxWidth()
        // Gradient 0xFF31E4DC -> 0xFF29FF7B, dimmed while not selected
        val gradient = Brush.linearGradient(
            listOf(
                Color(0xFF31E4DC).copy(alpha = if (selected) 1.0f else 0.4f),
                Color(0xFF29FF7B).copy(alpha = if (!selected) 0.4f else 1.0f)
            )
        )
        // The caller's modifier is chained after the size and click modifiers rather than before
        // them.
        Box(
            modifier = shaped.background(gradient).height(52.dp)
                .throttledClickDefault {
                    // A tap on an unselected, dimmed chip is swallowed, so the handler only runs
                    // once the chip is selected.
                    if (selected) onClick()
                }
                .then(modifier),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = label,
                // 0xFF0B0C20 while selected
                color = if (selected) Color(0xFF0B0C20) else Color.White,
                fontSize = CommonHelper.dpToPxComposable(18),
                fontWeight = androidx.compose.ui.text.font.FontWeight.W700
            )
        }
    }

    @Composable
    fun LookingLabel() {
        // This works like the chip, but falls back to NoOpLabelClick and has no selected gate.
        val onClick = LookingLocals.LocalLookingLabelClick.current
        // Background 0xFFF8F8F8
        val background = Modifier.clip(RoundedCornerShape(26)).background(Color(0xFFF8F8F8))
        // Padding comes after the click modifier, so the 23dp margins are clickable too, and the
        // box wraps its text instead of filling the width.
        Box(
            modifier = background.height(52.dp)
                .throttledClickDefault(onClick)
                .padding(horizontal = 23.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = androidx.compose.ui.res.stringResource(R.string.wa),
                // 0xFF0B0C20 at 70% alpha
                color = Color(0xFF0B0C20).copy(alpha = 0.7f),
                fontSize = CommonHelper.dpToPxComposable(18),
                fontWeight = androidx.compose.ui.text.font.FontWeight.W500
            )
        }
    }
}
