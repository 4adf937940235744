/*
 * A named entry that also carries a string key and a Drawable, all fixed at construction.
 */
package com.base.paysdk.pay.model;

import android.graphics.drawable.Drawable;

public final class DrawableItem extends NamedItem {
    public final String key;
    public final Drawable drawable;
    public DrawableItem(String key, String name, Drawable drawable) {
        super(name);
        this.key = key;
        this.drawable = drawable;
    }
}
