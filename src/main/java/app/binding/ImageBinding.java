package app.binding;

import android.view.View;

import com.dalrarel.basic.ui.image.NImageView;

/**
 * Base for a layout whose only bound view is one NImageView.
 */
public abstract class ImageBinding extends androidx.databinding.ViewDataBinding {

    public final NImageView imageView;

    public ImageBinding(final Object consoleBinding, final View textView, final NImageView ivIcon2) {
        super(consoleBinding, textView, 0);
        this.imageView = ivIcon2;
    }
}
