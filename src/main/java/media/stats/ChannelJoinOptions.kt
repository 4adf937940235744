package media.stats

/**
 * The options of one RTC join; AgoraRtcManager copies them into the engine's ChannelMediaOptions.
 */
data class ChannelJoinOptions(
    var channelProfile: Int? = null,
    var audienceLatencyLevel: Int? = null,
    var publishCameraTrack: Boolean? = null,
    var publishMediaPlayerId: Int? = null,
    var publishCustomAudioTrack: Boolean? = null,
    var publishCustomVideoTrack: Boolean? = null,
    var publishEncodedVideoTrack: Boolean? = null,
    var publishSecondaryCameraTrack: Boolean? = null,
    var publishMicrophoneTrack: Boolean? = null,
    var publishScreenCaptureAudio: Boolean? = null,
    var publishScreenCaptureVideo: Boolean? = null,
    var publishCustomAudioTrackId: Int? = null,
    var publishMediaPlayerAudioTrack: Boolean? = null,
    var publishMediaPlayerVideoTrack: Boolean? = null,
    var autoSubscribeVideo: Boolean? = null,
    var autoSubscribeAudio: Boolean? = null,
    var enableAudioRecordingOrPlayout: Boolean? = null,
    var enableBuiltInMediaEncryption: Boolean? = null,
    var clientRoleType: Int? = null,
    var defaultVideoStreamType: Int? = null,
    var mediaPlayerAudioDelayMs: Int? = null,
    var publishRhythmPlayerTrack: Boolean? = null,
    var isInteractiveAudience: Boolean? = null,
    var customVideoTrackId: Int? = null,
    var isAudioFilterable: Boolean? = null,
)
