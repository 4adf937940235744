package com.dalrarel.basic.ui.adapter;

import android.content.Context;
import android.view.View;

import g20.l_2;

public final class ViewCreators {
    public final l_2<Context, View> headerFactory;
    public final l_2<Context, View> footerFactory;
    public final l_2<Context, View> emptyFactory;
    public final l_2<Context, View> errorFactory;
    
    /**
     * Header, footer, empty and error factories, each building a View from a Context. The
     * unchecked casts only drop the wildcards, and each factory still takes a Context and yields a
     * View.
     */
    public ViewCreators(l_2<? super Context, ? extends View> headerFactory,
                        l_2<? super Context, ? extends View> footerFactory,
                        l_2<? super Context, ? extends View> emptyFactory,
                        l_2<? super Context, ? extends View> errorFactory) {
        this.headerFactory = (l_2<Context, View>) headerFactory;
        this.footerFactory = (l_2<Context, View>) footerFactory;
        this.emptyFactory = (l_2<Context, View>) emptyFactory;
        this.errorFactory = (l_2<Context, View>) errorFactory;
    }
}
