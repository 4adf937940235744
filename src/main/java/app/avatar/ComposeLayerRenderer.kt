package app.avatar

import androidx.compose.runtime.Composable

/**
 * Same shape as ComposeContentRenderer; only the method name differs.
 */
interface ComposeLayerRenderer {

    @Composable
    fun renderLayer()

}
