package binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding that keeps the root layout, the Lottie animation view and the fragment container;
 * getRoot returns the ConstraintLayout.
 */
public final class LottieFragmentBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootLayout;
    public final LottieAnimationView animationView;
    public final FragmentContainerView fragmentContainer;

    public LottieFragmentBinding(ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, FragmentContainerView fragmentContainerView, ComposeView composeView) {
        this.rootLayout = constraintLayout;
        this.animationView = lottieAnimationView;
        this.fragmentContainer = fragmentContainerView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
