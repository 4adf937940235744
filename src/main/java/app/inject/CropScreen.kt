package app.inject

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.state.loadingAnimation

/** The crop screen's content: the loading animation in the middle (the written form of pending CropScreenContent). */
@Composable
fun CropScreen() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        loadingAnimation(size = 60)
    }
}
