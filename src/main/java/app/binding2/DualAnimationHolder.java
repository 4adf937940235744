/*
 * Plain view binding that pairs two animation views handed in by the caller. getRoot returns
 * primaryAnimation, so that is the view a host treats as this binding's root.
 */
package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.dalrarel.basic.ui.views.AnimationView;

public final class DualAnimationHolder
    implements ViewBinding
{

    public final AnimationView primaryAnimation;
    public final AnimationView secondaryAnimation;

    public DualAnimationHolder(AnimationView animationview, AnimationView animationview1)
    {
        primaryAnimation = animationview;
        secondaryAnimation = animationview1;
    }

    @Override
    public final View getRoot()
    {
        return primaryAnimation;
    }
}
