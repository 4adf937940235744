/*
 * Playback event listener that reacts only to start: onStart launches RoomStateCoroutine in the
 * fragment's lifecycle coroutine scope, which hides the binding's overlay view. Every other
 * callback does nothing, and handleEvent reports each event as handled by returning true.
 */
package app.home;

import androidx.lifecycle.LifecycleKt;

import app.events.MediaEventListener;
import media.PlaybackEvent;

public final class RoomStateListener implements MediaEventListener {
    public final UserProfileFragment fragment;

    public RoomStateListener(UserProfileFragment userProfileFragment) {
        this.fragment = userProfileFragment;
    }

    @Override
    public final void onStart() {
        UserProfileFragment userProfileFragment = this.fragment;
        // Tied to the fragment's lifecycle scope, so the job is cancelled when that lifecycle is
        // destroyed.
        kotlinx.coroutines.BuildersKt.launch(LifecycleKt.getCoroutineScope(userProfileFragment.getLifecycle()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RoomStateCoroutine(userProfileFragment, null));
    }

    @Override
    public final void onError(int code, String message) {
    }

    @Override
    public final void onStateChanged(int state, PlaybackEvent event) {
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final boolean handleEvent(PlaybackEvent event) {
        return true;
    }
}
