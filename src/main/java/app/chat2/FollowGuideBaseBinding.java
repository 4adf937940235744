/*
 * Abstract binding base for follow-guide message rows; it holds the RoomMessage that the subclass
 * reads when binding and maps no views itself.
 */
package app.chat2;

import android.view.View;

import app.events2.RoomMessage;
import androidx.databinding.ViewDataBinding;

public abstract class FollowGuideBaseBinding extends ViewDataBinding {

    public static final int    DEFAULT_FLAGS = 0;

    public RoomMessage message;

    public FollowGuideBaseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, DEFAULT_FLAGS);
    }
}
