/*
 * Shows a 62dp circular countdown badge whose progress is drawn behind an image and a bold label.
 * The Animatable and the countdown coroutine are both keyed on state.value, so writing a new value
 * to state restarts the countdown from index, and onClick fires once the value reaches zero.
 */
package app.room.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import app.helpers.CommonHelper
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.live.darling.R

@Composable
fun showEmptyState(index: Int, state: MutableState<Long>, onClick: () -> Unit) {
    // A new state.value discards the old Animatable and starts a fresh one at index, so progress
    // never carries over between restarts.
    val animatable = remember(state.value) {
        Animatable(index.toFloat())
    }
    // Restarting with the same key cancels the running countdown, which makes animateTo throw, so
    // onClick only fires for a countdown that finishes.
    LaunchedEffect(state.value) {
        AnimateToZeroCoroutine(
            animatable,
            index,
            onClick,
        )
    }
    Box(
        modifier = Modifier
            .size(62.dp)
            .drawBehind(
                CircularProgressDrawLambda(
                    animatable,
                    index,
                ),
            ),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            modifier = Modifier.size(56.dp),
            painter = painterResource(
                id = 2131231393,
            ),
            contentDescription = null,
        )
        // Drawn over the image because Box stacks children in order, both centred.
        Text(
            text = stringResource(R.string.w8),
            fontSize = CommonHelper.dpToPxComposable(12),
            color = Color((-29755932858646528L).toULong()),
            fontWeight = FontWeight.Bold,
        )
    }
}

/** Counts [animatable] down from [seconds] to 0 at one unit a second, then calls [onDone]. */
private suspend fun AnimateToZeroCoroutine(animatable: Animatable<Float, *>, seconds: Int, onDone: () -> Unit) {
    // With seconds = 5 the value falls linearly from 5 to 0 over 5000 ms, reading 2.5 at 2.5 s;
    // with seconds = 0 the duration is zero and it finishes at once.
    animatable.animateTo(0f, tween(seconds * 1000, easing = LinearEasing))
    // Skipped if animateTo is cancelled, because the cancellation exception leaves before this
    // call.
    onDone()
}
