/*
 * Static holder for a user id read lazily from the default shared preferences under a fixed key.
 * Every member is static, and the singleton instance carries no state.
 */
package appevents;

import android.preference.PreferenceManager;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class UserIdStore {

    public static final UserIdStore instance = new UserIdStore();
    public static final String tag = UserIdStore.class.getSimpleName();
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public static String userId;
    /**
     * Volatile, so the unlocked fast-path check in loadUserId sees the value set under the write
     * lock.
     */
    public static volatile boolean loaded;

    // Reads the stored user id once; the flag is checked again under the write lock.
    public static void loadUserId() {
        if (loaded) return;
        ReentrantReadWriteLock currentLock = lock;
        currentLock.writeLock().lock();
        try {
            if (!loaded) {
                userId = PreferenceManager.getDefaultSharedPreferences(com.facebook.FacebookSdk.getApplicationContext()).getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null);
                // Set only after the read returns, so a throwing read leaves the flag false and a
                // later call tries again.
                loaded = true;
            }
        } catch (Throwable throwable) {
            lock.writeLock().unlock();
            throw throwable;
        }
        currentLock.writeLock().unlock();
    }
}
