/*
 * Declares three music play modes as constants with no fields or methods.
 */
package com.dalrarel.feature.live.chat.datacenter.dataprovider;

public enum MusicPlayMode { REPEAT_ALL, REPEAT_RANDOM, REPEAT_SINGLE
}
