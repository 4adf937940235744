/*
 * Call event carrying a single enabled flag for the camera.
 */
package app.call.coroutine;

public final class CameraToggleEvent extends CallEvent {
    public final boolean enabled;

    public CameraToggleEvent(boolean z) {
        this.enabled = z;
    }
}
