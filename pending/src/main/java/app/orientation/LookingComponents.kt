package app.orientation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.y_2
import androidx.compose.foundation.text.selection.n1_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.blur.throttledClickDefault
import app.helpers.CommonHelper
import com.live.darling.R
import app.flow2.b_2
import p0.f_2
import p1.k0_2
import p1.v_2
import androidx.compose.ui.text.font.FontWeight

object LookingComponents {
    @Composable
    fun LookingChip(
        selected: Boolean,
        modifier: Modifier = Modifier,
        label: String = androidx.compose.ui.res.stringResource(R.string.lk)
    ) {
        // The handler comes from LookingLocals rather than a parameter, so the no-op default
        // applies unless one is supplied.
        val onClick = LookingLocals.LocalLookingChipClick.current
        val shaped = y_2.e(n1_2.j(Modifier, f_2.a(26)))
        // Gradient 0xFF31E4DC -> 0xFF29FF7B, dimmed while not selected
        val gradient = k0_2(
            listOf(
                v_2.b(-58013686635167744L, if (selected) 1.0f else 0.4f),
                v_2.b(-60236216246730752L, if (!selected) 0.4f else 1.0f)
            ),
            null, 0L, 9187343241974906880L, 0
        )
        // The caller's modifier is appended after the built-in size, background and click.
        Box(
            modifier = y_2.f(androidx.compose.foundation.a_2.a(shaped, gradient, null, 6), 52)
                .throttledClickDefault {
                    // Only a selected chip forwards taps; taps on an unselected chip are dropped.
                    if (selected) onClick()
                }
                .then(modifier),
            contentAlignment = b_2.a_2.e
        ) {
            Text(
                text = label,
                // 0xFF0B0C20 while selected
                color = if (selected) v_2(-68948037715623936L) else v_2.b,
                fontSize = CommonHelper.dpToPxComposable(18),
                fontWeight = androidx.compose.ui.text.font.FontWeight.W700
            )
        }
    }

    @Composable
    fun LookingLabel() {
        val onClick = LookingLocals.LocalLookingLabelClick.current
        // Background 0xFFF8F8F8
        val background = androidx.compose.foundation.a_2.c(n1_2.j(Modifier, f_2.a(26)), -1978055778107392L)
        Box(
            modifier = androidx.compose.foundation.layout.v_2.h(
                y_2.f(background, 52)
                    .throttledClickDefault(onClick),
                23, 0.0f, 2
            ),
            contentAlignment = b_2.a_2.e
        ) {
            Text(
                text = androidx.compose.ui.res.stringResource(R.string.wa),
                // 0xFF0B0C20 at 70% alpha
                color = v_2.b(-68948037715623936L, 0.7f),
                fontSize = CommonHelper.dpToPxComposable(18),
                fontWeight = androidx.compose.ui.text.font.FontWeight.W500
            )
        }
    }
}
