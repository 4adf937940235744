/*
 * Declares one Compose rendering call that receives the Composer and an int k.
 */
package app.avatar;

import androidx.compose.runtime.Composer;

public interface ComposeContentRenderer {

    void renderContent(Composer composer, int k);

}
