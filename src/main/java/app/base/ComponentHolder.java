package app.base;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Pairs the app component with a fragment component, and builds the activity component on them
 * for the activity it is given. Both references are kept as passed and never reassigned.
 */
public final class ComponentHolder implements ActivityComponentBuilder {
   
   public final AppComponent singletonModule;
   
   public final FragmentComponentImpl factoryModule;
   
   public Activity activity;
   
   public ComponentHolder(AppComponent singletonModule, FragmentComponentImpl factoryModule) {
      this.singletonModule = singletonModule;
      this.factoryModule = factoryModule;
   }
   
   @Override
   public ComponentHolder activity(Activity activity) {
      this.activity = activity;
      return this;
   }
   
   @Override
   public ActivityComponentImpl build() {
      return new ActivityComponentImpl(singletonModule, factoryModule);
   }
}
