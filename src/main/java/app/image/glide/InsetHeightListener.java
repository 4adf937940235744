/*
 * Store for the largest keyboard height: KeyboardHeightTracker reads getHeight on attach and
 * reports each increase through onHeightChanged.
 */
package app.image.glide;

public interface InsetHeightListener {
    int getHeight();

    void onHeightChanged(int height);
}
