/*
 * Abstract data-binding base holding two TextView labels and a ProfileCardFragment model slot
 * filled through setModel. Its static inflate builds the layout and returns the TextTripleBinding
 * implementation, so callers get a bound instance without naming the subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.discover.ProfileCardFragment;

public abstract class TextPairBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAG;

    public ProfileCardFragment model;

    public final TextView firstLabel;

    public final TextView secondLabel;

    static {
        DEFAULT_FLAG = 0;
    }

    public TextPairBinding(final Object bindingComponent, final View root, final TextView firstLabel, final TextView secondLabel) {
        super(bindingComponent, root, 0);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    public abstract void setModel(final ProfileCardFragment p1);

    /** Inflates dialog_layout_discover_location_permission (wq) and binds it with the tree's impl. */
    public static TextPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // No DataBindingComponent is supplied, and the new binding maps views from whatever
        // inflate returns, then requests its first bind in its constructor.
        return new TextTripleBinding(null, inflater.inflate(com.live.darling.R.layout.wq, parent, attachToParent));
    }
}
