/*
 * Abstract binding base for a badge RelativeLayout that holds a count TextView. It keeps the bound
 * Integer count and passes zero observable local fields to ViewDataBinding; subclasses supply
 * setCount and refreshCount.
 */
package app.gift.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CountBinding extends ViewDataBinding {

    public static final int DEFAULT_VARIANT = 0;

    public Integer countValue;
    public final RelativeLayout badgeLayout;
    public final TextView countText;

    public CountBinding(Object obj, View view, RelativeLayout relativeLayout, TextView textView) {
        super(obj, view, 0);
        this.badgeLayout = relativeLayout;
        this.countText = textView;
    }

    public abstract void refreshCount();

    public abstract void setCount(Integer num);
}
