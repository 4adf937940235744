/*
 * A view model whose handler casts each event to ProfileEvent, so any other event type throws
 * ClassCastException.
 */
package app.datepicker;

import app.base2.BaseViewModel;
import app.base2.ViewEvent;

public final class ProfileEventHandler extends BaseViewModel {

    @Override
    public void handleEvent(ViewEvent uiEvent) {
        ProfileEvent event = (ProfileEvent) uiEvent;

    }
}
