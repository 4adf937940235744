package app.inject

import androidx.compose.runtime.Composer

object CropScreenHolder {

    // Composable content showing the loading animation on the crop screen
    @JvmField
    val cropScreenContent = f1.a_2(
        { composer: Composer, changed: Int -> app.inject.cropScreenContent(composer, changed) },
        -1039052209,
        false
    )
}
