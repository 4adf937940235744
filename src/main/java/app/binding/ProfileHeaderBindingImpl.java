/*
 * Binds a card item (extra) and its card settings (card) to a profile header. The header shows an
 * avatar poster, age, count, id, nickname, introduction, orientation and first looking item, plus
 * a click handler and paddings. setExtra, setCard and onFieldChange OR bits into mDirtyFlags and
 * request a rebind. executeBindings snapshots and clears the bits, derives the values from the
 * current extra and card, and writes only to the view groups whose masks match: 0x5 for the user
 * texts and tags, 0x7 for the poster and click listener, and 0x6 for card visibility and padding.
 * Null models fall back to null strings, zero numbers and unpadded views.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.cache.AppConfig;
import view.tools.ViewClickListener;
import app.live.userlist.ItemClickListener;
import app.live.userlist.UserListAdapter;
import app.overlay.SwipeCardItem;
import app.click.ActionClickListener;
import app.ui.drawable.ImageBindingAdapter;
import com.dalrarel.basic.ui.image.NImageView;
import com.dalrarel.live.gift.common.view.image.ScaleType;
import com.live.darling.R;
import com.live.darling.data.model.relation.LookingItem;
import com.live.darling.data.model.user.BizUserInfo;
import com.live.darling.data.model.user.SexualOrientation;
import com.live.darling.data.model.user.UserAvatar;
import compat.DrawableHelper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import mapper.OrientationLabels;
import app.imageloader.option.ItemSpacing;

import java.util.List;

public final class ProfileHeaderBindingImpl extends ProfileHeaderBinding {

    /**
     * Maps view ids that have no binding tag to their slot in the bindings array; the static block
     * at the end fills it.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public final ConstraintLayout contentLayout;

    public final CardView cardView;
    public final LinearLayout tagsLayout;
    public final NImageView iconImage;

    public final TextView lookingText;

    public final TextView orientationText;

    public final TextView userIdText;

    // Dirty bits: 1 = extra item, 2 = card, 4 = full rebind.
    public long mDirtyFlags = -1L;

    public ProfileHeaderBindingImpl(final DataBindingComponent component, final View root) {
        // Collects 17 views: tagged views by their index, plus the three id-mapped views in slots
        // 14, 15 and 16.
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 17, null, VIEWS_WITH_IDS));
    }

    private ProfileHeaderBindingImpl(final DataBindingComponent component, final View root, final Object[] parentView) {
        // Passes nine of the located views to ProfileHeaderBinding; the remaining slots used here
        // are held in this class's own fields below.
        super(component, root, (TextView) parentView[7], (NImageView) parentView[2], (TextView) parentView[3], (TextView) parentView[13], (ImageView) parentView[14], (TextView) parentView[6], (LinearLayout) parentView[0], (LinearLayout) parentView[8], (ImageView) parentView[15]);
        this.titleView.setTag(null);
        this.posterView.setTag(null);
        this.subtitleView.setTag(null);
        this.tagView.setTag(null);
        this.cardView = (CardView) parentView[1];
        this.cardView.setTag(null);
        this.tagsLayout = (LinearLayout) parentView[10];
        this.tagsLayout.setTag(null);
        this.iconImage = (NImageView) parentView[11];
        this.iconImage.setTag(null);
        this.lookingText = (TextView) parentView[12];
        this.lookingText.setTag(null);
        this.userIdText = (TextView) parentView[4];
        this.userIdText.setTag(null);
        this.contentLayout = (ConstraintLayout) parentView[5];
        this.contentLayout.setTag(null);
        this.orientationText = (TextView) parentView[9];
        this.orientationText.setTag(null);
        this.infoView.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit 4, which lies inside all three update
        // masks.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Id 9 sets the extra item and id 1 sets the card, matching the ids passed to
        // notifyPropertyChanged; any other id reports false.
        if (9 == variableId) {
            this.setExtra((SwipeCardItem) value);
        }else if (1 == variableId) {
            this.setCard((UserListAdapter) value);
        }else {
            return false;
        }
        return true;
    }

    @Override
    public final void setCard(final UserListAdapter card) {
        this.cardModel = card;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setExtra(final SwipeCardItem extra) {
        this.extraModel = extra;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldID, Object object, int fieldId) {
        switch (localFieldID) {
            case 0: {
                // Local field 0 is the only observed slot; an update with field id 0 marks the
                // extra dirty, and any other update is not handled.
                return this.onChangeExtra((SwipeCardItem)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeExtra(final SwipeCardItem extra, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so bits set by a concurrent setter after this point
            // are kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SwipeCardItem item = this.extraModel;
        UserListAdapter card = this.cardModel;
        String countString = null;
        float contentPadding = 0.0F;
        boolean orientationVisible;
        String ageString;
        String avatarUrl;
        String lookingIcon;
        String uidString;
        String nickname;
        String orientationString;
        int orientationVisibility;
        ViewClickListener cardClickListener;
        int padding;
        ItemSpacing itemSpacing;
        int introduceVisibility;
        String lookingString;
        int lookingVisibility;
        ScaleType scaleType;
        String introduce;
        boolean hasLookingItems;
        int cardVisibility;
        // Any of the three bits means some group needs values, so everything below is derived from
        // the current extra and card.
        if ((dirtyFlags & 7L) != 0L) {
            BizUserInfo userInfo;
            if (item != null) {
                userInfo = item.user;
            } else {
                userInfo = null;
            }
            if (card != null) {
                scaleType = card.scaleType;
                itemSpacing = card.spacing;
                // Each pass creates a fresh click listener that wraps the current item and card;
                // with no card, the card view ends up with no listener.
                ItemClickListener clickCallback = new ItemClickListener(item, card);
                cardClickListener = new ViewClickListener(clickCallback);
            } else {
                cardClickListener = null;
                scaleType = null;
                itemSpacing = null;
            }
            UserAvatar avatar;
            // Walks from extra.user to its avatar and then to the avatar's URL, stopping at the
            // first null so that avatarUrl becomes null rather than throwing.
            if (userInfo != null) {
                avatar = userInfo.getAvatar();
            } else {
                avatar = null;
            }
            if (avatar != null) {
                avatarUrl = avatar.getUrl();
            } else {
                avatarUrl = null;
            }
            long extraFlags = dirtyFlags & 5L;
            if (extraFlags != 0L) {
                long uid;
                LookingItem firstLookingItem;
                SexualOrientation sexualOrientation;
                List<LookingItem> lookingItems;
                int age;
                if (userInfo != null) {
                    uid = userInfo.getUid();
                    nickname = userInfo.getNickname();
                    firstLookingItem = userInfo.findFirstLookingItem();
                    introduce = userInfo.getIntroduce();
                    sexualOrientation = userInfo.getSexualOrientation();
                    lookingItems = userInfo.getLookingItems();
                    age = userInfo.getAge();
                } else {
                    uid = 0L;
                    age = 0;
                    nickname = null;
                    firstLookingItem = null;
                    introduce = null;
                    sexualOrientation = null;
                    lookingItems = null;
                }
                uidString = String.valueOf(uid);
                boolean introduceEmpty = TextUtils.isEmpty(introduce);
                // The orientation label sets both the text and its visibility: a null or empty
                // label hides orientationText with GONE (8).
                orientationVisible = !TextUtils.isEmpty(OrientationLabels.getOrientationText(sexualOrientation));
                orientationString = OrientationLabels.getOrientationText(sexualOrientation);
                ageString = String.valueOf(age);
                if (extraFlags != 0L) {
                    dirtyFlags |= introduceEmpty ? 64L : 32L;
                }
                if ((dirtyFlags & 5L) != 0L) {
                    if (orientationVisible) {
                        dirtyFlags |= 0x10L | 16384L;
                    } else {
                        dirtyFlags |= 8L | 8192L;
                    }
                }
                // Only the first looking item supplies the icon and text, while the tags row
                // visibility depends on the size of the full list.
                if (firstLookingItem != null) {
                    lookingIcon = firstLookingItem.getIcon();
                    lookingString = firstLookingItem.getText();
                } else {
                    lookingIcon = null;
                    lookingString = null;
                }
                int lookingCount = lookingItems != null ? lookingItems.size() : 0;
                // A null or empty introduction hides tagView (GONE, 8); otherwise tagView is
                // VISIBLE (0).
                introduceVisibility = introduceEmpty ? 8 : 0;
                orientationVisibility = orientationVisible ? 0 : 8;
                // Example: a null or empty lookingItems gives a count of 0, so tagsLayout is GONE;
                // one or more items make it VISIBLE.
                hasLookingItems = lookingCount > 0;
                if ((dirtyFlags & 5L) != 0L) {
                    dirtyFlags |= hasLookingItems ? 256L : 128L;
                }
                lookingVisibility = hasLookingItems ? 0 : 8;
            } else {
                introduceVisibility = 0;
                hasLookingItems = false;
                orientationVisible = false;
                orientationVisibility = 0;
                lookingVisibility = 0;
                ageString = null;
                lookingIcon = null;
                uidString = null;
                nickname = null;
                lookingString = null;
                introduce = null;
                orientationString = null;
            }
            if ((dirtyFlags & 5L) != 0L) {
                // The count comes from the item's cardIndex, or 0 without an item, and is computed
                // only when the extra bit or the full bit is set.
                countString = String.valueOf(item != null ? item.cardIndex : 0);
            }
            long cardFlags = dirtyFlags & 6L;
            if (cardFlags != 0L) {
                if (card != null) {
                    padding = card.padding;
                    // contentPadding keeps its initial 0 when card is null, because this branch
                    // resets only padding.
                    contentPadding = card.extendedPadding;
                } else {
                    padding = 0;
                }
                if (cardFlags != 0L) {
                    dirtyFlags |= 0x800L;
                }
                // Set to GONE whenever the card bit or the full bit is present, which is the only
                // time it is applied, so subtitleView and userIdText are hidden on every card
                // update.
                cardVisibility = 8;
            } else {
                cardVisibility = 0;
                padding = 0;
            }
        } else {
            introduceVisibility = 0;
            orientationVisibility = 0;
            lookingVisibility = 0;
            hasLookingItems = false;
            orientationVisible = false;
            cardVisibility = 0;
            orientationString = null;
            uidString = null;
            lookingString = null;
            ageString = null;
            introduce = null;
            cardClickListener = null;
            nickname = null;
            scaleType = null;
            itemSpacing = null;
            avatarUrl = null;
            lookingIcon = null;
            padding = 0;
        }
        long userFlags = dirtyFlags & 5L;
        int tagsVisibility;
        if (userFlags != 0L) {
            // The tags row is shown when either the orientation or a looking item is shown.
            if (orientationVisible) {
                // From here on, hasLookingItems also covers the orientation. For example, no
                // looking items but a non-empty orientation leaves tagsLayout GONE and rightLayout
                // VISIBLE.
                hasLookingItems = true;
            }
            if (userFlags != 0L) {
                dirtyFlags |= hasLookingItems ? 1024L : 512L;
            }
            if (!hasLookingItems) {
                tagsVisibility = 8;
            } else {
                tagsVisibility = 0;
            }
        } else {
            tagsVisibility = 0;
        }
        if ((0x5L & dirtyFlags) != 0x0L) {
            // The age goes to titleView, the count to subtitleView, the introduction to tagView
            // and the nickname to infoView.
            this.titleView.setText(ageString);
            this.subtitleView.setText(countString);
            this.tagView.setText(introduce);
            this.tagView.setVisibility(introduceVisibility);
            this.tagsLayout.setVisibility(lookingVisibility);
            // The looking icon is passed as the image source, with every other option empty.
            ImageBindingAdapter.bindImage(this.iconImage, lookingIcon, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    0, null, null, null);
            this.lookingText.setText(lookingString);
            this.userIdText.setText(uidString);
            this.orientationText.setText(orientationString);
            this.orientationText.setVisibility(orientationVisibility);
            this.infoView.setText(nickname);
            this.rightLayout.setVisibility(tagsVisibility);
        }
        if ((0x7L & dirtyFlags) != 0x0L) {
            NImageView poster = this.posterView;
            // The same placeholder resource is resolved against the poster's context for two of
            // bindImage's drawable arguments.
            Drawable placeholder = DrawableHelper.getDrawable(poster.getContext(), 2131230992);
            // Binds the avatar URL together with the card's scale type and spacing; with no card
            // or no user, these pass as null.
            ImageBindingAdapter.bindImage(poster, avatarUrl, null, null, null, null, placeholder, null, null, scaleType, null, itemSpacing, null, null, null, null, null, 0,
                    null, DrawableHelper.getDrawable(this.posterView.getContext(), 2131230992), null);
            // Rewraps the click callback's onClick in an ActionClickListener, or clears the
            // listener when there is no card.
            this.cardView.setOnClickListener(cardClickListener == null ? null : new ActionClickListener(cardClickListener.onClick));
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            this.subtitleView.setVisibility(cardVisibility);
            this.userIdText.setVisibility(cardVisibility);
            // contentLayout gets the float extended padding and leftLayout gets the integer
            // padding; both are 0 when card is null.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.contentLayout, contentPadding);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.leftLayout, padding);
        }
    }

    static {
        // These three ids fill slots 14, 15 and 16 of the array built by mapBindings.
        VIEWS_WITH_IDS.put(R.id.k1, 14);
        VIEWS_WITH_IDS.put(R.id.cvv, 15);
        VIEWS_WITH_IDS.put(R.id.wii, 16);
    }
}
