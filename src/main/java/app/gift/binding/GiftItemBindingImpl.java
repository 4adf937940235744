/*
 * Binds one gift item view from two variables, a GiftInfo gift record and a GiftItemState item
 * state. Setters and invalidateAll mark what changed in mDirtyFlags and request a rebind.
 * executeBindings then takes those bits under the object lock and derives more bits in a local
 * copy for intermediate choices such as selection, bag mode, store type and highlight. From these
 * it sets the tab background, name text, price text, five images and the root's gradient colors
 * whenever any input changed. Visibility and the icon pulse are set only when the gift changed or
 * on a full refresh.
 */
package app.gift.binding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrarel.basic.ui.image.NImageView;
import com.dalrarel.live.gift.common.view.image.ScaleType;
import com.live.darling.R;
import com.live.darling.data.model.revenue.GiftAssets;
import com.live.darling.data.model.revenue.GiftInfo;
import com.live.darling.data.model.revenue.GiftLimit;
import com.live.darling.data.model.revenue.GiftName;
import com.live.darling.data.model.revenue.GiftPrice;
import com.live.darling.data.model.revenue.GiftSpace;
import com.live.darling.data.model.revenue.GiftTag;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import app.ui.drawable.GradientBackgrounds;
import app.gift.item.GiftItemState;
import zalnozo.GiftTabPresenter;
import zalnozo.GiftTabPage;
import app.ui.drawable.ImageBindingAdapter;

import java.util.Map;

