/*
 * Base room session that owns a ViewModelStore and a set of registered view models. destroy clears
 * the store, which clears the view models it holds, and then empties the set.
 */
package app.room3;


import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import app.room.RoomSession;

import ui.viewmodel.BaseViewModel;

public abstract class ListenerHub implements RoomSession {

    public final androidx.lifecycle.ViewModelStore _store = new androidx.lifecycle.ViewModelStore();
    /**
     * Copy-on-write, so iteration walks a snapshot and is unaffected by concurrent adds or
     * removals.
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
        this._store.clear();
        this.listeners.clear();
    }
}
