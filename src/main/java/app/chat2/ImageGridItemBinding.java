/*
 * Concrete binding for the image grid layout. The id table gives each child a slot in the array
 * that mapBindings fills, and the private constructor casts those slots into ImageGridBinding's
 * fields. A dirty flag marks a pending rebind, which executeBindings clears without binding any
 * data.
 */
package app.chat2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrarel.basic.ui.image.NImageView;
import com.live.darling.R;

public final class ImageGridItemBinding extends ImageGridBinding {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags = -1L;
   
   static {
      // view id -> index in the mapped bindings array
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.gridBadge, 1);
      ids.put(R.id.gridPhoto, 2);
      ids.put(R.id.gridCover, 3);
      ids.put(R.id.gridIcon, 4);
      ids.put(R.id.gridAvatar, 5);
   }
   
   public ImageGridItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // Six slots: the root at 0 plus the five mapped ids.
      this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
   }

   private ImageGridItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
      // The casts follow the table: gridAvatar is slot 5 and becomes avatarView, while gridPhoto
      // at slot 2 and gridCover at slot 3 must stay NImageView.
      super(bindingComponent, root, (ImageView)views[5], (ImageView)views[1], (NImageView)views[2], (ImageView)views[4], (NImageView)views[3]);
      ((ConstraintLayout)views[0]).setTag(null);
      // Records this binding on the root view.
      setRootTag(root);
      this.invalidateAll();
   }
   
   @Override
   public final void executeBindings() {
      synchronized(this) {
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
         // Set before requestRebind, so hasPendingBindings reports true in the meantime.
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
