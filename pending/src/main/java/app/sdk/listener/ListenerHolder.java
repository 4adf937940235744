/*
 * Immutable holder keeping one ViewModelStoreOwnerHolder in its adapter field.
 */
package app.sdk.listener;

public final class ListenerHolder {
    public final ViewModelStoreOwnerHolder adapter;

    public ListenerHolder(ViewModelStoreOwnerHolder adapter) {
        this.adapter = adapter;
    }
}
