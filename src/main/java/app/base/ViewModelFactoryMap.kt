/*
 * Maps each view model class name to a provider that builds a new instance on demand from
 * dependencies held by AppComponent. The class holds one SwitchingProvider field per view model,
 * each tagged with a numeric id. viewModelProviders() gathers those fields under fully qualified
 * class-name keys, and getHiltViewModelMap() hands that map to Dagger's LazyClassKeyMap so it can
 * be queried by Class. When a provider's get() is called, a single when on its id picks the branch
 * that pulls the needed values from appComponent and calls the view model's constructor. Field,
 * key and branch must agree: the id in each field selects which constructor runs, and the key
 * string decides which class lookup reaches that field.
 */
package app.base

import com.dalrarel.feature.live.chat.viewmodel.ApplyForUpMicListViewModel
import com.dalrarel.feature.live.chat.viewmodel.BackgroundViewModel
import com.dalrarel.feature.live.chat.viewmodel.ChatRoomViewModel
import com.dalrarel.feature.live.chat.viewmodel.ConfirmInvitedUpMicViewModel
import com.dalrarel.feature.live.chat.viewmodel.EndAreaViewModel
import com.dalrarel.feature.live.chat.viewmodel.GiftEffectViewModel
import com.dalrarel.feature.live.chat.viewmodel.GiftPanelViewModel
import com.dalrarel.feature.live.chat.viewmodel.LiveRoomMusicViewModel
import com.dalrarel.feature.live.chat.viewmodel.MusicSourceViewModel
import com.dalrarel.feature.live.chat.viewmodel.PublicMsgViewModel
import com.dalrarel.feature.live.chat.viewmodel.RoomBlockListViewModel
import com.dalrarel.feature.live.chat.viewmodel.RoomCreateViewModel
import com.dalrarel.feature.live.chat.viewmodel.RoomFollowersViewModel
import com.dalrarel.feature.live.chat.viewmodel.RoomModeViewModel
import com.dalrarel.feature.live.chat.viewmodel.RoomMoreViewModel
import com.dalrarel.feature.live.chat.viewmodel.RoomOnlineListViewModel
import com.dalrarel.feature.live.chat.viewmodel.RoomPermissionViewModel
import com.dalrarel.feature.live.chat.viewmodel.RoomSettingsViewModel
import com.dalrarel.feature.live.chat.viewmodel.RoomUserViewModel
import com.dalrarel.feature.live.chat.viewmodel.RtcAudioViewModel
import com.dalrarel.feature.live.chat.viewmodel.UserInRoomPrivilegeViewModel
import com.dalrarel.feature.live.chat.viewmodel.VehicleViewModel
import com.dalrarel.feature.live.chat.viewmodel.game.GameViewModel
import com.dalrarel.feature.live.chat.viewmodel.game.RoomSocialViewModel
import com.dalrarel.live.app.ui.bag.viewmodel.BagCategoryViewModel
import com.dalrarel.live.app.ui.bag.viewmodel.BagPropsViewModel
import com.dalrarel.live.app.ui.discover.viewmodels.NearbyViewModel
import com.dalrarel.live.app.ui.discover.viewmodels.SwipeCardViewModel
import com.dalrarel.live.app.ui.game.hall.LorvoTraViewModel
import com.dalrarel.live.app.ui.me.viewmodel.FollowRoomViewModel
import com.dalrarel.live.app.ui.room.viewmodel.MineSubViewModel
import com.dalrarel.live.app.ui.room.viewmodel.MineViewModel
import com.dalrarel.live.app.ui.room.viewmodel.RoomListViewModel
import com.dalrarel.live.app.ui.room.viewmodel.RoomViewModel
import com.dalrarel.live.app.viewmodel.GameRoomInviteHandlerViewModel
import com.dalrarel.live.app.viewmodel.HomeViewModel
import com.dalrarel.live.app.viewmodel.MainViewModel
import com.dalrarel.live.app.viewmodel.MeViewModel
import com.dalrarel.live.app.viewmodel.RechargePrivilegeViewModel
import com.dalrarel.live.app.viewmodel.SearchViewModel
import com.dalrarel.live.app.viewmodel.me.AvatarChooseViewModel
import com.dalrarel.live.app.viewmodel.me.ChargeSettingViewModel
import com.dalrarel.live.app.viewmodel.me.EditUserViewModel
import com.dalrarel.live.app.viewmodel.me.LanguageSettingViewModel
import com.dalrarel.live.app.viewmodel.me.SettingsViewModel
import com.dalrarel.live.app.viewmodel.me.UserProfileViewModel
import com.dalrarel.live.app.web.WebViewModel
import com.dalrarel.live.call.viewmodel.CallGiftEffectViewModel
import com.dalrarel.live.call.viewmodel.CallGiftPanelViewModel
import com.dalrarel.live.call.viewmodel.CallShowChargeGuideViewModel
import com.dalrarel.live.call.viewmodel.CallStrategyViewModel
import com.dalrarel.live.call.viewmodel.CallViewModel
import com.dalrarel.live.call.viewmodel.FakeCallPlayerViewModel
import com.dalrarel.live.call.viewmodel.FakeVideoCallViewModel
import com.dalrarel.live.call.viewmodel.MatchViewModel
import com.dalrarel.live.call.viewmodel.RecommendViewModel
import com.dalrarel.live.call.viewmodel.UserGuideViewModel
import com.dalrarel.live.wallet.viewmodel.AchorChargeInfoViewModel
import com.dalrarel.live.wallet.viewmodel.RechargeListViewModel
import com.dalrarel.live.wallet.viewmodel.SkuPayViewModel
import com.dalrarel.live.wallet.viewmodel.WalletDetailViewModel
import com.dalrarel.live.wallet.viewmodel.WalletViewModel
import com.google.common.collect.ImmutableMap
import com.live.darling.data.network.ServiceHost
import com.live.darling.design.activity.album.AlbumCompatViewModel
import com.live.darling.design.activity.camera.CameraCompatViewModel
import com.live.darling.design.activity.crop.CropCompatViewModel
import com.live.darling.design.activity.report.ReportViewModel
import com.live.darling.design.compose.MatchBtnViewModel
import com.live.darling.design.compose.relation.RelationPageViewModel
import com.live.darling.design.dialog.InputDialogViewModel
import com.live.darling.design.dialog.share.SelectUserShareViewModel
import com.live.darling.design.dialog.share.ShareDialogViewModel
import com.live.darling.design.viewmodel.EasterEggViewModel
import com.live.darling.design.viewmodel.UserRelationViewModel
import com.live.darling.libs.chat.chatting.viewmodel.ChatGiftViewModel
import com.live.darling.libs.chat.chatting.viewmodel.ChatMessageViewModel
import com.live.darling.libs.chat.chatting.viewmodel.ChatUserViewModel
import com.live.darling.libs.chat.chatting.viewmodel.MessageSendViewModel
import com.live.darling.libs.chat.chatting.viewmodel.QuickSendViewModel
import com.live.darling.libs.chat.chatting.viewmodel.shared.ChatStartupViewModelCompat
import com.live.darling.libs.chat.viewmodel.ChatListViewModel
import com.live.darling.libs.chat.viewmodel.ConversationViewModel
import com.live.darling.libs.chat.viewmodel.NewRelationsViewModel
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.login.LoginViewModel
import com.live.darling.login.info.CustomAvatarViewModel
import com.live.darling.login.info.UserInfoCreateViewModel
import com.live.darling.login.info2.StepStoreViewModel
import com.live.darling.login.phone.PhoneInfoViewModel
import com.live.darling.login.phone.PhoneLoginViewModel
import com.live.darling.login.phone.VerifyCodeViewModel

import app.paging.SearchUserRepository
import config.ConfigRepositoryImpl
import dagger.internal.LazyClassKeyMap
import dagger.internal.Preconditions
import androidx.lifecycle.ViewModel
import app.easteregg.InternalCheckHolder
import relation.RelationServiceFactory
import relation.RelationQueryFactory
import anchor.income.IncomeSettingRepository
import javax.inject.Provider

/**
 * Receives appComponent once and hands the same instance to all 90 SwitchingProvider fields below,
 * so every view model built through them draws its dependencies from that one component. The maps
 * leave this class only through the two overridden getters of ViewModelFactoryComponent.
 */
