/*
 * A coroutine body that records one analytics event for the login page type it was built with. The
 * type is copied into each new instance by create, and invoke runs that instance at once, so a
 * call needs no suspension. A null type sends an exposure event, five known types each pass a
 * fixed key to o0_2, and any other type records nothing.
 */
package app.ui5;

import androidx.compose.material3.o0_2;
import androidx.compose.ui.layout.j0_2;

import com.live.darling.login.phone.NextPageType;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.logging.AppLogger;
import app.misc2.EventTracker;

public final class NextPageTracker extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

	public final NextPageType pageType;

	public NextPageTracker(NextPageType pageType, kotlin.coroutines.Continuation<? super NextPageTracker> completion) {
		super(2, (kotlin.coroutines.Continuation)completion);
		this.pageType = pageType;
	}

	@Override
	public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
		// Builds a fresh instance carrying the same pageType; the value argument is ignored.
		return (kotlin.coroutines.Continuation<kotlin.Unit>)(kotlin.coroutines.Continuation)new NextPageTracker(this.pageType, (kotlin.coroutines.Continuation)completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		// The scope argument goes unused beyond create, and the body gets kotlin.Unit as its
		// starting result.
		return ((NextPageTracker)this.create(scope, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Never returned: every path finishes without suspending and yields kotlin.Unit.INSTANCE.
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows the failure if the incoming result is a failed Result, before any event is
		// recorded.
		kotlin.ResultKt.throwOnFailure(result);
		NextPageType type = this.pageType;
		if(type == null) {
			// No next page: report the phone login page exposure.
			EventTracker tracker = j0_2.g(AppLogger.instance, "StatisticUtil", "action:login_phone_page_expose", "login_phone_page_expose");
			tracker.priority = 0;
			tracker.send();
		} else {
			// PhoneRegister and PasswordForget go to O2 with a page key, while PasswordLogin,
			// CreatePassword and ResetPassword go to o3 with a short action key.
			switch(type) {
				case PhoneRegister:
					o0_2.O2("login_phone_page");
					break;
				case PasswordForget:
					o0_2.O2("forgot_password");
					break;
				case PasswordLogin:
					o0_2.o3("enter");
					break;
				case CreatePassword:
					o0_2.o3("create");
					break;
				case ResetPassword:
					o0_2.o3("reset");
					break;
				// Any other NextPageType value records nothing.
				default:
					break;
			}
		}

		return kotlin.Unit.INSTANCE;
	}
}
