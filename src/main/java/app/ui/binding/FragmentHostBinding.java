/*
 * Holds a frame-layout root and the fragment container inside it. Fragments go into the container,
 * and getRoot hands out the frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentHostBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final FragmentContainerView fragmentContainer;

    public FragmentHostBinding(FrameLayout frameLayout, FragmentContainerView fragmentContainerView) {
        this.rootView = frameLayout;
        this.fragmentContainer = fragmentContainerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
