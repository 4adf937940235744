/*
 * Builds a lookup from MsgType ordinal to case number once, at class load, for switches over
 * MsgType.
 */
package app.room2;

import com.live.darling.data.model.room.MsgType;

// Maps MsgType ordinals to switch case labels.
public final class MsgTypeSwitchMap {
    public static final int[] $SwitchMap$com$live$darling$data$model$room$MsgType;

    static {
        int[] caseLabels = new int[MsgType.values().length];
        try {
            // Only MSG_TYPE_FOLLOW_GLIDE gets case 1, and every other slot stays 0. If that
            // constant is absent at run time, the NoSuchFieldError is swallowed and no slot is
            // set.
            caseLabels[MsgType.MSG_TYPE_FOLLOW_GLIDE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$live$darling$data$model$room$MsgType = caseLabels;
    }
}
