/*
 * Holds the views of one inflated layout: inflate builds the layout, looks up the animation,
 * fragment container and compose children by id, and passes them to the constructor.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding that keeps the root layout, the Lottie animation view, the fragment container and the
 * compose header;
 * getRoot returns the ConstraintLayout.
 */
public final class LottieFragmentBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootLayout;
    public final LottieAnimationView animationView;
    public final FragmentContainerView fragmentContainer;
    public final ComposeView composeView;

    public LottieFragmentBinding(ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, FragmentContainerView fragmentContainerView, ComposeView composeView) {
        this.rootLayout = constraintLayout;
        this.animationView = lottieAnimationView;
        this.fragmentContainer = fragmentContainerView;
        this.composeView = composeView;
    }

    /** Inflates the registration screen's layout (user_info_register). */
    public static LottieFragmentBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller must attach the root, and the root's layout
        // parameters from the XML are not resolved against a parent.
        View root = inflater.inflate(com.live.darling.R.layout.user_info_register, null, false);
        // The root must be a ConstraintLayout or the cast fails; a missing id leaves the matching
        // field null.
        return new LottieFragmentBinding((ConstraintLayout) root, root.findViewById(com.live.darling.R.id.animation_view),
                root.findViewById(com.live.darling.R.id.fragment_container), root.findViewById(com.live.darling.R.id.compose_view));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
