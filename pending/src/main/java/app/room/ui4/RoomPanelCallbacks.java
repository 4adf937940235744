/*
 * Immutable holder for six room-panel callbacks: two no-argument actions, a query-text handler, a
 * confirm action, and handlers that receive a new RoomModeConfig or RoomTag. The constructor
 * stores each argument in the matching field unchanged, with no null checks.
 */
package app.room.ui4;

import com.live.darling.data.model.room.RoomModeConfig;
import com.live.darling.data.model.room.RoomTag;

public final class RoomPanelCallbacks {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onOpen, onCancel;
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> onQueryChange;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm;
    public final kotlin.jvm.functions.Function1<RoomModeConfig, kotlin.Unit> onModeChanged;
    public final kotlin.jvm.functions.Function1<RoomTag, kotlin.Unit> onTagChanged;

    public RoomPanelCallbacks(OpenCallback function0, CancelCallback function02, QueryChangeCallback function1, ConfirmCallback function03, ModeChangeCallback function12, TagChangeCallback function13) {
        this.onOpen = function0;
        this.onCancel = function02;
        this.onQueryChange = function1;
        this.onConfirm = function03;
        this.onModeChanged = function12;
        this.onTagChanged = function13;
    }
}
