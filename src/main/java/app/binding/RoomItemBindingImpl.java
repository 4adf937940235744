/*
 * Binds a RoomInfo and a RoomItemAdapter view model to a room list item. setRoomInfo sets flag 1,
 * setViewModel sets flag 2 and invalidateAll sets flag 4, and each requests a rebind.
 * executeBindings takes and clears the flags. Room texts, tags and visibilities are written only
 * when flag 1 or 4 is set. The click handler and cover image depend on both models, so they are
 * rebound when any flag is set.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrarel.basic.ui.image.NImageView;
import com.dalrarel.live.gift.common.view.image.ScaleType;
import com.dalrarel.feature.live.chat.ui.view.DisplayRoomTagFlowView;
import com.live.darling.R;
import com.live.darling.data.model.room.RoomInfo;
import com.live.darling.data.model.room.RoomTag;

import java.util.Collection;
import java.util.List;

import app.webview.ViewActions;
import app.ui.drawable.ImageBindingAdapter;
import app.imageloader.option.ItemSpacing;
import input.ViewClickHolder;
import kotlin.collections.EmptyList;

public final class RoomItemBindingImpl extends RoomItemBinding {

    public long dirtyFlags;

    public final ConstraintLayout rootLayout;

    public RoomItemBindingImpl(@NonNull final androidx.databinding.DataBindingComponent _bindingComponent, @NonNull final View viewRoot) {
        // Seven slots with no id map: slot 0 is the root ConstraintLayout and slots 1 to 6 are the
        // bound views handed to the superclass.
        this(_bindingComponent, viewRoot, androidx.databinding.ViewDataBinding.mapBindings(_bindingComponent, viewRoot, 7, null, null));
    }

    private RoomItemBindingImpl(final androidx.databinding.DataBindingComponent _bindingComponent, final View viewRoot, final Object[] bindings) {
        // Slot 6 goes to lottieView, 1 to StrangerUserView, 3 to intro, 2 to roomName, 4 to tags
        // and 5 to onlineCount.
        super(_bindingComponent, viewRoot, (LottieAnimationView) bindings[6], (NImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (DisplayRoomTagFlowView) bindings[4], (TextView) bindings[5]);
        this.dirtyFlags = -1L;
        RoomItemBindingImpl.this.lottieView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        RoomItemBindingImpl.this.StrangerUserView.setTag(null);
        RoomItemBindingImpl.this.intro.setTag(null);
        RoomItemBindingImpl.this.roomName.setTag(null);
        RoomItemBindingImpl.this.tags.setTag(null);
        RoomItemBindingImpl.this.onlineCount.setTag(null);
        setRootTag(viewRoot);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under the lock means a setter running during this pass re-marks its
        // flag for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Both models are read once into locals, so one pass binds a consistent pair even if a
        // setter replaces a field meanwhile.
        final RoomInfo roomInfo = this.roomInfo;
        final roomlist.RoomItemAdapter viewModel = this.viewModel;
        int liveVisibility = 0;
        ViewClickHolder handler = null;
        String introText = null;
        List<RoomTag> list;
        String onlineText;
        int introVisibility;
        ScaleType scaleType;
        ItemSpacing imageOptions;
        String name;
        String iconPath;
        // bit 0: room info changed, bit 1: view model changed, bit 2: full rebind
        if ((dirtyFlags & 7L) != 0L) {
            final long infoChanged = dirtyFlags & 5L;
            // Example: after only setViewModel the flags are 2, so this test fails and the texts
            // stay null. The later 5-mask block is then skipped, so the room views keep their old
            // content.
            if (infoChanged != 0L) {
                long count;
                boolean liveStatus;
                if (roomInfo != null) {
                    count = roomInfo.getOnlineCount();
                    introText = roomInfo.getIntro();
                    list = roomInfo.getTags();
                    liveStatus = roomInfo.getLiveStatus();
                    name = roomInfo.getName();
                } else {
                    // With no room, count 0 becomes the text "0", a false liveStatus hides the
                    // animation and the online count, and the null intro is hidden.
                    count = 0L;
                    liveStatus = false;
                    introText = null;
                    list = null;
                    name = null;
                }
                if (infoChanged != 0L) {
                    dirtyFlags |= liveStatus ? 16L : 8L;
                }
                onlineText = String.valueOf(count);
                final boolean introEmpty = TextUtils.isEmpty(introText);
                // Visibility 0 is View.VISIBLE and 8 is View.GONE. A live room with intro "Hi"
                // shows the animation, count and intro, while a room that is not live and has an
                // empty intro hides all three.
                final int statusVisibility = liveStatus ? 0 : 8;
                if ((dirtyFlags & 5L) != 0L) {
                    dirtyFlags |= introEmpty ? 64L : 32L;
                }
                introVisibility = introEmpty ? 8 : 0;
                liveVisibility = statusVisibility;
            } else {
                introVisibility = 0;
                onlineText = null;
                introText = null;
                list = null;
                name = null;
            }
            // The cover is read outside the flag 1 branch because the image block also runs on
            // view-model-only changes.
            iconPath = roomInfo != null ? roomInfo.getCover() : null;
            if (viewModel != null) {
                // The lambda captures the local roomInfo, so a click reports the room bound in
                // this pass until the next rebind. A fresh holder is built each pass. Without a
                // view model the handler, scale type and options stay null.
                handler = new ViewClickHolder(v -> viewModel.onClick.invoke(roomInfo));
                scaleType = viewModel.scaleType;
                imageOptions = viewModel.roundedCorners;
            } else {
                scaleType = null;
                imageOptions = null;
            }
        } else {
            introVisibility = 0;
            name = null;
            handler = null;
            onlineText = null;
            list = null;
            iconPath = null;
            scaleType = null;
            imageOptions = null;
        }
        if ((5L & dirtyFlags) != 0L) {
            this.lottieView.setVisibility(liveVisibility);
            this.intro.setText(introText);
            this.intro.setVisibility(introVisibility);
            this.roomName.setText(name);
            final DisplayRoomTagFlowView tagsView = this.tags;
            // The tag view's list is cleared and refilled rather than replaced, and a null list
            // becomes Kotlin's EmptyList, leaving no tags.
            tagsView.getTagsList().clear();
            tagsView.getTagsList().addAll((Collection) (list == null ? EmptyList.INSTANCE : list));
            this.onlineCount.setText(onlineText);
            this.onlineCount.setVisibility(liveVisibility);
        }
        if ((dirtyFlags & 7L) != 0L) {
            ViewActions.setClickAction(this.rootLayout, handler);
            final NImageView coverView = this.StrangerUserView;
            final Drawable placeholder = androidx.appcompat.content.res.AppCompatResources.getDrawable(coverView.getContext(), R.drawable.fn);
            ImageBindingAdapter.bindImage(coverView, iconPath, null, null, null, null, placeholder, null, null, scaleType, null, imageOptions, null, null, null, null, null, 0, null, null, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0 ? true : false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Flag 4 alone satisfies both the 5 and the 7 masks, so every view is written.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        boolean ret = true;
        // Variable id 9 sets roomInfo and id 1 sets viewModel; any other id returns false.
        if (9 == variableId) {
            this.setRoomInfo((RoomInfo) value);
        } else if (1 == variableId) {
            this.setViewModel((roomlist.RoomItemAdapter) value);
        } else {
            ret = false;
        }
        return ret;
    }

    @Override
    public final void setRoomInfo(@Nullable final RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        synchronized (this) {
            // ORing keeps a pending full rebind, and flag 1 triggers both the text block and the
            // image block.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable final roomlist.RoomItemAdapter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Flag 2 triggers only the click and cover block, leaving texts, tags and visibilities
            // untouched.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
