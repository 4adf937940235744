package com.live.darling.design.dialog;

import app.base2.BaseViewModel;
import app.base2.ViewEvent;

/**
 * View model for the input dialog. It keeps no state.
 */
public final class InputDialogViewModel extends BaseViewModel {

    @Override
    public final void handleEvent(ViewEvent uiEvent) {
        // Only the event type is checked; no event is handled.
        InputDialogEvent event = (InputDialogEvent) uiEvent;
    }
}
