package app.login.ui;

import android.content.Context;

import app.viewmodel.job.BaseFeatureService;

import g20.l_2;

public final class ContextError extends BaseFeatureService {
    public final l_2<Context, Throwable> errorFactory;

    public ContextError(l_2<? super Context, ? extends Throwable> errorFactory) {
        // An unchecked cast narrows the wildcard type so that the field has one fixed type.
        this.errorFactory = (l_2<Context, Throwable>) errorFactory;
    }
}
