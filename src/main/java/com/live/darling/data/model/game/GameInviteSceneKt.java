/*
 * Maps each invite scene to its statistics label, with NONE mapping to an empty string.
 */
package com.live.darling.data.model.game;

import kotlin.NoWhenBranchMatchedException;

public final class GameInviteSceneKt {

    public static String toStatics(GameInviteScene scene) {

        switch (scene) {
            case  NONE:
                return "";
            case  ACTIVE_GUIDE:
                return "fun_page_stay";
            case  SYS_INVITE:
                return "game_room_find_player";
            case  SYS_GUIDE:
                return "system_auto_unpaied_user";
        }
        // Reached only if no case matches, such as a constant without a label; a null scene throws
        // NullPointerException at the switch instead.
        throw new NoWhenBranchMatchedException();
    }
}
