/*
 * Launch activity that shows the platform splash screen, drops duplicate launches, starts
 * activation and sends start-up tracking events in onCreate. On the first onResume only, it either
 * starts SplashLoginCoroutine or navigates onward through LoginManager and finishes. The resumed
 * flag keeps that branch from running again when the activity comes back to the foreground.
 */
package com.dalrarel.live.app.ui;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import androidx.compose.material3.o0_2;
import androidx.lifecycle.LifecycleKt;

import com.kochava.base.Tracker;

import androidx.core.app.NotificationManagerCompat;

import app.activation.ActivationManager;

import app.di.ServiceLocator;

import app.base2.BaseActivity;

import app.home.SplashLoginCoroutine;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.logging.AppLogger;

import app.ui.LoginManager;

import app.misc2.EventTracker;

import androidx.compose.ui.layout.j0_2;

import app.user2.UserRepo;

import account.AccountCenter;

import account.UserInfoCenter;


import splashscreen.SplashScreenImpl;
import splashscreen.SplashScreenImpl31;

import app.di.AppComponents;

@SuppressLint({"CustomSplashScreen"})

public final class SplashActivity extends BaseActivity {
    public static final int $stable = 0;
    public final UserRepo userRepo;
    // Set on the first onResume so the login or navigation branch runs once per activity instance.
    public boolean resumed;

    public SplashActivity() {
        this.userRepo = AppComponents.get().userInfoRepository();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        SplashScreenImpl splashScreen;
        // API 31 and later get SplashScreenImpl31; older versions use SplashScreenImpl with the
        // same beforeCreate and afterCreate calls.
        if (Build.VERSION.SDK_INT >= 31) {
            splashScreen = new SplashScreenImpl31(this);
        } else {
            splashScreen = new SplashScreenImpl(this);
        }
        // beforeCreate runs before super.onCreate and afterCreate runs after it, so that order
        // must be kept.
        splashScreen.beforeCreate();
        super.onCreate(bundle);
        splashScreen.afterCreate();
        AppLogger logger = AppLogger.INSTANCE;
        logger.info("SplashActivity", "onCreate");
        // When the activity is not the task root but was started by a launcher MAIN intent, a task
        // already exists, so this extra instance finishes instead of starting over.
        if (!isTaskRoot() && getIntent().hasCategory("android.intent.category.LAUNCHER") && getIntent().getAction() != null && kotlin.text.StringsKt.equals(getIntent().getAction(), "android.intent.action.MAIN", false)) {
            logger.info("SplashActivity", "restart again");
            finish();
            return;
        }
        ActivationManager.Companion.getClass();
        // Activation starts only after both duplicate-launch checks have passed.
        ActivationManager.Companion.getInstance().startActivation();
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT
        int flags = getIntent().getFlags() & 4194304;
        // A brought-to-front launch with no data URI in a task where this is not the root adds
        // nothing, so it finishes. A launch carrying a data string goes on.
        if (getIntent().getDataString() == null && flags != 0 && !isTaskRoot()) {
            logger.info("SplashActivity", "FLAG: ".concat(String.valueOf(flags)));
            finish();
            return;
        }
        // notifyFlag is "1" when notifications are enabled and "0" otherwise. The same value goes
        // into the log text and into the event's is_notify field.
        String notifyFlag = NotificationManagerCompat.from(o0_2.i).areNotificationsEnabled() ? "1" : "0";
        EventTracker eventTracker = j0_2.g(logger, "StatisticUtil", "action:basis_app_start,is_notify:" + notifyFlag, "basis_app_start");
        eventTracker.put("is_notify", notifyFlag);
        eventTracker.priority = 0;
        eventTracker.send();
        // simFlag is "0" when getSimState returns 1 and "1" for any other state.
        String simFlag = ((TelephonyManager) o0_2.i.getSystemService("phone")).getSimState() == 1 ? "0" : "1";
        String simCountry = ((TelephonyManager) o0_2.i.getSystemService("phone")).getSimCountryIso();
        ConnectivityManager connectivityManager = o0_2.i.getSystemService(ConnectivityManager.class);
        Network activeNetwork = connectivityManager.getActiveNetwork();
        // With no active network, networkCapabilities stays null and vpnFlag becomes "0".
        NetworkCapabilities networkCapabilities = activeNetwork != null ? connectivityManager.getNetworkCapabilities(activeNetwork) : null;
        // transport 4 is TRANSPORT_VPN
        String vpnFlag = (networkCapabilities != null ? networkCapabilities.hasTransport(4) : false) ? "1" : "0";
        EventTracker firstOpenEvent = j0_2.g(logger, "StatisticUtil", "action:basis_first_open,sim:"
                + simFlag + ",sim_cou:" + simCountry + ",vpn:" + vpnFlag, "basis_first_open");
        firstOpenEvent.put("sim", simFlag);
        firstOpenEvent.put("sim_cou", simCountry);
        firstOpenEvent.put("vpn", vpnFlag);
        firstOpenEvent.priority = 0;
        firstOpenEvent.send();
        Tracker.sendEvent("app_open2", "");
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.resumed) {
            return;
        }
        this.resumed = true;
        AppLogger logger = AppLogger.INSTANCE;
        AccountCenter accountCenter = ServiceLocator.preferredConfig;
        boolean isLoggedIn = accountCenter.isLoggedIn();
        UserInfoCenter userInfoCenter = ServiceLocator.networkConfig;
        userInfoCenter.getClass();
        // Logs the same three values that the next condition tests: logged in, not needing
        // registration, and the cached user info.
        logger.log("SplashActivity", isLoggedIn + " " + (true ^ userInfoCenter.getNeedRegister()) + " " + userInfoCenter.getUserInfoCopy());
        // A logged-in user who needs no registration but has no cached user info gets
        // SplashLoginCoroutine. Every other case navigates straight away with a null argument and
        // closes the splash.
        if (accountCenter.isLoggedIn() && !userInfoCenter.getNeedRegister() && userInfoCenter.getUserInfoCopy() == null) {
            BuildersKt.launch(LifecycleKt.getCoroutineScope(getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashLoginCoroutine(this));
        } else {
            LoginManager.INSTANCE.getClass();
            LoginManager.INSTANCE.navigateAfterLogin(null);
            finish();
        }
    }
}
