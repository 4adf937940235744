package com.dalrarel.feature.live.chat.viewmodel;

import app.base2.BaseViewModel;
import app.base2.ViewEvent;

import app.files.AudioFileCopier;

import app.live.room.CurrentRoomDetailProvider;
import app.live.room.CurrentRoomInfoProvider;
import app.live.room.CurrentRoomLookup;
import app.live.room.LiveRoomMusicListFetchJob;
import app.live.room.LiveRoomMusicSync;
import app.live.room.SelectAudioEvent;

import app.room3.PlayerDataProvider;

import lazy.LazyValue;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Handles music selection events, launching each job on the main dispatcher.
 */
public final class LiveRoomMusicViewModel extends BaseViewModel {
    public final AudioFileCopier musicRepository;
    public final LazyValue playlistState;
    public final LazyValue playerState;
    public final LazyValue volumeState;

    public LiveRoomMusicViewModel(AudioFileCopier audioFileCopier) {
        this.musicRepository = audioFileCopier;
        // Each provider is wrapped in a LazyValue rather than read directly here.
        this.playlistState = new LazyValue<>(CurrentRoomInfoProvider.INSTANCE);
        this.playerState = new LazyValue<>(CurrentRoomLookup.INSTANCE);
        this.volumeState = new LazyValue<>(CurrentRoomDetailProvider.INSTANCE);
    }

    public final PlayerDataProvider getPlaylistState() {
        return (PlayerDataProvider) this.playlistState.getValue();
    }

    @Override
    public final void handleEvent(ViewEvent viewEvent) {
        // Any event other than SelectAudioEvent throws ClassCastException. SelectAudioEvent
        // subtypes other than the two below are ignored.
        SelectAudioEvent selectAudioEvent = (SelectAudioEvent) viewEvent;
        if (selectAudioEvent instanceof SelectAudioEvent.ClearAudioEvent) {
            launchWithContext(EmptyCoroutineContext.INSTANCE, new LiveRoomMusicListFetchJob(this, null));
        } else if (selectAudioEvent instanceof SelectAudioEvent.AudioSelected) {
            // The selected event itself is passed to the sync job.
            launchWithContext(EmptyCoroutineContext.INSTANCE, new LiveRoomMusicSync(this, selectAudioEvent, null));
        }
    }
}
