/*
 * Wraps a layout whose root is either a ComposeView or a ConstraintLayout, with variant recording
 * which one. getRoot casts the stored root to match.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RootSwitchBinding implements ViewBinding {
    // 0: the root is a ComposeView, otherwise a ConstraintLayout.
    public final int variant;

    public final ViewGroup rootView;

    public RootSwitchBinding(ViewGroup rootView, ViewGroup otherRoot, int variant) {
        this.variant = variant;
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        // If variant does not match the actual root type, a ClassCastException is thrown here; for
        // example, variant 0 with a ConstraintLayout root.
        switch (this.variant) {
            case 0: {
                return (ComposeView) this.rootView;
            }
            default: {
                return (ConstraintLayout) this.rootView;
            }
        }
    }

}
