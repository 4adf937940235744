/*
 * Holds direct references to the views of one inflated chat bubble so callers reach them without a
 * lookup each time. The constructor only stores the views, and getRoot hands back the outer
 * ConstraintLayout, as the ViewBinding interface requires.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalrarel.basic.ui.image.NImageView;

/** View binding of the chat bubble layout (R.layout.f3): background, four corners, content. */
public final class BubbleBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView background;
    public final NImageView bottomLeft;
    public final NImageView topLeft;
    public final NImageView bottomRight;
    public final NImageView topRight;
    public final TextView content;

    /**
     * The corner views come as bottom-left, top-left, bottom-right, top-right; these four
     * parameters share one type, so swapped arguments still compile.
     */
    public BubbleBinding(ConstraintLayout root, ImageView background, NImageView bottomLeft, NImageView topLeft,
                         NImageView bottomRight, NImageView topRight, TextView content) {
        this.root = root;
        this.background = background;
        this.bottomLeft = bottomLeft;
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
        this.topRight = topRight;
        this.content = content;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
