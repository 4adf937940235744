/*
 * Runs when a BaseHiltActivity's Context becomes available and calls onReady() once on the
 * activity's generated component.
 */
package app.login.ui;

import com.live.darling.login.info.UserInfoCreateActivity;

public class ActivityCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final BaseHiltActivity activity;

    public ActivityCallback(BaseHiltActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        // The injected flag turns every later context callback into a no-op.
        if (this.activity.injected) {
            return;
        }
        this.activity.injected = true;
        UserInfoListener listener = (UserInfoListener) this.activity.generatedComponent();
        // Throws ClassCastException unless the activity is a UserInfoCreateActivity.
        UserInfoCreateActivity createActivity = (UserInfoCreateActivity) this.activity;
        listener.onReady();
    }
}
