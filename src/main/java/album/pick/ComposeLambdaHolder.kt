/*
 * Holds one shared composable lambda that fills its parent and centres a loading animation of size
 * 60, so callers reuse the same instance.
 */
package album.pick

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.state.loadingAnimation

object ComposeLambdaHolder {
    val composableLambda: @Composable () -> Unit = {
        Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            loadingAnimation(size = 60)
        }
    }
}
