/*
 * Keeps a shared list of fragments and, through finishAllFragments, finishes the activity hosting
 * each one while holding the shared lock. Every fragment and its activity are logged along the
 * way.
 */
package app.fragment2;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.logging.AppLogger;

import java.util.ArrayList;

import kotlin.Unit;

public final class ActiveFragments {

    public static void finishAllFragments() {
        synchronized (lock) {
            for (Fragment fragment : ActiveFragments.fragments) {
                Activity activity = fragment.getActivity();
                AppLogger.instance.info("RoomFragmentController", "removeFragment fragment=" + fragment + " act=" + activity);
                // A fragment that is not attached to an activity is logged but skipped.
                if (activity != null) {
                    activity.finish();
                }
            }

            Unit unit = kotlin.Unit.INSTANCE;
        }

    }

    public static final ArrayList<Fragment> fragments = new ArrayList<>();
    public static final Object lock = new Object();
}
