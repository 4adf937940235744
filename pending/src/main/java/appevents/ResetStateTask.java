/*
 * Persists the current event collection, then replaces it with an empty one; persisting first
 * keeps the swap from dropping the old collection's events.
 */
package appevents;

public final class ResetStateTask implements Runnable {

    public ResetStateTask() {
    }

    @Override
    public final void run() {
        if (hi.a_2.b(GetInitInfoResponse.class)) {
            return;
        }
        try {
            int current = FlushState.current;
            FlushState.persist(GetInitInfoResponse.appEventCollection);
            GetInitInfoResponse.appEventCollection = new AppEventCollection();
        } catch (Throwable t) {
            hi.a_2.a(GetInitInfoResponse.class, t);
        }
    }
}
