/*
 * Copies values from a fragment's arguments Bundle into fields and setters on that same fragment.
 * The fragment's runtime class picks the branch. Each branch fetches getArguments() once, stops if
 * it is null, and then handles each key it knows on its own: the key is read only when containsKey
 * reports it, with the Bundle getter that matches the type the target expects. Branches are tested
 * in source order and each one ends with a return, so at most one branch runs per call. A fragment
 * of an unlisted class passes through unchanged.
 */
package app.route;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.bag.detail.BagPropDetailFragment;
import app.bag.detail.BagPropsFragment;
import app.bag.detail.BagPropsPreviewDialog;
import app.fragment2.BackgroundFragment;
import app.game.casual.ExitConfirmDialogFragment;
import app.game.casual.SettlementDialogFragment;
import app.chat.ui.ChatFragment;
import app.chatlist.ChatListFragment;
import app.chatlist.ChatTabsFragment;
import chatlist.ConversationFragment;
import app.live.gift.RoomMicComponent;
import app.live.gift.VehicleComponent;
import app.discover.NearbyFragment;
import app.discover.ProfileCardFragment;
import app.discover.SwipeCardFragment;
import app.discover.UserCardFragment;
import app.live.game.GameComponent;
import gameroom.GameRoomFragment;
import inject.FragmentInjector;
import app.ui.InviteCodeDialogFragment;
import app.live.room3.ChatRoomFragment;
import app.room.mine.MineSubFragment;
import app.room.mine.RoomCategoryFragment2;
import app.room.mine.RoomListFragment;
import app.datepicker.CoinSelector;
import app.datepicker.DatePicker;
import app.datepicker.OrientationFragment;
import app.privilege.ui.GameRoomInviteDialog;
import app.privilege.ui.HotRoomInviteDialog;
import app.privilege.ui.NobleNoEnoughDayDialog;
import app.home.UserProfileFragment;
import app.relation.RelationSubFragment;
import app.room.ui5.RoomFollowersFragment;
import app.room.ui5.RoomInfoEditDialog;
import app.room.ui4.ComposeBottomSheet;
import app.room.ui4.ConfirmInvitedUpMicFragment;
import app.room.ui4.RoomCreateFragment;
import app.room.ui4.RoomModeFragment;
import app.room.ui4.RoomOnlineListFragment;
import app.room.ui4.RoomPermissionFragment;
import app.room.ui4.RoomPunishFragment;
import app.room.ui4.RoomUserCardFragment;
import app.room.ui4.TipFragment;
import app.tips.MatchSuccessFragment;
import app.tips.TipsFragment;

import com.dalrarel.feature.live.chat.ui.dialog.roomsetting.EditType;
import com.dalrarel.feature.live.chat.ui.roomcomponent.RoomType;
import com.dalrarel.live.app.ui.room.fragment.MineSubType;
import com.dalrarel.live.app.web.WebFragment;
import com.dalrarel.live.app.web.WebFragment2;
import com.dalrarel.live.wallet.data.PayType;
import com.dalrarel.live.wallet.ui.RechargeDialog;
import com.live.darling.data.model.game.CasualGameType;
import com.live.darling.data.model.localmodel.im.ChatSource;
import com.live.darling.data.model.privilege2.CategoryId;
import com.live.darling.design.dialog.LottieLoadingDialog;
import com.live.darling.design.dialog.SelectionDialog;
import com.live.darling.design.dialog.share.ShareDialog;
import com.live.darling.design.dialog.share.ShareDialogFragment;
import com.live.darling.design.dialog.share.ShareRelationType;
import com.live.darling.design.model.RelationPageType;
import com.live.darling.libs.chat.model.ChatListLoadType;
import com.live.darling.login.info.AvatarEditDialog;

import call.ui.CallEndDialog;
import call.ui.CallFragment;
import call.ui.CallHostFragment;
import call.ui.CallingInFragment;
import call.ui.RandomMatchCardDialog;
import call.ui.RecommendBusyFragment;
import call.ui.VideoCallWaitingFragment;

import live.seat.SeatMenuDialog;

import share.ShareUserListFragment;

import wallet.ui.RechargePayDialog;
import wallet.ui.RetentionPopupFragment;

/**
 * Holds no fields, so one instance can serve any number of fragments. Calling it twice on the same
 * fragment reads the Bundle again and writes the same values again.
 */
public final class ArgumentInjector implements FragmentInjector {

