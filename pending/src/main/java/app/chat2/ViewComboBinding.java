package app.chat2;

import android.view.View;

import com.dalrarel.feature.live.chat.ui.view.ComboView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for ComboViewBinding, which exposes the ComboView but binds no expression to it.
 */
public abstract class ViewComboBinding extends ViewDataBinding {

    public static final int    DEFAULT_FLAGS = 0;

    public final ComboView combo;

    public ViewComboBinding(Object bindingComponent, View root, ComboView combo) {
        super(bindingComponent, root, DEFAULT_FLAGS);
        this.combo = combo;
    }
}
