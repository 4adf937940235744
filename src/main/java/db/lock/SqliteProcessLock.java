/*
 * Serializes database access in two layers: a reentrant lock, shared by every instance with the
 * same lock file path, guards threads in this process, and an optional exclusive file lock on that
 * file guards other processes. lock takes the thread lock first and then the file lock; unlock
 * releases them in reverse order, so each lock call must be paired with an unlock on the same
 * thread.
 */
package db.lock;

import android.annotation.SuppressLint;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class SqliteProcessLock {
    /**
     * Registry of path-to-lock entries, guarded by its own monitor; entries are never removed.
     */
    public static final HashMap locks = new HashMap();
    public FileChannel channel;
    public final boolean useThreadLock;
    public final File lockFile;
    @SuppressLint("SyntheticAccessor")
    public final Lock threadLock;

    public SqliteProcessLock(File file, String name, boolean multiInstanceInvalidation) {
        this.useThreadLock = multiInstanceInvalidation;
        // The lock file sits in the given directory; for example, the name "app.db" gives
        // "app.db.lck".
        this.lockFile = new File(file, name.concat(".lck"));
        String path = this.lockFile.getAbsolutePath();
        HashMap hashMap = locks;
        // One shared thread lock per lock file path
        synchronized (hashMap) {
            Lock lock = (Lock) hashMap.get(path);
            if (lock == null) {
                ReentrantLock reentrantLock = new ReentrantLock();
                hashMap.put(path, reentrantLock);
                lock = reentrantLock;
            }
            this.threadLock = lock;
        }
    }

    public final void lock(boolean isExclusive) {
        this.threadLock.lock();
        if (isExclusive) {
            File lockFile = this.lockFile;
            try {
                File parentFile = lockFile.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                FileChannel channel = new FileOutputStream(lockFile).getChannel();
                // Blocks until no other process holds the lock on this file.
                channel.lock();
                this.channel = channel;
            } catch (IOException e) {
                // If the file lock cannot be taken, the thread lock stays held and access goes
                // ahead without cross-process protection.
                this.channel = null;
                Log.w("SupportSQLiteLock", "Unable to grab file lock.", e);
            }
        }
    }

    public final void unlock() {
        try {
            FileChannel fileChannel = this.channel;
            if (fileChannel != null) {
                fileChannel.close();
            }
        } catch (IOException e) {
            // ignored
        }
        this.threadLock.unlock();
    }
}