    /**
     * The result is a set of writes to the fragment itself. Nothing is returned. Dispatch is a
     * chain of instanceof tests, so a fragment that is an instance of more than one listed type
     * gets only the first matching branch. Example: a RechargeDialog whose Bundle holds only
     * "pay_type" reaches the RechargeDialog branch. setPayType runs, and the other six setters in
     * that branch are skipped.
     */
    @Override
    public void injectArguments(final Fragment fragment) {
        if (fragment instanceof TipsFragment) {
            final TipsFragment tipsFragment = (TipsFragment) fragment;
            final Bundle bundle = tipsFragment.getArguments();
            return;
        }

        // This branch handles the app.tips MatchSuccessFragment, which gets its value through
        // setMatchInfo. The app.chat.ui class of the same simple name is handled near the end of
        // the chain and writes its matchInfo field directly.
        if (fragment instanceof MatchSuccessFragment) {
            final MatchSuccessFragment matchSuccessFragment = (MatchSuccessFragment) fragment;
            final Bundle bundle2 = matchSuccessFragment.getArguments();
            // getArguments() is null when no arguments were set, and the containsKey test keeps
            // the setter from running for an absent key, so the fragment keeps whatever value it
            // already had. A key that is present but maps to null still passes containsKey, and
            // null is then handed to the setter.
            if (bundle2 != null && bundle2.containsKey("match_user_info")) {
                matchSuccessFragment.setMatchInfo(bundle2.getParcelable("match_user_info"));
                
            }
            return;
        }

        if (fragment instanceof NobleNoEnoughDayDialog) {
            final NobleNoEnoughDayDialog nobleNoEnoughDayDialog = (NobleNoEnoughDayDialog) fragment;
            final Bundle bundle3 = nobleNoEnoughDayDialog.getArguments();
            // The key "data" is also read by GameRoomInviteDialog and CoinSelector. Only one
            // branch runs per fragment, so the shared name does not clash. Each writer must store
            // the kind of Parcelable its own target expects.
            if (bundle3 != null && bundle3.containsKey("data")) {
                nobleNoEnoughDayDialog.setRenewPrivilegeInfo(bundle3.getParcelable("data"));
                
            }
            return;
        }

        if (fragment instanceof GameRoomInviteDialog) {
            final GameRoomInviteDialog gameRoomInviteDialog = (GameRoomInviteDialog) fragment;
            final Bundle bundle4 = gameRoomInviteDialog.getArguments();
            if (bundle4 != null && bundle4.containsKey("data")) {
                gameRoomInviteDialog.setEvent(bundle4.getParcelable("data"));
                
            }
            return;
        }

        if (fragment instanceof HotRoomInviteDialog) {
            final HotRoomInviteDialog hotRoomInviteDialog = (HotRoomInviteDialog) fragment;
            final Bundle bundle5 = hotRoomInviteDialog.getArguments();
            if (bundle5 != null && bundle5.containsKey("guide")) {
                hotRoomInviteDialog.setGuide(bundle5.getParcelable("guide"));
                
            }
            return;
        }

        if (fragment instanceof UserProfileFragment) {
            final UserProfileFragment userProfileFragment = (UserProfileFragment) fragment;
            final Bundle bundle6 = userProfileFragment.getArguments();
            // Branches that read more than one key return early on a null Bundle. The checks after
            // that can then test only containsKey.
            if (bundle6 == null) {
                return;
            }

            if (bundle6.containsKey("uid")) {
                // getLong returns the 0L default when the stored value is not a Long. With
                // putLong("uid", 42L) this calls setUserId(42). With putInt("uid", 42) it calls
                // setUserId(0), because the key exists but holds an Integer.
                userProfileFragment.setUserId(bundle6.getLong("uid", 0L));
                
            }

            if (bundle6.containsKey("user")) {
                // Direct field write. When "user" is present but maps to null, userInfo becomes
                // null and any earlier value is replaced.
                userProfileFragment.userInfo = bundle6.getParcelable("user");
                
            }

            if (bundle6.containsKey("referer")) {
                // The one-argument getString gives null when the key maps to null or to a
                // non-String. So tab can be set to null here, unlike the branches that pass "" as
                // the default.
                userProfileFragment.tab = bundle6.getString("referer");
                
            }

            return;
        }

        if (fragment instanceof GameRoomFragment) {
            final GameRoomFragment gameRoomFragment = (GameRoomFragment) fragment;
            final Bundle bundle8 = gameRoomFragment.getArguments();
            // This is the gameroom package's GameRoomFragment. The app.live.room3 class of the
            // same simple name is handled later and uses a different key and a setter.
            if (bundle8 != null && bundle8.containsKey("renterInfo")) {
                gameRoomFragment.roomInfo = bundle8.getParcelable("renterInfo");
                
            }
            return;
        }

        if (fragment instanceof MineSubFragment) {
            final MineSubFragment mineSubFragment = (MineSubFragment) fragment;
            final Bundle bundle9 = mineSubFragment.getArguments();
            if (bundle9 != null && bundle9.containsKey("type")) {
                // getSerializable returns a plain Serializable, and the explicit cast narrows it.
                // A stored null passes through the cast and sets subType to null. A Serializable
                // of any other class throws ClassCastException before the field is written.
                mineSubFragment.subType = (MineSubType) bundle9.getSerializable("type");
                
            }
            return;
        }

        if (fragment instanceof RoomCategoryFragment2) {
            final RoomCategoryFragment2 roomCategoryFragment2 = (RoomCategoryFragment2) fragment;
            final Bundle bundle10 = roomCategoryFragment2.getArguments();
            // The Bundle looks up keys by exact string equality, so the value is found only under
            // this exact spelling.
            if (bundle10 != null && bundle10.containsKey("room_categoriy")) {
                roomCategoryFragment2.roomCategory = bundle10.getParcelable("room_categoriy");
                
            }
            return;
        }

        if (fragment instanceof RoomListFragment) {
            final RoomListFragment roomListFragment = (RoomListFragment) fragment;
            final Bundle bundle11 = roomListFragment.getArguments();
            if (bundle11 == null) {
                return;
            }

            if (bundle11.containsKey("category_id")) {
                // The two keys of this branch are independent. A Bundle holding only "category_id"
                // = 5L calls setPageIndex(5) and never calls setKeyword.
                roomListFragment.setPageIndex(bundle11.getLong("category_id", 0L));
                
            }

            if (bundle11.containsKey("sub_category_id")) {
                // Because "" is the default, setKeyword gets "" and never null from here: the same
                // happens when the key maps to null or to a non-String value.
                roomListFragment.setKeyword(bundle11.getString("sub_category_id", ""));
                
            }

            return;
        }

        if (fragment instanceof BagPropsFragment) {
            final BagPropsFragment bagPropsFragment = (BagPropsFragment) fragment;
            final Bundle bundle12 = bagPropsFragment.getArguments();
            if (bundle12 == null) {
                return;
            }

            if (bundle12.containsKey("lan")) {
                // With the "" default, assetKey is never null after this line, even if "lan" was
                // stored as null or as another type.
                bagPropsFragment.assetKey = bundle12.getString("lan", "");
                
            }

            if (bundle12.containsKey("props")) {
                // The field is written directly from getParcelable. A key holding null overwrites
                // any bagProps set earlier.
                bagPropsFragment.bagProps = bundle12.getParcelable("props");
                
            }

            return;
        }

        if (fragment instanceof BagPropsPreviewDialog) {
            final BagPropsPreviewDialog bagPropsPreviewDialog = (BagPropsPreviewDialog) fragment;
            final Bundle bundle13 = bagPropsPreviewDialog.getArguments();
            if (bundle13 == null) {
                return;
            }

            if (bundle13.containsKey("id")) {
                bundle13.getLong("id", 0L);
                
            }

            if (bundle13.containsKey("asset")) {
                // The asset is passed through setAssetInfo, not a field write. When "asset" maps
                // to null, the setter receives null.
                bagPropsPreviewDialog.setAssetInfo(bundle13.getParcelable("asset"));
                
            }

            return;
        }

        if (fragment instanceof BagPropDetailFragment) {
            final BagPropDetailFragment bagPropDetailFragment = (BagPropDetailFragment) fragment;
            final Bundle bundle14 = bagPropDetailFragment.getArguments();
            if (bundle14 == null) {
                return;
            }

            if (bundle14.containsKey("lan")) {
                // extraText gets a non-null String because of the "" default. customAssetName
                // below uses the one-argument getString and can end up null.
                bagPropDetailFragment.extraText = bundle14.getString("lan", "");
                
            }

            if (bundle14.containsKey("props")) {
                bagPropDetailFragment.bagProps = bundle14.getParcelable("props");
                
            }

            if (bundle14.containsKey("title")) {
                // If "title" maps to null or to a non-String value, customAssetName is set to
                // null.
                bagPropDetailFragment.customAssetName = bundle14.getString("title");
                
            }

            return;
        }

        // The fully qualified name is needed because the simple name BagPropsFragment is imported
        // for the app.bag.detail class tested just above.
        if (fragment instanceof app.bag3.BagPropsFragment) {
            final app.bag3.BagPropsFragment bagCategoryFragment = (app.bag3.BagPropsFragment) fragment;
            final Bundle bundle15 = bagCategoryFragment.getArguments();
            if (bundle15 != null && bundle15.containsKey("category")) {
                bagCategoryFragment.category = bundle15.getParcelable("category");
                
            }
            return;
        }

        if (fragment instanceof NearbyFragment) {
            final NearbyFragment nearbyFragment = (NearbyFragment) fragment;
            final Bundle bundle16 = nearbyFragment.getArguments();
            return;
        }

        if (fragment instanceof SwipeCardFragment) {
            final SwipeCardFragment swipeCardFragment = (SwipeCardFragment) fragment;
            final Bundle bundle17 = swipeCardFragment.getArguments();
            return;
        }

        if (fragment instanceof RelationSubFragment) {
            final RelationSubFragment relationSubFragment = (RelationSubFragment) fragment;
            final Bundle bundle18 = relationSubFragment.getArguments();
            if (bundle18 != null && bundle18.containsKey("follow_page_type")) {
                // The cast works like the MineSubType one: a null value sets pageType to null, and
                // a Serializable of any other class throws before the field is written.
                relationSubFragment.pageType = (RelationPageType) bundle18.getSerializable("follow_page_type");
                
            }
            return;
        }

        if (fragment instanceof WebFragment2) {
            final WebFragment2 webFragment2 = (WebFragment2) fragment;
            final Bundle bundle19 = webFragment2.getArguments();
            if (bundle19 == null) {
                return;
            }

            // Each of the three keys is applied only when present. url falls back to "" and both
            // flags fall back to false when the stored value has the wrong type. Example:
            // putString("web_can_go_back", "true") leaves backEnabled false, because getBoolean
            // does not parse strings.
            if (bundle19.containsKey("web_url")) {
                webFragment2.url = bundle19.getString("web_url", "");
                
            }

            if (bundle19.containsKey("web_open_dialog")) {
                // The key "web_open_dialog" sets isNested. WebFragment below has no matching key,
                // so its branch reads only two of these three keys.
                webFragment2.isNested = bundle19.getBoolean("web_open_dialog", false);
                
            }

            if (bundle19.containsKey("web_can_go_back")) {
                webFragment2.backEnabled = bundle19.getBoolean("web_can_go_back", false);
                
            }

            return;
        }

        if (fragment instanceof ProfileCardFragment) {
            final ProfileCardFragment profileCardFragment = (ProfileCardFragment) fragment;
            final Bundle bundle20 = profileCardFragment.getArguments();
            return;
        }

        if (fragment instanceof UserCardFragment) {
            final UserCardFragment userCardFragment = (UserCardFragment) fragment;
            final Bundle bundle21 = userCardFragment.getArguments();
            if (bundle21 != null && bundle21.containsKey("type")) {
                // "type" is read here as an int, but MineSubFragment, ShareUserListFragment,
                // RoomMicComponent and GameComponent read the same key as a Serializable. Only the
                // branch for the fragment's own class runs, so each writer must store the type its
                // target reads. A stored enum here reads as 0.
                userCardFragment.swipeCount = bundle21.getInt("type", 0);
                
            }
            return;
        }

        // This branch runs only for fragments that did not match WebFragment2 above. It applies
        // "web_url" and "web_can_go_back" with the same "" and false defaults.
        if (fragment instanceof WebFragment) {
            final WebFragment webFragment = (WebFragment) fragment;
            final Bundle bundle22 = webFragment.getArguments();
            if (bundle22 == null) {
                return;
            }

            if (bundle22.containsKey("web_url")) {
                webFragment.url = bundle22.getString("web_url", "");
                
            }

            if (bundle22.containsKey("web_can_go_back")) {
                webFragment.canGoBack = bundle22.getBoolean("web_can_go_back", false);
                
            }

            return;
        }

        if (fragment instanceof LottieLoadingDialog) {
            final LottieLoadingDialog lottieLoadingDialog = (LottieLoadingDialog) fragment;
            final Bundle bundle23 = lottieLoadingDialog.getArguments();
            if (bundle23 == null) {
                return;
            }

            if (bundle23.containsKey("cancelable")) {
                // cancelable becomes false when "cancelable" exists but holds a non-Boolean, which
                // differs from leaving the field untouched when the key is absent.
                lottieLoadingDialog.cancelable = bundle23.getBoolean("cancelable", false);
                
            }

            if (bundle23.containsKey("dim_amount")) {
                // getFloat reads only a Float. A value stored with putDouble(0.5) yields the 0.0F
                // default, so writers must use putFloat for dimAmount to take effect.
                lottieLoadingDialog.dimAmount = bundle23.getFloat("dim_amount", 0.0F);
                
            }

            if (bundle23.containsKey("content")) {
                // No default is given, so message can become null when "content" maps to null or
                // to a non-String.
                lottieLoadingDialog.message = bundle23.getString("content");
                
            }

            return;
        }

        if (fragment instanceof SelectionDialog) {
            final SelectionDialog selectionDialog = (SelectionDialog) fragment;
            final Bundle bundle24 = selectionDialog.getArguments();
            return;
        }

        if (fragment instanceof ShareDialog) {
            final ShareDialog shareDialog = (ShareDialog) fragment;
            final Bundle bundle25 = shareDialog.getArguments();
            if (bundle25 != null && bundle25.containsKey("share_info")) {
                // "share_info" is also read by ShareUserListFragment. In both branches it is a
                // Parcelable passed to a setter.
                shareDialog.setShareContent(bundle25.getParcelable("share_info"));
                
            }
            return;
        }

        if (fragment instanceof ShareUserListFragment) {
            final ShareUserListFragment shareUserListFragment = (ShareUserListFragment) fragment;
            final Bundle bundle26 = shareUserListFragment.getArguments();
            if (bundle26 == null) {
                return;
            }

            if (bundle26.containsKey("type")) {
                // The cast to ShareRelationType happens before setShareRelationType is called. A
                // mismatched Serializable therefore throws without calling the setter, while a
                // stored null reaches the setter as null.
                shareUserListFragment.setShareRelationType((ShareRelationType) bundle26.getSerializable("type"));
                
            }

            if (bundle26.containsKey("share_info")) {
                shareUserListFragment.setShareMessage(bundle26.getParcelable("share_info"));
                
            }

            return;
        }

        if (fragment instanceof ShareDialogFragment) {
            final ShareDialogFragment shareDialogFragment2 = (ShareDialogFragment) fragment;
            final Bundle bundle27 = shareDialogFragment2.getArguments();
            if (bundle27 == null) {
                return;
            }

            if (bundle27.containsKey("scene")) {
                // Both keys here are read with getString and a "" default. A target id stored with
                // putLong(9L) therefore becomes "" in roomId and not "9", because getString does
                // not convert numbers.
                shareDialogFragment2.setTargetName(bundle27.getString("scene", ""));
                
            }

            if (bundle27.containsKey("target_id")) {
                shareDialogFragment2.roomId = bundle27.getString("target_id", "");
                
            }

            return;
        }

        if (fragment instanceof CoinSelector) {
            final CoinSelector coinSelector = (CoinSelector) fragment;
            final Bundle bundle28 = coinSelector.getArguments();
            if (bundle28 != null && bundle28.containsKey("data")) {
                // Passed through setAnchorIncomeSetting. A present key with a null value reaches
                // the setter as null.
                coinSelector.setAnchorIncomeSetting(bundle28.getParcelable("data"));
                
            }
            return;
        }

        if (fragment instanceof DatePicker) {
            final DatePicker datePicker = (DatePicker) fragment;
            final Bundle bundle29 = datePicker.getArguments();
            if (bundle29 == null) {
                return;
            }

            // The setters run in year, month, day order, each only when its key is present. A
            // Bundle with "initial_year" and "initial_month" calls setYear and setMonth and never
            // calls setDay. A value stored with putLong in any of these keys reaches the setter as
            // 0.
            if (bundle29.containsKey("initial_year")) {
                datePicker.setYear(bundle29.getInt("initial_year", 0));
                
            }

            if (bundle29.containsKey("initial_month")) {
                datePicker.setMonth(bundle29.getInt("initial_month", 0));
                
            }

            if (bundle29.containsKey("initial_day")) {
                datePicker.setDay(bundle29.getInt("initial_day", 0));
                
            }

            return;
        }

        if (fragment instanceof OrientationFragment) {
            final OrientationFragment orientationFragment = (OrientationFragment) fragment;
            final Bundle bundle30 = orientationFragment.getArguments();
            if (bundle30 != null && bundle30.containsKey("initial_sexual_orientation")) {
                // An absent key leaves selectedIndex at its prior value. A present key holding a
                // non-Integer sets it to 0.
                orientationFragment.selectedIndex = bundle30.getInt("initial_sexual_orientation", 0);
                
            }
            return;
        }

        if (fragment instanceof ChatRoomFragment) {
            final ChatRoomFragment chatRoomFragment = (ChatRoomFragment) fragment;
            final Bundle bundle31 = chatRoomFragment.getArguments();
            if (bundle31 != null && bundle31.containsKey("key_enter_room")) {
                // ChatRoomFragment and the app.live.room3 GameRoomFragment below both take
                // "key_enter_room" through setEnterInfo, so one writer helper can fill either
                // fragment.
                chatRoomFragment.setEnterInfo(bundle31.getParcelable("key_enter_room"));
                
            }
            return;
        }

        // The fully qualified name keeps this class apart from the imported
        // gameroom.GameRoomFragment, which was tested earlier with the "renterInfo" key.
        if (fragment instanceof app.live.room3.GameRoomFragment) {
            final app.live.room3.GameRoomFragment gameRoomFragment2 = (app.live.room3.GameRoomFragment) fragment;
            final Bundle bundle32 = gameRoomFragment2.getArguments();
            if (bundle32 != null && bundle32.containsKey("key_enter_room")) {
                gameRoomFragment2.setEnterInfo(bundle32.getParcelable("key_enter_room"));
                
            }
            return;
        }

        if (fragment instanceof ComposeBottomSheet) {
            final ComposeBottomSheet composeBottomSheet = (ComposeBottomSheet) fragment;
            final Bundle bundle33 = composeBottomSheet.getArguments();
            if (bundle33 != null && bundle33.containsKey("url")) {
                // The "" default means title is never left null by this line.
                composeBottomSheet.title = bundle33.getString("url", "");
                
            }
            return;
        }

        if (fragment instanceof RoomPunishFragment) {
            final RoomPunishFragment roomPunishFragment = (RoomPunishFragment) fragment;
            final Bundle bundle34 = roomPunishFragment.getArguments();
            if (bundle34 != null && bundle34.containsKey("ban_info")) {
                // Direct field write from getParcelable. A present key with a null value clears
                // punishEvent.
                roomPunishFragment.punishEvent = bundle34.getParcelable("ban_info");
                
            }
            return;
        }

        if (fragment instanceof ConfirmInvitedUpMicFragment) {
            final ConfirmInvitedUpMicFragment confirmInvitedUpMicFragment = (ConfirmInvitedUpMicFragment) fragment;
            final Bundle bundle35 = confirmInvitedUpMicFragment.getArguments();
            if (bundle35 != null && bundle35.containsKey("confirm_invite_to_mic_index")) {
                // The index is read as a long, so a value stored with putInt arrives as 0 and
                // selects index 0.
                confirmInvitedUpMicFragment.setMicIndex(bundle35.getLong("confirm_invite_to_mic_index", 0L));
                
            }
            return;
        }

        if (fragment instanceof TipFragment) {
            final TipFragment tipFragment2 = (TipFragment) fragment;
            final Bundle bundle36 = tipFragment2.getArguments();
            if (bundle36 != null && bundle36.containsKey("room_announcement")) {
                tipFragment2.message = bundle36.getString("room_announcement", "");
                
            }
            return;
        }

        if (fragment instanceof RoomCreateFragment) {
            final RoomCreateFragment roomCreateFragment = (RoomCreateFragment) fragment;
            final Bundle bundle37 = roomCreateFragment.getArguments();
            return;
        }

        if (fragment instanceof RoomModeFragment) {
            final RoomModeFragment roomModeFragment = (RoomModeFragment) fragment;
            final Bundle bundle38 = roomModeFragment.getArguments();
            return;
        }

        if (fragment instanceof RoomOnlineListFragment) {
            final RoomOnlineListFragment roomOnlineListFragment = (RoomOnlineListFragment) fragment;
            final Bundle bundle39 = roomOnlineListFragment.getArguments();
            if (bundle39 == null) {
                return;
            }

            if (bundle39.containsKey("room_online_user_need_invite_btn")) {
                // The boolean and long keys are applied independently. A Bundle with only the
                // boolean key calls setEmptyState and skips setLastRefreshTime.
                roomOnlineListFragment.setEmptyState(bundle39.getBoolean("room_online_user_need_invite_btn", false));
                
            }

            if (bundle39.containsKey("room_invite_up_mic_seat_index")) {
                roomOnlineListFragment.setLastRefreshTime(bundle39.getLong("room_invite_up_mic_seat_index", 0L));
                
            }

            return;
        }

        if (fragment instanceof RoomPermissionFragment) {
            final RoomPermissionFragment roomPermissionFragment = (RoomPermissionFragment) fragment;
            final Bundle bundle40 = roomPermissionFragment.getArguments();
            return;
        }

        if (fragment instanceof RoomUserCardFragment) {
            final RoomUserCardFragment roomUserCardFragment = (RoomUserCardFragment) fragment;
            final Bundle bundle41 = roomUserCardFragment.getArguments();
            if (bundle41 != null && bundle41.containsKey("uid")) {
                // The key "uid" is shared with UserProfileFragment. As there, a value stored with
                // putInt yields 0L instead of the intended id.
                roomUserCardFragment.viewedUserId = bundle41.getLong("uid", 0L);
                
            }
            return;
        }

        if (fragment instanceof ExitConfirmDialogFragment) {
            final ExitConfirmDialogFragment exitConfirmDialogFragment = (ExitConfirmDialogFragment) fragment;
            final Bundle bundle42 = exitConfirmDialogFragment.getArguments();
            if (bundle42 == null) {
                return;
            }

            if (bundle42.containsKey("title")) {
                // setSourceTag receives "" instead of null when "title" maps to null or to a
                // non-String value.
                exitConfirmDialogFragment.setSourceTag(bundle42.getString("title", ""));
                
            }

            if (bundle42.containsKey("isPlayer")) {
                bundle42.getBoolean("isPlayer", false);
                
            }

            return;
        }

        if (fragment instanceof SettlementDialogFragment) {
            final SettlementDialogFragment settlementDialogFragment = (SettlementDialogFragment) fragment;
            final Bundle bundle43 = settlementDialogFragment.getArguments();
            if (bundle43 != null && bundle43.containsKey("settle")) {
                // Passed through setSettle. No other key is read for this dialog.
                settlementDialogFragment.setSettle(bundle43.getParcelable("settle"));
                
            }
            return;
        }

        if (fragment instanceof RoomFollowersFragment) {
            final RoomFollowersFragment roomFollowersFragment = (RoomFollowersFragment) fragment;
            final Bundle bundle44 = roomFollowersFragment.getArguments();
            return;
        }

        if (fragment instanceof RoomInfoEditDialog) {
            final RoomInfoEditDialog roomSettingsFragment2 = (RoomInfoEditDialog) fragment;
            final Bundle bundle45 = roomSettingsFragment2.getArguments();
            if (bundle45 != null && bundle45.containsKey("room_edit_type")) {
                // The cast to EditType throws for any other Serializable class. A stored null sets
                // editType to null.
                roomSettingsFragment2.editType = (EditType) bundle45.getSerializable("room_edit_type");
                
            }
            return;
        }

        if (fragment instanceof BackgroundFragment) {
            final BackgroundFragment backgroundFragment = (BackgroundFragment) fragment;
            final Bundle bundle46 = backgroundFragment.getArguments();
            if (bundle46 != null && bundle46.containsKey("categories_id")) {
                // selectedCategory takes the cast result directly, so a mismatched Serializable
                // throws before the field is written.
                backgroundFragment.selectedCategory = (CategoryId) bundle46.getSerializable("categories_id");
                
            }
            return;
        }

        if (fragment instanceof RoomMicComponent) {
            final RoomMicComponent roomMicComponent = (RoomMicComponent) fragment;
            final Bundle bundle47 = roomMicComponent.getArguments();
            if (bundle47 != null && bundle47.containsKey("type")) {
                // The RoomType cast runs before setRoomType is called, so the setter is not
                // reached when the stored class differs.
                roomMicComponent.setRoomType((RoomType) bundle47.getSerializable("type"));
                
            }
            return;
        }

        if (fragment instanceof VehicleComponent) {
            final VehicleComponent vehicleComponent = (VehicleComponent) fragment;
            final Bundle bundle48 = vehicleComponent.getArguments();
            return;
        }

        if (fragment instanceof GameComponent) {
            final GameComponent gameComponent = (GameComponent) fragment;
            final Bundle bundle49 = gameComponent.getArguments();
            if (bundle49 == null) {
                return;
            }

            if (bundle49.containsKey("type")) {
                // setGameType runs before setRoomId when both keys are present. Either one can be
                // given alone.
                gameComponent.setGameType((CasualGameType) bundle49.getSerializable("type"));
                
            }

            if (bundle49.containsKey("roomId")) {
                // A roomId stored with putInt reaches setRoomId as 0, because getLong falls back
                // to its default for non-Long values.
                gameComponent.setRoomId(bundle49.getLong("roomId", 0L));
                
            }

            return;
        }

        if (fragment instanceof SeatMenuDialog) {
            final SeatMenuDialog seatMenuDialog = (SeatMenuDialog) fragment;
            final Bundle bundle50 = seatMenuDialog.getArguments();
            if (bundle50 != null && bundle50.containsKey("seat")) {
                // Passed through setSeatInfo. A present key with a null value reaches the setter
                // as null.
                seatMenuDialog.setSeatInfo(bundle50.getParcelable("seat"));
                
            }
            return;
        }

        if (fragment instanceof CallHostFragment) {
            final CallHostFragment callFragment2 = (CallHostFragment) fragment;
            final Bundle bundle51 = callFragment2.getArguments();
            if (bundle51 != null && bundle51.containsKey("key_coin")) {
                // CallHostFragment and CallingInFragment both read "key_coin" as a long. A value
                // stored with putInt reads as 0 in either one.
                callFragment2.setCoinBalance(bundle51.getLong("key_coin", 0L));
                
            }
            return;
        }

        if (fragment instanceof CallEndDialog) {
            final CallEndDialog callEndDialog = (CallEndDialog) fragment;
            final Bundle bundle52 = callEndDialog.getArguments();
            if (bundle52 != null && bundle52.containsKey("call_close_resp")) {
                // Direct field write. A null value stored under "call_close_resp" clears
                // closeResp.
                callEndDialog.closeResp = bundle52.getParcelable("call_close_resp");
                
            }
            return;
        }

        if (fragment instanceof CallFragment) {
            final CallFragment callFragment = (CallFragment) fragment;
            final Bundle bundle53 = callFragment.getArguments();
            return;
        }

        if (fragment instanceof CallingInFragment) {
            final CallingInFragment callingInFragment = (CallingInFragment) fragment;
            final Bundle bundle54 = callingInFragment.getArguments();
            if (bundle54 != null && bundle54.containsKey("key_coin")) {
                callingInFragment.setIncomeCoins(bundle54.getLong("key_coin", 0L));
                
            }
            return;
        }

        if (fragment instanceof VideoCallWaitingFragment) {
            final VideoCallWaitingFragment videoCallWaitingFragment = (VideoCallWaitingFragment) fragment;
            final Bundle bundle55 = videoCallWaitingFragment.getArguments();
            return;
        }

        if (fragment instanceof RecommendBusyFragment) {
            final RecommendBusyFragment recommendBusyFragment = (RecommendBusyFragment) fragment;
            final Bundle bundle56 = recommendBusyFragment.getArguments();
            if (bundle56 != null && bundle56.containsKey("resp")) {
                // Passed through setBusyRecommendList. No other key is read for this fragment.
                recommendBusyFragment.setBusyRecommendList(bundle56.getParcelable("resp"));
                
            }
            return;
        }

        if (fragment instanceof RandomMatchCardDialog) {
            final RandomMatchCardDialog randomMatchCardDialog = (RandomMatchCardDialog) fragment;
            final Bundle bundle57 = randomMatchCardDialog.getArguments();
            if (bundle57 != null && bundle57.containsKey("video_card_info")) {
                // Passed through setVideoCardInfo. A present key with a null value reaches the
                // setter as null.
                randomMatchCardDialog.setVideoCardInfo(bundle57.getParcelable("video_card_info"));
                
            }
            return;
        }

        if (fragment instanceof InviteCodeDialogFragment) {
            final InviteCodeDialogFragment inviteCodeDialogFragment = (InviteCodeDialogFragment) fragment;
            final Bundle bundle58 = inviteCodeDialogFragment.getArguments();
            if (bundle58 != null && bundle58.containsKey("invite_code_notify")) {
                // Passed through setInviteCodeNotify. A present key with a null value reaches the
                // setter as null.
                inviteCodeDialogFragment.setInviteCodeNotify(bundle58.getParcelable("invite_code_notify"));
                
            }
            return;
        }

        if (fragment instanceof AvatarEditDialog) {
            final AvatarEditDialog avatarEditDialog = (AvatarEditDialog) fragment;
            final Bundle bundle59 = avatarEditDialog.getArguments();
            if (bundle59 != null && bundle59.containsKey("register")) {
                // An absent "register" key leaves registerFlow unchanged. A present key holding a
                // non-Boolean sets it to false.
                avatarEditDialog.registerFlow = bundle59.getBoolean("register", false);
                
            }
            return;
        }

        if (fragment instanceof ChatFragment) {
            final ChatFragment chatFragment = (ChatFragment) fragment;
            final Bundle bundle60 = chatFragment.getArguments();
            if (bundle60 != null && bundle60.containsKey("source")) {
                final ChatSource chatSource = (ChatSource) bundle60.getSerializable("source");
                
            }
            return;
        }

        if (fragment instanceof app.chat.ui.MatchSuccessFragment) {
            final app.chat.ui.MatchSuccessFragment matchSuccessFragment2 = (app.chat.ui.MatchSuccessFragment) fragment;
            final Bundle bundle61 = matchSuccessFragment2.getArguments();
            if (bundle61 != null && bundle61.containsKey("match_user_info")) {
                // Unlike the app.tips class of the same simple name, this one takes the value as a
                // direct field write on matchInfo.
                matchSuccessFragment2.matchInfo = bundle61.getParcelable("match_user_info");
                
            }
            return;
        }

        if (fragment instanceof ChatListFragment) {
            final ChatListFragment chatListFragment = (ChatListFragment) fragment;
            final Bundle bundle62 = chatListFragment.getArguments();
            if (bundle62 == null) {
                return;
            }

            if (bundle62.containsKey("load_type")) {
                // The three keys are applied in order (load type, source, flag), each
                // independently of the others.
                chatListFragment.loadType = (ChatListLoadType) bundle62.getSerializable("load_type");
                
            }

            if (bundle62.containsKey("source")) {
                // ChatListFragment and ChatTabsFragment both read "source" as a ChatSource. A
                // value of another Serializable class throws at the cast in either branch.
                chatListFragment.setSource((ChatSource) bundle62.getSerializable("source"));
                
            }

            if (bundle62.containsKey("showFriendRoom")) {
                // shouldRefresh becomes false if "showFriendRoom" holds a non-Boolean, and stays
                // untouched if the key is absent.
                chatListFragment.shouldRefresh = bundle62.getBoolean("showFriendRoom", false);
                
            }

            return;
        }

        if (fragment instanceof ConversationFragment) {
            final ConversationFragment conversationFragment = (ConversationFragment) fragment;
            final Bundle bundle63 = conversationFragment.getArguments();
            return;
        }

        if (fragment instanceof ChatTabsFragment) {
            final ChatTabsFragment chatListFragment2 = (ChatTabsFragment) fragment;
            final Bundle bundle64 = chatListFragment2.getArguments();
            if (bundle64 != null && bundle64.containsKey("source")) {
                // ChatListFragment is tested earlier in the chain, so this branch runs only for
                // fragments that did not match that one.
                chatListFragment2.chatSource = (ChatSource) bundle64.getSerializable("source");
                
            }
            return;
        }

        if (fragment instanceof RechargePayDialog) {
            final RechargePayDialog rechargePayDialog = (RechargePayDialog) fragment;
            final Bundle bundle65 = rechargePayDialog.getArguments();
            if (bundle65 == null) {
                return;
            }

            if (bundle65.containsKey("referer")) {
                // Both String keys default to "", so setPayChannel and setSourceTag never receive
                // null from this branch.
                rechargePayDialog.setPayChannel(bundle65.getString("referer", ""));
                
            }

            if (bundle65.containsKey("session_id")) {
                rechargePayDialog.setSourceTag(bundle65.getString("session_id", ""));
                
            }

            if (bundle65.containsKey("recharge_info")) {
                // Passed through setRechargeInfo. A present key with a null value reaches the
                // setter as null.
                rechargePayDialog.setRechargeInfo(bundle65.getParcelable("recharge_info"));
                
            }

            return;
        }

        if (fragment instanceof RechargeDialog) {
            final RechargeDialog rechargeDialog = (RechargeDialog) fragment;
            final Bundle bundle66 = rechargeDialog.getArguments();
            if (bundle66 == null) {
                return;
            }

            if (bundle66.containsKey("key_show_from")) {
                // RechargeScene is a nested type of RechargeDialog. The cast throws for a
                // Serializable of any other class before setScene is called.
                rechargeDialog.setScene((RechargeDialog.RechargeScene) bundle66.getSerializable("key_show_from"));
                
            }

            if (bundle66.containsKey("pageFrom")) {
                // No default is given here, so setReferer can receive null when "pageFrom" maps to
                // null or to a non-String.
                rechargeDialog.setReferer(bundle66.getString("pageFrom"));
                
            }

            if (bundle66.containsKey("key_gift")) {
                rechargeDialog.setGiftInfo(bundle66.getParcelable("key_gift"));
                
            }

            if (bundle66.containsKey("key_gift_count")) {
                // setGiftCount receives 0 when "key_gift_count" was stored as a long or another
                // non-Integer type.
                rechargeDialog.setGiftCount(bundle66.getInt("key_gift_count", 0));
                
            }

            if (bundle66.containsKey("key_target_uid")) {
                rechargeDialog.setCoinAmount(bundle66.getLong("key_target_uid", 0L));
                
            }

            if (bundle66.containsKey("show_retain")) {
                // setAllowRetain receives false when "show_retain" exists but is not a Boolean.
                rechargeDialog.setAllowRetain(bundle66.getBoolean("show_retain", false));
                
            }

            if (bundle66.containsKey("pay_type")) {
                rechargeDialog.setPayType((PayType) bundle66.getSerializable("pay_type"));
                
            }

            return;
        }

        if (fragment instanceof RetentionPopupFragment) {
            final RetentionPopupFragment retentionPopupFragment = (RetentionPopupFragment) fragment;
            final Bundle bundle67 = retentionPopupFragment.getArguments();
            if (bundle67 == null) {
                return;
            }

            if (bundle67.containsKey("recharge_ctrl")) {
                // Direct field write from getParcelable. The next key is read with a "" default,
                // so sessionId is never left null by this branch.
                retentionPopupFragment.rechargeCtrl = bundle67.getParcelable("recharge_ctrl");
                
            }

            if (bundle67.containsKey("session_id")) {
                retentionPopupFragment.sessionId = bundle67.getString("session_id", "");
                
            }

            return;
        }

        // This point is reached only when no instanceof test matched. The fragment is then left
        // unchanged.
        return;
    }

}
