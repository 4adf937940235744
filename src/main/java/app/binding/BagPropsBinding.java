/*
 * Abstract data-binding base for a layout whose one bound view is a RecyclerView, which the
 * constructor stores in a final field. DEFAULT_FLAG is a constant 0.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BagPropsBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public final RecyclerView recyclerView;

    public BagPropsBinding(final Object bindingComponent, final View root, final RecyclerView recycleView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recycleView;
    }
}
