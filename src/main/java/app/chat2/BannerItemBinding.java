/*
 * Concrete binding for the banner layout. A static table maps each child view id to a slot in the
 * array that mapBindings fills, and the private constructor casts those slots into the base
 * class's fields. One dirty flag records whether a rebind is pending. No layout variables are
 * bound, so executeBindings only clears that flag.
 */
package app.chat2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.darling.R;
import com.live.darling.design.view.BannerView;

public final class BannerItemBinding extends BannerBinding {
   public static final SparseIntArray sViewsWithIds;
   /**
    * Any nonzero value means a rebind is pending; invalidateAll sets 1 and executeBindings sets 0.
    */
   public long mDirtyFlags = -1L;
   
   static {
      // view id -> index in the mapped bindings array
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.bannerRightImage, 1);
      ids.put(R.id.bannerContainer, 2);
      ids.put(R.id.bannerTitle, 3);
      ids.put(R.id.bannerLeftImage, 4);
      ids.put(R.id.bannerView, 5);
   }
   
   public BannerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // Six slots: the root at index 0 plus the five ids mapped above.
      this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
   }

   private BannerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
      // The slot order must match the table: bannerLeftImage is slot 4, so views[4] becomes
      // leftImage, while slot 1 becomes rightImage.
      super(bindingComponent, root, (ConstraintLayout)views[2], (ImageView)views[4], (ImageView)views[1], (BannerView)views[5], (TextView)views[3]);
      ((ConstraintLayout)views[0]).setTag(null);
      // Lets the binding be looked up from the root view.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }
   
   @Override
   public final void executeBindings() {
      synchronized(this) {
         // Reset makes hasPendingBindings() return false until invalidateAll() runs again.
         mDirtyFlags = 0L;
         return;
      }
   }
   
   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }
   
   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Marks one pending update. requestRebind() is called after the lock is dropped.
         mDirtyFlags = 1L;
      }
      
      this.requestRebind();
   }
   
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
   
   @Override
   public final boolean setVariable(int variableId, Object value) {
      return true;
   }
}
