/*
 * Lists the scenes from which matching can be joined, including NONE.
 */
package com.live.darling.data.model.call;

public enum MatchScene {
    JOIN_MATCH_SCENE_NONE,
    JOIN_MATCH_SCENE_NORMAL,
    JOIN_MATCH_SCENE_GUIDE,
    JOIN_MATCH_REGISTER_GUIDE;
}
