/*
 * Runnable that calls UserIdStore.loadUserId, so the stored user id is read on whatever thread
 * runs it.
 */
package appevents;

public final class UserIdLoadTask implements Runnable {

    public UserIdLoadTask() {
    }

    @Override
    public final void run() {
        UserIdStore store = UserIdStore.instance;
        store.getClass();
        UserIdStore.loadUserId();
    }
}
