package app.base;

/**
 * Gathers every activity-scope injection interface: each Hilt activity casts its component to its
 * own injector and calls it once its context is available. ActivityComponentImpl must override
 * each of their methods, including empty ones.
 */
public abstract class ActivityComponent implements app.ui.room.RoomListCallback, app.ui.actions.BackgroundCallback,
      app.ui.LoginNavigator, app.ui4.LoginNavigator, app.chatlist.ChatMatchActivityInjector, app.chatlist.ChatActivityInjector,
      app.web.WebActivityInjector, app.avatar.AvatarChooseEntryPoint, app.avatar.SettingsEntryPoint,
      app.avatar.ChargeSettingEntryPoint, app.avatar.LanguageSettingEntryPoint, app.avatar.FollowRoomListEntryPoint,
      app.avatar.UserProfileEntryPoint, app.avatar.EditProfileEntryPoint, app.avatar.BecomeAnchorEntryPoint,
      app.home.ActivityInjector, app.inject.ComponentReadyCallback, app.login.ui.UserInfoListener,
      app.onboarding.StepCompletionListener, app.live.room3.ChatRoomActivityInjector, app.live.room3.RoomActivityInjector,
      app.inject2.ComponentInjector, app.bag3.ActivityInjector, wallet.ui.WalletDetailNavigator,
      wallet.ui.RechargeSuccessListener, call.ui.CallActivityInjector, country.picker.CountrySelectInjector,
      dagger.hilt.android.components.ActivityComponent,
      dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.internal.GeneratedComponent {}
