package app.chat2;

import android.view.View;

import app.events2.RoomMessage;
import m4.k_2;

/**
 * This base holds only the RoomMessage variable and exposes no views.
 */
public abstract class FollowGuideBaseBinding extends k_2 {

    public static final int    DEFAULT_FLAGS = 0;

    public RoomMessage message;

    public FollowGuideBaseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, DEFAULT_FLAGS);
    }
}
