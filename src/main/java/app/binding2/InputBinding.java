/*
 * Abstract binding for an input row that exposes a divider, a container, a clear button and the
 * edit field. The second constructor parameter, v, is the root passed to the superclass, while the
 * parameter view becomes divider.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class InputBinding extends ViewDataBinding {
    public static final int NONE = 0;

    public InputBinding(Object databindingcomponent, View v, View view, LinearLayout linearlayout, ImageView imageview, 
            EditText edittext)
    {
        super(databindingcomponent, v, 0);
        divider = view;
        container = linearlayout;
        clearButton = imageview;
        inputField = edittext;
    }

    public final ImageView clearButton;
    public final LinearLayout container;
    public final View divider;
    public final EditText inputField;

}
