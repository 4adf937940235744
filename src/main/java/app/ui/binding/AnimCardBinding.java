/*
 * Holds direct references to a card layout's views: a constraint-layout root, an avatar image, a
 * badge, a divider and an animation view. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrarel.basic.ui.anim.CustomSvgaView;
import com.dalrarel.basic.ui.image.NImageView;

import androidx.viewbinding.ViewBinding;

public final class AnimCardBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final NImageView avatar;

    public final ImageView badge;

    public final View divider;

    public final CustomSvgaView svgaView;

    /**
     * Fields are filled strictly by argument position, so callers must pass the views in this
     * order; nothing checks which view lands where.
     */
    public AnimCardBinding(ConstraintLayout constraintLayout, NImageView nImageView,
                           ImageView imageView, View view,
                           CustomSvgaView customSvgaView) {
        this.rootView = constraintLayout;
        this.avatar = nImageView;
        this.badge = imageView;
        this.divider = view;
        this.svgaView = customSvgaView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
