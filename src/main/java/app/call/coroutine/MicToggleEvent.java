/*
 * Call event carrying a single enabled flag for the microphone.
 */
package app.call.coroutine;

public final class MicToggleEvent extends CallEvent {
    public final boolean enabled;

    public MicToggleEvent(boolean z) {
        this.enabled = z;
    }
}
