/*
 * Holds a linear-layout root and the SVGA image view inside it. The root is exposed through
 * getRoot and the image view for the animation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class SvgaBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final SVGAImageView svgaImage;

    public SvgaBinding(LinearLayout linearLayout, SVGAImageView sVGAImageView) {
        this.rootView = linearLayout;
        this.svgaImage = sVGAImageView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }


}
