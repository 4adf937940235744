/*
 * Lists two error kinds: a repeated tag and a failed channel creation.
 */
package com.live.darling.libs.rtm;

public enum RtmError {
    SameTag,
    CreateChannelFail
}
