package app.dispatch2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.node.o1_2;
import androidx.compose.ui.text.input.z0_2;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.prediction.PredictionSession;
import app.text.PlayerControlsHelper;

import callbacks.Callback;
import collections.ValueList;

import com.dalrarel.basic.ui.views.tablayout.CustomTabLayout;
import com.dalrarel.basic.ui.views.tablayout.CustomTabLayout.Scrollers.StartSnapScroller;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.d0_2;

import compat.ActivityHelper;
import compat.RecreateSupport;
import compat.TokenCheckTask;
import compat.UnregisterCallbacksTask;

import kotlin.Unit;

import game.DownloadListener;
import gamelog.GameLogConfig;

import java.lang.reflect.Method;
import java.util.Iterator;

import registry.CallbackRegistry;
import tasks.TaskFlags;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.logger.SudLogger;

/**
 * One Runnable type whose kind selects the action; target must be of the type that kind casts it
 * to, or run throws ClassCastException.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void invokeCallbacks() {
        CallbackRegistry registry = (CallbackRegistry) target;
        // Every callback runs while the registry lock is held, so callbacks block other users of
        // that lock until all have run.
        synchronized (registry) {
            for (Callback callback : registry.callbacks) {
                callback.invoke();
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AnimRenderer.syncStoredLocales((Context) target);
                return;
            case 1: {
                Toolbar toolbar = (Toolbar) target;
                Toolbar.f_2 expandedView = toolbar.M;
                androidx.appcompat.view.menu.h_2 menu = null;
                if (expandedView != null) {
                    menu = expandedView.b;
                }
                if (menu != null) {
                    menu.collapseActionView();
                }
                return;
            }
            case 2: {
                androidx.compose.ui.platform.d_2 owner = (androidx.compose.ui.platform.d_2) target;
                ValueList v = androidx.compose.ui.platform.d_2.K;
                // Each traced section is closed in finally, so begin and end stay paired even when
                // a step throws.
                Trace.beginSection("measureAndLayout");
                try {
                    androidx.compose.ui.platform.a_2 view = owner.a;
                    int nodeFlag = o1_2.a;
                    view.b(true);
                    Unit unit = Unit.INSTANCE;
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    owner.e();
                } finally {
                    Trace.endSection();
                }
                // Reset only after both steps finish; if either throws, the flag stays set.
                owner.G = false;
                return;
            }
            case 3: {
                Activity activity = (Activity) target;
                int recreateFlag = ActivityHelper.flag;
                // A finishing activity is never recreated.
                if (!activity.isFinishing()) {
                    int api = Build.VERSION.SDK_INT;
                    boolean handled = false;
                    if (api >= 28) {
                        Class<?> threadClass = RecreateSupport.activityThreadClass;
                        activity.recreate();
                        handled = true;
                    } else {
                        // API 26/27 relaunch through reflection, other levels recreate directly;
                        // any failure falls back to a plain recreate()
                        Class<?> threadClass = RecreateSupport.activityThreadClass;
                        boolean relaunch = api == 26 || api == 27;
                        Method method27 = RecreateSupport.relaunchMethod;
                        // Reflection is used only when the needed methods resolved: API 26/27
                        // needs the relaunch method, and every level needs one of the two stop
                        // methods.
                        if (!(relaunch && method27 == null
                                || RecreateSupport.stopMethod == null && RecreateSupport.legacyStopMethod == null)) {
                            try {
                                Object token = RecreateSupport.tokenField.get(activity);
                                // A null token or instrumentation leaves handled false, so the
                                // plain recreate below still runs.
                                if (token != null) {
                                    Object instrumentation = RecreateSupport.instrumentationField.get(activity);
                                    if (instrumentation != null) {
                                        Application app = activity.getApplication();
                                        RecreateSupport.LifecycleCallbacks callback = new RecreateSupport.LifecycleCallbacks(activity);
                                        app.registerActivityLifecycleCallbacks(callback);
                                        Handler handler = RecreateSupport.mainHandler;
                                        // The token check is posted before the relaunch is
                                        // attempted, and removal is posted in finally, so the
                                        // lifecycle callback is unregistered even if the invoke
                                        // throws.
                                        handler.post(new TokenCheckTask(callback, token));
                                        try {
                                            if (relaunch) {
                                                Object[] args = new Object[]{token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE};
                                                method27.invoke(instrumentation, args);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            handler.post(new UnregisterCallbacksTask(app, callback));
                                        }
                                        // Reached only when the call returned; a throw skips this,
                                        // and the catch below leaves handled false so recreate()
                                        // runs as a fallback.
                                        handled = true;
                                    }
                                }
                            } catch (Throwable ignore) {
                            }
                        }
                    }
                    if (!handled) {
                        activity.recreate();
                    }
                }
                return;
            }
            case 4: {
                FragmentManager fm = (FragmentManager) target;
                // Calls d() on every listener in the manager's list.
                Iterator iterator = fm.o.iterator();
                while (iterator.hasNext()) {
                    ((FragmentManager.l_2) iterator.next()).d();
                }
                return;
            }
            case 5: {
                z0_2.g(target);
                int flag = TaskFlags.value;
                throw null;
            }
            case 6: {
                PredictionSession session = (PredictionSession) target;
                PredictionSession.Request pending = session.pendingRequest;
                // With no pending request nothing is sent.
                if (pending != null) {
                    session.client.handle(pending);
                }
                return;
            }
            case 7:
                ((PlayerControlsHelper) target).toggleVisibility();
                return;
            case 8: {
                CustomTabLayout h = (CustomTabLayout) target;
                LinearLayoutManager manager;
                RecyclerView.LayoutManager layoutManager;
                Context context = h.getContext();
                StartSnapScroller snapScroller = new StartSnapScroller(context);
                snapScroller.setTargetPosition(h.selectedPosition);
                layoutManager = h.recyclerView.getLayoutManager();
                // Only a LinearLayoutManager can run the snap scroller; any other layout manager
                // means no scroll happens.
                manager = (layoutManager instanceof LinearLayoutManager) ? (LinearLayoutManager) layoutManager : null;
                if (manager != null) {
                    manager.startSmoothScroll(snapScroller);
                }
                return;
            }
            case 9: {
                FirebaseMessaging messaging = (FirebaseMessaging) target;
                d0_2 component = FirebaseMessaging.l;
                if (messaging.g()) {
                    messaging.k();
                }
                return;
            }
            case 10: {
                com.google.firebase.messaging.c0_2 settings = (com.google.firebase.messaging.c0_2) target;
                // The set stays locked while it is joined, so no other thread holding the same
                // lock can change it mid-write. Each entry is followed by the separator, e.g.
                // entries a and b with separator "," give "a,b,".
                synchronized (settings.d) {
                    SharedPreferences.Editor edit = settings.a.edit();
                    String key = settings.b;
                    StringBuilder builder = new StringBuilder();
                    for (String s : settings.d) {
                        builder.append(s);
                        builder.append(settings.c);
                    }
                    // commit() writes synchronously and its result is ignored.
                    edit.putString(key, builder.toString()).commit();
                    return;
                }
            }
            case 11:
                invokeCallbacks();
                return;
            // Any kind not listed above, including negative values, is handled as a download
            // start.
            default: {
                DownloadListener listener = (DownloadListener) target;
                LogUtils.file("RealSudGameCoreManager", "onDownloadStart");
                SudLogger.d(GameLogConfig.tag, "onDownloadStart");
                listener.onDownloadStart();
                return;
            }
        }
    }
}
