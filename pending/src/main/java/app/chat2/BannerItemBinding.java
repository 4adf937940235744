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
   public long mDirtyFlags = -1L;
   
   static {
      // view id -> index in the mapped bindings array
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      // Index 0 is the root. Mapped indices 1 to 5 must stay below the size 6 given below.
      ids.put(R.id.bannerRightImage, 1);
      ids.put(R.id.bannerContainer, 2);
      ids.put(R.id.bannerTitle, 3);
      ids.put(R.id.bannerLeftImage, 4);
      ids.put(R.id.bannerView, 5);
   }
   
   public BannerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // Size 6 is the root plus five mapped views. Grow it with each new id.
      Object[] views = androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
      // Indices follow the table: 2 container, 4 left image, 1 right image, 5 banner view, 3
      // title.
      super(bindingComponent, root, (ConstraintLayout)views[2], (ImageView)views[4], (ImageView)views[1], (BannerView)views[5], (TextView)views[3]);
      ((ConstraintLayout)views[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.l();
   }
   
   @Override
   public final void e() {
      synchronized(this) {
         // Reset makes j() return false until l() runs again.
         mDirtyFlags = 0L;
         return;
      }
   }
   
   @Override
   public final boolean j() {
      synchronized(this) {
         if (mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }
   
   @Override
   public final void l() {
      synchronized(this) {
         // Marks one pending update. q() is called after the lock is dropped.
         mDirtyFlags = 1L;
      }
      
      this.q();
   }
   
   @Override
   public final boolean o(int localFieldId, int fieldId, Object object) {
      // No observed fields, so nothing ever reports a change.
      return false;
   }
   
   @Override
   public final boolean t(int variableId, Object value) {
      // Every variable id is accepted and ignored.
      return true;
   }
}
