/*
 * Bundles four factories, each building a View from a Context, for the header, footer, empty and
 * error slots. The constructor accepts wildcard-typed functions and stores them under the exact
 * Function1<Context, View> type. This works because a function that takes a supertype of Context
 * and returns a subtype of View still takes a Context and yields a View.
 */
package com.dalrarel.basic.ui.adapter;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ViewCreators {
    public final Function1<Context, View> headerFactory;
    public final Function1<Context, View> footerFactory;
    public final Function1<Context, View> emptyFactory;
    public final Function1<Context, View> errorFactory;
    
    public ViewCreators(Function1<? super Context, ? extends View> headerFactory,
                        Function1<? super Context, ? extends View> footerFactory,
                        Function1<? super Context, ? extends View> emptyFactory,
                        Function1<? super Context, ? extends View> errorFactory) {
        this.headerFactory = (Function1<Context, View>) headerFactory;
        this.footerFactory = (Function1<Context, View>) footerFactory;
        this.emptyFactory = (Function1<Context, View>) emptyFactory;
        this.errorFactory = (Function1<Context, View>) errorFactory;
    }
}
