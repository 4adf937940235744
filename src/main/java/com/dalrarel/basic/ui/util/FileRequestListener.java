/*
 * Turns both outcomes of a Glide file request into one two-argument callback. Success passes the
 * target and the loaded file, and failure passes the target and null.
 */
package com.dalrarel.basic.ui.util;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import kotlin.jvm.functions.Function2;

import java.io.File;

import kotlin.Unit;

public final class FileRequestListener implements RequestListener<File> {
    public final Function2<Target<File>, File, Unit> callback;

    public FileRequestListener(final Function2<? super Target<File>, ? super File, Unit> callback) {
        // The unchecked cast only narrows the wildcard types. A null callback is kept, and both
        // outcomes then do nothing.
        this.callback = (Function2<Target<File>, File, Unit>) (Function2) callback;
    }

    @Override
    public final boolean onResourceReady(File file, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        if (this.callback != null) {
            this.callback.invoke(target, file);
        }
        // Returning false leaves Glide's own handling in place, so the target is still given the
        // resource or the failure.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
        if (this.callback != null) {
            this.callback.invoke(target, null);
        }
        return false;
    }
}
