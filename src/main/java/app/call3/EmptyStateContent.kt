/*
 * Shows a centred image above a bold label for an empty state; tapping the label calls the
 * caller's refresh lambda through a throttled click, while the surrounding box swallows taps with
 * the no-op action.
 */
package app.call3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.live.darling.R
import app.blur.throttledClickDefault as throttledClick

@Composable
fun EmptyStateContent(
    onRefresh: () -> Unit,
) {
    // The no-op click keeps taps on the empty area from reaching views below
    Box(
        modifier = Modifier.throttledClick(EmptyAction),
        contentAlignment = Alignment.Center,
    ) {
        // Decorative image at a fixed 112 by 52 dp size, hidden from accessibility by the null
        // description.
        Image(
            painter = painterResource(2131230871),
            contentDescription = null,
            modifier = Modifier.size(112.dp, 52.dp),
        )

        // The runner is remembered with onRefresh as its key, so the click modifier gets the same
        // object across recompositions and a new one only when a different lambda is passed in.
        Text(
            text = stringResource(R.string.oy),
            modifier = Modifier.throttledClick(remember(onRefresh) { ActionRunner(onRefresh) }),
            color = colorResource(R.color.mp),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
