/*
 * Lifecycle observer that ties an adapter updater's registration on a list to a lifecycle: on
 * destroy it removes the updater from the list's observers, and every other callback does nothing.
 */
package app.xlist;


import com.dalrarel.basic.ui.adapter.AdapterDataUpdater;

public final class ListObserverBinding implements androidx.lifecycle.DefaultLifecycleObserver {

    public final BaseObservableList<Object> owner;
    public final AdapterDataUpdater<Object> observer;

    public ListObserverBinding(BaseObservableList<Object> owner, AdapterDataUpdater<Object> observer) {
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public void onDestroy(androidx.lifecycle.LifecycleOwner ownerHolder) {
        // Stops the list from notifying an adapter whose owner has been destroyed.
        owner.observers.remove(observer);
    }

    @Override
    public void onStart(androidx.lifecycle.LifecycleOwner ownerHolder) {}

    @Override
    public void onStop(androidx.lifecycle.LifecycleOwner ownerHolder) {}

    @Override
    public void onPause(androidx.lifecycle.LifecycleOwner owner) {}

    @Override
    public void onCreate(androidx.lifecycle.LifecycleOwner owner) {}

    @Override
    public void onResume(androidx.lifecycle.LifecycleOwner owner) {}

}
