/*
 * View model that drives the PlayerHolder singleton. Clearing the view model releases that holder.
 * A CallUiEventInstance event stops the player and sets the holder's state to STATE_STOP.
 */
package com.dalrarel.live.call.viewmodel;

import com.live.darling.design.player.PlayerState;

import app.base2.BaseViewModel;
import app.base2.ViewEvent;
import app.call.coroutine.CallUiEvent;
import app.player.PlayerHolder;


import androidx.media3.exoplayer.ExoPlayer;

public final class FakeCallPlayerViewModel extends BaseViewModel {

    @Override
    public final void onCleared() {
        PlayerHolder.Companion.getInstance().release();
    }

    @Override
    public final void handleEvent(ViewEvent event) {
        if ((CallUiEvent) event instanceof CallUiEvent.CallUiEventInstance) {
                PlayerHolder holder = PlayerHolder.Companion.getInstance();
            ExoPlayer player = holder.getPlayer();
            // The player may be absent. The state is still set to STATE_STOP afterwards, so
            // observers see a stop even when no player exists.
            if (player != null) {
                player.stop();
            }
            holder.getState().setValue(PlayerState.STATE_STOP);
        }
    }
}
