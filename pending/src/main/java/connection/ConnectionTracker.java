/*
 * Wraps Context.bindService and unbindService, recording each tracked ServiceConnection in a
 * concurrent map so unbinding can find it and a repeated bind can be logged. getInstance lazily
 * creates one shared tracker using double-checked locking on a static lock. Binding first refuses
 * packages in the stopped state. It then binds either directly or, on API 29 and up with an
 * executor, through ServiceBindingCompat. A tracked entry is removed again if binding returns
 * false or throws. Connections of type UntrackedServiceConnection bypass the map on both paths.
 */
package connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import common.Checks;
import common.UntrackedServiceConnection;

import compat.ServiceBindingCompat;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import packages.PackageInfoProvider;

public final class ConnectionTracker {

    public static final Object lock = new Object();
    /**
     * Declared volatile so the unlocked first check in getInstance sees a fully constructed
     * tracker.
     */
    public static volatile ConnectionTracker instance;
    /**
     * Each tracked connection is stored under itself: putIfAbsent in bindServiceInternal adds it
     * and unbindService removes it.
     */
    public final ConcurrentHashMap bindings = new ConcurrentHashMap();

    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker connectionTracker = instance;
        Checks.checkNotNull(connectionTracker);
        return connectionTracker;
    }

    @ResultIgnorabilityUnspecified
    public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
        // Uses the context's class name as the caller name in the duplicate-binding log. It passes
        // no executor, so the plain Context.bindService overload is used.
        return bindServiceInternal(context, context.getClass().getName(), intent, serviceConnection, flags, null);
    }

    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        // Untracked connections and ones not in the map are unbound directly. The listed
        // exceptions are swallowed, so unbinding twice does not throw.
        if ((serviceConnection instanceof UntrackedServiceConnection) || !this.bindings.containsKey(serviceConnection)) {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
            }
        } else {
            try {
                try {
                    // The stored value is the connection that was registered under this key.
                    ServiceConnection serviceConnection2 = (ServiceConnection) this.bindings.get(serviceConnection);
                    context.unbindService(serviceConnection2);
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
                }
            } finally {
                // Runs in finally so the entry is dropped even when unbinding throws something
                // outside the caught types.
                ConcurrentHashMap concurrentHashMap = this.bindings;
                concurrentHashMap.remove(serviceConnection);
            }
        }
    }

    public final boolean bindServiceInternal(Context context, String callerName, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        ComponentName component = intent.getComponent();
        // An intent without an explicit component skips the stopped-package check. A
        // NameNotFoundException also lets binding go ahead.
        if (component != null) {
            String packageName = component.getPackageName();
            boolean equals = "com.google.android.gms".equals(packageName);
            try {
                // Refuse to bind to services of a package in the stopped state
                if ((PackageInfoProvider.from(context).getApplicationInfo(0, packageName).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        boolean bound;
        if (serviceConnection instanceof UntrackedServiceConnection) {
            boolean bindService;
            if (executor == null) {
                executor = null;
            }
            // Below API 29, or with no executor, the classic three-argument bindService is used.
            if (Build.VERSION.SDK_INT < 29 || executor == null) {
                bindService = context.bindService(intent, serviceConnection, flags);
            } else {
                bindService = ServiceBindingCompat.bindWithExecutor(flags, context, intent, serviceConnection, executor);
            }
            bound = bindService;
        } else {
            boolean bindService2;
            ConcurrentHashMap concurrentHashMap = this.bindings;
            // Registers the connection under itself before binding. The warning is logged only
            // when an existing entry is a different object.
            ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
            if (!(serviceConnection2 == null || serviceConnection == serviceConnection2)) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", new Object[]{serviceConnection, callerName, intent.getAction()}));
            }
            if (executor == null) {
                executor = null;
            }
            try {
                if (Build.VERSION.SDK_INT < 29 || executor == null) {
                    bindService2 = context.bindService(intent, serviceConnection, flags);
                } else {
                    bindService2 = ServiceBindingCompat.bindWithExecutor(flags, context, intent, serviceConnection, executor);
                }
            } catch (Throwable th) {
                // The two-argument remove clears only this exact mapping before the exception is
                // rethrown.
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                throw th;
            }
            bound = bindService2;
            // A false result means nothing was bound. The entry is dropped so that unbindService
            // does not treat the connection as tracked.
            if (!bound) {
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                return false;
            }
        }
        return bound;
    }
}
