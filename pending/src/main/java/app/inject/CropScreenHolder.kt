package app.inject

import app.compose.util.j_2

object CropScreenHolder {

    // Composable content showing the loading animation on the crop screen
    @JvmField
    val cropScreenContent = f1.a_2(
        { composer: j_2, changed: Int -> app.inject.cropScreenContent(composer, changed) },
        -1039052209,
        false
    )
}
