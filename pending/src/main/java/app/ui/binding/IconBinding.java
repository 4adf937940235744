package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import z7.a_2;

/**
 * Holds a ConstraintLayout root with one ImageView; getRoot returns the root.
 */
public final class IconBinding implements a_2 {
    public final ConstraintLayout rootView;

    public final ImageView icon;

    public IconBinding(ConstraintLayout constraintLayout, ImageView imageView) {
        this.rootView = constraintLayout;
        this.icon = imageView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
