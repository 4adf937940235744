/*
 * Declares one Compose layer-rendering call that receives the Composer and an int k.
 */
package app.avatar;

import androidx.compose.runtime.Composer;

public interface ComposeLayerRenderer {

    void renderLayer(Composer composer, int k);

}
