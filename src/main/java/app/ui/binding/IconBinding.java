/*
 * Pairs a constraint-layout root with its single image view. getRoot returns the root, and the
 * icon stays reachable for updates.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class IconBinding implements ViewBinding {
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
