/*
 * Applies the stored app language as each activity is created, first to the application and then
 * to the new activity, so both use the same language.
 */
package app.startup;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.live.darling.common.utils.AppLanguage;

import app.lifecycle.AppActivityStack;
import app.misc2.LocaleHelper;
import app.storage.LanguageStore;

public final class LanguageLifecycleCallbacks extends AppActivityStack.ActivityCallbacks {
    public static final LanguageLifecycleCallbacks instance = new LanguageLifecycleCallbacks();

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        AppLanguage currentLanguage = LanguageStore.getCurrentLanguage();
        Application application = AppActivityStack.application;
        // AppActivityStack.application is set in AppInitializer.initPlugins; if this runs before
        // that, null is passed.
        LocaleHelper.applyLanguage(application != null ? application : null, currentLanguage);
        LocaleHelper.applyLanguage(activity, currentLanguage);
    }
}
