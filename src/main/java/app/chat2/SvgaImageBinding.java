/*
 * Concrete binding for a layout with a CustomSvgaView, an image, an icon and a mark. The id table
 * assigns slots in the array that mapBindings fills, and the private constructor passes the cast
 * slots to CustomSvgaBinding. One dirty flag tracks a pending rebind, which executeBindings
 * clears.
 */
package app.chat2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrarel.basic.ui.anim.CustomSvgaView;
import com.dalrarel.basic.ui.image.NImageView;
import com.live.darling.R;

public final class SvgaImageBinding extends CustomSvgaBinding {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags = -1L;
   
   static {
      // view id -> index in the mapped bindings array
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.svgaItemImage, 1);
      ids.put(R.id.svgaItemIcon, 2);
      ids.put(R.id.svgaItemAnimView, 3);
      ids.put(R.id.svgaItemMark, 4);
   }
   
   public SvgaImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // Five slots: the root at 0 plus the four mapped ids; mapBindings is the static method
      // inherited from ViewDataBinding.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
   }

   private SvgaImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
      // The arguments follow CustomSvgaBinding's parameter order: svgaItemAnimView at slot 3 comes
      // first, then the mark at 4, the image at 1 and the icon at 2.
      super(bindingComponent, root, (CustomSvgaView)views[3], (ImageView)views[4], (NImageView)views[1], (ImageView)views[2]);
      ((ConstraintLayout)views[0]).setTag(null);
      // Tags the root so the binding can be found from it.
      root.setTag(R.id.dataBinding, this);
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
