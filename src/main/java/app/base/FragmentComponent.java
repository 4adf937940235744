package app.base;

/**
 * Activity-retained scope root. Its concrete subclass must implement every listed interface's
 * methods: Hilt's activity managers ask it for the activity-component builder and the retained
 * lifecycle.
 */
public abstract class FragmentComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      dagger.hilt.internal.GeneratedComponent {}
