/*
 * Concrete activity-scope component built from the app component and an activity-retained
 * component, both kept as final fields. It gives Hilt the view-model factory inputs, a
 * fragment-component builder and a view-model component builder, and each of these is built new on
 * every call. Most of the injector and callback methods its base class requires have empty bodies.
 * Only the LookingForSelectActivity and CountrySelectActivity injectors set fields.
 */
package app.base;

import com.dalrarel.live.app.ui.me.edit.LookingForSelectActivity;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import com.live.darling.login.country.CountrySelectActivity;

public final class ActivityComponentImpl extends ActivityComponent {
   
   /**
    * The activity-retained component this one sits under; it is passed on to ModuleProvider and to
    * every ViewModelComponentBuilder returned by H().
    */
   public final FragmentComponentImpl viewModelModule;
   
   /**
    * Always this same object, assigned first in the constructor; the fragment and view-model
    * builders receive it as their parent.
    */
   public final ActivityComponentImpl self;
   
   /**
    * The application component; injectLookingForSelectActivity reads its repository provider, and
    * the factory and builder methods pass it along.
    */
   public final AppComponent module;
   
   /**
    * No argument is checked here; a null app component surfaces later, for example as a
    * NullPointerException when injectLookingForSelectActivity reads its provider.
    */
   public ActivityComponentImpl(AppComponent module, FragmentComponentImpl viewModelModule) {
      self = this;
      this.module = module;
      this.viewModelModule = viewModelModule;
   }
   
