package app.base;

/**
 * Aggregates application-wide injection interfaces: the app's entry points (AppComponents and the
 * ones code outside injection looks up on the application) and the ones Hilt's managers look up on
 * the application's component.
 */
public abstract class SingletonComponent implements app.di.AppComponents, app.call2.CallComponent,
      app.live.room2.RoomEntryPoint, app.wallet2.WalletServiceProvider, app.startup.ApiClientProvider,
      dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      dagger.hilt.components.SingletonComponent, dagger.hilt.internal.GeneratedComponent {}
