/*
 * Declares one callback that receives an EventBuilder, an int key, x and y ints, and the active
 * Composer.
 */
package app.blur;

import androidx.compose.runtime.Composer;

import core.EventBuilder;

public interface LayoutCallback {
    void onItemLaidOut(EventBuilder layoutResult, int key, int x, Composer composer, int y);
}
