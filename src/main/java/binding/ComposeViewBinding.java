/*
 * View binding whose root is a ComposeView; the constructor's second ComposeView is ignored, so
 * getRoot returns the first.
 */
package binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeViewBinding implements androidx.viewbinding.ViewBinding {

    public final ComposeView composeView;

    public ComposeViewBinding(ComposeView rootView, ComposeView contentView) {
        this.composeView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.composeView;
    }
}
