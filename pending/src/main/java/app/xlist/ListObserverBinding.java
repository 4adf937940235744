package app.xlist;

import androidx.lifecycle.e_2;
import androidx.lifecycle.u_2;

import adapter.ListObserver;

/**
 * Ties an observer's registration to a lifecycle. Only destruction has an effect.
 */
public final class ListObserverBinding implements e_2 {

    public final ObservableList2<Object> owner;
    public final ListObserver<Object> observer;

    public ListObserverBinding(ObservableList2<Object> owner, ListObserver<Object> observer) {
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public void onDestroy(u_2 ownerHolder) {
        // Removing the observer on destroy stops list changes reaching a destroyed owner.
        owner.observers.remove(observer);
    }

    @Override
    public void onStart(u_2 ownerHolder) {}

    @Override
    public void onStop(u_2 ownerHolder) {}

    @Override
    public void x() {}

    @Override
    public void c() {}

    @Override
    public void l() {}

}
