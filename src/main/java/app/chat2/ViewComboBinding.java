/*
 * Abstract data binding base holding one ComboView; its static inflate creates the concrete
 * ComboViewBinding from the inflated root, with a null binding component.
 */
package app.chat2;

import android.view.View;

import com.dalrarel.feature.live.chat.ui.view.ComboView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewComboBinding extends ViewDataBinding {

    public static final int    DEFAULT_FLAGS = 0;

    public final ComboView combo;

    public ViewComboBinding(Object bindingComponent, View root, ComboView combo) {
        super(bindingComponent, root, DEFAULT_FLAGS);
        this.combo = combo;
    }

    /** The room gift combo button (layout fragment_gift_combo), bound without a binder mapper. */
    public static ViewComboBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout's own root is bound, then added to parent only on
        // request.
        View root = inflater.inflate(com.live.darling.R.layout.e0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ComboViewBinding(null, root);
    }
}
