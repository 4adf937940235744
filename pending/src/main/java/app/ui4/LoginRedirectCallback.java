package app.ui4;

import com.live.darling.login.phone.PhoneLoginActivity;

public final class LoginRedirectCallback implements j.ActionCallback {
    public final InjectableActivity owner;

    public LoginRedirectCallback(InjectableActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onAvailable() {
        // The injected flag makes injection run at most once. Later calls return immediately.
        if (owner.injected) return;
        owner.injected = true;
        // The first call creates the component, which must implement LoginNavigator or the cast
        // throws.
        LoginNavigator navigator = (LoginNavigator) owner.generatedComponent();
        // The owner must be a PhoneLoginActivity; the cast fails otherwise.
        PhoneLoginActivity activity = (PhoneLoginActivity) owner;
        navigator.proceedToNext();
    }
}
