/*
 * Calls onStepCompleted on its activity's generated component when the context becomes available.
 * The activity must be a UserInfoRegisterActivity whose component implements
 * StepCompletionListener, or the casts throw ClassCastException.
 */
package app.onboarding;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.live.darling.login.info2.UserInfoRegisterActivity;

public final class RegisterActivityListener implements OnContextAvailableListener {

    public final InjectableActivity activity;

    public RegisterActivityListener(InjectableActivity injectableActivity){
        this.activity = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context){
        InjectableActivity injectableActivity = this.activity;
        // The flag is set before the call, so a second context-available event does nothing.
        if(!injectableActivity.injected){
            injectableActivity.injected = true;
            ((StepCompletionListener)((UserInfoRegisterActivity)injectableActivity).generatedComponent()).onStepCompleted();
        }
    }
}
