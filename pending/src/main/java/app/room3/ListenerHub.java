package app.room3;

import androidx.lifecycle.t0_2;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import app.room.RoomSession;

import ui.viewmodel.BaseViewModel;

public abstract class ListenerHub implements RoomSession {

    public final t0_2 _store = new t0_2();
    /**
     * The copy-on-write set lets listeners be added or removed while notifyViewModels is
     * iterating.
     */
    public final CopyOnWriteArraySet<BaseViewModel> listeners = new CopyOnWriteArraySet<>();

    @Override
    public final void notifyViewModels() {
        Iterator<BaseViewModel> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().getClass();
        }
    }

    @Override
    public final void destroy() {
        this._store.a();
        // After destroy the set is empty, so later notifications reach no view model.
        this.listeners.clear();
    }
}
