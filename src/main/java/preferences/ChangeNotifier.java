package preferences;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the listeners of one store scope which key changed, or that the scope was cleared.
 */
public final class ChangeNotifier implements ChangeCallback {
    public final CopyOnWriteArrayList<ChangeCallback> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void onKeyChanged(String key) {
        for (ChangeCallback listener : listeners) {
            listener.onKeyChanged(key);
        }
    }

    @Override
    public void onCleared() {
        for (ChangeCallback listener : listeners) {
            listener.onCleared();
        }
    }
}
