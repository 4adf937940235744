/*
 * Call event pairing a long user id with a TextureView, which is stored as a plain View.
 */
package app.call.coroutine;

import android.view.TextureView;
import android.view.View;

public final class BindVideoViewEvent extends CallEvent {

    public final View view;
    public final long userId;

    public BindVideoViewEvent(long j, TextureView textureView) {
        this.userId = j;
        this.view = textureView;
    }
}
