/*
 * Hosts a Lottie view that loops R.raw.loading forever inside a square sized in dp. The Dp and Int
 * overloads convert their size and call the Float version.
 */
package app.ui.state

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.live.darling.R

@Composable
fun loadingAnimation(
    modifier: Modifier = Modifier,
    size: Float
) {
    // factory runs only when the view is first created, so the animation is set and started once,
    // not on every recomposition.
    AndroidView(
        factory = { context ->
            LottieAnimationView(context).apply {
              setAnimation(R.raw.loading)
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
            }
        },
        modifier = modifier.size(size.dp)
    )
}

// The same animation sized in Dp or in whole dp (callers pass both)
@Composable
fun loadingAnimation(modifier: Modifier = Modifier, size: Dp) = loadingAnimation(modifier, size.value)

/**
 * For example, the Int 30 becomes 30f, which gives the same 30-dp square as the Float call.
 */
@Composable
fun loadingAnimation(modifier: Modifier = Modifier, size: Int) = loadingAnimation(modifier, size.toFloat())
