/*
 * Holds a room music player's state as StateFlows (playlist, current track, mode, status, volume,
 * progress) and drives the session's player resource from the play, stop, pause, resume, seek and
 * next calls. Its collaborators come lazily from the current room session. refreshPlayState gates
 * playback on the user being owner or admin and on a seat, moving status between CAN_NOT_PLAY and
 * STOP. Many writes happen in viewModelScope coroutines, so the flows change after the call
 * returns. Collectors send start and end statistics and clear progress, and an RTC listener
 * supplies position and track completion.
 */
package app.room3

import androidx.compose.ui.layout.j0_2
import androidx.lifecycle.viewModelScope
import app.logging.AppLogger
import app.rtc.events.RtcEventDispatcher
import app.rtc2.RtcEventHandler
import app.room.RoomManager
import app.viewmodel.ViewModelHost
import com.dalrarel.feature.live.chat.datacenter.dataprovider.MusicPlayMode
import com.dalrarel.feature.live.chat.datacenter.dataprovider.MusicPlayerStatus
import com.live.darling.data.file.data.AudioInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ui.viewmodel.BaseViewModel
import java.util.Random

@Suppress("unused")
class PlayerDataProvider: BaseViewModel() {
    /**
     * Each of these three is resolved once, on first access, from the session current at that
     * moment; if that session is not a ViewModelHost, null is cached for this provider's lifetime.
     */
    val playerProvider by lazy {
        val nsProvider = RoomManager.instance.currentSession as? ViewModelHost
        nsProvider?.resourceHolder
    }

    val roomInfo by lazy {
        val nsProvider = RoomManager.instance.currentSession as? ViewModelHost
        nsProvider?.roomInfoViewModel
    }

    val liveRoomInfo by lazy {
        val nsProvider = RoomManager.instance.currentSession as? ViewModelHost
        nsProvider?.seatListProvider
    }

    /**
     * Returns the cached resourceHolder, so every player call below is skipped through ?. when the
     * session gave none.
     */
    val player: ResourceHolder?
        get() {
            return playerProvider
        }


    val playlist = MutableStateFlow<List<AudioInfo>>(emptyList())
    /**
     * Each View field is the same MutableStateFlow instance as its source, so writes through
     * either name reach the same collectors.
     */
    val playlistView = playlist
    val currentAudio = MutableStateFlow<AudioInfo?>(null)
    val currentAudioView = currentAudio

    val playMode = MutableStateFlow<MusicPlayMode>(MusicPlayMode.REPEAT_ALL)
    val playModeView = playMode

    val playerStatus = MutableStateFlow<MusicPlayerStatus>(MusicPlayerStatus.CAN_NOT_PLAY)
    val playerStatusView = playerStatus

    val volume = MutableStateFlow<Int>(50)
    val volumeView = volume

    /**
     * JvmField exposes this as a plain field to Java; seekTo and the position callback set it, and
     * the status collector resets it.
     */
    @JvmField val progress = MutableStateFlow<Long>(0)
    val progressView = progress

    val random by lazy { Random() }


    fun refreshPlayState() {
        viewModelScope.launch {
            // Only an owner or admin who is on a seat may play; anything else stops playback and
            // locks the status at CAN_NOT_PLAY.
            val can = roomInfo?.isOwnerOrAdmin == true && liveRoomInfo?.isCurrentUserOnSeat() == true
            if (!can) {
                stop()
                playerStatus.value = MusicPlayerStatus.CAN_NOT_PLAY
                return@launch
            }

            // A repeat call while unlocked keeps the current status; only leaving CAN_NOT_PLAY
            // resets it to STOP and reapplies the volume.
            if (playerStatusView.value != MusicPlayerStatus.CAN_NOT_PLAY) return@launch
            playerStatus.value = MusicPlayerStatus.STOP
            val currentVolume = volumeView.value
            viewModelScope.launch {
                player?.resource?.run {
                    setLogLevel(currentVolume)
                    setRemoteVideoStreamType(currentVolume)
                }
            }
        }
    }


    init {
        // shouldReport is true only while status is PLAYING and a track is set; carrying the track
        // lets the collector name the music in both events.
        val combined = combine(playerStatusView, currentAudioView) { status, audio ->
            val shouldReport = status == MusicPlayerStatus.PLAYING && audio != null
            shouldReport to audio
        }

        // Reports play start/end statistics whenever the playing state changes
        var prev: Pair<Boolean, AudioInfo?> = false to null

        viewModelScope.launch {
            combined.collect { (shouldReport, audio) ->
                val prevReportFlag = prev.first
                val prevAudio = prev.second

                // Events fire only when shouldReport changes: false to true sends play_start for
                // the new track, and true to false sends play_end for the previous one, because
                // currentAudio may already be null. Switching tracks while shouldReport stays true
                // sends neither.
                if (prevReportFlag != shouldReport) {
                    val room = roomInfo
                    // Missing room info gives an empty room id rather than skipping the event.
                    val roomId = room?.roomId?.toString() ?: ""

                    if (shouldReport) {
                        if (audio != null) {
                            val musicName = audio.name
                            val event = j0_2.g(
                                AppLogger.instance,
                                "StatisticUtil",
                                "action:room_music_play_start,room_id:$roomId,music_name:$musicName",
                                "room_music_play_start"
                            )
                            event.put("room_id", roomId)
                            event.put("music_name", musicName)
                            event.priority = 0
                            event.send()
                        }
                    } else {
                        if (prevAudio != null) {
                            val musicName = prevAudio.name
                            val event = j0_2.g(
                                AppLogger.instance,
                                "StatisticUtil",
                                "action:room_music_play_end,room_id:$roomId,music_name:$musicName",
                                "room_music_play_end"
                            )
                            event.put("room_id", roomId)
                            event.put("music_name", musicName)
                            event.priority = 0
                            event.send()
                        }
                    }
                }

                // Updated on every emission, so the next comparison sees the latest track.
                prev = shouldReport to audio
            }
        }


        viewModelScope.launch {
            playerStatusView.collect { status ->
                if (status >= MusicPlayerStatus.STOP) {
                    progress.value = 0
                }
            }
        }



    }

