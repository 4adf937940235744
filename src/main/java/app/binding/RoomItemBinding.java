/*
 * Abstract data-binding base for a room list item. It holds six final view references and two
 * model slots, roomInfo and viewModel, which implementations fill through setRoomInfo and
 * setViewModel. Views are taken by position, and the second argument, an NImageView, goes into
 * StrangerUserView. DEFAULT_FLAG is a constant 0 set in the static block.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrarel.basic.ui.image.NImageView;
import com.dalrarel.feature.live.chat.ui.view.DisplayRoomTagFlowView;
import com.live.darling.data.model.room.RoomInfo;

public abstract class RoomItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAG;

    public final com.airbnb.lottie.LottieAnimationView lottieView;

    public RoomInfo roomInfo;

    public final NImageView StrangerUserView;

    public final TextView intro;

    public final TextView roomName;

    public roomlist.RoomItemAdapter viewModel;

    static {
        DEFAULT_FLAG = 0;
    }

    public final DisplayRoomTagFlowView tags;

    public final TextView onlineCount;

    /**
     * Passes 0 locally observed fields to ViewDataBinding, so neither model is watched for field
     * changes.
     */
    public RoomItemBinding(final Object bindingComponent, final View root, final com.airbnb.lottie.LottieAnimationView lottieView, final NImageView imageView, final TextView intro, final TextView roomName, final DisplayRoomTagFlowView tags, final TextView onlineCount) {
        super(bindingComponent, root, 0);
        this.lottieView = lottieView;
        this.StrangerUserView = imageView;
        this.intro = intro;
        this.roomName = roomName;
        this.tags = tags;
        this.onlineCount = onlineCount;
    }

    public abstract void setViewModel(final roomlist.RoomItemAdapter p1);

    public abstract void setRoomInfo(final RoomInfo p1);
}
