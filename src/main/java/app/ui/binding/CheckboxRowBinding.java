/*
 * Abstract data-binding base for a row of two checkboxes and an icon. It observes no fields and
 * only exposes the three views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckboxRowBinding extends ViewDataBinding {
    /**
     * Both checkboxes share a type, so only argument order decides which one is first.
     */
    public CheckboxRowBinding(Object obj, View view, CheckBox checkBox, CheckBox checkBox2, ImageView imageView) {
        super(obj, view, 0);
        this.firstCheckBox = checkBox;
        this.secondCheckBox = checkBox2;
        this.icon = imageView;
    }

    public final CheckBox firstCheckBox;

    public final CheckBox secondCheckBox;

    public final ImageView icon;

    public static final int NO_ID = 0;
}
