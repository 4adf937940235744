/*
 * Declares five music player states as constants with no fields or methods.
 */
package com.dalrarel.feature.live.chat.datacenter.dataprovider;

public enum MusicPlayerStatus { PLAYING, PAUSE, STOP, ERROR, CAN_NOT_PLAY
}
