/*
 * Turns phone-login UI events into work: password login, password registration and password reset.
 * handleEvent first passes every event to the base class, then picks a branch by the event's
 * runtime type. Registration and reset both reject passwords shorter than six characters by
 * posting an error state and starting nothing. Login and registration go through
 * loginWithPhoneChannel with a lazily built result handler and a channel value, while reset starts
 * through launchSafely with a coroutine object. Events of any other type get only the base-class
 * handling.
 */
package com.live.darling.login.phone;

import android.content.Context;

import com.live.darling.data.model.login.PhoneLoginChannel;
import com.live.darling.data.model.login.PhoneVerifyChannel;

import app.ui.LoginResultHandler;
import app.ui4.BasePhoneLoginViewModel;
import app.ui4.ContextErrorState;
import app.ui4.IllegalArgumentExceptionFactory;
import app.ui4.LoginRepositoryProvider;
import app.ui4.MessageEvent;
import app.ui4.PasswordLoginAction;
import app.ui4.PasswordLoginJob;
import app.ui4.PasswordRegisterAction;
import app.ui4.PasswordRegisterJob;
import app.ui4.PasswordResetAction;
import app.ui4.PhoneLoginCoroutine;
import app.ui4.PhoneLoginStateFactory;
import app.user2.InitUserRepository;

public final class PhoneLoginViewModel extends BasePhoneLoginViewModel<MessageEvent> {

    public final InitUserRepository userRepository;
    public final Context context;
    public final kotlin.Lazy loginResultHandler;
    public final kotlin.Lazy loginRepository;

    public PhoneLoginViewModel(Context context, InitUserRepository initUserRepository) {

        this.userRepository = initUserRepository;
        this.context = context;
        // Neither lazy builds its value until the first getValue call; the handler factory is
        // given this view model.
        this.loginResultHandler = kotlin.LazyKt.lazy(new PhoneLoginStateFactory(this));
        this.loginRepository = kotlin.LazyKt.lazy(LoginRepositoryProvider.INSTANCE);
    }

    @Override
    public final void handleEvent(MessageEvent messageEvent) {

        super.handleEvent(messageEvent);
        // Only the login and register branches call getValue, so a reset event never forces the
        // handler to be built.
        kotlin.Lazy loginResultHandlerLazy = this.loginResultHandler;
        if (messageEvent instanceof PasswordLoginAction) {
            PasswordLoginAction passwordLoginAction = (PasswordLoginAction) messageEvent;
            loginWithPhoneChannel("PasswordLogin", (LoginResultHandler) loginResultHandlerLazy.getValue(), PhoneLoginChannel.Password, new PasswordLoginJob(this, passwordLoginAction));
        } else {
            boolean z = messageEvent instanceof PasswordRegisterAction;
            if (z) {
                PasswordRegisterAction passwordRegisterAction = (PasswordRegisterAction) messageEvent;
                String setPassword = passwordRegisterAction.getPassword();
                // Length counts UTF-16 chars, so "12345" (5) is rejected and "123456" (6) passes;
                // setting setPassword to null carries the rejection to the next check.
                if (passwordRegisterAction.getPassword().length() < 6) {

                    postState(new ContextErrorState(IllegalArgumentExceptionFactory.INSTANCE));
                    setPassword = null;
                }
                if (setPassword != null) {

                    // Registration passes PhoneVerifyChannel.Phonecard as its channel, while login
                    // passes a PhoneLoginChannel value.
                    loginWithPhoneChannel("PasswordRegister", (LoginResultHandler) loginResultHandlerLazy.getValue(), PhoneVerifyChannel.Phonecard, new PasswordRegisterJob(this, passwordRegisterAction));
                }
            } else if (messageEvent instanceof PasswordResetAction) {
                PasswordResetAction passwordResetAction = (PasswordResetAction) messageEvent;
                String setPassword = passwordResetAction.getPassword();
                if (passwordResetAction.getPassword().length() < 6) {

                    postState(new ContextErrorState(IllegalArgumentExceptionFactory.INSTANCE));
                    setPassword = null;
                }
                if (setPassword != null) {

                    // Reset uses neither the result handler nor a channel, unlike the two branches
                    // above.
                    launchSafely("PasswordReset", new PhoneLoginCoroutine(this, passwordResetAction));
                }
            }
        }
    }
}
