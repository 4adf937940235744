package app.avatar;

import com.dalrarel.live.app.ui.me.LanguageSettingActivity;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class LanguageSettingContextListener implements OnContextAvailableListener {

    public final HiltLanguageSettingActivity activity;

    public LanguageSettingContextListener(HiltLanguageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set before injecting so a repeated callback cannot inject twice.
            activity.injected = true;
            LanguageSettingEntryPoint entryPoint = (LanguageSettingEntryPoint) activity.generatedComponent();
            // Throws ClassCastException unless the activity is a LanguageSettingActivity.
            LanguageSettingActivity target = (LanguageSettingActivity) activity;
            entryPoint.injectLanguageSetting();
        }
    }

}
