/*
 * Runs once per owning activity when its context becomes available: it marks the owner as
 * injected, takes the owner's generated component as a LoginNavigator and calls proceedToNext.
 */
package app.ui4;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.live.darling.login.phone.PhoneLoginActivity;

public final class LoginRedirectCallback implements OnContextAvailableListener {
    public final InjectableActivity owner;

    public LoginRedirectCallback(InjectableActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        // This guard stops a repeated context callback from navigating twice.
        if (owner.injected) return;
        owner.injected = true;
        // The generated component must implement LoginNavigator, or this cast throws
        // ClassCastException.
        LoginNavigator navigator = (LoginNavigator) owner.generatedComponent();
        // The owner must be a PhoneLoginActivity; the cast fails otherwise.
        PhoneLoginActivity activity = (PhoneLoginActivity) owner;
        navigator.proceedToNext();
    }
}
