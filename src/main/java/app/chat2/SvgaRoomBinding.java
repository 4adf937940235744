/*
 * Abstract data binding base holding seven views of one layout: an SVGA animation view, image
 * views, a check box, two text views and a divider. Its static inflate builds the concrete
 * SvgaItemBinding from the inflated root, with a null binding component.
 */
package app.chat2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;

import androidx.databinding.ViewDataBinding;

import com.live.darling.R;

public abstract class SvgaRoomBinding extends ViewDataBinding {

    public static final int    DEFAULT_FLAGS = 0;

    public final SVGAImageView svga;

    public final View divider;

    public final ImageView image;

    public final TextView badgeImage;

    public final CheckBox checkBox;

    public final ImageView overlayImage;

    public final TextView label;

    /**
     * The parameter order differs from the field order; SvgaItemBinding passes its mapped views in
     * exactly this sequence.
     */
    public SvgaRoomBinding(Object bindingComponent, View root, SVGAImageView svga, ImageView image, CheckBox checkBox, ImageView overlayImage, TextView badgeImage, View divider, TextView label) {
        super(bindingComponent, root, DEFAULT_FLAGS);
        this.svga = svga;
        this.image = image;
        this.checkBox = checkBox;
        this.overlayImage = overlayImage;
        this.badgeImage = badgeImage;
        this.divider = divider;
        this.label = label;
    }

    /** The room's bottom bar (layout fragment_room_bottom_bar), bound without a binder mapper. */
    public static SvgaRoomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout's own root comes back; it is added to parent afterward
        // only when requested.
        View root = inflater.inflate(R.layout.h6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SvgaItemBinding(null, root);
    }
}
