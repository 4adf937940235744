/*
 * Keeps references to an avatar layout's views: root, avatar image, badge, icon, background and
 * animation view. getRoot returns the constraint-layout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrarel.basic.ui.anim.CustomSvgaView;
import com.dalrarel.basic.ui.image.NImageView;

import androidx.viewbinding.ViewBinding;

public final class AvatarBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final NImageView avatar;

    public final ImageView badge;

    public final ImageView icon;

    public final View background;

    public final CustomSvgaView svgaView;


    /**
     * Badge and icon are both ImageView, so swapping those two arguments still compiles but binds
     * the wrong views.
     */
    public AvatarBinding(ConstraintLayout constraintLayout,
                         NImageView nImageView,
                         ImageView imageView,
                         ImageView imageView2,
                         View view,
                         CustomSvgaView customSvgaView) {
        this.rootView = constraintLayout;
        this.avatar = nImageView;
        this.badge = imageView;
        this.icon = imageView2;
        this.background = view;
        this.svgaView = customSvgaView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
