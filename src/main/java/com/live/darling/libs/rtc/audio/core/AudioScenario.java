package com.live.darling.libs.rtc.audio.core;

/**
 * The audio scenario.
 */
public enum  AudioScenario {
    /**
     * The default audio scenario
     */
    AUDIO_SCENARIO_DEFAULT,
    /**
     * The game streaming audio scenario
     */
    AUDIO_SCENARIO_GAME_STREAMING,
    /**
     * The chatroom entertainment audio scenario
     */
    AUDIO_SCENARIO_CHAT_ROOM,
    /**
     * The chorus audio scenario
     */
    AUDIO_SCENARIO_CHORUS,
    /**
     * The meeting audio scenario
     */
    AUDIO_SCENARIO_MEETING
}
