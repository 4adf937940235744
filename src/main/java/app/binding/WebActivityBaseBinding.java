/*
 * Abstract data-binding base for the web activity screen. It holds the screen's ConstraintLayout,
 * two icons and a settable activity reference. The static inflate builds a WebActivityBinding from
 * a layout inflated without a parent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrarel.live.app.web.CommonWebActivity;

public abstract class WebActivityBaseBinding
   extends androidx.databinding.ViewDataBinding {
   public static final int ROOT_INDEX = 0;
   public CommonWebActivity webActivity;
   public final ConstraintLayout rootLayout;
   public final ImageView leftIcon;
   public final ImageView rightIcon;

   public WebActivityBaseBinding(Object obj, View view, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2) {
      // Six observable-field slots are reserved, one for each live data object the subclass
      // registers.
      super(obj, view, 6);
      this.rootLayout = constraintLayout;
      this.leftIcon = imageView;
      this.rightIcon = imageView2;
   }

   public abstract void setWebActivity(CommonWebActivity commonWebActivity);

   /** The web activity's binding over its layout (res/layout/nf.xml). */
   public static WebActivityBaseBinding inflate(android.view.LayoutInflater inflater) {
      return new WebActivityBinding(null, inflater.inflate(com.live.darling.R.layout.nf, null, false));
   }
}
