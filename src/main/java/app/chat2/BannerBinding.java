/*
 * Abstract binding for a banner layout that holds its container, two side images, banner view and
 * title as final fields; its static inflate creates the view and returns the concrete
 * BannerItemBinding.
 */
package app.chat2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.darling.design.view.BannerView;

public abstract class BannerBinding extends androidx.databinding.ViewDataBinding {
   public static final int DEFAULT_FLAG;
   
   public final BannerView bannerView;
   public final ConstraintLayout container;
   public final ImageView leftImage;
   public final ImageView rightImage;
   public final TextView titleView;
   
   static {
      DEFAULT_FLAG = 0;
   }
   
   public BannerBinding(Object bindingComponent, View root, ConstraintLayout container, ImageView leftImage, ImageView rightImage, BannerView bannerView, TextView titleView) {
      // Zero observable local fields, so data changes never trigger rebinds.
      super(bindingComponent, root, 0);
      this.container = container;
      this.leftImage = leftImage;
      this.rightImage = rightImage;
      this.bannerView = bannerView;
      this.titleView = titleView;
   }

    /** The room end area with its banner (layout layout_room_end_area), bound without a binder mapper. */
    public static BannerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false and then added by hand below; when attachToParent is
        // true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(com.live.darling.R.layout.ww, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new BannerItemBinding(null, root);
    }
}
