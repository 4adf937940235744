/*
 * Abstract binding for a row with two check boxes, a container, and title, subtitle and count text
 * views, each a final field set once by the constructor; CheckBoxListItemBinding supplies the
 * views from its mapped array.
 */
package app.chat2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class CheckBoxRowBinding extends androidx.databinding.ViewDataBinding {
   public static final int DEFAULT_FLAG;
   
   public final ConstraintLayout container;
   public final TextView countView;
   public final CheckBox firstCheckBox;
   public final CheckBox secondCheckBox;
   public final TextView subtitleView;
   public final TextView titleView;
   
   static {
      DEFAULT_FLAG = 0;
   }
   
   public CheckBoxRowBinding(Object bindingComponent, View root, CheckBox firstCheckBox, CheckBox secondCheckBox, ConstraintLayout container, TextView titleView, TextView subtitleView, TextView countView) {
      // Zero observable local fields, so no data object is watched.
      super(bindingComponent, root, 0);
      this.firstCheckBox = firstCheckBox;
      this.secondCheckBox = secondCheckBox;
      this.container = container;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.countView = countView;
   }
}