   @Override
   public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a fresh key map and factory. Maps.asMap maps every listed fully qualified
      // class name to true, and LazyClassKeyMap lets Hilt look entries up by Class while the keys
      // stay strings. The two GiftPanelViewModel entries are separate keys because their packages
      // differ, while an exact repeated name would be dropped silently by ImmutableSet.of rather
      // than failing. A view model whose full name is absent here is not marked true in this map.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(Maps.asMap(
            ImmutableSet.of("com.dalrarel.live.wallet.viewmodel.AchorChargeInfoViewModel","com.live.darling.design.activity.album.AlbumCompatViewModel","com.dalrarel.feature.live.chat.viewmodel.ApplyForUpMicListViewModel","com.dalrarel.live.app.viewmodel.me.AvatarChooseViewModel","com.dalrarel.feature.live.chat.viewmodel.BackgroundViewModel","com.dalrarel.live.app.ui.bag.viewmodel.BagCategoryViewModel","com.dalrarel.live.app.ui.bag.viewmodel.BagPropsViewModel","com.dalrarel.live.call.viewmodel.CallGiftEffectViewModel","com.dalrarel.live.call.viewmodel.CallGiftPanelViewModel","com.dalrarel.live.call.viewmodel.CallShowChargeGuideViewModel","com.dalrarel.live.call.viewmodel.CallStrategyViewModel","com.dalrarel.live.call.viewmodel.CallViewModel","com.live.darling.design.activity.camera.CameraCompatViewModel","com.dalrarel.live.app.viewmodel.me.ChargeSettingViewModel","com.live.darling.libs.chat.chatting.viewmodel.ChatGiftViewModel","com.live.darling.libs.chat.viewmodel.ChatListViewModel","com.live.darling.libs.chat.chatting.viewmodel.ChatMessageViewModel","com.dalrarel.feature.live.chat.viewmodel.ChatRoomViewModel","com.live.darling.libs.chat.chatting.viewmodel.shared.ChatStartupViewModelCompat","com.live.darling.libs.chat.chatting.viewmodel.ChatUserViewModel","com.dalrarel.feature.live.chat.viewmodel.ConfirmInvitedUpMicViewModel","com.live.darling.libs.chat.viewmodel.ConversationViewModel","com.live.darling.design.activity.crop.CropCompatViewModel","com.live.darling.login.info.CustomAvatarViewModel","com.live.darling.design.viewmodel.EasterEggViewModel","com.dalrarel.live.app.viewmodel.me.EditUserViewModel","com.dalrarel.feature.live.chat.viewmodel.EndAreaViewModel","com.dalrarel.live.call.viewmodel.FakeCallPlayerViewModel","com.dalrarel.live.call.viewmodel.FakeVideoCallViewModel","com.dalrarel.live.app.ui.me.viewmodel.FollowRoomViewModel","com.dalrarel.live.app.ui.game.hall.LorvoTraViewModel","com.dalrarel.live.app.viewmodel.GameRoomInviteHandlerViewModel","com.dalrarel.feature.live.chat.viewmodel.game.GameViewModel","com.dalrarel.feature.live.chat.viewmodel.GiftEffectViewModel","com.dalrarel.feature.live.chat.viewmodel.GiftPanelViewModel","com.dalrarel.live.gift.panel.viewmodel.GiftPanelViewModel","com.dalrarel.live.app.viewmodel.HomeViewModel","com.live.darling.design.dialog.InputDialogViewModel","com.dalrarel.live.app.viewmodel.me.LanguageSettingViewModel","com.dalrarel.feature.live.chat.viewmodel.LiveRoomMusicViewModel","com.live.darling.login.LoginViewModel","com.dalrarel.live.app.viewmodel.MainViewModel","com.live.darling.design.compose.MatchBtnViewModel","com.dalrarel.live.call.viewmodel.MatchViewModel","com.dalrarel.live.app.viewmodel.MeViewModel","com.live.darling.libs.chat.chatting.viewmodel.MessageSendViewModel","com.dalrarel.live.app.ui.room.viewmodel.MineSubViewModel","com.dalrarel.live.app.ui.room.viewmodel.MineViewModel","com.dalrarel.feature.live.chat.viewmodel.MusicSourceViewModel","com.dalrarel.live.app.ui.discover.viewmodels.NearbyViewModel","com.live.darling.libs.chat.viewmodel.NewRelationsViewModel","com.live.darling.login.phone.PhoneInfoViewModel","com.live.darling.login.phone.PhoneLoginViewModel","com.dalrarel.feature.live.chat.viewmodel.PublicMsgViewModel","com.live.darling.libs.chat.chatting.viewmodel.QuickSendViewModel","com.dalrarel.live.wallet.viewmodel.RechargeListViewModel","com.dalrarel.live.app.viewmodel.RechargePrivilegeViewModel","com.dalrarel.live.call.viewmodel.RecommendViewModel","com.live.darling.design.compose.relation.RelationPageViewModel","com.live.darling.design.activity.report.ReportViewModel","com.dalrarel.feature.live.chat.viewmodel.RoomBlockListViewModel","com.dalrarel.feature.live.chat.viewmodel.RoomCreateViewModel","com.dalrarel.feature.live.chat.viewmodel.RoomFollowersViewModel","com.dalrarel.live.app.ui.room.viewmodel.RoomListViewModel","com.dalrarel.feature.live.chat.viewmodel.RoomModeViewModel","com.dalrarel.feature.live.chat.viewmodel.RoomMoreViewModel","com.dalrarel.feature.live.chat.viewmodel.RoomOnlineListViewModel","com.dalrarel.feature.live.chat.viewmodel.RoomPermissionViewModel","com.dalrarel.feature.live.chat.viewmodel.RoomSettingsViewModel","com.dalrarel.feature.live.chat.viewmodel.game.RoomSocialViewModel","com.dalrarel.feature.live.chat.viewmodel.RoomUserViewModel","com.dalrarel.live.app.ui.room.viewmodel.RoomViewModel","com.dalrarel.feature.live.chat.viewmodel.RtcAudioViewModel","com.dalrarel.live.app.viewmodel.SearchViewModel","com.live.darling.design.dialog.share.SelectUserShareViewModel","com.dalrarel.live.app.viewmodel.me.SettingsViewModel","com.live.darling.design.dialog.share.ShareDialogViewModel","com.dalrarel.live.wallet.viewmodel.SkuPayViewModel","com.live.darling.login.info2.StepStoreViewModel","com.dalrarel.live.app.ui.discover.viewmodels.SwipeCardViewModel","com.dalrarel.live.call.viewmodel.UserGuideViewModel","com.dalrarel.feature.live.chat.viewmodel.UserInRoomPrivilegeViewModel","com.live.darling.login.info.UserInfoCreateViewModel","com.dalrarel.live.app.viewmodel.me.UserProfileViewModel","com.live.darling.design.viewmodel.UserRelationViewModel","com.dalrarel.feature.live.chat.viewmodel.VehicleViewModel","com.live.darling.login.phone.VerifyCodeViewModel","com.dalrarel.live.wallet.viewmodel.WalletDetailViewModel","com.dalrarel.live.wallet.viewmodel.WalletViewModel","com.dalrarel.live.app.web.WebViewModel"), name -> true)), new ModuleProvider(module,viewModelModule));
   }
   
   /**
    * The fragment component builder FragmentComponentManager asks for (Hilt fragments).
    */
   @Override
   public final dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      // A new builder on each call, parented on this activity component through self.
      return new app.di.fragment.HiltFragmentComponent.Builder(self);
   }

   /**
    * Each call returns a new builder carrying the app component and this activity component.
    */
   public final ViewModelComponentBuilder H() {
      return new ViewModelComponentBuilder(module,viewModelModule,self);
   }
   
   /**
    * This override and the others down to injectCallActivity have empty bodies: calling one sets
    * no fields and has no effect, so an activity that relies on it gets nothing injected.
    */
   @Override
   public final void navigateToHome() {}
   
   @Override
   public final void proceedToNext() {}
   
   @Override
   public final void onRoomListReady() {}
   
   @Override
   public final void onBackgroundReady() {}
   
   @Override
   public final void injectChatMatchActivity() {}
   
   @Override
   public final void injectChatActivity() {}
   
   @Override
   public final void injectActivity() {}
   
   @Override
   public final void injectAvatarChoose() {}
   
   @Override
   public final void injectSettings() {}
   
   @Override
   public final void injectChargeSetting() {}
   
   @Override
   public final void injectLanguageSetting() {}
   
   @Override
   public final void injectFollowRoomList() {}
   
   @Override
   public final void injectUserProfile() {}
   
   @Override
   public final void injectEditProfile() {}
   
   @Override
   public final void injectBecomeAnchor() {}
   
   @Override
   public final void inject3() {}
   
   @Override
   public final void onComponentReady() {}
   
   @Override
   public final void onReady() {}
   
   @Override
   public final void onStepCompleted() {}
   
   @Override
   public final void injectActivity3() {}
   
   @Override
   public final void injectRoomActivity() {}
   
   /**
    * Also empty; this no-argument inject() is a separate overload from
    * inject(CountrySelectActivity) further down.
    */
   @Override
   public final void inject() {}
   
   @Override
   public final void injectActivity2() {}
   
   @Override
   public final void onRechargeSuccess() {}
   
   @Override
   public final void injectCallActivity() {}
   
   /**
    * With a null activity, the provider's get() still runs before the field write throws
    * NullPointerException, because Java evaluates the right-hand side before it checks the target
    * reference.
    */
   public final void injectLookingForSelectActivity(LookingForSelectActivity activity) {
      // The value is read from the provider at injection time. Whether repeated injections share
      // one instance depends on how the provider is bound.
      activity.repository = module.lookingItemRepositoryProvider.get();
   }
   
   /**
    * A new repository is created on every call, so two CountrySelectActivity instances never share
    * one; the field called viewModel is the one that receives it.
    */
   @Override
   public final void inject(CountrySelectActivity activity) {
      // The picker's country source: the phone login repository (the view models build theirs the
      // same way).
      activity.viewModel = new login.PhoneLoginRepository();
   }
}
