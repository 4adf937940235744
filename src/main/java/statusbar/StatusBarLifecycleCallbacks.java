/*
 * Adjusts the status bar of each newly created BaseActivity and ignores other activities. If the
 * activity's class is in themeMap with a positive value, that theme is applied. If the class is
 * not found, the activity gets a transparent status bar, content drawn behind the bar, and dark
 * icons.
 */
package statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.base2.BaseActivity;

import java.util.LinkedHashMap;

import app.lifecycle.AppActivityStack;

import androidx.core.view.WindowInsetsControllerCompat;

public final class StatusBarLifecycleCallbacks extends AppActivityStack.ActivityCallbacks {

    public static final StatusBarLifecycleCallbacks instance = new StatusBarLifecycleCallbacks();

    public static final LinkedHashMap themeMap = new LinkedHashMap();

    public static boolean initialized;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (!(activity instanceof BaseActivity)) {
            return;
        }
        BaseActivity baseActivity = (BaseActivity) activity;
        Integer num = (Integer) themeMap.get(activity.getClass());
        if (num == null) {
            final Window window = baseActivity.getWindow();
            // The translucent flag is cleared and bar-background drawing is enabled, because
            // setStatusBarColor only takes effect with those flags in that state.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            int i = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // OR-ing with the current visibility keeps any flags already set on the decor view.
            decorView.setSystemUiVisibility(i | decorView.getSystemUiVisibility());
            window.setStatusBarColor(Color.TRANSPARENT);
            final Window window2 = baseActivity.getWindow();
            final View decorView2 = baseActivity.getWindow().getDecorView();
            int i2 = Build.VERSION.SDK_INT;
            // Passing true asks for dark status bar icons, as for a light background.
            new WindowInsetsControllerCompat(window2, decorView2)
                    .setAppearanceLightStatusBars(true);
        } else if (num.intValue() > 0) {
            activity.setTheme(num.intValue());
        }
    }
}
