/*
 * Handles use and remove actions for bag items shown by a BagPropsFragment. onUse opens a preview
 * dialog carrying the current language and the item, and picks the dialog by resource type.
 * onRemove launches the fragment's pageLoader with the current user's avatar URL for avatar-card
 * items. For every other category it dispatches a Wear action to the view model.
 */
package app.bag3;

import android.os.Bundle;

import app.bag.BagAction;
import app.bag.detail.BagPropDetailFragment;
import com.dalrarel.live.app.ui.bag.viewmodel.BagPropsViewModel;
import app.di.ServiceLocator;
import app.storage.LanguageStore;

import bag.BagItem.BagActionListener;

import com.live.darling.data.model.privilege2.BagProps;
import com.live.darling.data.model.privilege2.CategoryId;
import com.live.darling.data.model.privilege2.RoomBackground;
import com.live.darling.data.model.user.BizUserInfo;
import com.live.darling.data.model.user.UserAvatar;

public final class BagItemActionHandler implements BagActionListener{
    public final BagPropsFragment fragment;

    public BagItemActionHandler(BagPropsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onUse(BagProps bagProps) {
        final BagPropsFragment fragment = this.fragment;
        fragment.getViewModel();
        String language = LanguageStore.getCurrentLanguageCode();

        // Room backgrounds get the dedicated preview tagged RoomBackgroundPreview. Every other
        // resource, including null, goes to BagPropDetailFragment tagged BagPropsPreview. Both
        // dialogs receive the same lan and props arguments.
        if (bagProps.getResource() instanceof RoomBackground) {
            Bundle bundle = new Bundle();
            bundle.putString("lan", language);
            bundle.putParcelable("props", bagProps);
            final app.bag.detail.BagPropsFragment dialogFragment = new app.bag.detail.BagPropsFragment();
            dialogFragment.setArguments(bundle);
            // Shown through the child fragment manager, so the dialog belongs to this fragment
            // rather than the activity.
            dialogFragment.show(fragment.getChildFragmentManager(), "RoomBackgroundPreview");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("lan", language);
            bundle.putParcelable("props", bagProps);
            final BagPropDetailFragment dialogFragment = new BagPropDetailFragment();
            dialogFragment.setArguments(bundle);
            dialogFragment.show(fragment.getChildFragmentManager(), "BagPropsPreview");
        }
    }

    @Override
    public final void onRemove(BagProps bagProps) {
        final BagPropsFragment fragment = this.fragment;
        // Only the avatar-card category reaches pageLoader; any other category, including null,
        // takes the Wear branch.
        if (bagProps.getCategoryId() == CategoryId.CATEGORY_ID_USER_AVATAR_CARD) {

            final BizUserInfo bizUserInfo = ServiceLocator.networkConfig.getUserInfoState().getValue();

            // Falls back to an empty string when there is no current user, no avatar, or no URL,
            // so pageLoader.launch never receives null.
            String avatar = "";
            if (bizUserInfo != null) {
                UserAvatar userAvatar = bizUserInfo.getAvatar();
                if (userAvatar != null) {
                    String url = userAvatar.getUrl();
                    if (url != null) {
                        avatar = url;
                    }
                }
            }

            fragment.pageLoader.launch(avatar);

        } else {
            BagPropsViewModel viewModel = fragment.getViewModel();
            // Non-avatar removals are sent as BagAction.Wear with the same item, and handling is
            // left to the view model's dispatchEvent.
            BagAction wearAction = new BagAction.Wear(bagProps);
            viewModel.dispatchEvent(wearAction);
        }
    }
}
