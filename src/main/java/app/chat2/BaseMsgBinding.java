/*
 * Base for chat message row bindings: it holds the message, the room-user host and the included
 * user-profile binding, which the constructor stores once.
 */
package app.chat2;

import android.view.View;

import app.events2.RoomMessage;
import adapter.RoomUserHost;
import androidx.databinding.ViewDataBinding;

public abstract class BaseMsgBinding extends ViewDataBinding {

    public static final int    DEFAULT_FLAGS = 0;

    public RoomUserHost roomUser;

    public RoomMessage message;

    public final UserProfileBinding userInfo;

    public BaseMsgBinding(Object bindingComponent, View root, UserProfileBinding userInfo) {
        // Passes 1 as the count of observed local fields; a subclass's onFieldChange treats local
        // field 0 as the included binding.
        super(bindingComponent, root, (1));
        this.userInfo = userInfo;
    }
}
