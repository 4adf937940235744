package app.room.ui4;

import app.base2.BaseViewModel;
import app.base2.ViewEvent;

/**
 * Any event that is not an ItemEvent fails the cast.
 */
public final class AdapterItemBinder extends BaseViewModel {
    @Override
    public final void handleEvent(ViewEvent viewEvent) {
        // Only the event type is checked; no further handling.
        ItemEvent itemEvent = (ItemEvent) viewEvent;
    }
}
