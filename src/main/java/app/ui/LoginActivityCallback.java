/*
 * Runs once the host activity's context is available. The first call marks the host injected, gets
 * its component as a LoginNavigator and navigates home; later calls do nothing.
 */
package app.ui;

import com.live.darling.login.LoginActivity;

public final class LoginActivityCallback implements androidx.activity.contextaware.OnContextAvailableListener {

    public final BaseBindingActivity host;

    public LoginActivityCallback(BaseBindingActivity baseBindingActivity) {
        this.host = baseBindingActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        BaseBindingActivity baseBindingActivity = this.host;
        if (!baseBindingActivity.injected) {
            baseBindingActivity.injected = true;
            LoginNavigator set_injectedContext = (LoginNavigator) baseBindingActivity.generatedComponent();
            // The host must be a LoginActivity, or this cast throws ClassCastException.
            LoginActivity loginActivity = (LoginActivity) baseBindingActivity;
            set_injectedContext.navigateToHome();
        }
    }
}
