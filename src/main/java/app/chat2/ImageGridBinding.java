/*
 * Abstract binding for an image grid item with five image views, the photo and cover being
 * NImageView, held as final fields that ImageGridItemBinding fills from its mapped view array.
 */
package app.chat2;

import android.view.View;
import android.widget.ImageView;

import com.dalrarel.basic.ui.image.NImageView;

public abstract class ImageGridBinding extends androidx.databinding.ViewDataBinding {
   public static final int DEFAULT_FLAG;
   
   public final ImageView avatarView;
   public final ImageView badgeView;
   public final NImageView coverView;
   public final ImageView iconView;
   public final NImageView photoView;
   
   static {
      DEFAULT_FLAG = 0;
   }
   
   public ImageGridBinding(Object bindingComponent, View root, ImageView avatarView, ImageView badgeView, NImageView photoView, ImageView iconView, NImageView coverView) {
      // Zero observable local fields, so nothing is watched for changes.
      super(bindingComponent, root, 0);
      this.avatarView = avatarView;
      this.badgeView = badgeView;
      this.photoView = photoView;
      this.iconView = iconView;
      this.coverView = coverView;
   }
}
