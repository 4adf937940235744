package app.chat2;

import android.view.View;

import com.dalrarel.feature.live.chat.ui.view.ComboView;

import m4.k_2;

/**
 * Base for ComboViewBinding, which exposes the ComboView but binds no expression to it.
 */
public abstract class ViewComboBinding extends k_2 {

    public static final int    DEFAULT_FLAGS = 0;

    public final ComboView combo;

    public ViewComboBinding(Object bindingComponent, View root, ComboView combo) {
        super(bindingComponent, root, DEFAULT_FLAGS);
        this.combo = combo;
    }
}
