package app.base;

/**
 * Aggregates application-wide injection interfaces: the app's entry point (AppComponents) and the
 * ones Hilt's managers look up on the application's component.
 */
public abstract class SingletonComponent implements app.di.AppComponents,
      dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
      dagger.hilt.components.SingletonComponent, dagger.hilt.internal.GeneratedComponent {}
