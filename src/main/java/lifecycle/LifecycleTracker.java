package lifecycle;

import com.live.darling.libs.gartatia.lifecycle.Lifecycle;

import java.util.LinkedHashSet;

/**
 * The lifecycles attached to each monitored component kind (activities, services, tasks, other
 * components), one delegate a kind; the *LifecycleBridge singletons forward to these.
 */
public final class LifecycleTracker {
    public static final ActivityDelegate activityDelegate = new ActivityDelegate();
    public static final ServiceDelegate serviceDelegate = new ServiceDelegate();
    public static final TaskDelegate taskDelegate = new TaskDelegate();
    public static final ComponentDelegate componentDelegate = new ComponentDelegate();

    /** The supervisor an attached ProcessTokenToggle posts its entry's on / off token to. */
    public static SupervisorClient eventBuilder = SupervisorClient.INSTANCE;

    public static String getTag() {
        return LifecycleMonitor.TAG;
    }

    /** An attached lifecycle is started at once and stopped when it is detached. */
    public static class Delegate {
        private final LinkedHashSet<Lifecycle> lifecycles = new LinkedHashSet<>();

        public void attach(Lifecycle lifecycle) {
            synchronized (lifecycles) {
                if (!lifecycles.add(lifecycle)) return;
            }
            lifecycle.start();
        }

        public void detach(Lifecycle lifecycle) {
            synchronized (lifecycles) {
                if (!lifecycles.remove(lifecycle)) return;
            }
            lifecycle.stop();
        }

        public boolean isAttached() {
            synchronized (lifecycles) {
                return !lifecycles.isEmpty();
            }
        }
    }

    public static final class ActivityDelegate extends Delegate {}

    public static final class ServiceDelegate extends Delegate {}

    public static final class TaskDelegate extends Delegate {}

    public static final class ComponentDelegate extends Delegate {}
}
