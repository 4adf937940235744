/*
 * Builds, once at class initialization, seven int tables that turn an enum constant's ordinal into
 * a small case number for switches over call types, call scenes, match types, ban options and game
 * types. Each table is filled in the static block before it is stored in its field. Case numbers
 * start at 1 and follow the order in which constants are assigned below. Any ordinal that is never
 * assigned reads 0, which matches none of those numbers.
 */
package call;

import com.dalrarel.biz.proto.BanOptType;
import com.dalrarel.biz.proto.GameType;
import com.dalrarel.biz.proto.VideoCallScene;
import com.dalrarel.biz.proto.VideoCallType;
import com.dalrarel.biz.proto.VideoMatchType;

// Ordinal lookup tables used by switches over call-related enums.
public final class CallEnumSwitchMaps {
    /**
     * Indexed by the ordinal of the imported proto VideoCallType and holds 1 to 13 for the
     * thirteen constants assigned in the static block.
     */
    public static final int[] $SwitchMap$com$darling$biz$proto$VideoCallType;
    public static final int[] $SwitchMap$com$darling$biz$proto$VideoCallScene;
    /**
     * Indexed by the ordinal of the event-model VideoCallType, whose thirteen constants get the
     * same numbers 1 to 13 as the proto table, in the same positions.
     */
    public static final int[] $SwitchMap$com$live$darling$libs$event$model$call$VideoCallType;
    /**
     * Indexed by the ordinal of the data-model VideoCallScene and numbered 1 to 3, matching the
     * proto scene table position for position.
     */
    public static final int[] $SwitchMap$com$live$darling$data$model$call$VideoCallScene;
    public static final int[] $SwitchMap$com$darling$biz$proto$VideoMatchType;
    /**
     * Holds 1 to 9 for the nine ban option constants assigned below.
     */
    public static final int[] $SwitchMap$com$darling$biz$proto$BanOptType;
    /**
     * GAME_TYPE_NONE gets 3 here, after CONFRONT and RANK, because numbers follow assignment
     * order; every other table gives its NONE constant 1.
     */
    public static final int[] $SwitchMap$com$darling$biz$proto$GameType;

