/*
 * Plain view binding holding two ConstraintLayouts: the root returned by getRoot and an inner
 * content layout; it has no inflate helper, so callers construct it.
 */
package app.chat2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TwoConstraintBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;

    public final ConstraintLayout content;

    public TwoConstraintBinding(ConstraintLayout root, ConstraintLayout content) {
        this.root = root;
        this.content = content;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
