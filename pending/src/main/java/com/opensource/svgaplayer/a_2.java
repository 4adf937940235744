/*
 * Holds an SVGAImageView through a weak reference, which does not keep the view alive; when a
 * video item arrives, a task carrying the item and the view is posted to that view, and it is
 * skipped if the view is already gone.
 */
package com.opensource.svgaplayer;

import android.view.View;

import java.lang.ref.WeakReference;

import k5.z_2;

import xy.p_2;

public final class a_2 implements c_2.b_2 {

    public final WeakReference<SVGAImageView> a;

    public a_2(WeakReference<SVGAImageView> imageRef) {
        this.a = imageRef;
    }

    @Override
    public final void a(p_2 videoItem) {
        View image = this.a.get();
        if (image != null) {
            // runs on the view's UI thread
            image.post(new z_2(6, videoItem, image));
        }
    }

    @Override
    public final void onError() {
    }
}
