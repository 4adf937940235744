package cytetra

import androidx.compose.runtime.Composable

/** One animated emoji as the emoji box shows it: its still picture and the width/height ratio of its box. */
abstract class CyteTra {
    @Composable
    abstract fun render()

    abstract fun getAspectRatio(): Float
}
