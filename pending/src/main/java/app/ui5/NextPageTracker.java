package app.ui5;

import androidx.compose.material3.o0_2;
import androidx.compose.ui.layout.j0_2;

import com.live.darling.login.phone.NextPageType;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.logging.AppLogger;
import app.misc2.EventTracker;

/**
 * Coroutine body that sends at most one analytics event for pageType, then completes.
 */
public final class NextPageTracker extends y10.i_2 implements g20.p_2 {

	public final NextPageType pageType;

	public NextPageTracker(NextPageType pageType, w10.d_2<? super NextPageTracker> completion) {
		super(2, (w10.d_2)completion);
		this.pageType = pageType;
	}

	@Override
	public final w10.d_2<t10.n_2> create(Object value, w10.d_2<?> completion) {
		// The new instance carries only pageType; the scope argument is dropped.
		return (w10.d_2<t10.n_2>)(w10.d_2)new NextPageTracker(this.pageType, (w10.d_2)completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((NextPageTracker)this.create(scope, (w10.d_2)completion)).invokeSuspend(t10.n_2.a);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Never returned: every path finishes without suspending and yields t10.n_2.a.
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		a0.c_2.i0(result);
		NextPageType type = this.pageType;
		if(type == null) {
			// No next page: report the phone login page exposure.
			EventTracker tracker = j0_2.g(AppLogger.instance, "StatisticUtil", "action:login_phone_page_expose", "login_phone_page_expose");
			tracker.priority = 0;
			tracker.send();
		} else {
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
				// Other page types send no event.
				default:
					break;
			}
		}

		return t10.n_2.a;
	}
}
