/*
 * Draggable floating window for the current room. The constructor inflates the layout into this
 * view and wires two buttons: imageView exits the room and image returns to it. Each attach loads
 * the room cover, starts the mini_room.svga animation, styles the badge and starts one
 * cover-loading job in the host activity's lifecycle scope. Detaching cancels that job.
 */
package app.room.ui;

import android.content.Context;
import android.view.LayoutInflater;


import com.dalrarel.basic.ui.anim.CustomSvgaView;
import com.dalrarel.basic.ui.image.NImageView;
import com.live.darling.data.model.room.RoomDetail;
import com.live.darling.data.model.room.RoomInfo;

import analytics.DimensionUtils;

import app.anim.preload.Keyed;
import app.chat2.CustomSvgaBinding;
import app.floating3.DraggableFrameLayout;
import app.imageloader.ImageLoader;
import app.imageloader.option.ImageOptions;
import app.room.RoomManager;
import app.room.RoomSession;
import app.room3.RoomDataProvider;
import app.ui.drawable.GradientBackgrounds;
import app.viewmodel.ViewModelHost;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Job;

public final class MiniRoomView extends DraggableFrameLayout {
    public Job job;
    public final CustomSvgaBinding binding;

    public MiniRoomView(Context context) {
        super(context, null, 0);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToParent true, the inflated layout is added as a child of this view.
        CustomSvgaBinding customSvgaBinding = (CustomSvgaBinding) androidx.databinding.DataBindingUtil.inflate(inflater, com.live.darling.R.layout.zq, this, true);
        this.binding = customSvgaBinding;
        customSvgaBinding.imageView.setOnClickListener(new ExitRoomClickListener());
        customSvgaBinding.image.setOnClickListener(new RoomOpClickListener());
    }

    @Override
    public final void onAttachedToWindow() {
        RoomInfo roomInfo;
        super.onAttachedToWindow();
        RoomSession session = RoomManager.getInstance().getCurrentSession();
        ViewModelHost viewModelHost = null;
        // Only a session that is a ViewModelHost supplies room data. Any other session, or a null
        // anywhere on the path to room_info, leaves the cover as the empty string.
        if (session instanceof ViewModelHost) {
            viewModelHost = (ViewModelHost) session;
        }
        RoomInfo roomInfo2 = null;
        if (viewModelHost != null) {
            RoomDataProvider nViewModel = viewModelHost.getRoomInfoViewModel();
            if (nViewModel != null) {
                RoomDetail roomDetail = nViewModel.getRoomDetail();
                if (roomDetail != null) {
                    roomInfo = roomDetail.getRoom_info();
                } else {
                    roomInfo = null;
                }
                roomInfo2 = roomInfo;
            }
        }
        CustomSvgaBinding customSvgaBinding = this.binding;
        NImageView nImageView = customSvgaBinding.image;
        String cover;
        if (roomInfo2 == null || (cover = roomInfo2.getCover()) == null) {
            cover = "";
        }
        ImageLoader request = nImageView.imageLoader;
        request.setUrl(cover);
        // The 2 dp value is converted to pixels and truncated to int, then paired with the td
        // color resource.
        request.transformation = new ImageOptions((int) DimensionUtils.dpToPx(Integer.valueOf(2)), getContext().getColor(com.live.darling.R.color.td));
        request.load();
        // Both callbacks passed here do nothing.
        customSvgaBinding.svga.decodeFromAssets("mini_room.svga", true, new Keyed[0], () -> kotlin.Unit.INSTANCE, () -> kotlin.Unit.INSTANCE);
        // The $default bridge uses its int mask to pick which parameters take their defaults; the
        // nulls fill those slots.
        GradientBackgrounds.applyGradientWithDefaults$default(customSvgaBinding.badge, 29, null, com.live.darling.R.color.q1, null, null, null, 32748);
        Job previousJob = this.job;
        // Cancelling the old job first keeps repeated attaches from running two cover loaders.
        if (previousJob != null) {
            previousJob.cancel((java.util.concurrent.CancellationException) null);
        }
        Context context = getContext();
        androidx.activity.ComponentActivity hostActivity = null;
        // Only a ComponentActivity context gets a loader built from its lifecycle. Other contexts leave job
        // null.
        if (context instanceof androidx.activity.ComponentActivity) {
            hostActivity = (androidx.activity.ComponentActivity) context;
        }
        // The lifecycle scope also cancels the job when the activity is destroyed.
        this.job = hostActivity != null
                ? kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(hostActivity.getLifecycle()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RoomCoverLoaderKt.loadRoomCover(this, continuation))
                : null;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Job currentJob = this.job;
        // The cancelled job stays referenced, and the next onAttachedToWindow cancels it again,
        // which has no effect on a finished job.
        if (currentJob != null) {
            currentJob.cancel((java.util.concurrent.CancellationException) null);
        }
    }
}
