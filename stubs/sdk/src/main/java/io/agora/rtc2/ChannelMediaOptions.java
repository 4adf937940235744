// Stand-in for Agora RTC's io.agora.rtc2.ChannelMediaOptions (Agora's native SDK can't run here):
// the options a join carries.
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Integer channelProfile;
    public Integer audienceLatencyLevel;
    public Boolean publishCameraTrack;
    public Integer publishMediaPlayerId;
    public Boolean publishCustomAudioTrack;
    public Boolean publishCustomVideoTrack;
    public Boolean publishEncodedVideoTrack;
    public Boolean publishSecondaryCameraTrack;
    public Boolean publishMicrophoneTrack;
    public Boolean publishScreenCaptureAudio;
    public Boolean publishScreenCaptureVideo;
    public Integer publishCustomAudioTrackId;
    public Boolean publishMediaPlayerAudioTrack;
    public Boolean publishMediaPlayerVideoTrack;
    public Boolean autoSubscribeVideo;
    public Boolean autoSubscribeAudio;
    public Boolean enableAudioRecordingOrPlayout;
    public Boolean enableBuiltInMediaEncryption;
    public Integer clientRoleType;
    public Integer defaultVideoStreamType;
    public Integer mediaPlayerAudioDelayMs;
    public String token;
    public Boolean publishRhythmPlayerTrack;
    public Boolean isInteractiveAudience;
    public Integer customVideoTrackId;
    public Boolean isAudioFilterable;
}
