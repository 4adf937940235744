/*
 * List adapter for SwipeCardItem rows that picks a layout and a binding for each item view type.
 * getItemViewType reads the type from the item, getLayoutId maps that type to a layout, and
 * bindData casts the binding to match. bindData also passes both the adapter itself and the item
 * into the binding, which lets the layout read the adapter's fields. The constructor fixes those
 * fields: the spacing, the drawable and two paddings.
 */
package app.live.userlist;

import androidx.compose.material3.o0_2;
import androidx.databinding.ViewDataBinding;

import app.binding.BaseDetailBinding;
import app.binding.ProfileHeaderBinding;
import app.overlay.SwipeCardItem;
import app.imageloader.option.ItemSpacing;

import com.dalrarel.basic.ui.adapter.BaseListAdapter;
import com.dalrarel.live.gift.common.view.image.ScaleType;
import com.live.darling.R;
import com.live.darling.data.model.user.BizUserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import swipe.SwipeConfig;

import java.util.List;

public final class UserListAdapter extends BaseListAdapter {

    /**
     * Assigned from outside; it starts as null because the constructor never sets it.
     */
    public Function1<? super BizUserInfo, Unit> onUserSelected;
    public final int padding;

    public final ScaleType scaleType = ScaleType.CENTER_CROP;

    public final ItemSpacing spacing;

    public final int drawableRes;

    // 46dp plus the swipe distance
    public final float extendedPadding;

    public UserListAdapter() {
        super(null);
        this.spacing = new ItemSpacing((int) o0_2.dpToPx(Integer.valueOf(20)));
        this.drawableRes = R.drawable.ev;
        // Math.abs keeps both paddings non-negative even when the configured swipe distance is
        // negative; for example, -30 gives a padding of 30.
        int swipeDistance = SwipeConfig.maxSwipeDistance;
        this.padding = Math.abs(swipeDistance);
        float absDistance = Math.abs(swipeDistance);
        this.extendedPadding = o0_2.dpToPx(46) + absDistance;
    }

    @Override
    public int getLayoutId(int i) {
        // Type 1 and any other type, including the -1 from getItemViewType, use R.layout.mk; only
        // type 2 uses R.layout.qu.
        return 1 != i ? 2 == i ? R.layout.qu : R.layout.mk : R.layout.mk;
    }

    @Override
    public void bindData(int i, Object obj, ViewDataBinding viewDataBinding) {
        // The cast runs before the type check, so every item must be a SwipeCardItem, even one
        // whose type gets no binding.
        SwipeCardItem swipeCardItem = (SwipeCardItem) obj;
        // Type 1 fills a ProfileHeaderBinding, type 2 fills a BaseDetailBinding, and every other
        // type binds nothing. Each cast only works if getLayoutId produced the matching layout for
        // that type.
        if (1 != i) {
            if (2 == i) {
                ((BaseDetailBinding) viewDataBinding).setDetail(this);
                ((BaseDetailBinding) viewDataBinding).setUser(swipeCardItem);
                return;
            }
            return;
        }
        ((ProfileHeaderBinding) viewDataBinding).setCard(this);
        ((ProfileHeaderBinding) viewDataBinding).setExtra(swipeCardItem);
    }

    @Override
    public int getItemViewType(int i) {
        SwipeCardItem swipeCardItem;
        List list = getItems();
        // Returns -1 when the list is null or the position is out of range, because getOrNull
        // yields null there; otherwise it returns the item's own viewType.
        return (list == null || (swipeCardItem = (SwipeCardItem) kotlin.collections.CollectionsKt.getOrNull(list, i)) == null) ? -1 : swipeCardItem.viewType;
    }
}
