/*
 * View binding over a layout whose root is itself an AnimationView; inflate casts the inflated
 * root and uses it for both fields, so avatar and frame are the same view.
 */
package app.chat2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrarel.basic.ui.views.AnimationView;

public final class TwoAnimationBinding implements androidx.viewbinding.ViewBinding {

    public final AnimationView avatar;

    public final AnimationView frame;

    public TwoAnimationBinding(AnimationView avatar, AnimationView frame) {
        this.avatar = avatar;
        this.frame = frame;
    }

    @Override
    public View getRoot() {
        // Returns avatar, which after inflate is also frame.
        return this.avatar;
    }

    /** The room gift effect layer (layout two_animation): one AnimationView, root and frame alike. */
    public static TwoAnimationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast fails if the layout's root is not an AnimationView.
        AnimationView view = (AnimationView) inflater.inflate(com.live.darling.R.layout.two_animation, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new TwoAnimationBinding(view, view);
    }
}
