/*
 * Holds the audio list for the music source screen and reloads it on request. A ResetEvent
 * launches MusicSourceLoad with this view model, and every other intent is ignored.
 */
package com.dalrarel.feature.live.chat.viewmodel

import com.live.darling.data.file.data.AudioInfo

import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import app.viewmodel.ViewModelHost
import app.live.room.MusicSourceIntent
import app.live.room.MusicSourceLoad
import app.live.room.ResetEvent
import app.files.LocalMusicSource
import app.room.RoomManager
import androidx.compose.runtime.snapshots.SnapshotStateList as StateList

import kotlin.coroutines.EmptyCoroutineContext

/**
 * Music source view model
 */
class MusicSourceViewModel(
    val localMusicSource: LocalMusicSource
) : BaseViewModel<ViewEvent, BaseViewState>() {
    
    val audioState = StateList<AudioInfo>()

    /**
     * This is the same list object as audioState, so a change made under either name shows under
     * the other.
     */
    val audio: StateList<AudioInfo> = audioState
    
    /**
     * Looked up once, on first access. NONE skips locking, so access is assumed to come from a
     * single thread.
     */
    val playerProvider by lazy(LazyThreadSafetyMode.NONE) {
        (RoomManager.instance.currentSession as? ViewModelHost)?.playerDataProvider
    }
    
    override fun handleEvent(event: ViewEvent) {
        when (event as MusicSourceIntent) {
            is ResetEvent -> launchWithContext(EmptyCoroutineContext) { MusicSourceLoad(this@MusicSourceViewModel)() }
            else -> Unit
        }
    }
}
