/*
 * View binding rooted at a ConstraintLayout; the ComposeView passed to the constructor is not
 * kept, so getRoot is the only way to reach views.
 */
package binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintViewBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootLayout;

    public ConstraintViewBinding(ConstraintLayout constraintLayout, ComposeView composeView) {
        this.rootLayout = constraintLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
