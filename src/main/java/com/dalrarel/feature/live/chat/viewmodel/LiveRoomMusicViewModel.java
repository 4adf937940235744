/*
 * Turns music selection events into background jobs, each given this view model. Clearing the
 * selection launches a fetch of the music list, and choosing an audio launches a sync of that
 * choice. Three room providers are held as lazy fields; each is built on its first read and then
 * reused.
 */
package com.dalrarel.feature.live.chat.viewmodel;

import app.base2.BaseViewModel;
import app.base2.ViewEvent;

import app.files.AudioFileCopier;

import app.live.room.CurrentRoomDetailProviderKt;
import app.live.room.CurrentRoomInfoProviderKt;
import app.live.room.CurrentRoomLookup;
import app.live.room.LiveRoomMusicListFetchJobKt;
import app.live.room.LiveRoomMusicSync;
import app.live.room.SelectAudioEvent;

import app.room3.PlayerDataProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.coroutines.EmptyCoroutineContext;

public final class LiveRoomMusicViewModel extends BaseViewModel<app.base2.ViewEvent, app.base2.BaseViewState> {
    public final AudioFileCopier musicRepository;
    /**
     * Yields the current room info provider, which getPlaylistState reads as a PlayerDataProvider.
     */
    public final Lazy playlistState;
    public final Lazy<app.room3.SeatListDataProvider> playerState;
    public final Lazy<app.room3.RoomDataProvider> volumeState;

    public LiveRoomMusicViewModel(AudioFileCopier audioFileCopier) {
        this.musicRepository = audioFileCopier;
        this.playlistState = LazyKt.lazy(CurrentRoomInfoProviderKt.defaultCurrentRoomInfoProvider());
        this.playerState = LazyKt.lazy(CurrentRoomLookup.INSTANCE);
        this.volumeState = LazyKt.lazy(CurrentRoomDetailProviderKt.defaultCurrentRoomDetailProvider());
    }

    public final PlayerDataProvider getPlaylistState() {
        return (PlayerDataProvider) this.playlistState.getValue();
    }

    @Override
    public final void handleEvent(ViewEvent viewEvent) {
        // The cast throws ClassCastException for any event that is not a SelectAudioEvent.
        // SelectAudioEvent subtypes other than the two handled below do nothing.
        SelectAudioEvent selectAudioEvent = (SelectAudioEvent) viewEvent;
        if (selectAudioEvent instanceof SelectAudioEvent.ClearAudioEvent) {
            launchWithContext(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> LiveRoomMusicListFetchJobKt.fetchMusicList(this, continuation));
        } else if (selectAudioEvent instanceof SelectAudioEvent.AudioSelected) {
            // The selected event itself is passed to the sync job, which runs inside the launched
            // coroutine.
            launchWithContext(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new LiveRoomMusicSync(this, selectAudioEvent).invoke(continuation));
        }
    }
}