    fun play(audio: AudioInfo) {
        // Status is read synchronously: a locked player ignores the call, and a playing one is
        // stopped first.
        if (playerStatusView.value == MusicPlayerStatus.CAN_NOT_PLAY) return

        if (playerStatusView.value == MusicPlayerStatus.PLAYING) {
            stop()
        }
        AppLogger.instance.info("PlayerDataProvider", "play $audio")
        viewModelScope.launch {
            currentAudio.value = audio
            player?.resource?.joinChannelWithOptions(audio.path, false, 1, 0)
            // Checked again inside the coroutine so a lock applied in between is not replaced by
            // PLAYING.
            if (playerStatusView.value != MusicPlayerStatus.CAN_NOT_PLAY) playerStatus.value = MusicPlayerStatus.PLAYING
        }
    }

    fun playNext() {
        AppLogger.instance.info("PlayerDataProvider", "playNext")
        viewModelScope.launch {
            if (playerStatusView.value != MusicPlayerStatus.CAN_NOT_PLAY) playerStatus.value = MusicPlayerStatus.STOP
        }

        // With an empty playlist only the STOP set above happens.
        if (playlist.value.isEmpty()) {
            return
        }
        when (playMode.value) {
            MusicPlayMode.REPEAT_RANDOM -> {
                // nextInt(size) returns 0 to size-1, so shuffle may pick the track already
                // playing.
                val nextIndex = random.nextInt(playlist.value.size)
                play(playlist.value[nextIndex])
            }

            else -> {
                // With three tracks, index 1 gives 2, index 2 wraps to 0, and no current track or
                // one missing from the list (-1) starts at 0; every mode except REPEAT_RANDOM uses
                // this order.
                val index = currentAudioView.value?.let { playlist.value.indexOf(it) } ?: -1
                val nextIndex = when (index) {
                    -1 -> 0
                    playlist.value.size - 1 -> 0
                    else -> index + 1
                }
                play(playlist.value[nextIndex])
            }
        }
    }

    fun setPlaylist(audioList: List<AudioInfo>) {
        viewModelScope.launch {
            playlist.value = audioList
            currentAudioView.value?.let {
                // contains uses AudioInfo equality; the current track keeps playing only if it is
                // still in the new list.
                if (!audioList.contains(it)) {
                    stop()
                }
            }
        }
    }

    fun pause() {
        AppLogger.instance.info("PlayerDataProvider", "pause")
        viewModelScope.launch { PauseCoroutine(this@PlayerDataProvider).execute() }
    }

    fun resume() {
        AppLogger.instance.info("PlayerDataProvider", "resume")
        viewModelScope.launch { PlayCoroutine(this@PlayerDataProvider).execute() }
    }

    /** Moves the playing track to [position] (ms). */
    fun seekTo(position: Long) {
        // The position is narrowed to Int for the resource call, and progress is set at once
        // rather than waiting for the next position callback.
        player?.resource?.muteRemoteAudio(position.toInt())
        progress.value = position
    }

    /**
     * The engine's audio mixing callbacks (RtcEventDispatcher): the position is the progress; a track played to its
     * end (reason 723, all loops completed) goes on as the play mode says.
     */
    private val mixingListener = object : RtcEventHandler {
        override fun onAudioMixingPositionChanged(position: Long) {
            // Each engine position callback overwrites progress, including a value just set by
            // seekTo.
            progress.value = position
        }

        override fun onAudioMixingStateChanged(state: Int, errorCode: Int) {
            if (errorCode == 723) viewModelScope.launch { CompletionCoroutine(this@PlayerDataProvider).execute() }
        }
    }

    init {
        // The closeable removes the listener when the view model is cleared, so the shared
        // dispatcher list stops holding and calling this instance.
        RtcEventDispatcher.listeners.add(mixingListener)
        addCloseable { RtcEventDispatcher.listeners.remove(mixingListener) }
    }

    fun stop() {
        AppLogger.instance.error("PlayerDataProvider", "stop")
        viewModelScope.launch {
            // Clearing the track makes shouldReport false, so a playing track gets its play_end
            // event.
            currentAudio.value = null
            player?.resource?.getVersion()
            // The check keeps a locked player at CAN_NOT_PLAY instead of unlocking it to STOP.
            if (playerStatusView.value != MusicPlayerStatus.CAN_NOT_PLAY) playerStatus.value = MusicPlayerStatus.STOP
        }
    }
}