public final class GiftItemBindingImpl extends GiftItemBinding {
    public final NImageView mboundView1;
    public final NImageView mboundView2;
    public final NImageView mboundView3;
    public final NImageView mboundView4;
    public final NImageView mboundView5;
    public final ConstraintLayout mboundView0;
    /**
     * Pending work: 0x1 gift changed, 0x2 item state changed, 0x4 full refresh; the higher bits
     * are added only to the local copy inside executeBindings, never to this field.
     */
    public long mDirtyFlags;
    /**
     * Views that have an id but no binding expression; giftFrame is placed at slot 9 of the array
     * that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.giftFrame, 9);
    }
    public GiftItemBindingImpl(DataBindingComponent component, View rootView) {
        // The array has ten slots, the last one filled through sViewsWithIds.
        this(component, rootView, mapBindings(component, rootView, 10, null, sViewsWithIds));
    }

    private GiftItemBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, (ImageView) bindings[7], (TextView) bindings[6], (TextView) bindings[8]);
        // All ones until invalidateAll, which replaces it with the full refresh bit 0x4.
        this.mDirtyFlags = -1;
        FrameLayout giftFrame = (FrameLayout) bindings[9];
        // Each bound view's mapping tag is cleared once the view has been captured.
        this.giftImage.setTag(null);
        this.giftName.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (NImageView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (NImageView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (NImageView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (NImageView) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (NImageView) bindings[5];
        mboundView5.setTag(null);
        this.giftPrice.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and zeroed under the lock, so a setter called while this runs sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field references
        GiftInfo gifts = giftInfo;
        GiftItemState itemData = this.itemData;
        boolean selected;
        String labelName;
        String labelIcon;
        String tagName;
        String name;
        String brandIcon;
        String giftPriceString;
        String iconUrl;
        boolean isBagMode;
        boolean storeType;
        boolean notStoreType;
        boolean animateIcon;
        int priceVisibility;
        ScaleType iconScaleType;
        ScaleType brandScaleType;
        Drawable tabBackground;
        Drawable tabPlaceholder;
        GiftTabPresenter tabPresenter;

        // Any input change or full refresh recomputes every derived value; otherwise the final
        // else gives each one a default and no view is touched.
        if ((dirtyFlags & 0x7L) != 0) {
            GiftLimit giftLimit;
            GiftAssets assets;
            GiftPrice giftPrice;
            int giftQuantity;
            GiftSpace giftSpace;
            // A null gift yields an unselected item, zero quantity and null limit, assets, space
            // and price.
            if (gifts != null) {
                // read gifts.limit
                giftLimit = gifts.getLimit();
                // read gifts.assets
                assets = gifts.getAssets();
                // read gifts.giftQuantity
                giftQuantity = gifts.getGiftQuantity();
                // read gifts.giftSpace
                giftSpace = gifts.getGiftSpace();
                // read gifts.selected
                selected = gifts.getSelected();
                // read gifts.price
                giftPrice = gifts.getPrice();
            } else {
                selected = false;
                giftQuantity = 0;
                giftSpace = null;
                giftLimit = null;
                assets = null;
                giftPrice = null;
            }
            // Selection is recorded as 0x4000 when selected or 0x2000 when not; 0x4000 later
            // decides whether the store type must be read again.
            if ((dirtyFlags & 0x7L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }

            GiftTabPage tabPage;
            // The item state's tabPage must be non-null here, since its presenter is read without
            // a check.
            if (itemData != null) {
                // read itemData.iconScaleType
                iconScaleType = itemData.iconScaleType;
                // read itemData.cornerScaleType
                brandScaleType = itemData.cornerScaleType;
                // read itemData.tabPage
                tabPage = itemData.tabPage;
                // read itemData.tabPage.presenter.tabBackground
                tabBackground = tabPage.getPresenter().tabBackground;
                // infoText gets the gift even when it is null; slots 0, 1 and 2 supply the values
                // loaded into mboundView2, mboundView3 and mboundView4.
                labelName = GiftItemState.infoText(gifts, 0);
                labelIcon = GiftItemState.infoText(gifts, 1);
                tagName = GiftItemState.infoText(gifts, 2);
                // the name for the tab page's key, else the plain name, else empty
                GiftName giftNameInfo = gifts != null ? gifts.getName() : null;
                Map<String, String> giftNameMap;
                // Example: if the names map "Hot" to "Rose" and the tab title is "Hot", name is
                // "Rose"; with a title missing from the map it falls back to getName(), and with
                // no GiftName it is "".
                if (giftNameInfo == null || (giftNameMap = giftNameInfo.getNames()) == null
                        || (name = giftNameMap.get(itemData.tabPage.getTitle())) == null) {
                    GiftName fallbackName = gifts != null ? gifts.getName() : null;
                    if (fallbackName != null) {
                        name = fallbackName.getName();
                    } else {
                        name = "";
                    }
                }
            } else {
                // Without item state, name, overlay values, scale types, tab visuals and the price
                // text are all null, and those nulls are still bound.
                tabBackground = null;
                labelName = null;
                name = null;
                iconScaleType = null;
                brandScaleType = null;
                tabPage = null;
                labelIcon = null;
                tagName = null;
            }

            GiftTag gifTag;
            if (giftLimit != null) {
                // read gifts.limit.tag
                gifTag = giftLimit.getTag();
            } else {
                gifTag = null;
            }
            if (assets != null) {
                // read gifts.assets.icon
                iconUrl = assets.getIcon();
            } else {
                iconUrl = null;
            }
            // read gifts.price.price
            int giftPriceInt = giftPrice != null ? giftPrice.getPrice() : 0;
            if (tabPage != null) {
                // read itemData.tabPage.presenter
                tabPresenter = tabPage.getPresenter();
            } else {
                tabPresenter = null;
            }
            // read gifts.limit.tag.icon
            brandIcon = gifTag != null ? gifTag.getIcon() : null;
            // bag items show the bag label with the quantity, others the price
            giftPriceString = itemData != null ? giftSpace == GiftSpace.BAG
                    ? (String) itemData.bagLabel.getValue() + giftQuantity
                    : String.valueOf(giftPriceInt) : null;
            if (tabPresenter != null) {
                // read itemData.tabPage.presenter.imagePlaceholder
                tabPlaceholder = tabPresenter.imagePlaceholder;
            } else {
                tabPlaceholder = null;
            }

            // Bag mode is marked 0x40 and other spaces 0x20, but only when the gift changed or on
            // a full refresh.
            if ((dirtyFlags & 0x5L) != 0) {
                isBagMode = giftSpace == GiftSpace.BAG;
                if ((dirtyFlags & 0x5L) != 0) {
                    if (isBagMode) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            } else {
                isBagMode = false;
            }
            // The price shows only for non-store gifts, and the icon animates only for selected
            // non-store gifts; the defaults in the else branch are never applied, because
            // visibility is written only under the same 0x5 check.
            if ((dirtyFlags & 0x5L) != 0) {
                if (gifts != null) {
                    // read gifts.isStoreType()
                    storeType = gifts.isStoreType();
                } else {
                    storeType = false;
                }
                notStoreType = !storeType;
                if ((dirtyFlags & 0x5L) != 0) {
                    if (notStoreType) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                priceVisibility = notStoreType ? View.VISIBLE : View.GONE;
                animateIcon = selected & notStoreType;
            } else {
                priceVisibility = 0;
                notStoreType = false;
                storeType = false;
                animateIcon = false;
            }
        } else {
            isBagMode = false;
            tabBackground = null;
            giftPriceString = null;
            priceVisibility = 0;
            name = null;
            notStoreType = false;
            storeType = false;
            selected = false;
            brandIcon = null;
            tabPresenter = null;
            animateIcon = false;
            brandScaleType = null;
            labelName = null;
            tagName = null;
            labelIcon = null;
            iconUrl = null;
            tabPlaceholder = null;
            iconScaleType = null;
        }

        // When only the item state changed, the 0x5 branch left storeType and notStoreType false,
        // so a selected gift reads the store type again here to keep the highlight below correct.
        if ((dirtyFlags & 0x4020L) != 0) {
            if (gifts != null) {
                // read gifts.isStoreType()
                storeType = gifts.isStoreType();
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                notStoreType = !storeType;
                if ((dirtyFlags & 0x5L) != 0) {
                    if (notStoreType) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
            }
        }
        int giftImageVisibility;
        // storeType is forced after notStoreType was taken, so a non-store bag gift hides
        // giftImage yet keeps its price visible and can still be highlighted.
        if ((dirtyFlags & 0x5L) != 0) {
            // bag items hide the image background like store items
            if (isBagMode) {
                storeType = true;
            }
            if (storeType) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
            giftImageVisibility = storeType ? View.GONE : View.VISIBLE;
        } else {
            giftImageVisibility = 0;
        }
        boolean highlighted;
        // A highlight needs a selected non-store gift; it sets 0x100 and 0x400 so that the stroke
        // and fill colors below are read from the presenter.
        if ((dirtyFlags & 0x7L) != 0) {
            highlighted = selected && notStoreType;
            if (highlighted) {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
            }
        } else {
            highlighted = false;
        }
        int tabFill;
        if ((dirtyFlags & 0x400L) != 0 && tabPresenter != null) {
            // tint color at a tenth of its alpha
            int tintColor = tabPresenter.tintColor;
            // Example: tint 0xFF3366CC has alpha 255, and 255 * 0.1 = 25.5 truncates to 25, so the
            // fill is 0x193366CC.
            tabFill = Color.argb((int) (Color.alpha(tintColor) * 0.1), Color.red(tintColor),
                    Color.green(tintColor), Color.blue(tintColor));
        } else {
            tabFill = 0;
        }
        int tabStroke = (dirtyFlags & 0x100L) != 0 && tabPresenter != null ? tabPresenter.tintColor : 0;
        // Without a highlight, or with no input change, both colors are passed as 0.
        if ((dirtyFlags & 0x7L) != 0) {
            if (!highlighted) {
                tabStroke = 0;
                tabFill = 0;
            }
        } else {
            tabStroke = 0;
            tabFill = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            this.giftImage.setBackground(tabBackground);
            TextViewBindingAdapter.setText(this.giftName, name);
            GradientBackgrounds.applyGradient(this.mboundView0, 8, null, null, null, tabFill, 0.8, null, null, tabStroke, null, null, null, null, null);
            ImageBindingAdapter.loadImage(this.mboundView1, iconUrl, tabPlaceholder, iconScaleType, null, null);
            ImageBindingAdapter.loadImage(this.mboundView2, labelName, null, null, null, null);
            ImageBindingAdapter.loadImage(this.mboundView3, labelIcon, null, null, null, null);
            ImageBindingAdapter.loadImage(this.mboundView4, tagName, null, null, null, null);
            ImageBindingAdapter.loadImage(this.mboundView5, brandIcon, null, brandScaleType, null, null);
            TextViewBindingAdapter.setText(this.giftPrice, giftPriceString);
        }
        // Only the gift or a full refresh reaches this block, so changing the item state alone
        // leaves visibility and animation as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            this.giftImage.setVisibility(giftImageVisibility);
            View iconView = this.mboundView1;
            // a selected gift icon pulses until it is deselected
            if (animateIcon) {
                // Each half cycle shrinks the icon to 80% around its center over 250 ms and then
                // reverses; a later pass that calls startAnimation again restarts it at full size.
                Animation animation = new ScaleAnimation(1.0F, 0.8F, 1.0F, 0.8F,
                        Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                animation.setDuration(250L);
                animation.setRepeatCount(Integer.MAX_VALUE);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setInterpolator(new DecelerateInterpolator());
                iconView.startAnimation(animation);
            } else {
                iconView.clearAnimation();
            }
            this.giftPrice.setVisibility(priceVisibility);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Replaces any pending bits with 0x4, which passes both the 0x7 and the 0x5
                // checks, so every view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from any setter or invalidateAll until executeBindings clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 9: giftInfo, 1: itemData
        if (9 == variableId) {
            setGiftInfo((GiftInfo) variable);
        }
        else if (1 == variableId) {
            setItemData((GiftItemState) variable);
        }
        else {
            // Unknown ids are reported as not handled, and both variables stay unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItemData(GiftItemState ItemData) {
        this.itemData = ItemData;
        synchronized (this) {
            // Bit 0x2 meets the 0x7 check but not 0x5, so the next pass refreshes text, images and
            // highlight but not visibility or animation.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable maps to the item state.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setGiftInfo(GiftInfo GiftInfo) {
        this.giftInfo = GiftInfo;
        synchronized (this) {
            // Bit 0x1 meets both checks, so a new gift rewrites every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
