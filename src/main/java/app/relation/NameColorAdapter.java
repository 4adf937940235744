/*
 * Binds BizUserInfo rows into UserInfoBinding views for a relation list page. createBinding
 * inflates the row layout through data binding. bindModel then passes the adapter itself, the user
 * and a list of ARGB ints built from the user's name colors into the binding, shows nameView only
 * on the Friends page, and attaches a click listener built from the row's user.
 */
package app.relation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.UserInfoBinding;
import app.click.ActionClickListener;
import androidx.viewbinding.ViewBinding;
import androidx.databinding.DataBindingUtil;
import com.dalrarel.basic.ui.adapter.BindingAdapter;
import com.dalrarel.live.gift.common.view.image.ScaleType;
import com.live.darling.R;
import com.live.darling.data.model.ColorValue;
import com.live.darling.data.model.user.BizUserInfo;
import com.live.darling.data.model.user.UserPrivilege;
import com.live.darling.design.model.RelationPageType;
import kotlin.jvm.functions.Function1;
import app.imageloader.option.ImageOptions;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class NameColorAdapter extends BindingAdapter<ViewBinding, BizUserInfo>
{
    /**
     * Decides nameView visibility in bindModel: only RelationPageType.Friends shows it.
     */
    public final RelationPageType pageType;
    public final Function1<BizUserInfo, Unit> onUserClick;
    public final ScaleType scaleType;
    public final ImageOptions avatarSpacing;
    
    public NameColorAdapter(final RelationPageType pageType, final Function1<BizUserInfo, Unit> onUserClick) {
        super();
        this.pageType = pageType;
        this.onUserClick = onUserClick;
        this.scaleType = ScaleType.CENTER_CROP;
        this.avatarSpacing = new ImageOptions();
    }
    
    @Override
    public final void bindModel(final ViewBinding viewBinding, final int position, final BizUserInfo data) {
        final UserInfoBinding binding = (UserInfoBinding) viewBinding;
        final BizUserInfo item = data;
        binding.setBadge(this);
        // Every other page type, including a null pageType, hides the view with GONE so it takes
        // no space.
        final int visibility = (this.pageType == RelationPageType.Friends) ? View.VISIBLE : View.GONE;
        final View nameView = binding.nameView;
        nameView.setVisibility(visibility);
        // A new listener is built on each bind, so a recycled row always acts on the user it
        // currently shows.
        final ChatClickAction clickAction = new ChatClickAction(item);
        nameView.setOnClickListener(new ActionClickListener(clickAction));
        binding.setUserInfo(item);
        final UserPrivilege privilege = item.getPrivilege();
        List<ColorValue> nameColors;
        List colorList;
        List tagIds;
        // Any null link, no privilege or no name colors, falls through to the else branch and an
        // empty list.
        if (privilege != null && (nameColors = privilege.getNameColors()) != null
                && (colorList = kotlin.collections.CollectionsKt.reversed((Iterable) nameColors)) != null) {
            final Iterable colors = (Iterable) colorList;
            // The initial capacity is the color count, or 10 if the iterable is not a Collection.
            final ArrayList argbList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(colors, 10));
            tagIds = argbList;
            // Colors are read in reverse: for name colors [A, B, C] the list ends up as [argb(C),
            // argb(B), argb(A)].
            for (final ColorValue value : (Iterable<ColorValue>) colors) {
                final long packedColor = value.getValue() << 32;
                argbList.add(Integer.valueOf(com.google.android.gms.internal.location.c_2.toArgb(packedColor)));
            }
        } else {
            tagIds = null;
        }
        // Null becomes Kotlin's shared empty list, so the binding never receives null tag ids.
        binding.setTagIds(tagIds == null ? kotlin.collections.EmptyList.INSTANCE : tagIds);
    }
    
    @Override
    public final ViewBinding createBinding(final ViewGroup parent, final int viewType) {
        final LayoutInflater from = LayoutInflater.from(parent.getContext());
        // attachToParent is false: the parent only supplies layout params, and the caller adds the
        // view.
        return (UserInfoBinding) DataBindingUtil.inflate(from, R.layout.me, parent, false);
    }
}
