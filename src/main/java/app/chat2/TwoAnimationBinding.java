package app.chat2;

import android.view.View;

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
        // The avatar view doubles as the root, and frame is held separately.
        return this.avatar;
    }
}
