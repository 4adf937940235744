/*
 * Abstract data-binding base for a layout with a single bound NImageView, kept in a final field
 * set by the constructor.
 */
package app.binding;

import android.view.View;

import com.dalrarel.basic.ui.image.NImageView;

public abstract class ImageBinding extends androidx.databinding.ViewDataBinding {

    public final NImageView imageView;

    public ImageBinding(final Object bindingComponent, final View root, final NImageView ivIcon2) {
        super(bindingComponent, root, 0);
        this.imageView = ivIcon2;
    }
}
