package app.inject

import androidx.compose.runtime.Composer

object CropScreenHolder {

    // Composable content showing the loading animation on the crop screen
    @JvmField
    val cropScreenContent = androidx.compose.runtime.internal.composableLambdaInstance(-1039052209, false, { composer: Composer, changed: Int -> app.inject.cropScreenContent(composer, changed) })
}
