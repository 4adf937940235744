/*
 * Holds errorFactory, a function that turns a Context into a Throwable. The wildcard-typed
 * argument is stored under an unchecked cast.
 */
package app.login.ui;

import android.content.Context;

import app.viewmodel.job.BaseFeatureService;

import kotlin.jvm.functions.Function1;

public final class ContextError extends BaseFeatureService {
    public final Function1<Context, Throwable> errorFactory;

    public ContextError(Function1<? super Context, ? extends Throwable> errorFactory) {
        this.errorFactory = (Function1<Context, Throwable>) errorFactory;
    }
}
