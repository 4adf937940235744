/*
 * Entry activity for routing that runs only while no call is in progress. If CallLifeController
 * reports STATE_WAITING or STATE_CALLING, it finishes at once. Otherwise it starts
 * RouteHandleCoroutine in the activity's lifecycle scope, which cancels the coroutine when the
 * activity is destroyed.
 */
package com.dalrarel.live.app.ui;

import android.os.Bundle;

import androidx.lifecycle.LifecycleKt;

import app.call.CallLifeController;
import com.dalrarel.live.call.model.CallState;


import app.base2.BaseActivity;

import app.home.RouteHandleCoroutine;

public final class RouteHandleActivity extends BaseActivity {
    public static final int $stable = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CallLifeController.INSTANCE.getClass();
        if (CallLifeController.INSTANCE.getCallState() == CallState.STATE_WAITING || CallLifeController.INSTANCE.getCallState() == CallState.STATE_CALLING) {
            finish();
            return;
        }
        kotlinx.coroutines.BuildersKt.launch(LifecycleKt.getCoroutineScope(getLifecycle()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RouteHandleCoroutine(this));
    }
}
