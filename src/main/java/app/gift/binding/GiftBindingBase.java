/*
 * Base data binding for the gift container, passing component and root up with no observable local
 * fields.
 */
package app.gift.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GiftBindingBase extends ViewDataBinding {

    public GiftBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
