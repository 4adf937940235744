/*
 * Concrete binding for the check-box row layout. The id table gives each child a slot in the array
 * that mapBindings fills, and the private constructor casts those slots into CheckBoxRowBinding's
 * fields. A single dirty flag tracks a pending rebind, which executeBindings clears without
 * binding any data.
 */
package app.chat2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.darling.R;

public final class CheckBoxListItemBinding extends CheckBoxRowBinding {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags = -1L;
   
   static {
      // view id -> index in the mapped bindings array
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.checkBoxRowImage, 1);
      ids.put(R.id.checkBoxRowContainer, 2);
      ids.put(R.id.checkBoxRowTitle, 3);
      ids.put(R.id.checkBoxRowFirstCheck, 4);
      ids.put(R.id.checkBoxRowSubtitle, 5);
      ids.put(R.id.checkBoxRowSecondCheck, 6);
      ids.put(R.id.checkBoxRowCount, 7);
   }
   
   public CheckBoxListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // Eight slots: the root at 0 plus the seven mapped ids.
      this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
   }

   private CheckBoxListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
      // Each cast follows the table: checkBoxRowFirstCheck is slot 4 and checkBoxRowSecondCheck is
      // slot 6, so swapping those indices would swap the two check boxes, and using a text view's
      // slot would throw ClassCastException.
      super(bindingComponent, root, (CheckBox)views[4], (CheckBox)views[6], (ConstraintLayout)views[2], (TextView)views[3], (TextView)views[5], (TextView)views[7]);
      ImageView image = (ImageView)views[1];
      ((ConstraintLayout)views[0]).setTag(null);
      // Records this binding on the root view so it can be found later.
      setRootTag(root);
      this.invalidateAll();
   }
   
   @Override
   public final void executeBindings() {
      synchronized(this) {
         // Clearing the flag to 0 makes hasPendingBindings return false until the next
         // invalidateAll.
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
