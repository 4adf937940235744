/*
 * Keeps references to a profile card's views: root, inner content layout, title and subtitle text,
 * an icon, a frame and a background view. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrarel.basic.ui.image.NImageView;

import androidx.viewbinding.ViewBinding;

public final class ProfileCardBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;


    public final ImageView icon;

    public final FrameLayout frame;

    public final View background;


    public final TextView subtitle;

    public final TextView title;

    /**
     * Arguments are read by position: title is 2nd, contentLayout 3rd, icon 7th, frame 12th,
     * background 14th and subtitle 16th. Many arguments share a type, so a reordering still
     * compiles.
     */
    public ProfileCardBinding(
            ConstraintLayout constraintLayout,
            TextView textView,
            ConstraintLayout constraintLayout2,
            TextView textView2,
            NImageView nImageView,
            NImageView nImageView2,
            ImageView imageView,
            ImageView imageView2,
            ImageView imageView3,
            NImageView nImageView3,
            ImageView imageView4,
            FrameLayout frameLayout,
            TextView textView3,
            View view, TextView textView4, TextView textView5, TextView textView6,
            ComposeView composeView
    ) {
        this.rootView = constraintLayout;
        this.title = textView;
        this.contentLayout = constraintLayout2;

        this.icon = imageView;
        this.frame = frameLayout;

        this.background = view;

        this.subtitle = textView5;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
