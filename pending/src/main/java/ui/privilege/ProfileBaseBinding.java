package ui.privilege;

import android.view.View;

import m4.k_2;

/**
 * Binding base with no variables or views of its own.
 */
public abstract class ProfileBaseBinding extends k_2 {
    public static final int version;

    static {
        version = 0;
    }

    public ProfileBaseBinding(Object bindingComponent, View view) {
        super(bindingComponent, view, 0);
    }
}