    static {
        // Sizing by values().length gives one slot per constant, so any ordinal is in range. Every
        // slot starts at 0 and stays 0 unless assigned.
        int[] callTypes = new int[VideoCallType.values().length];
        // Each assignment has its own try, so a constant absent from the loaded enum raises
        // NoSuchFieldError for that entry alone. The error is swallowed and the slot stays 0,
        // while the other entries and class initialization still complete.
        try {
            callTypes[VideoCallType.VIDEO_CALL_TYPE_NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // For example, if VIDEO_CALL_TYPE_CALL_START has ordinal 1, callTypes[1] becomes 2. A
            // switch that reads callTypes[type.ordinal()] then takes case 2.
            callTypes[VideoCallType.VIDEO_CALL_TYPE_CALL_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            callTypes[VideoCallType.VIDEO_CALL_TYPE_CALL_TIMEOUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            callTypes[VideoCallType.VIDEO_CALL_TYPE_CALL_CANCEL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            callTypes[VideoCallType.VIDEO_CALL_TYPE_CALL_HANGUP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            callTypes[VideoCallType.VIDEO_CALL_TYPE_CALLEE_REJECT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            callTypes[VideoCallType.VIDEO_CALL_TYPE_CALLEE_BUSY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            callTypes[VideoCallType.VIDEO_CALL_TYPE_CALLEE_TIMEOUT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            callTypes[VideoCallType.VIDEO_CALL_TYPE_CALLEE_HANGUP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            callTypes[VideoCallType.VIDEO_CALL_TYPE_CALLEE_NO_COIN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            callTypes[VideoCallType.VIDEO_CALL_TYPE_CALL_NO_COIN.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            callTypes[VideoCallType.VIDEO_CALL_TYPE_CALL_NET_ERROR.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            callTypes[VideoCallType.VIDEO_CALL_TYPE_CALLEE_NET_ERROR.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        // The field is written only after its table is complete, so each static final field
        // receives a filled array exactly once.
        $SwitchMap$com$darling$biz$proto$VideoCallType = callTypes;
        int[] callScenes = new int[VideoCallScene.values().length];
        try {
            callScenes[VideoCallScene.VIDEO_CALL_SCENE_NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            callScenes[VideoCallScene.VIDEO_CALL_SCENE_NORMAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            callScenes[VideoCallScene.VIDEO_CALL_SCENE_MATCH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$darling$biz$proto$VideoCallScene = callScenes;
        // Fully qualified names are needed here because this VideoCallType, and the data-model
        // VideoCallScene further down, share simple names with the imported proto enums.
        int[] eventCallTypes = new int[com.live.darling.libs.event.model.call.VideoCallType.values().length];
        try {
            eventCallTypes[com.live.darling.libs.event.model.call.VideoCallType.VIDEO_CALL_TYPE_NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventCallTypes[com.live.darling.libs.event.model.call.VideoCallType.VIDEO_CALL_TYPE_CALL_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            eventCallTypes[com.live.darling.libs.event.model.call.VideoCallType.VIDEO_CALL_TYPE_CALL_TIMEOUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            eventCallTypes[com.live.darling.libs.event.model.call.VideoCallType.VIDEO_CALL_TYPE_CALL_CANCEL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            eventCallTypes[com.live.darling.libs.event.model.call.VideoCallType.VIDEO_CALL_TYPE_CALL_HANGUP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            // CALLED_* constants take the numbers the proto table gives CALLEE_*, and
            // NO_ENOUGH_COIN and NET_ERR take those of NO_COIN and NET_ERROR. A switch written
            // against either enum therefore uses identical case numbers.
            eventCallTypes[com.live.darling.libs.event.model.call.VideoCallType.VIDEO_CALL_TYPE_CALLED_REJECT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            eventCallTypes[com.live.darling.libs.event.model.call.VideoCallType.VIDEO_CALL_TYPE_CALLED_BUSY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            eventCallTypes[com.live.darling.libs.event.model.call.VideoCallType.VIDEO_CALL_TYPE_CALLED_TIMEOUT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            eventCallTypes[com.live.darling.libs.event.model.call.VideoCallType.VIDEO_CALL_TYPE_CALLED_HANGUP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            eventCallTypes[com.live.darling.libs.event.model.call.VideoCallType.VIDEO_CALL_TYPE_CALLED_NO_ENOUGH_COIN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            eventCallTypes[com.live.darling.libs.event.model.call.VideoCallType.VIDEO_CALL_TYPE_CALL_NO_ENOUGH_COIN.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            eventCallTypes[com.live.darling.libs.event.model.call.VideoCallType.VIDEO_CALL_TYPE_CALL_NET_ERR.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            eventCallTypes[com.live.darling.libs.event.model.call.VideoCallType.VIDEO_CALL_TYPE_CALLED_NET_ERR.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$live$darling$libs$event$model$call$VideoCallType = eventCallTypes;
        int[] modelCallScenes = new int[com.live.darling.data.model.call.VideoCallScene.values().length];
        try {
            modelCallScenes[com.live.darling.data.model.call.VideoCallScene.VIDEO_CALL_SCENE_NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modelCallScenes[com.live.darling.data.model.call.VideoCallScene.VIDEO_CALL_SCENE_NORMAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modelCallScenes[com.live.darling.data.model.call.VideoCallScene.VIDEO_CALL_SCENE_MATCH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$live$darling$data$model$call$VideoCallScene = modelCallScenes;
        // Match types are numbered 1 for NONE, 2 for QUEUE and 3 for GLOBAL.
        int[] matchTypes = new int[VideoMatchType.values().length];
        try {
            matchTypes[VideoMatchType.VIDEO_MATCH_TYPE_NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            matchTypes[VideoMatchType.VIDEO_MATCH_TYPE_QUEUE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            matchTypes[VideoMatchType.VIDEO_MATCH_TYPE_GLOBAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$darling$biz$proto$VideoMatchType = matchTypes;
        // Ban options are numbered 1 to 9 in the order assigned, with ACCOUNT_BAN_OPT_NONE as 1.
        int[] banOptTypes = new int[BanOptType.values().length];
        try {
            banOptTypes[BanOptType.ACCOUNT_BAN_OPT_NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            banOptTypes[BanOptType.ACCOUNT_BAN_OPT_WARNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            banOptTypes[BanOptType.ACCOUNT_BAN_OPT_PICK_MUTE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            banOptTypes[BanOptType.ACCOUNT_BAN_OPT_PUBLICH_CHAT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            banOptTypes[BanOptType.ACCOUNT_BAN_OPT_ENTER_ROOM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            banOptTypes[BanOptType.ACCOUNT_BAN_OPT_BAN_USER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            banOptTypes[BanOptType.ACCOUNT_BAN_OPT_BAN_ROOM.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            banOptTypes[BanOptType.ACCOUNT_BAN_OPT_ROOM_INFO.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            banOptTypes[BanOptType.ACCOUNT_BAN_OPT_USER_INFO.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$darling$biz$proto$BanOptType = banOptTypes;
        int[] gameTypes = new int[GameType.values().length];
        try {
            gameTypes[GameType.GAME_TYPE_CONFRONT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            gameTypes[GameType.GAME_TYPE_RANK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            gameTypes[GameType.GAME_TYPE_NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$darling$biz$proto$GameType = gameTypes;
    }
}