class ViewModelFactoryMap(appComponent: AppComponent,
  fragmentComponent: FragmentComponentImpl) :
    ViewModelFactoryComponent() {
  /**
   * Ids run from 0 here up to 89 at webViewModel, one per field with no gaps or repeats. Each id
   * must match the when branch in SwitchingProvider.get() that builds this field's type. Creating
   * the provider only stores appComponent and the id; nothing is resolved until get() runs.
   */
  var achorChargeInfoViewModel: SwitchingProvider<AchorChargeInfoViewModel> =
      SwitchingProvider(appComponent, 0)

  /**
   * Unlike the other fields this one is internal, so code outside the module cannot read or
   * replace it directly, but the map from viewModelProviders() still exposes it under the
   * AlbumCompatViewModel key.
   */
  internal var albumCompatViewModel: SwitchingProvider<AlbumCompatViewModel> =
      SwitchingProvider(appComponent, 1)

  var applyForUpMicListViewModel: SwitchingProvider<ApplyForUpMicListViewModel> =
      SwitchingProvider(appComponent, 2)

  var avatarChooseViewModel: SwitchingProvider<AvatarChooseViewModel> =
      SwitchingProvider(appComponent, 3)

  var backgroundViewModel: SwitchingProvider<BackgroundViewModel> =
      SwitchingProvider(appComponent, 4)

  var bagCategoryViewModel: SwitchingProvider<BagCategoryViewModel> =
      SwitchingProvider(appComponent, 5)

  var bagPropsViewModel: SwitchingProvider<BagPropsViewModel> =
      SwitchingProvider(appComponent, 6)

  var callGiftEffectViewModel: SwitchingProvider<CallGiftEffectViewModel> =
      SwitchingProvider(appComponent, 7)

  var callGiftPanelViewModel: SwitchingProvider<CallGiftPanelViewModel> =
      SwitchingProvider(appComponent, 8)

  var callShowChargeGuideViewModel: SwitchingProvider<CallShowChargeGuideViewModel> =
      SwitchingProvider(appComponent, 9)

  var callStrategyViewModel: SwitchingProvider<CallStrategyViewModel> =
      SwitchingProvider(appComponent, 10)

  var callViewModel: SwitchingProvider<CallViewModel> =
      SwitchingProvider(appComponent, 11)

  var cameraCompatViewModel: SwitchingProvider<CameraCompatViewModel> =
      SwitchingProvider(appComponent, 12)

  var chargeSettingViewModel: SwitchingProvider<ChargeSettingViewModel> =
      SwitchingProvider(appComponent, 13)

  var chatGiftViewModel: SwitchingProvider<ChatGiftViewModel> =
      SwitchingProvider(appComponent, 14)

  var chatListViewModel: SwitchingProvider<ChatListViewModel> =
      SwitchingProvider(appComponent, 15)

  var chatMessageViewModel: SwitchingProvider<ChatMessageViewModel> =
      SwitchingProvider(appComponent, 16)

  var chatRoomViewModel: SwitchingProvider<ChatRoomViewModel> =
      SwitchingProvider(appComponent, 17)

  var chatStartupViewModelCompat: SwitchingProvider<ChatStartupViewModelCompat> =
      SwitchingProvider(appComponent, 18)

  var chatUserViewModel: SwitchingProvider<ChatUserViewModel> =
      SwitchingProvider(appComponent, 19)

  var confirmInvitedUpMicViewModel: SwitchingProvider<ConfirmInvitedUpMicViewModel> =
      SwitchingProvider(appComponent, 20)

  var conversationViewModel: SwitchingProvider<ConversationViewModel> =
      SwitchingProvider(appComponent, 21)

  var cropCompatViewModel: SwitchingProvider<CropCompatViewModel> =
      SwitchingProvider(appComponent, 22)

  var customAvatarViewModel: SwitchingProvider<CustomAvatarViewModel> =
      SwitchingProvider(appComponent, 23)

  var easterEggViewModel: SwitchingProvider<EasterEggViewModel> =
      SwitchingProvider(appComponent, 24)

  var editUserViewModel: SwitchingProvider<EditUserViewModel> =
      SwitchingProvider(appComponent, 25)

  var endAreaViewModel: SwitchingProvider<EndAreaViewModel> =
      SwitchingProvider(appComponent, 26)

  var fakeCallPlayerViewModel: SwitchingProvider<FakeCallPlayerViewModel> =
      SwitchingProvider(appComponent, 27)

  var fakeVideoCallViewModel: SwitchingProvider<FakeVideoCallViewModel> =
      SwitchingProvider(appComponent, 28)

  var followRoomViewModel: SwitchingProvider<FollowRoomViewModel> =
      SwitchingProvider(appComponent, 29)

  /**
   * Id 30 sits between followRoomViewModel and gameRoomInviteHandlerViewModel, and its put in
   * viewModelProviders() sits in the same place, so field order and map order stay aligned.
   */
  var lorvoTraViewModel: SwitchingProvider<LorvoTraViewModel> =
      SwitchingProvider(appComponent, 30)

  var gameRoomInviteHandlerViewModel: SwitchingProvider<GameRoomInviteHandlerViewModel> =
      SwitchingProvider(appComponent, 31)

  var gameViewModel: SwitchingProvider<GameViewModel> =
      SwitchingProvider(appComponent, 32)

  var giftEffectViewModel: SwitchingProvider<GiftEffectViewModel> =
      SwitchingProvider(appComponent, 33)

  /**
   * Id 34 builds the chat feature's GiftPanelViewModel from userInfoRepositoryProvider; id 35
   * below builds a different class with the same simple name from three gift-related providers.
   */
  var giftPanelViewModel: SwitchingProvider<GiftPanelViewModel> =
      SwitchingProvider(appComponent, 34)

  /**
   * The type is written fully qualified because GiftPanelViewModel alone already names the
   * chat-room class imported above. The two keys differ only in package, so this field's key and
   * type must both stay in the live.gift.panel package, or a lookup for one class would reach the
   * other's provider.
   */
  var liveGiftPanelViewModel: SwitchingProvider<com.dalrarel.live.gift.panel.viewmodel.GiftPanelViewModel> =
      SwitchingProvider(appComponent, 35)

  var homeViewModel: SwitchingProvider<HomeViewModel> =
      SwitchingProvider(appComponent, 36)

  var inputDialogViewModel: SwitchingProvider<InputDialogViewModel> =
      SwitchingProvider(appComponent, 37)

  var languageSettingViewModel: SwitchingProvider<LanguageSettingViewModel> =
      SwitchingProvider(appComponent, 38)

  var liveRoomMusicViewModel: SwitchingProvider<LiveRoomMusicViewModel> =
      SwitchingProvider(appComponent, 39)

  var loginViewModel: SwitchingProvider<LoginViewModel> =
      SwitchingProvider(appComponent, 40)

  var mainViewModel: SwitchingProvider<MainViewModel> =
      SwitchingProvider(appComponent, 41)

  var matchBtnViewModel: SwitchingProvider<MatchBtnViewModel> =
      SwitchingProvider(appComponent, 42)

  var matchViewModel: SwitchingProvider<MatchViewModel> =
      SwitchingProvider(appComponent, 43)

  var meViewModel: SwitchingProvider<MeViewModel> =
      SwitchingProvider(appComponent, 44)

  var messageSendViewModel: SwitchingProvider<MessageSendViewModel> =
      SwitchingProvider(appComponent, 45)

  var mineSubViewModel: SwitchingProvider<MineSubViewModel> =
      SwitchingProvider(appComponent, 46)

  var mineViewModel: SwitchingProvider<MineViewModel> =
      SwitchingProvider(appComponent, 47)

  var musicSourceViewModel: SwitchingProvider<MusicSourceViewModel> =
      SwitchingProvider(appComponent, 48)

  var nearbyViewModel: SwitchingProvider<NearbyViewModel> =
      SwitchingProvider(appComponent, 49)

  var newRelationsViewModel: SwitchingProvider<NewRelationsViewModel> =
      SwitchingProvider(appComponent, 50)

  var phoneInfoViewModel: SwitchingProvider<PhoneInfoViewModel> =
      SwitchingProvider(appComponent, 51)

  var phoneLoginViewModel: SwitchingProvider<PhoneLoginViewModel> =
      SwitchingProvider(appComponent, 52)

  var publicMsgViewModel: SwitchingProvider<PublicMsgViewModel> =
      SwitchingProvider(appComponent, 53)

  var quickSendViewModel: SwitchingProvider<QuickSendViewModel> =
      SwitchingProvider(appComponent, 54)

  var rechargeListViewModel: SwitchingProvider<RechargeListViewModel> =
      SwitchingProvider(appComponent, 55)

  var rechargePrivilegeViewModel: SwitchingProvider<RechargePrivilegeViewModel> =
      SwitchingProvider(appComponent, 56)

  var recommendViewModel: SwitchingProvider<RecommendViewModel> =
      SwitchingProvider(appComponent, 57)

  var relationPageViewModel: SwitchingProvider<RelationPageViewModel> =
      SwitchingProvider(appComponent, 58)

  var reportViewModel: SwitchingProvider<ReportViewModel> =
      SwitchingProvider(appComponent, 59)

  var roomBlockListViewModel: SwitchingProvider<RoomBlockListViewModel> =
      SwitchingProvider(appComponent, 60)

  var roomCreateViewModel: SwitchingProvider<RoomCreateViewModel> =
      SwitchingProvider(appComponent, 61)

  var roomFollowersViewModel: SwitchingProvider<RoomFollowersViewModel> =
      SwitchingProvider(appComponent, 62)

  var roomListViewModel: SwitchingProvider<RoomListViewModel> =
      SwitchingProvider(appComponent, 63)

  var roomModeViewModel: SwitchingProvider<RoomModeViewModel> =
      SwitchingProvider(appComponent, 64)

  var roomMoreViewModel: SwitchingProvider<RoomMoreViewModel> =
      SwitchingProvider(appComponent, 65)

  var roomOnlineListViewModel: SwitchingProvider<RoomOnlineListViewModel> =
      SwitchingProvider(appComponent, 66)

  var roomPermissionViewModel: SwitchingProvider<RoomPermissionViewModel> =
      SwitchingProvider(appComponent, 67)

  var roomSettingsViewModel: SwitchingProvider<RoomSettingsViewModel> =
      SwitchingProvider(appComponent, 68)

  var roomSocialViewModel: SwitchingProvider<RoomSocialViewModel> =
      SwitchingProvider(appComponent, 69)

  var roomUserViewModel: SwitchingProvider<RoomUserViewModel> =
      SwitchingProvider(appComponent, 70)

  var roomViewModel: SwitchingProvider<RoomViewModel> =
      SwitchingProvider(appComponent, 71)

  var rtcAudioViewModel: SwitchingProvider<RtcAudioViewModel> =
      SwitchingProvider(appComponent, 72)

  var searchViewModel: SwitchingProvider<SearchViewModel> =
      SwitchingProvider(appComponent, 73)

  var selectUserShareViewModel: SwitchingProvider<SelectUserShareViewModel> =
      SwitchingProvider(appComponent, 74)

  var settingsViewModel: SwitchingProvider<SettingsViewModel> =
      SwitchingProvider(appComponent, 75)

  var shareDialogViewModel: SwitchingProvider<ShareDialogViewModel> =
      SwitchingProvider(appComponent, 76)

  var skuPayViewModel: SwitchingProvider<SkuPayViewModel> =
      SwitchingProvider(appComponent, 77)

  var stepStoreViewModel: SwitchingProvider<StepStoreViewModel> =
      SwitchingProvider(appComponent, 78)

  var swipeCardViewModel: SwitchingProvider<SwipeCardViewModel> =
      SwitchingProvider(appComponent, 79)

  var userGuideViewModel: SwitchingProvider<UserGuideViewModel> =
      SwitchingProvider(appComponent, 80)

  var userInRoomPrivilegeViewModel: SwitchingProvider<UserInRoomPrivilegeViewModel> =
      SwitchingProvider(appComponent, 81)

  var userInfoCreateViewModel: SwitchingProvider<UserInfoCreateViewModel> =
      SwitchingProvider(appComponent, 82)

  var userProfileViewModel: SwitchingProvider<UserProfileViewModel> =
      SwitchingProvider(appComponent, 83)

  var userRelationViewModel: SwitchingProvider<UserRelationViewModel> =
      SwitchingProvider(appComponent, 84)

  var vehicleViewModel: SwitchingProvider<VehicleViewModel> =
      SwitchingProvider(appComponent, 85)

  var verifyCodeViewModel: SwitchingProvider<VerifyCodeViewModel> =
      SwitchingProvider(appComponent, 86)

  var walletDetailViewModel: SwitchingProvider<WalletDetailViewModel> =
      SwitchingProvider(appComponent, 87)

  var walletViewModel: SwitchingProvider<WalletViewModel> =
      SwitchingProvider(appComponent, 88)

  /**
   * Highest id in use. Any id above 89 reaches the else branch of get() and throws AssertionError,
   * so a new view model needs a new id, a new branch and a new map entry together.
   */
  var webViewModel: SwitchingProvider<WebViewModel> =
      SwitchingProvider(appComponent, 89)

  /**
   * Builds a new map on every call from the current field values, so reassigning a field only
   * affects maps built afterwards. Keys are fully qualified class names, so a lookup by simple
   * name finds nothing. For example, the key "com.dalrarel.live.app.viewmodel.HomeViewModel"
   * returns homeViewModel (id 36), whose get() builds HomeViewModel from feedRepository.get().
   * Guava's build() throws IllegalArgumentException on a duplicate key, so a repeated name fails
   * here instead of overwriting the earlier entry.
   */
  fun viewModelProviders(): ImmutableMap<String, Provider<Any>> {
    // Puts run in the same order as the field declarations, and ImmutableMap keeps that insertion
    // order when iterated. The 90 passed to builderWithExpectedSize only presizes the builder to
    // the current entry count, so adding a field without raising it still works. Each cast to
    // Provider<Any> is unchecked, so the map never confirms that a key's provider builds the class
    // the key names.
    return ImmutableMap.builderWithExpectedSize<String,
        Provider<Any>>(90).put("com.dalrarel.live.wallet.viewmodel.AchorChargeInfoViewModel",
        achorChargeInfoViewModel as Provider<Any>).put("com.live.darling.design.activity.album.AlbumCompatViewModel",
        albumCompatViewModel as Provider<Any>).put("com.dalrarel.feature.live.chat.viewmodel.ApplyForUpMicListViewModel",
        applyForUpMicListViewModel as Provider<Any>).put("com.dalrarel.live.app.viewmodel.me.AvatarChooseViewModel",
        avatarChooseViewModel as Provider<Any>).put("com.dalrarel.feature.live.chat.viewmodel.BackgroundViewModel",
        backgroundViewModel as Provider<Any>).put("com.dalrarel.live.app.ui.bag.viewmodel.BagCategoryViewModel",
        bagCategoryViewModel as Provider<Any>).put("com.dalrarel.live.app.ui.bag.viewmodel.BagPropsViewModel",
        bagPropsViewModel as Provider<Any>).put("com.dalrarel.live.call.viewmodel.CallGiftEffectViewModel",
        callGiftEffectViewModel as Provider<Any>).put("com.dalrarel.live.call.viewmodel.CallGiftPanelViewModel",
        callGiftPanelViewModel as Provider<Any>).put("com.dalrarel.live.call.viewmodel.CallShowChargeGuideViewModel",
        callShowChargeGuideViewModel as Provider<Any>).put("com.dalrarel.live.call.viewmodel.CallStrategyViewModel",
        callStrategyViewModel as Provider<Any>).put("com.dalrarel.live.call.viewmodel.CallViewModel",
        callViewModel as Provider<Any>).put("com.live.darling.design.activity.camera.CameraCompatViewModel",
        cameraCompatViewModel as Provider<Any>).put("com.dalrarel.live.app.viewmodel.me.ChargeSettingViewModel",
        chargeSettingViewModel as Provider<Any>).put("com.live.darling.libs.chat.chatting.viewmodel.ChatGiftViewModel",
        chatGiftViewModel as Provider<Any>).put("com.live.darling.libs.chat.viewmodel.ChatListViewModel",
        chatListViewModel as Provider<Any>).put("com.live.darling.libs.chat.chatting.viewmodel.ChatMessageViewModel",
        chatMessageViewModel as Provider<Any>).put("com.dalrarel.feature.live.chat.viewmodel.ChatRoomViewModel",
        chatRoomViewModel as Provider<Any>).put("com.live.darling.libs.chat.chatting.viewmodel.shared.ChatStartupViewModelCompat",
        chatStartupViewModelCompat as Provider<Any>).put("com.live.darling.libs.chat.chatting.viewmodel.ChatUserViewModel",
        chatUserViewModel as Provider<Any>).put("com.dalrarel.feature.live.chat.viewmodel.ConfirmInvitedUpMicViewModel",
        confirmInvitedUpMicViewModel as Provider<Any>).put("com.live.darling.libs.chat.viewmodel.ConversationViewModel",
        conversationViewModel as Provider<Any>).put("com.live.darling.design.activity.crop.CropCompatViewModel",
        cropCompatViewModel as Provider<Any>).put("com.live.darling.login.info.CustomAvatarViewModel",
        customAvatarViewModel as Provider<Any>).put("com.live.darling.design.viewmodel.EasterEggViewModel",
        easterEggViewModel as Provider<Any>).put("com.dalrarel.live.app.viewmodel.me.EditUserViewModel",
        editUserViewModel as Provider<Any>).put("com.dalrarel.feature.live.chat.viewmodel.EndAreaViewModel",
        endAreaViewModel as Provider<Any>).put("com.dalrarel.live.call.viewmodel.FakeCallPlayerViewModel",
        fakeCallPlayerViewModel as Provider<Any>).put("com.dalrarel.live.call.viewmodel.FakeVideoCallViewModel",
        fakeVideoCallViewModel as Provider<Any>).put("com.dalrarel.live.app.ui.me.viewmodel.FollowRoomViewModel",
        followRoomViewModel as Provider<Any>).put("com.dalrarel.live.app.ui.game.hall.LorvoTraViewModel",
        lorvoTraViewModel as Provider<Any>).put("com.dalrarel.live.app.viewmodel.GameRoomInviteHandlerViewModel",
        gameRoomInviteHandlerViewModel as Provider<Any>).put("com.dalrarel.feature.live.chat.viewmodel.game.GameViewModel",
        gameViewModel as Provider<Any>).put("com.dalrarel.feature.live.chat.viewmodel.GiftEffectViewModel",
        giftEffectViewModel as Provider<Any>).put("com.dalrarel.feature.live.chat.viewmodel.GiftPanelViewModel",
        giftPanelViewModel as Provider<Any>).put("com.dalrarel.live.gift.panel.viewmodel.GiftPanelViewModel",
        liveGiftPanelViewModel as Provider<Any>).put("com.dalrarel.live.app.viewmodel.HomeViewModel",
        homeViewModel as Provider<Any>).put("com.live.darling.design.dialog.InputDialogViewModel",
        inputDialogViewModel as Provider<Any>).put("com.dalrarel.live.app.viewmodel.me.LanguageSettingViewModel",
        languageSettingViewModel as Provider<Any>).put("com.dalrarel.feature.live.chat.viewmodel.LiveRoomMusicViewModel",
        liveRoomMusicViewModel as Provider<Any>).put("com.live.darling.login.LoginViewModel",
        loginViewModel as Provider<Any>).put("com.dalrarel.live.app.viewmodel.MainViewModel",
        mainViewModel as Provider<Any>).put("com.live.darling.design.compose.MatchBtnViewModel",
        matchBtnViewModel as Provider<Any>).put("com.dalrarel.live.call.viewmodel.MatchViewModel",
        matchViewModel as Provider<Any>).put("com.dalrarel.live.app.viewmodel.MeViewModel",
        meViewModel as Provider<Any>).put("com.live.darling.libs.chat.chatting.viewmodel.MessageSendViewModel",
        messageSendViewModel as Provider<Any>).put("com.dalrarel.live.app.ui.room.viewmodel.MineSubViewModel",
        mineSubViewModel as Provider<Any>).put("com.dalrarel.live.app.ui.room.viewmodel.MineViewModel",
        mineViewModel as Provider<Any>).put("com.dalrarel.feature.live.chat.viewmodel.MusicSourceViewModel",
        musicSourceViewModel as Provider<Any>).put("com.dalrarel.live.app.ui.discover.viewmodels.NearbyViewModel",
        nearbyViewModel as Provider<Any>).put("com.live.darling.libs.chat.viewmodel.NewRelationsViewModel",
        newRelationsViewModel as Provider<Any>).put("com.live.darling.login.phone.PhoneInfoViewModel",
        phoneInfoViewModel as Provider<Any>).put("com.live.darling.login.phone.PhoneLoginViewModel",
        phoneLoginViewModel as Provider<Any>).put("com.dalrarel.feature.live.chat.viewmodel.PublicMsgViewModel",
        publicMsgViewModel as Provider<Any>).put("com.live.darling.libs.chat.chatting.viewmodel.QuickSendViewModel",
        quickSendViewModel as Provider<Any>).put("com.dalrarel.live.wallet.viewmodel.RechargeListViewModel",
        rechargeListViewModel as Provider<Any>).put("com.dalrarel.live.app.viewmodel.RechargePrivilegeViewModel",
        rechargePrivilegeViewModel as Provider<Any>).put("com.dalrarel.live.call.viewmodel.RecommendViewModel",
        recommendViewModel as Provider<Any>).put("com.live.darling.design.compose.relation.RelationPageViewModel",
        relationPageViewModel as Provider<Any>).put("com.live.darling.design.activity.report.ReportViewModel",
        reportViewModel as Provider<Any>).put("com.dalrarel.feature.live.chat.viewmodel.RoomBlockListViewModel",
        roomBlockListViewModel as Provider<Any>).put("com.dalrarel.feature.live.chat.viewmodel.RoomCreateViewModel",
        roomCreateViewModel as Provider<Any>).put("com.dalrarel.feature.live.chat.viewmodel.RoomFollowersViewModel",
        roomFollowersViewModel as Provider<Any>).put("com.dalrarel.live.app.ui.room.viewmodel.RoomListViewModel",
        roomListViewModel as Provider<Any>).put("com.dalrarel.feature.live.chat.viewmodel.RoomModeViewModel",
        roomModeViewModel as Provider<Any>).put("com.dalrarel.feature.live.chat.viewmodel.RoomMoreViewModel",
        roomMoreViewModel as Provider<Any>).put("com.dalrarel.feature.live.chat.viewmodel.RoomOnlineListViewModel",
        roomOnlineListViewModel as Provider<Any>).put("com.dalrarel.feature.live.chat.viewmodel.RoomPermissionViewModel",
        roomPermissionViewModel as Provider<Any>).put("com.dalrarel.feature.live.chat.viewmodel.RoomSettingsViewModel",
        roomSettingsViewModel as Provider<Any>).put("com.dalrarel.feature.live.chat.viewmodel.game.RoomSocialViewModel",
        roomSocialViewModel as Provider<Any>).put("com.dalrarel.feature.live.chat.viewmodel.RoomUserViewModel",
        roomUserViewModel as Provider<Any>).put("com.dalrarel.live.app.ui.room.viewmodel.RoomViewModel",
        roomViewModel as Provider<Any>).put("com.dalrarel.feature.live.chat.viewmodel.RtcAudioViewModel",
        rtcAudioViewModel as Provider<Any>).put("com.dalrarel.live.app.viewmodel.SearchViewModel",
        searchViewModel as Provider<Any>).put("com.live.darling.design.dialog.share.SelectUserShareViewModel",
        selectUserShareViewModel as Provider<Any>).put("com.dalrarel.live.app.viewmodel.me.SettingsViewModel",
        settingsViewModel as Provider<Any>).put("com.live.darling.design.dialog.share.ShareDialogViewModel",
        shareDialogViewModel as Provider<Any>).put("com.dalrarel.live.wallet.viewmodel.SkuPayViewModel",
        skuPayViewModel as Provider<Any>).put("com.live.darling.login.info2.StepStoreViewModel",
        stepStoreViewModel as Provider<Any>).put("com.dalrarel.live.app.ui.discover.viewmodels.SwipeCardViewModel",
        swipeCardViewModel as Provider<Any>).put("com.dalrarel.live.call.viewmodel.UserGuideViewModel",
        userGuideViewModel as Provider<Any>).put("com.dalrarel.feature.live.chat.viewmodel.UserInRoomPrivilegeViewModel",
        userInRoomPrivilegeViewModel as Provider<Any>).put("com.live.darling.login.info.UserInfoCreateViewModel",
        userInfoCreateViewModel as Provider<Any>).put("com.dalrarel.live.app.viewmodel.me.UserProfileViewModel",
        userProfileViewModel as Provider<Any>).put("com.live.darling.design.viewmodel.UserRelationViewModel",
        userRelationViewModel as Provider<Any>).put("com.dalrarel.feature.live.chat.viewmodel.VehicleViewModel",
        vehicleViewModel as Provider<Any>).put("com.live.darling.login.phone.VerifyCodeViewModel",
        verifyCodeViewModel as Provider<Any>).put("com.dalrarel.live.wallet.viewmodel.WalletDetailViewModel",
        walletDetailViewModel as Provider<Any>).put("com.dalrarel.live.wallet.viewmodel.WalletViewModel",
        walletViewModel as Provider<Any>).put("com.dalrarel.live.app.web.WebViewModel",
        webViewModel as Provider<Any>).build()
  }

  /**
   * Hilt's view-model factory looks the requested class up here: the map above, keyed by class.
   */
  @Suppress("UNCHECKED_CAST")
  override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
      LazyClassKeyMap.of(viewModelProviders() as Map<String, Provider<ViewModel>>)

  /**
   * No view model here takes assisted arguments.
   */
  override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = ImmutableMap.of()

  /**
   * Implements javax.inject.Provider with one class for all 90 view models: the generic T only
   * fixes the static type of each field, while id alone selects what get() constructs. No result
   * is cached, so every get() builds a new view model.
   */
  class SwitchingProvider<T> : Provider<T> {
    // Read only inside get(), so the component's providers are resolved at the moment a view model
    // is requested, not when this object is created.
    val appComponent: AppComponent

    // Branch selector for get(); it must lie in 0..89, the range the when covers.
    val id: Int

    // Stores both values unchanged and does no range check on id, so a bad id shows up only when
    // get() is first called.
    constructor(appComponent: AppComponent, id: Int) {
      this.appComponent=appComponent
      this.id=id
    }

    // Returns a fresh view model on each call. The cast to T is unchecked under erasure, so a
    // branch that returns a class other than the field's T is not caught here and surfaces only
    // where a caller uses the result as T.
    override fun get(): T {
      // Dispatches on id. For example, homeViewModel has id 36, so its get() lands on branch 36,
      // takes one value from recommendRepositoryProvider and passes it to HomeViewModel's
      // constructor.
      when (id) {
        // Builds AchorChargeInfoViewModel with no constructor arguments. It is one of twelve
        // branches (ids 0, 7, 16, 17, 18, 27, 33, 37, 42, 75, 77, 86) whose constructor call takes
        // none.
        0 -> {
          // com.dalrarel.live.wallet.viewmodel.AchorChargeInfoViewModel
          val configRepository = ConfigRepositoryImpl
          return AchorChargeInfoViewModel() as T
        }
        // The single dependency comes from imageDataSourceProvider, the same provider that ids 12
        // and 22 pass as their second argument.
        1 -> {
          // com.live.darling.design.activity.album.AlbumCompatViewModel
          return AlbumCompatViewModel(appComponent.imageDataSourceProvider.get()) as T
        }
        // Passes roomRemoteRepositoryProvider's value as the sole argument. Ten branches draw on
        // this provider (ids 2, 20, 26, 46, 61, 64, 65, 66, 68, 72), so a change to what it
        // supplies reaches all of their view models.
        2 -> {
          // com.dalrarel.feature.live.chat.viewmodel.ApplyForUpMicListViewModel
          return ApplyForUpMicListViewModel(appComponent.roomRemoteRepositoryProvider.get()) as T
        }
        // Two arguments in constructor order: initUserRepositoryProvider first, then
        // userInfoRepositoryProvider, both fetched during this call.
        3 -> {
          // com.dalrarel.live.app.viewmodel.me.AvatarChooseViewModel
          return AvatarChooseViewModel(appComponent.initUserRepositoryProvider.get(),
              appComponent.userInfoRepositoryProvider.get()) as T
        }
        // privilegeRepositoryProvider, also used by ids 11 and 85, feeds the first parameter.
        // roomCoverRepositoryProvider, also used by ids 60, 66, 67 and 68, feeds the second.
        4 -> {
          // com.dalrarel.feature.live.chat.viewmodel.BackgroundViewModel
          return BackgroundViewModel(appComponent.privilegeRepositoryProvider.get(),
              appComponent.roomCoverRepositoryProvider.get()) as T
        }
        // Ids 5 and 6 both take only bagRepositoryProvider, and each fetches it separately on its
        // own get().
        5 -> {
          // com.dalrarel.live.app.ui.bag.viewmodel.BagCategoryViewModel
          return BagCategoryViewModel(appComponent.bagRepositoryProvider.get()) as T
        }
        // Same single dependency as id 5; the two bag view models differ only in the class
        // constructed.
        6 -> {
          // com.dalrarel.live.app.ui.bag.viewmodel.BagPropsViewModel
          return BagPropsViewModel(appComponent.bagRepositoryProvider.get()) as T
        }
        // Takes no arguments, and each get() still yields a distinct CallGiftEffectViewModel
        // because nothing is cached.
        7 -> {
          // com.dalrarel.live.call.viewmodel.CallGiftEffectViewModel
          return CallGiftEffectViewModel() as T
        }
        // The context is checked before chatUserInfoRepositoryProvider is touched, so a null
        // context fails with NullPointerException without that provider ever running.
        8 -> {
          // com.dalrarel.live.call.viewmodel.CallGiftPanelViewModel
          val context = appComponent.appModule.context
          // Dagger's checkNotNull throws NullPointerException on null and otherwise lets the same
          // reference through to the constructor.
          Preconditions.checkNotNull(context)
          return CallGiftPanelViewModel(context, appComponent.chatUserInfoRepositoryProvider.get()) as T
        }
        // Ids 9, 10 and 54 build from chatUserInfoRepositoryProvider alone, and ids 8, 15 and 19
        // combine it with other values.
        9 -> {
          // com.dalrarel.live.call.viewmodel.CallShowChargeGuideViewModel
          return CallShowChargeGuideViewModel(appComponent.chatUserInfoRepositoryProvider.get()) as T
        }
        // Constructor shape identical to id 9; only the constructed class differs.
        10 -> {
          // com.dalrarel.live.call.viewmodel.CallStrategyViewModel
          return CallStrategyViewModel(appComponent.chatUserInfoRepositoryProvider.get()) as T
        }
        // Three providers in constructor order: callRepositoryProvider, reportRepositoryProvider,
        // then privilegeRepositoryProvider.
        11 -> {
          // com.dalrarel.live.call.viewmodel.CallViewModel
          return CallViewModel(appComponent.callRepositoryProvider.get(), appComponent.reportRepositoryProvider.get(),
              appComponent.privilegeRepositoryProvider.get()) as T
        }
        // imageFileSaverProvider comes first, then imageDataSourceProvider. Id 22 builds
        // CropCompatViewModel from the same pair in the same order.
        12 -> {
          // com.live.darling.design.activity.camera.CameraCompatViewModel
          return CameraCompatViewModel(appComponent.imageFileSaverProvider.get(),
              appComponent.imageDataSourceProvider.get()) as T
        }
        // The chain runs the host's fields into RelationServiceFactory, that into
        // IncomeSettingRepository, and that into the view model, and no link in it comes from
        // appComponent.
        13 -> {
          // com.dalrarel.live.app.viewmodel.me.ChargeSettingViewModel
          val host = ServiceHost.Anchor
          val type = ConnectionType.INCONSTANT_PRECEDE
          // The client is built here from ServiceHost.Anchor rather than taken from appComponent.
          // As a result, each ChargeSettingViewModel gets its own RelationServiceFactory and
          // IncomeSettingRepository. The same ConnectionType is used for the client built for
          // SearchViewModel (id 73).
          val client = RelationServiceFactory(host.serviceName, host.inconstant, host.persistent, type)
          return ChargeSettingViewModel(IncomeSettingRepository(client)) as T
        }
        // Context is checked first, then giftSenderProvider supplies the second argument; the
        // constructor takes the context before the sender.
        14 -> {
          // com.live.darling.libs.chat.chatting.viewmodel.ChatGiftViewModel
          val context = appComponent.appModule.context
          Preconditions.checkNotNull(context)
          return ChatGiftViewModel(context, appComponent.giftSenderProvider.get()) as T
        }
        // Three values reach the constructor: userInfoRepositoryProvider,
        // chatUserInfoRepositoryProvider and userRelationRepositoryProvider, in that order.
        15 -> {
          // com.live.darling.libs.chat.viewmodel.ChatListViewModel
          val userRepo = appComponent.userInfoRepositoryProvider.get()
          val userInfoRepository = appComponent.chatUserInfoRepositoryProvider.get()
          val userRelationRepository = appComponent.userRelationRepositoryProvider.get()
          appComponent.conversationRepositoryProvider.get()
          return ChatListViewModel(userRepo, userInfoRepository, userRelationRepository) as T
        }
        // Checks that appModule.context is non-null, throwing NullPointerException otherwise, and
        // then calls ChatMessageViewModel's no-argument constructor.
        16 -> {
          // com.live.darling.libs.chat.chatting.viewmodel.ChatMessageViewModel
          appComponent.userInfoRepositoryProvider.get()
          val configRepository = ConfigRepositoryImpl
          Preconditions.checkNotNull(appComponent.appModule.context)
          return ChatMessageViewModel() as T
        }
        // Like id 18 below, reads nothing from appComponent before constructing.
        17 -> {
          // com.dalrarel.feature.live.chat.viewmodel.ChatRoomViewModel
          return ChatRoomViewModel() as T
        }
        18 -> {
          // com.live.darling.libs.chat.chatting.viewmodel.shared.ChatStartupViewModelCompat
          return ChatStartupViewModelCompat() as T
        }
        // userInfoRepositoryProvider comes first, then chatUserInfoRepositoryProvider; id 15
        // passes the same two in the same relative order.
        19 -> {
          // com.live.darling.libs.chat.chatting.viewmodel.ChatUserViewModel
          return ChatUserViewModel(appComponent.userInfoRepositoryProvider.get(), appComponent.chatUserInfoRepositoryProvider.get()) as T
        }
        // Same single roomRemoteRepositoryProvider dependency as id 2.
        20 -> {
          // com.dalrarel.feature.live.chat.viewmodel.ConfirmInvitedUpMicViewModel
          return ConfirmInvitedUpMicViewModel(appComponent.roomRemoteRepositoryProvider.get()) as T
        }
        // conversationRepositoryProvider is the only argument; id 44 also passes it, as its
        // second.
        21 -> {
          // com.live.darling.libs.chat.viewmodel.ConversationViewModel
          return ConversationViewModel(appComponent.conversationRepositoryProvider.get()) as T
        }
        // Same pair and order as id 12: imageFileSaverProvider, then imageDataSourceProvider.
        22 -> {
          // com.live.darling.design.activity.crop.CropCompatViewModel
          return CropCompatViewModel(appComponent.imageFileSaverProvider.get(),
              appComponent.imageDataSourceProvider.get()) as T
        }
        // fileUploadRepositoryProvider is the lone argument here; ids 25 and 89 pass it first,
        // alongside another dependency.
        23 -> {
          // com.live.darling.login.info.CustomAvatarViewModel
          return CustomAvatarViewModel(appComponent.fileUploadRepositoryProvider.get()) as T
        }
        // The second argument is InternalCheckHolder, referenced directly as an object rather than
        // through appComponent, so every EasterEggViewModel receives that same object.
        24 -> {
          // com.live.darling.design.viewmodel.EasterEggViewModel
          val context = appComponent.appModule.context
          Preconditions.checkNotNull(context)
          return EasterEggViewModel(context, InternalCheckHolder) as T
        }
        // fileUploadRepositoryProvider goes first and userInfoRepositoryProvider second.
        25 -> {
          // com.dalrarel.live.app.viewmodel.me.EditUserViewModel
          return EditUserViewModel(appComponent.fileUploadRepositoryProvider.get(), appComponent.userInfoRepositoryProvider.get()) as T
        }
        // bannerRepositoryProvider comes first, then roomRemoteRepositoryProvider.
        // bannerRepositoryProvider also feeds ids 30, 71 and 88.
        26 -> {
          // com.dalrarel.feature.live.chat.viewmodel.EndAreaViewModel
          return EndAreaViewModel(appComponent.bannerRepositoryProvider.get(), appComponent.roomRemoteRepositoryProvider.get()) as T
        }
        // Built with no arguments and no reads from appComponent.
        27 -> {
          // com.dalrarel.live.call.viewmodel.FakeCallPlayerViewModel
          return FakeCallPlayerViewModel() as T
        }
        // fakeCallRepositoryProvider is shared with id 80, where it is again the first argument.
        28 -> {
          // com.dalrarel.live.call.viewmodel.FakeVideoCallViewModel
          return FakeVideoCallViewModel(appComponent.fakeCallRepositoryProvider.get()) as T
        }
        // roomListRepositoryProvider goes first, then roomRepositoryProvider.
        29 -> {
          // com.dalrarel.live.app.ui.me.viewmodel.FollowRoomViewModel
          return FollowRoomViewModel(appComponent.roomListRepositoryProvider.get(), appComponent.roomRepositoryProvider.get()) as T
        }
        // fetchRepository.get() supplies the first argument and bannerRepositoryProvider the
        // second.
        30 -> {
          // com.dalrarel.live.app.ui.game.hall.LorvoTraViewModel
          return LorvoTraViewModel(appComponent.fetchRepository.get(), appComponent.bannerRepositoryProvider.get()) as T
        }
        // Ids 31 and 32 each take only stringQueryProvider, fetched anew on every get().
        31 -> {
          // com.dalrarel.live.app.viewmodel.GameRoomInviteHandlerViewModel
          return GameRoomInviteHandlerViewModel(appComponent.stringQueryProvider.get()) as T
        }
        32 -> {
          // com.dalrarel.feature.live.chat.viewmodel.game.GameViewModel
          return GameViewModel(appComponent.stringQueryProvider.get()) as T
        }
        // Builds GiftEffectViewModel with no arguments; the call-screen variant at id 7 is
        // likewise argument-free.
        33 -> {
          // com.dalrarel.feature.live.chat.viewmodel.GiftEffectViewModel
          return GiftEffectViewModel() as T
        }
        // This is the chat feature's GiftPanelViewModel, resolved through the import; id 35 builds
        // the same-named class from another package.
        34 -> {
          // com.dalrarel.feature.live.chat.viewmodel.GiftPanelViewModel
          return GiftPanelViewModel(appComponent.userInfoRepositoryProvider.get()) as T
        }
        // The fully qualified constructor call bypasses the imported GiftPanelViewModel. Its three
        // arguments come from giftWrapperProvider, personalDbHolderProvider and
        // giftDefaultsProvider, in that order, and no other branch uses these providers.
        35 -> {
          // com.dalrarel.live.gift.panel.viewmodel.GiftPanelViewModel
          return com.dalrarel.live.gift.panel.viewmodel.GiftPanelViewModel(appComponent.giftWrapperProvider.get(),
              appComponent.personalDbHolderProvider.get(), appComponent.giftDefaultsProvider.get()) as T
        }
        // recommendRepositoryProvider is the only argument, and id 57 builds RecommendViewModel
        // from the same provider.
        36 -> {
          // com.dalrarel.live.app.viewmodel.HomeViewModel
          return HomeViewModel(appComponent.recommendRepositoryProvider.get()) as T
        }
        // Built with no arguments.
        37 -> {
          // com.live.darling.design.dialog.InputDialogViewModel
          return InputDialogViewModel() as T
        }
        // Needs only userInfoRepositoryProvider.
        38 -> {
          // com.dalrarel.live.app.viewmodel.me.LanguageSettingViewModel
          return LanguageSettingViewModel(appComponent.userInfoRepositoryProvider.get()) as T
        }
        // The audio copier is fetched before the context check, so a null context fails after
        // audioFileCopierProvider has already run. The copier is the only value passed on.
        39 -> {
          // com.dalrarel.feature.live.chat.viewmodel.LiveRoomMusicViewModel
          val audioFileCopier = appComponent.audioFileCopierProvider.get()
          Preconditions.checkNotNull(appComponent.appModule.context)
          return LiveRoomMusicViewModel(audioFileCopier) as T
        }
        // Both repositories are fetched before the context check, so their providers run even when
        // the check then throws. The constructor takes the two repositories before the context.
        40 -> {
          // com.live.darling.login.LoginViewModel
          val userRepo = appComponent.userInfoRepositoryProvider.get()
          val initUserRepository = appComponent.initUserRepositoryProvider.get()
          val context = appComponent.appModule.context
          Preconditions.checkNotNull(context)
          return LoginViewModel(userRepo, initUserRepository, context) as T
        }
        // Context is the sole argument and is checked for null first.
        41 -> {
          // com.dalrarel.live.app.viewmodel.MainViewModel
          val context = appComponent.appModule.context
          Preconditions.checkNotNull(context)
          return MainViewModel(context) as T
        }
        // MatchBtnViewModel is built with no arguments.
        42 -> {
          // com.live.darling.design.compose.MatchBtnViewModel
          val configRepository = ConfigRepositoryImpl
          return MatchBtnViewModel() as T
        }
        // matchRepositoryProvider appears in no other branch.
        43 -> {
          // com.dalrarel.live.call.viewmodel.MatchViewModel
          return MatchViewModel(appComponent.matchRepositoryProvider.get()) as T
        }
        // userInfoRepositoryProvider, conversationRepositoryProvider and
        // userRelationRepositoryProvider are passed in that order.
        44 -> {
          // com.dalrarel.live.app.viewmodel.MeViewModel
          return MeViewModel(appComponent.userInfoRepositoryProvider.get(), appComponent.conversationRepositoryProvider.get(),
              appComponent.userRelationRepositoryProvider.get()) as T
        }
        // Takes commonRepoProvider, which is also the fourth argument of StepStoreViewModel at id
        // 78.
        45 -> {
          // com.live.darling.libs.chat.chatting.viewmodel.MessageSendViewModel
          return MessageSendViewModel(appComponent.commonRepoProvider.get()) as T
        }
        // roomRemoteRepositoryProvider goes first, then roomListRepositoryProvider.
        46 -> {
          // com.dalrarel.live.app.ui.room.viewmodel.MineSubViewModel
          return MineSubViewModel(appComponent.roomRemoteRepositoryProvider.get(), appComponent.roomListRepositoryProvider.get()) as T
        }
        // Takes roomApiServiceProvider alone; the same provider also feeds ids 63, 71 and 80.
        47 -> {
          // com.dalrarel.live.app.ui.room.viewmodel.MineViewModel
          return MineViewModel(appComponent.roomApiServiceProvider.get()) as T
        }
        // localMusicSourceProvider is used only here.
        48 -> {
          // com.dalrarel.feature.live.chat.viewmodel.MusicSourceViewModel
          return MusicSourceViewModel(appComponent.localMusicSourceProvider.get()) as T
        }
        // nearbyRepository is called through get() like the providers and is used only in this
        // branch.
        49 -> {
          // com.dalrarel.live.app.ui.discover.viewmodels.NearbyViewModel
          return NearbyViewModel(appComponent.nearbyRepository.get()) as T
        }
        // roomListRepositoryProvider is the only argument; ids 29 and 46 also take it.
        50 -> {
          // com.live.darling.libs.chat.viewmodel.NewRelationsViewModel
          return NewRelationsViewModel(appComponent.roomListRepositoryProvider.get()) as T
        }
        // Needs only initUserRepositoryProvider.
        51 -> {
          // com.live.darling.login.phone.PhoneInfoViewModel
          return PhoneInfoViewModel(appComponent.initUserRepositoryProvider.get()) as T
        }
        // The constructor takes context first and the repository second, the reverse of the order
        // in which the values are fetched. The repository provider runs before the null check on
        // context.
        52 -> {
          // com.live.darling.login.phone.PhoneLoginViewModel
          val initUserRepository = appComponent.initUserRepositoryProvider.get()
          val context = appComponent.appModule.context
          Preconditions.checkNotNull(context)
          return PhoneLoginViewModel(context, initUserRepository) as T
        }
        // roomMessageApiProvider runs first, then context is checked; the API goes into the
        // constructor ahead of the context.
        53 -> {
          // com.dalrarel.feature.live.chat.viewmodel.PublicMsgViewModel
          val roomMessageApi = appComponent.roomMessageApiProvider.get()
          val context = appComponent.appModule.context
          Preconditions.checkNotNull(context)
          return PublicMsgViewModel(roomMessageApi, context) as T
        }
        // Single chatUserInfoRepositoryProvider argument, the same shape as ids 9 and 10.
        54 -> {
          // com.live.darling.libs.chat.chatting.viewmodel.QuickSendViewModel
          return QuickSendViewModel(appComponent.chatUserInfoRepositoryProvider.get()) as T
        }
        // Takes walletRepositoryProvider; id 87 builds WalletDetailViewModel from it as well.
        55 -> {
          // com.dalrarel.live.wallet.viewmodel.RechargeListViewModel
          return RechargeListViewModel(appComponent.walletRepositoryProvider.get()) as T
        }
        // Takes vipRepositoryProvider, shared with id 81.
        56 -> {
          // com.dalrarel.live.app.viewmodel.RechargePrivilegeViewModel
          return RechargePrivilegeViewModel(appComponent.vipRepositoryProvider.get()) as T
        }
        // Built from recommendRepositoryProvider, as HomeViewModel is at id 36.
        57 -> {
          // com.dalrarel.live.call.viewmodel.RecommendViewModel
          return RecommendViewModel(appComponent.recommendRepositoryProvider.get()) as T
        }
        // Takes userRelationRepositoryProvider alone, the same shape as ids 74 and 84.
        58 -> {
          // com.live.darling.design.compose.relation.RelationPageViewModel
          return RelationPageViewModel(appComponent.userRelationRepositoryProvider.get()) as T
        }
        // feedbackTargetMapperProvider is used only here.
        59 -> {
          // com.live.darling.design.activity.report.ReportViewModel
          return ReportViewModel(appComponent.feedbackTargetMapperProvider.get()) as T
        }
        // Takes roomCoverRepositoryProvider alone, as id 67 does.
        60 -> {
          // com.dalrarel.feature.live.chat.viewmodel.RoomBlockListViewModel
          return RoomBlockListViewModel(appComponent.roomCoverRepositoryProvider.get()) as T
        }
        // roomRemoteRepositoryProvider is fetched before the context check and passed ahead of
        // context.
        61 -> {
          // com.dalrarel.feature.live.chat.viewmodel.RoomCreateViewModel
          val roomApi = appComponent.roomRemoteRepositoryProvider.get()
          val context = appComponent.appModule.context
          Preconditions.checkNotNull(context)
          return RoomCreateViewModel(roomApi, context) as T
        }
        // roomUserRepositoryProvider appears only in this branch.
        62 -> {
          // com.dalrarel.feature.live.chat.viewmodel.RoomFollowersViewModel
          return RoomFollowersViewModel(appComponent.roomUserRepositoryProvider.get()) as T
        }
        // Takes only roomApiServiceProvider, as MineViewModel does at id 47.
        63 -> {
          // com.dalrarel.live.app.ui.room.viewmodel.RoomListViewModel
          return RoomListViewModel(appComponent.roomApiServiceProvider.get()) as T
        }
        // Ids 64 and 65 share the same single roomRemoteRepositoryProvider argument.
        64 -> {
          // com.dalrarel.feature.live.chat.viewmodel.RoomModeViewModel
          return RoomModeViewModel(appComponent.roomRemoteRepositoryProvider.get()) as T
        }
        65 -> {
          // com.dalrarel.feature.live.chat.viewmodel.RoomMoreViewModel
          return RoomMoreViewModel(appComponent.roomRemoteRepositoryProvider.get()) as T
        }
        // roomRemoteRepositoryProvider comes first, then roomCoverRepositoryProvider.
        66 -> {
          // com.dalrarel.feature.live.chat.viewmodel.RoomOnlineListViewModel
          return RoomOnlineListViewModel(appComponent.roomRemoteRepositoryProvider.get(),
              appComponent.roomCoverRepositoryProvider.get()) as T
        }
        67 -> {
          // com.dalrarel.feature.live.chat.viewmodel.RoomPermissionViewModel
          return RoomPermissionViewModel(appComponent.roomCoverRepositoryProvider.get()) as T
        }
        // Three room sources in order: roomCoverRepositoryProvider, roomRemoteRepositoryProvider,
        // roomRepositoryProvider. This is the only branch that uses all three.
        68 -> {
          // com.dalrarel.feature.live.chat.viewmodel.RoomSettingsViewModel
          return RoomSettingsViewModel(appComponent.roomCoverRepositoryProvider.get(), appComponent.roomRemoteRepositoryProvider.get(),
              appComponent.roomRepositoryProvider.get()) as T
        }
        // responseRepositoryProvider is used only here.
        69 -> {
          // com.dalrarel.feature.live.chat.viewmodel.game.RoomSocialViewModel
          return RoomSocialViewModel(appComponent.responseRepositoryProvider.get()) as T
        }
        // Takes roomRepositoryProvider alone; ids 29, 68 and 83 use it together with other values.
        70 -> {
          // com.dalrarel.feature.live.chat.viewmodel.RoomUserViewModel
          return RoomUserViewModel(appComponent.roomRepositoryProvider.get()) as T
        }
        // bannerRepositoryProvider comes first, then roomApiServiceProvider.
        71 -> {
          // com.dalrarel.live.app.ui.room.viewmodel.RoomViewModel
          return RoomViewModel(appComponent.bannerRepositoryProvider.get(), appComponent.roomApiServiceProvider.get()) as T
        }
        // Single roomRemoteRepositoryProvider argument, the last of the ten branches that use it.
        72 -> {
          // com.dalrarel.feature.live.chat.viewmodel.RtcAudioViewModel
          return RtcAudioViewModel(appComponent.roomRemoteRepositoryProvider.get()) as T
        }
        73 -> {
          // com.dalrarel.live.app.viewmodel.SearchViewModel
          val host = ServiceHost.DarlingApi
          val type = ConnectionType.INCONSTANT_PRECEDE
          // A fresh RelationQueryFactory is built from ServiceHost.DarlingApi on every get(), just as
          // ChargeSettingViewModel (id 13) builds its own client. Searches from two
          // SearchViewModel instances do not share a client built here.
          val client = RelationQueryFactory(host.serviceName, host.inconstant, host.persistent, type)
          // userRelationRepositoryProvider.get() is called here and again for the view model
          // itself, as two separate calls. Whether they yield one shared repository depends on how
          // appComponent's provider is scoped.
          val searchUserRepository = SearchUserRepository(client,
              appComponent.userRelationRepositoryProvider.get())
          return SearchViewModel(searchUserRepository,
              appComponent.userRelationRepositoryProvider.get()) as T
        }
        74 -> {
          // com.live.darling.design.dialog.share.SelectUserShareViewModel
          return SelectUserShareViewModel(appComponent.userRelationRepositoryProvider.get()) as T
        }
        // Built with no arguments.
        75 -> {
          // com.dalrarel.live.app.viewmodel.me.SettingsViewModel
          return SettingsViewModel() as T
        }
        // feedbackHolderProvider is used only here.
        76 -> {
          // com.live.darling.design.dialog.share.ShareDialogViewModel
          return ShareDialogViewModel(appComponent.feedbackHolderProvider.get()) as T
        }
        // Built with no arguments.
        77 -> {
          // com.dalrarel.live.wallet.viewmodel.SkuPayViewModel
          return SkuPayViewModel() as T
        }
        78 -> {
          // com.live.darling.login.info2.StepStoreViewModel
          val initUserRepository = appComponent.initUserRepositoryProvider.get()
          val userRepo = appComponent.userInfoRepositoryProvider.get()
          val lookingItemRepository = appComponent.lookingItemRepositoryProvider.get()
          val commonRepo = appComponent.commonRepoProvider.get()
          val context = appComponent.appModule.context
          Preconditions.checkNotNull(context)
          return StepStoreViewModel(initUserRepository, userRepo,
              lookingItemRepository, commonRepo,
              context) as T
        }
        // swipeCardRepositoryProvider is used only here.
        79 -> {
          // com.dalrarel.live.app.ui.discover.viewmodels.SwipeCardViewModel
          return SwipeCardViewModel(appComponent.swipeCardRepositoryProvider.get()) as T
        }
        // fakeCallRepositoryProvider comes first, then roomApiServiceProvider.
        80 -> {
          // com.dalrarel.live.call.viewmodel.UserGuideViewModel
          return UserGuideViewModel(appComponent.fakeCallRepositoryProvider.get(), appComponent.roomApiServiceProvider.get()) as T
        }
        // Takes vipRepositoryProvider alone, as RechargePrivilegeViewModel does at id 56.
        81 -> {
          // com.dalrarel.feature.live.chat.viewmodel.UserInRoomPrivilegeViewModel
          return UserInRoomPrivilegeViewModel(appComponent.vipRepositoryProvider.get()) as T
        }
        // userInfoRepositoryProvider and initUserRepositoryProvider are passed in that order, with
        // context last. The null check on context runs only after those providers have run.
        82 -> {
          // com.live.darling.login.info.UserInfoCreateViewModel
          val userRepo = appComponent.userInfoRepositoryProvider.get()
          val initUserRepository = appComponent.initUserRepositoryProvider.get()
          appComponent.fileUploadRepositoryProvider.get()
          val context = appComponent.appModule.context
          Preconditions.checkNotNull(context)
          return UserInfoCreateViewModel(userRepo, initUserRepository, context) as T
        }
        // Four arguments: userInfoRepositoryProvider, profileRepositoryProvider,
        // userRelationRepositoryProvider and roomRepositoryProvider. No other branch uses
        // profileRepositoryProvider.
        83 -> {
          // com.dalrarel.live.app.viewmodel.me.UserProfileViewModel
          val configRepository = ConfigRepositoryImpl
          return UserProfileViewModel(appComponent.userInfoRepositoryProvider.get(), appComponent.profileRepositoryProvider.get(),
              appComponent.userRelationRepositoryProvider.get(), appComponent.roomRepositoryProvider.get()) as T
        }
        // Needs only userRelationRepositoryProvider.
        84 -> {
          // com.live.darling.design.viewmodel.UserRelationViewModel
          return UserRelationViewModel(appComponent.userRelationRepositoryProvider.get()) as T
        }
        // Takes privilegeRepositoryProvider alone; ids 4 and 11 also use it.
        85 -> {
          // com.dalrarel.feature.live.chat.viewmodel.VehicleViewModel
          return VehicleViewModel(appComponent.privilegeRepositoryProvider.get()) as T
        }
        // Built with no arguments.
        86 -> {
          // com.live.darling.login.phone.VerifyCodeViewModel
          return VerifyCodeViewModel() as T
        }
        87 -> {
          // com.dalrarel.live.wallet.viewmodel.WalletDetailViewModel
          return WalletDetailViewModel(appComponent.walletRepositoryProvider.get()) as T
        }
        88 -> {
          // com.dalrarel.live.wallet.viewmodel.WalletViewModel
          val configRepository = ConfigRepositoryImpl
          val bannerSource = appComponent.bannerRepositoryProvider.get()
          appComponent.userInfoRepositoryProvider.get()
          // bannerSource is the only dependency WalletViewModel receives. It is the same provider
          // used by EndAreaViewModel (id 26), LorvoTraViewModel (id 30) and RoomViewModel (id 71).
          return WalletViewModel(bannerSource) as T
        }
        // Last valid id: fileUploadRepositoryProvider goes first, then imageFileSaverProvider. Any
        // id past this falls to else, which throws an AssertionError carrying the id, for example
        // AssertionError(90).
        89 -> {
          // com.dalrarel.live.app.web.WebViewModel
          return WebViewModel(appComponent.fileUploadRepositoryProvider.get(),
              appComponent.imageFileSaverProvider.get()) as T
        }
        else -> throw AssertionError(id)
      }
    }
  }
}
