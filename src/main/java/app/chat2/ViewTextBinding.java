/*
 * Abstract binding base for a text row: it holds the TextView and the RoomNotice item that
 * FrameTextBinding reads when binding, set through variable id 13.
 */
package app.chat2;

import android.view.View;
import android.widget.TextView;

import app.chat4.RoomNotice;
import androidx.databinding.ViewDataBinding;

public abstract class ViewTextBinding extends ViewDataBinding {

    public static final int    DEFAULT_FLAGS = 0;

    public final TextView text;

    public RoomNotice item;

    public ViewTextBinding(Object bindingComponent, View root, TextView text) {
        super(bindingComponent, root, DEFAULT_FLAGS);
        this.text = text;
    }
}
