/*
 * Lifecycle observer that is always enabled and, on each start or stop, logs the map entry's key
 * and posts a ProcessToken built from the application and that key to the SupervisorClient held in
 * LifecycleTracker.eventBuilder. Start builds the token with false and stop builds it with true.
 */
package lifecycle;

import android.app.Application;

import app.upload.LoggerProxy;

import com.live.darling.libs.gartatia.lifecycle.ActiveLifecycle;
import com.live.darling.libs.gartatia.lifecycle.Lifecycle;
import com.live.darling.libs.goldeneye.lifecycle.supervisor.ProcessToken;

import java.util.Map;

public final class ProcessTokenToggle implements Lifecycle, ActiveLifecycle {
    public final Map.Entry entry;
    public final Application application;

    /**
     * The entry key is cast to String on every call, so a key of another type throws
     * ClassCastException from the log line, before the try block.
     */
    public ProcessTokenToggle(Map.Entry entry, Application application) {
        this.entry = entry;
        this.application = application;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void start() {
        //关闭supervisor
        LoggerProxy.INSTANCE.d(LifecycleTracker.getTag(), "attached " + (String) entry.getKey() + " turned OFF");
        LifecycleTracker.getTag();
        String simpleName = (String) entry.getKey();

        // The client is read fresh on each call; when it is null nothing is posted, and any
        // throwable from building or posting the token is caught here, so start itself does not
        // throw from this point on.
        try {
            SupervisorClient eventBuilder = LifecycleTracker.eventBuilder;
            if (eventBuilder != null) {
                eventBuilder.post(ProcessToken.Companion.createToken(application, (String) entry.getKey(), false));
            }
        } catch (Throwable t) {
        }
    }

    @Override
    public final void stop() {
        //打开supervisor
        LoggerProxy.INSTANCE.d(LifecycleTracker.getTag(), "attached " + (String) entry.getKey() + " turned ON");
        LifecycleTracker.getTag();
        String simpleName = (String) entry.getKey();

        // Mirrors start, but builds the token with true; a null client or a thrown error is
        // handled in the same way.
        try {
            SupervisorClient eventBuilder = LifecycleTracker.eventBuilder;
            if (eventBuilder != null) {
                eventBuilder.post(ProcessToken.Companion.createToken(application, (String) entry.getKey(), true));
            }
        } catch (Throwable t) {
        }
    }
}
