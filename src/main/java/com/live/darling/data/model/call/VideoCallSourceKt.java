/*
 * Maps a call source to the label string used for statistics. The switch returns one fixed string
 * for each listed constant and throws for anything else.
 */
package com.live.darling.data.model.call;

import kotlin.NoWhenBranchMatchedException;

public final class VideoCallSourceKt {

    public static final String toStatics(VideoCallSource callSource) {
        // A null callSource makes the switch throw NullPointerException before any case runs.
        switch (callSource) {
            case CALL_FROM_HOME:
                return "home";
            case CALL_FROM_PROFILE_WINDOW:
                return "profile_widow";
            case CALL_FROM_PROFILE_BUTTON:
                return "profile_button";
            case CALL_FROM_MESSAGE:
                return "message";
            case CALL_FROM_CHAT:
                return "chat";
            case CALL_FROM_NOTIFY:
                // A notification source yields an empty label rather than an exception.
                return "";
            case CALL_FROM_MATCHING_FLOAT_WINDOW:
                return "match_float_window";
            case CALL_FROM_MATCH_JOIN_CHANNEL:
            case CALL_FROM_MATCH_PLAY_VIDEO:
                // Both match sources return the same label, so the result cannot tell them apart.
                return "match";
        }
        // This line is reached only when callSource is a constant that none of the cases above
        // names.
        throw new NoWhenBranchMatchedException();
    }
}
