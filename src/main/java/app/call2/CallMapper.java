/*
 * Converts app-side call enums into their protocol counterparts by switching on ordinal-indexed
 * lookup tables that are built once, when the nested WhenMappings class initialises. Each
 * converter reads its argument's ordinal, looks up a small case number in the matching table, and
 * switches on that number. The result therefore does not depend on the two enums declaring their
 * constants in the same order. A null argument fails with NullPointerException at ordinal(). The
 * static initialiser also fills tables for app-state events, match scenes, call-over reasons and
 * call strategies.
 */
package app.call2;

import com.dalrarel.biz.proto.CallOverReason;
import com.dalrarel.biz.proto.CallStrategy;
import com.dalrarel.biz.proto.JoinMatchScene;
import com.dalrarel.biz.proto.VideoCallScene;
import com.live.darling.data.model.call.AppStateEvent;
import com.live.darling.data.model.call.CallEndReason;
import com.live.darling.data.model.call.MatchScene;

import kotlin.NoWhenBranchMatchedException;

/**
 * Has only static methods, so it is used without an instance.
 */
public final class CallMapper {
    /**
     * Maps a CallEndReason to a CallOverReason through the CallEndReason table. The case numbers
     * here must match the numbers the static initialiser assigns to each CallEndReason constant:
     * for example, INCALL_CALLEE_HANG_UP is stored as 3, so case 3 returns
     * CALL_OVER_REASON_INCALL_CALLEE_HANG_UP.
     */
    public static final CallOverReason toCallOverReason(CallEndReason endReason) {
        // The table is sized to CallEndReason.values().length, so any ordinal is a valid index. A
        // constant the initialiser did not fill reads 0, which matches no case.
        switch (WhenMappings.$SwitchMap$com$live$darling$data$model$call$CallEndReason[endReason.ordinal()]) {
            case 1: {
                return CallOverReason.CALL_OVER_REASON_NONE;
            }
            case 2: {
                return CallOverReason.CALL_OVER_REASON_INCALL_CALLING_HANG_UP;
            }
            case 3: {
                return CallOverReason.CALL_OVER_REASON_INCALL_CALLEE_HANG_UP;
            }
            case 4: {
                return CallOverReason.CALL_OVER_REASON_INCALL_CALLING_NOT_COIN;
            }
            case 5: {
                return CallOverReason.CALL_OVER_REASON_INCALL_CALLEE_NOT_COIN;
            }
            case 6: {
                return CallOverReason.CALL_OVER_REASON_INCALL_CALLING_RTC_ERR;
            }
            case 7: {
                return CallOverReason.CALL_OVER_REASON_INCALL_CALLEE_RTC_ERR;
            }
            case 8: {
                return CallOverReason.CALL_OVER_REASON_INCALL_CALLING_LOGOUT;
            }
            case 9: {
                return CallOverReason.CALL_OVER_REASON_INCALL_CALLEE_LOGOUT;
            }
            case 10: {
                return CallOverReason.CALL_OVER_REASON_PRECALL_CALLING_HANG_UP;
            }
            case 11: {
                return CallOverReason.CALL_OVER_REASON_PRECALL_CALLEE_HANG_UP;
            }
            case 12: {
                return CallOverReason.CALL_OVER_REASON_PRECALL_CALLING_WAIT_TIMEOUT;
            }
            case 13: {
                return CallOverReason.CALL_OVER_REASON_PRECALL_CALLEE_WAIT_TIMEOUT;
            }
            case 14: {
                return CallOverReason.CALL_OVER_REASON_PRECALL_CALLING_BUSY;
            }
            case 15: {
                return CallOverReason.CALL_OVER_REASON_PRECALL_CALLEE_BUSY;
            }
            case 16: {
                return CallOverReason.CALL_OVER_REASON_PRECALL_CALLING_NOT_COIN;
            }
            case 17: {
                return CallOverReason.CALL_OVER_REASON_PRECALL_CALLEE_NOT_COIN;
            }
            case 18: {
                return CallOverReason.CALL_OVER_REASON_PRECALL_CALLING_LOGOUT;
            }
            case 19: {
                return CallOverReason.CALL_OVER_REASON_PRECALL_CALLEE_LOGOUT;
            }
            // Cases 20 to 23 come from the CallEndReason constants whose own names start with
            // CALL_OVER_REASON_. They map to the precall network and RTC error reasons, with
            // callee RTC at 22 before calling RTC at 23.
            case 20: {
                return CallOverReason.CALL_OVER_REASON_PRECALL_CALLING_NETWORK_ERR;
            }
            case 21: {
                return CallOverReason.CALL_OVER_REASON_PRECALL_CALLEE_NETWORK_ERR;
            }
            case 22: {
                return CallOverReason.CALL_OVER_REASON_PRECALL_CALLEE_RTC_ERR;
            }
            case 23: {
                return CallOverReason.CALL_OVER_REASON_PRECALL_CALLING_RTC_ERR;
            }
            case 24: {
                return CallOverReason.CALL_OVER_REASON_PRECALL_CALLEE_IN_ROOM_LIMIT;
            }
            // CallEndReason.PRECALL_CALLEE_LIMIT is stored as 25, so it comes out as
            // CALL_OVER_REASON_PRECALL_CALLEE_HANGUP_LIMIT. The in-room limit is case 24.
            case 25: {
                return CallOverReason.CALL_OVER_REASON_PRECALL_CALLEE_HANGUP_LIMIT;
            }
            case 26: {
                return CallOverReason.CALL_OVER_REASON_SYSTEM_HANG_UP;
            }
        }
        // Reached only when the ordinal's table slot is 0, which happens for a constant the
        // initialiser could not fill. It throws the Kotlin unmatched-when exception instead of
        // returning a default.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Maps the app-model VideoCallScene to the protocol VideoCallScene of the same name. The field
     * it reads is assigned the app-model scene table in the static initialiser: NONE 1, NORMAL 2,
     * MATCH 3.
     */
    public static final VideoCallScene toProtoVideoCallScene(com.live.darling.data.model.call.VideoCallScene videoCallScene) {
        // Same two-step lookup as toCallOverReason: the ordinal picks a table slot, and the slot
        // value picks the case.
        switch (WhenMappings.$SwitchMap$com$darling$biz$proto$AppStateEvent[videoCallScene.ordinal()]) {
            case 1: {
                return VideoCallScene.VIDEO_CALL_SCENE_NONE;
            }
            case 2: {
                return VideoCallScene.VIDEO_CALL_SCENE_NORMAL;
            }
            case 3: {
                return VideoCallScene.VIDEO_CALL_SCENE_MATCH;
            }
        }
        // Unlike toCallOverReason, an unfilled slot (0) falls through to here instead of throwing,
        // so an unmapped scene is sent as VIDEO_CALL_SCENE_NONE.
        return VideoCallScene.VIDEO_CALL_SCENE_NONE;
    }

    // Ordinal lookup tables used by the enum switches above.
    public static final class WhenMappings {
        /**
         * Indexed by app-model AppStateEvent ordinal. Values 1 to 8 follow the order of the
         * constants listed in the initialiser.
         */
        public static final int[] $SwitchMap$com$live$darling$data$model$call$AppStateEvent;
        /**
         * Holds the app-model VideoCallScene table, which toProtoVideoCallScene reads.
         */
        public static final int[] $SwitchMap$com$darling$biz$proto$AppStateEvent;
        /**
         * Holds the app-model MatchScene table, with values 1 to 4.
         */
        public static final int[] $SwitchMap$com$darling$biz$proto$JoinMatchScene;
        /**
         * Indexed by protocol CallOverReason ordinal. Its numbering differs from the CallEndReason
         * table from 20 onward.
         */
        public static final int[] $SwitchMap$com$darling$biz$proto$CallOverReason;
        /**
         * Indexed by app-model CallEndReason ordinal, with values 1 to 26. The cases in
         * toCallOverReason depend on these exact numbers.
         */
        public static final int[] $SwitchMap$com$live$darling$data$model$call$CallEndReason;
        /**
         * Indexed by protocol CallStrategy ordinal: NONE 1, REAL_CALL 2, FAKE_VIDEO 3.
         */
        public static final int[] $SwitchMap$com$darling$biz$proto$CallStrategy;

        static {
            // Every table is sized to its enum's values().length, so each ordinal is in range.
            // Java zero-fills new arrays, so 0 means the constant has no mapping.
            int[] appStateEvents = new int[AppStateEvent.values().length];
            // Each store sits in its own try block. If the enum loaded at run time lacks the
            // constant, the NoSuchFieldError leaves only that slot at 0, and the remaining entries
            // are still filled.
            try {
                appStateEvents[AppStateEvent.EVENT_NONE.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                appStateEvents[AppStateEvent.EVENT_ENTRY_FOREGROUND.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                appStateEvents[AppStateEvent.EVENT_HIDE_CALL_POPUP.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                appStateEvents[AppStateEvent.EVENT_EXIT_CALL.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                appStateEvents[AppStateEvent.EVENT_ENTER_BACKGROUND.ordinal()] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                appStateEvents[AppStateEvent.EVENT_SHOW_CALL_POPUP.ordinal()] = 6;
            } catch (NoSuchFieldError e) {}
            try {
                appStateEvents[AppStateEvent.EVENT_ENTER_CALL.ordinal()] = 7;
            } catch (NoSuchFieldError e) {}
            try {
                appStateEvents[AppStateEvent.EVENT_LOGOUT.ordinal()] = 8;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$com$live$darling$data$model$call$AppStateEvent = appStateEvents;
            // The protocol AppStateEvent enum names its logout constant EVENT_LOG_OUT, while the
            // app-model enum uses EVENT_LOGOUT. Both take 8 in their tables.
            int[] protoAppStateEvents = new int[com.dalrarel.biz.proto.AppStateEvent.values().length];
            try {
                protoAppStateEvents[com.dalrarel.biz.proto.AppStateEvent.EVENT_NONE.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                protoAppStateEvents[com.dalrarel.biz.proto.AppStateEvent.EVENT_ENTRY_FOREGROUND.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                protoAppStateEvents[com.dalrarel.biz.proto.AppStateEvent.EVENT_HIDE_CALL_POPUP.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                protoAppStateEvents[com.dalrarel.biz.proto.AppStateEvent.EVENT_EXIT_CALL.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                protoAppStateEvents[com.dalrarel.biz.proto.AppStateEvent.EVENT_ENTER_BACKGROUND.ordinal()] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                protoAppStateEvents[com.dalrarel.biz.proto.AppStateEvent.EVENT_SHOW_CALL_POPUP.ordinal()] = 6;
            } catch (NoSuchFieldError e) {}
            try {
                protoAppStateEvents[com.dalrarel.biz.proto.AppStateEvent.EVENT_ENTER_CALL.ordinal()] = 7;
            } catch (NoSuchFieldError e) {}
            try {
                protoAppStateEvents[com.dalrarel.biz.proto.AppStateEvent.EVENT_LOG_OUT.ordinal()] = 8;
            } catch (NoSuchFieldError e) {}
            // Protocol VideoCallScene ordinals get the same 1 to 3 numbering as the app-model
            // scene table that follows.
            int[] protoVideoCallScenes = new int[VideoCallScene.values().length];
            try {
                protoVideoCallScenes[VideoCallScene.VIDEO_CALL_SCENE_NONE.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                protoVideoCallScenes[VideoCallScene.VIDEO_CALL_SCENE_NORMAL.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                protoVideoCallScenes[VideoCallScene.VIDEO_CALL_SCENE_MATCH.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            int[] videoCallScenes = new int[com.live.darling.data.model.call.VideoCallScene.values().length];
            try {
                videoCallScenes[com.live.darling.data.model.call.VideoCallScene.VIDEO_CALL_SCENE_NONE.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                videoCallScenes[com.live.darling.data.model.call.VideoCallScene.VIDEO_CALL_SCENE_NORMAL.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                videoCallScenes[com.live.darling.data.model.call.VideoCallScene.VIDEO_CALL_SCENE_MATCH.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$com$darling$biz$proto$AppStateEvent = videoCallScenes;
            // Protocol JoinMatchScene numbering: NONE 1, NORMAL 2, GUIDE 3, REGISTER_GUIDE 4.
            int[] protoMatchScenes = new int[JoinMatchScene.values().length];
            try {
                protoMatchScenes[JoinMatchScene.JOIN_MATCH_SCENE_NONE.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                protoMatchScenes[JoinMatchScene.JOIN_MATCH_SCENE_NORMAL.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                protoMatchScenes[JoinMatchScene.JOIN_MATCH_SCENE_GUIDE.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                protoMatchScenes[JoinMatchScene.JOIN_MATCH_SCENE_REGISTER_GUIDE.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            // The app-model register-guide constant is named JOIN_MATCH_REGISTER_GUIDE, without
            // SCENE. It still takes 4, which lines it up with the protocol table.
            int[] matchScenes = new int[MatchScene.values().length];
            try {
                matchScenes[MatchScene.JOIN_MATCH_SCENE_NONE.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                matchScenes[MatchScene.JOIN_MATCH_SCENE_NORMAL.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                matchScenes[MatchScene.JOIN_MATCH_SCENE_GUIDE.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                matchScenes[MatchScene.JOIN_MATCH_REGISTER_GUIDE.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$com$darling$biz$proto$JoinMatchScene = matchScenes;
            // This protocol table has no precall network-error or precall RTC-error entries. As a
            // result, IN_ROOM_LIMIT is 20 here but 24 in the CallEndReason table, so a switch over
            // one table must not reuse the other's numbers.
            int[] callOverReasons = new int[CallOverReason.values().length];
            try {
                callOverReasons[CallOverReason.CALL_OVER_REASON_NONE.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                callOverReasons[CallOverReason.CALL_OVER_REASON_INCALL_CALLING_HANG_UP.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                callOverReasons[CallOverReason.CALL_OVER_REASON_INCALL_CALLEE_HANG_UP.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                callOverReasons[CallOverReason.CALL_OVER_REASON_INCALL_CALLING_NOT_COIN.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                callOverReasons[CallOverReason.CALL_OVER_REASON_INCALL_CALLEE_NOT_COIN.ordinal()] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                callOverReasons[CallOverReason.CALL_OVER_REASON_INCALL_CALLING_RTC_ERR.ordinal()] = 6;
            } catch (NoSuchFieldError e) {}
            try {
                callOverReasons[CallOverReason.CALL_OVER_REASON_INCALL_CALLEE_RTC_ERR.ordinal()] = 7;
            } catch (NoSuchFieldError e) {}
            try {
                callOverReasons[CallOverReason.CALL_OVER_REASON_INCALL_CALLING_LOGOUT.ordinal()] = 8;
            } catch (NoSuchFieldError e) {}
            try {
                callOverReasons[CallOverReason.CALL_OVER_REASON_INCALL_CALLEE_LOGOUT.ordinal()] = 9;
            } catch (NoSuchFieldError e) {}
            try {
                callOverReasons[CallOverReason.CALL_OVER_REASON_PRECALL_CALLING_HANG_UP.ordinal()] = 10;
            } catch (NoSuchFieldError e) {}
            try {
                callOverReasons[CallOverReason.CALL_OVER_REASON_PRECALL_CALLEE_HANG_UP.ordinal()] = 11;
            } catch (NoSuchFieldError e) {}
            try {
                callOverReasons[CallOverReason.CALL_OVER_REASON_PRECALL_CALLING_WAIT_TIMEOUT.ordinal()] = 12;
            } catch (NoSuchFieldError e) {}
            try {
                callOverReasons[CallOverReason.CALL_OVER_REASON_PRECALL_CALLEE_WAIT_TIMEOUT.ordinal()] = 13;
            } catch (NoSuchFieldError e) {}
            try {
                callOverReasons[CallOverReason.CALL_OVER_REASON_PRECALL_CALLING_BUSY.ordinal()] = 14;
            } catch (NoSuchFieldError e) {}
            try {
                callOverReasons[CallOverReason.CALL_OVER_REASON_PRECALL_CALLEE_BUSY.ordinal()] = 15;
            } catch (NoSuchFieldError e) {}
            try {
                callOverReasons[CallOverReason.CALL_OVER_REASON_PRECALL_CALLING_NOT_COIN.ordinal()] = 16;
            } catch (NoSuchFieldError e) {}
            try {
                callOverReasons[CallOverReason.CALL_OVER_REASON_PRECALL_CALLEE_NOT_COIN.ordinal()] = 17;
            } catch (NoSuchFieldError e) {}
            try {
                callOverReasons[CallOverReason.CALL_OVER_REASON_PRECALL_CALLING_LOGOUT.ordinal()] = 18;
            } catch (NoSuchFieldError e) {}
            try {
                callOverReasons[CallOverReason.CALL_OVER_REASON_PRECALL_CALLEE_LOGOUT.ordinal()] = 19;
            } catch (NoSuchFieldError e) {}
            try {
                callOverReasons[CallOverReason.CALL_OVER_REASON_PRECALL_CALLEE_IN_ROOM_LIMIT.ordinal()] = 20;
            } catch (NoSuchFieldError e) {}
            try {
                callOverReasons[CallOverReason.CALL_OVER_REASON_PRECALL_CALLEE_HANGUP_LIMIT.ordinal()] = 21;
            } catch (NoSuchFieldError e) {}
            try {
                callOverReasons[CallOverReason.CALL_OVER_REASON_SYSTEM_HANG_UP.ordinal()] = 22;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$com$darling$biz$proto$CallOverReason = callOverReasons;
            // Numbers here follow the case order in toCallOverReason, so changing one requires
            // changing the other. For example, SYSTEM_HANG_UP is 26 here, and case 26 returns
            // CALL_OVER_REASON_SYSTEM_HANG_UP.
            int[] callEndReasons = new int[CallEndReason.values().length];
            try {
                callEndReasons[CallEndReason.NONE.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                callEndReasons[CallEndReason.INCALL_CALLING_HANG_UP.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                callEndReasons[CallEndReason.INCALL_CALLEE_HANG_UP.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                callEndReasons[CallEndReason.INCALL_CALLING_NOT_COIN.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                callEndReasons[CallEndReason.INCALL_CALLEE_NOT_COIN.ordinal()] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                callEndReasons[CallEndReason.INCALL_CALLING_RTC_ERR.ordinal()] = 6;
            } catch (NoSuchFieldError e) {}
            try {
                callEndReasons[CallEndReason.INCALL_CALLEE_RTC_ERR.ordinal()] = 7;
            } catch (NoSuchFieldError e) {}
            try {
                callEndReasons[CallEndReason.INCALL_CALLING_LOGOUT.ordinal()] = 8;
            } catch (NoSuchFieldError e) {}
            try {
                callEndReasons[CallEndReason.INCALL_CALLEE_LOGOUT.ordinal()] = 9;
            } catch (NoSuchFieldError e) {}
            try {
                callEndReasons[CallEndReason.PRECALL_CALLING_HANG_UP.ordinal()] = 10;
            } catch (NoSuchFieldError e) {}
            try {
                callEndReasons[CallEndReason.PRECALL_CALLEE_HANG_UP.ordinal()] = 11;
            } catch (NoSuchFieldError e) {}
            try {
                callEndReasons[CallEndReason.PRECALL_CALLING_WAIT_TIMEOUT.ordinal()] = 12;
            } catch (NoSuchFieldError e) {}
            try {
                callEndReasons[CallEndReason.PRECALL_CALLEE_WAIT_TIMEOUT.ordinal()] = 13;
            } catch (NoSuchFieldError e) {}
            try {
                callEndReasons[CallEndReason.PRECALL_CALLING_BUSY.ordinal()] = 14;
            } catch (NoSuchFieldError e) {}
            try {
                callEndReasons[CallEndReason.PRECALL_CALLEE_BUSY.ordinal()] = 15;
            } catch (NoSuchFieldError e) {}
            try {
                callEndReasons[CallEndReason.PRECALL_CALLING_NOT_COIN.ordinal()] = 16;
            } catch (NoSuchFieldError e) {}
            try {
                callEndReasons[CallEndReason.PRECALL_CALLEE_NOT_COIN.ordinal()] = 17;
            } catch (NoSuchFieldError e) {}
            try {
                callEndReasons[CallEndReason.PRECALL_CALLING_LOGOUT.ordinal()] = 18;
            } catch (NoSuchFieldError e) {}
            try {
                callEndReasons[CallEndReason.PRECALL_CALLEE_LOGOUT.ordinal()] = 19;
            } catch (NoSuchFieldError e) {}
            try {
                // These four constants carry a CALL_OVER_REASON_ prefix in the app-model enum
                // itself. They sit at 20 to 23, between PRECALL_CALLEE_LOGOUT and
                // PRECALL_CALLEE_IN_ROOM_LIMIT.
                callEndReasons[CallEndReason.CALL_OVER_REASON_PRECALL_CALLING_NETWORK_ERR.ordinal()] = 20;
            } catch (NoSuchFieldError e) {}
            try {
                callEndReasons[CallEndReason.CALL_OVER_REASON_PRECALL_CALLEE_NETWORK_ERR.ordinal()] = 21;
            } catch (NoSuchFieldError e) {}
            try {
                callEndReasons[CallEndReason.CALL_OVER_REASON_PRECALL_CALLEE_RTC_ERR.ordinal()] = 22;
            } catch (NoSuchFieldError e) {}
            try {
                callEndReasons[CallEndReason.CALL_OVER_REASON_PRECALL_CALLING_RTC_ERR.ordinal()] = 23;
            } catch (NoSuchFieldError e) {}
            try {
                callEndReasons[CallEndReason.PRECALL_CALLEE_IN_ROOM_LIMIT.ordinal()] = 24;
            } catch (NoSuchFieldError e) {}
            try {
                callEndReasons[CallEndReason.PRECALL_CALLEE_LIMIT.ordinal()] = 25;
            } catch (NoSuchFieldError e) {}
            try {
                callEndReasons[CallEndReason.SYSTEM_HANG_UP.ordinal()] = 26;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$com$live$darling$data$model$call$CallEndReason = callEndReasons;
            int[] callStrategies = new int[CallStrategy.values().length];
            try {
                callStrategies[CallStrategy.CALL_STRATEGY_NONE.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                callStrategies[CallStrategy.CALL_STRATEGY_REAL_CALL.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                callStrategies[CallStrategy.CALL_STRATEGY_FAKE_VIDEO.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$com$darling$biz$proto$CallStrategy = callStrategies;
        }
    }
}
