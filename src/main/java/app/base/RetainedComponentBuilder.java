package app.base;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the activity-retained component (FragmentComponentImpl) on the app component; Hilt's
 * ActivityRetainedComponentManager asks the app component for one per activity.
 */
public final class RetainedComponentBuilder implements ActivityRetainedComponentBuilder {
   public final AppComponent module;
   public SavedStateHandleHolder savedStateHandleHolder;

   public RetainedComponentBuilder(AppComponent module) {
      this.module = module;
   }

   @Override
   public RetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
      this.savedStateHandleHolder = holder;
      return this;
   }

   @Override
   public FragmentComponentImpl build() {
      return new FragmentComponentImpl(module);
   }
}
