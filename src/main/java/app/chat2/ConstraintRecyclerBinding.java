/*
 * View binding over a ConstraintLayout root that contains a RecyclerView; inflate builds it,
 * optionally attaches it, and getRoot returns the layout.
 */
package app.chat2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintRecyclerBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;

    public final RecyclerView list;

    public ConstraintRecyclerBinding(ConstraintLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /** The room's seat list (layout constraint_recycler). */
    public static ConstraintRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the typed root comes back rather than the parent,
        // then adds it by hand when asked; parent must be non-null in that case.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(com.live.darling.R.layout.constraint_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById returns null when the layout has no view with this id, which would leave
        // list null.
        return new ConstraintRecyclerBinding(root, root.findViewById(com.live.darling.R.id.list));
    }
}
