/*
 * Runs injection for a HiltChargeSettingActivity the first time its context becomes available. The
 * activity's constructor installs this listener, and the activity's injected field makes every
 * later callback a no-op.
 */
package app.avatar;

import com.dalrarel.live.app.ui.me.ChargeSettingActivity;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ChargeSettingContextListener implements OnContextAvailableListener {

    public final HiltChargeSettingActivity activity;

    public ChargeSettingContextListener(HiltChargeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ChargeSettingEntryPoint entryPoint = (ChargeSettingEntryPoint) activity.generatedComponent();
            // Only a ChargeSettingActivity passes this cast; any other subclass throws
            // ClassCastException before injectChargeSetting runs.
            ChargeSettingActivity target = (ChargeSettingActivity) activity;
            entryPoint.injectChargeSetting();
        }
    }

}
