/*
 * Abstract data-binding base with no views or variables of its own and no observed local fields.
 */
package ui.privilege;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileBaseBinding extends ViewDataBinding {
    public static final int version;

    static {
        version = 0;
    }

    public ProfileBaseBinding(Object bindingComponent, View view) {
        super(bindingComponent, view, 0);
    }
}
