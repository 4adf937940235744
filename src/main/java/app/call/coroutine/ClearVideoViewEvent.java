/*
 * Call event carrying a TextureView, stored as a plain View, with no user id.
 */
package app.call.coroutine;

import android.view.TextureView;
import android.view.View;

public final class ClearVideoViewEvent extends CallEvent {

    public final View view;

    public ClearVideoViewEvent(TextureView textureView) {
        this.view = textureView;
    }
}
