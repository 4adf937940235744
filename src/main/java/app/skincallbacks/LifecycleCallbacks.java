package app.skincallbacks;

import android.app.Activity;
import android.os.Bundle;

import androidx.core.view.LayoutInflaterCompat;

import java.util.HashMap;

import app.font.CalligraphyInflater;
import app.lifecycle.AppActivityStack;
import app.skin.SkinManager;

/**
 * The activity callbacks SkinManager.init registers: each activity inflates its views through a
 * CalligraphyInflater (installed before the activity's own onCreate, ahead of AppCompat's
 * factory), which SkinManager notifies when a skin is loaded.
 */
public final class LifecycleCallbacks extends AppActivityStack.ActivityCallbacks {
    private final HashMap<Activity, CalligraphyInflater> inflaters = new HashMap<>();

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        CalligraphyInflater inflater = new CalligraphyInflater();
        LayoutInflaterCompat.setFactory2(activity.getLayoutInflater(), inflater);
        SkinManager.INSTANCE.addObserver(inflater);
        inflaters.put(activity, inflater);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        CalligraphyInflater inflater = inflaters.remove(activity);
        if (inflater != null) {
            SkinManager.INSTANCE.deleteObserver(inflater);
        }
    }
}
