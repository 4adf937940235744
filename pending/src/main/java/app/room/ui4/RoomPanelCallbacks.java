package app.room.ui4;

import com.live.darling.data.model.room.RoomModeConfig;
import com.live.darling.data.model.room.RoomTag;

/**
 * Holds six callbacks as plain function types.
 */
public final class RoomPanelCallbacks {
    public final g20.a_2<t10.n_2> onOpen, onCancel;
    public final g20.l_2<String, t10.n_2> onQueryChange;
    public final g20.a_2<t10.n_2> onConfirm;
    public final g20.l_2<RoomModeConfig, t10.n_2> onModeChanged;
    public final g20.l_2<RoomTag, t10.n_2> onTagChanged;

    /**
     * onOpen, onCancel and onConfirm take no argument. The others receive the new query, mode or
     * tag.
     */
    public RoomPanelCallbacks(OpenCallback function0, CancelCallback function02, QueryChangeCallback function1, ConfirmCallback function03, ModeChangeCallback function12, TagChangeCallback function13) {
        this.onOpen = function0;
        this.onCancel = function02;
        this.onQueryChange = function1;
        this.onConfirm = function03;
        this.onModeChanged = function12;
        this.onTagChanged = function13;
    }
}
