/*
 * Abstract data binding base holding four views of one layout: an SVGA animation view, two image
 * views and a badge image, which a subclass supplies after mapping the layout.
 */
package app.chat2;

import android.view.View;
import android.widget.ImageView;

import com.dalrarel.basic.ui.anim.CustomSvgaView;
import com.dalrarel.basic.ui.image.NImageView;

import androidx.databinding.ViewDataBinding;

public abstract class CustomSvgaBinding extends ViewDataBinding {

    public static final int    DEFAULT_FLAGS = 0;

    public final CustomSvgaView svga;

    public final NImageView image;

    public final ImageView imageView;

    public final ImageView badge;

    /**
     * The parameter order puts imageView before image, unlike the field order.
     */
    public CustomSvgaBinding(Object bindingComponent, View root, CustomSvgaView svga, ImageView imageView, NImageView image, ImageView badge) {
        super(bindingComponent, root, DEFAULT_FLAGS);
        this.svga = svga;
        this.imageView = imageView;
        this.image = image;
        this.badge = badge;
    }
}
