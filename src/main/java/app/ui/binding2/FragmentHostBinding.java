/*
 * View binding for a layout whose root is a ConstraintLayout holding two FragmentContainerViews.
 * inflate builds the view tree, checks that both containers exist and wraps the root; only the
 * root is kept, and the containers are not stored.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.live.darling.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentHostBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public FragmentHostBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater,
                                              @NonNull ViewGroup parent) {
        // Passing false uses the parent for layout params without attaching the view to it.
        View view = inflater.inflate(R.layout.v3, parent, false);
        // i holds the id being checked, so the error names the first one missing: if the first
        // container is found but the second is not, i already holds the second id.
        int i = R.id.g2;
        FragmentContainerView topFragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(view, i);
        if (topFragmentContainer != null) {
            i = R.id.zx;
            FragmentContainerView loadingFragmentOverlay = (FragmentContainerView) ViewBindings.findChildViewById(view, i);
            if (loadingFragmentOverlay != null) {
                ConstraintLayout rootView = (ConstraintLayout) view;
                return new FragmentHostBinding(rootView);
            }
        }
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
