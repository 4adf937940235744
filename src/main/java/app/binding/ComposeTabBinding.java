/*
 * Binds a tab-screen layout whose views carry no binding expressions. The public constructor maps
 * six views into an array: the ConstraintLayout root from its tag and five others by id. The
 * private constructor casts each slot to its base field, clears the root's tag and schedules a
 * rebind. executeBindings only resets dirtyFlags, so hasPendingBindings then returns false until
 * invalidateAll runs again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrarel.basic.ui.views.CustomViewPager2;
import com.dalrarel.basic.ui.views.tablayout.CustomTabLayout;
import com.live.darling.R;

public final class ComposeTabBinding
   extends ComposeTabBaseBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long dirtyFlags = -1L;

   // Maps view ids to their index in the bindings array.
   static {
      sViewsWithIds.put(R.id.g4, 1);
      sViewsWithIds.put(R.id.nl, 2);
      sViewsWithIds.put(R.id.l8, 3);
      sViewsWithIds.put(R.id.v8, 4);
      sViewsWithIds.put(R.id.jt, 5);
   }

   public ComposeTabBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View rootComposeView) {
      this(dataBindingComponent, rootComposeView, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, rootComposeView, 6, null, sViewsWithIds));
   }

   private ComposeTabBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View rootComposeView, Object[] objectsWithIds) {

      // Slots are not in field order: slot 4 is the ComposeView, 1 and 3 are the left and right
      // icons, 5 is the pager, 0 is the root and 2 is the tab layout.
      super(
          dataBindingComponent,
          rootComposeView,
          (ComposeView) objectsWithIds[4],
          (ImageView) objectsWithIds[1],
          (ImageView) objectsWithIds[3],
          (CustomViewPager2) objectsWithIds[5],
          (ConstraintLayout) objectsWithIds[0],
          (CustomTabLayout) objectsWithIds[2]);
      rootLayout.setTag(null);
      setRootTag(rootComposeView);
      invalidateAll();
   }

   @Override
   protected final void executeBindings() {
      synchronized (this) {
         dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // A value of 1 is enough here, because any non-zero value makes hasPendingBindings true.
         dirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return true;
   }
}
