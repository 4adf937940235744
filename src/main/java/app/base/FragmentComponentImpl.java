package app.base;

public final class FragmentComponentImpl extends FragmentComponent {
   
   public final FragmentComponentImpl self;
   
   public final AppComponent module;
   
   public javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> viewModelProvider;
   
   public FragmentComponentImpl(AppComponent module) {
      self = this;
      this.module = module;
      // The provider is wrapped once, here, and getActivityRetainedLifecycle() always reads through
      // this same wrapped provider.
      viewModelProvider = dagger.internal.DoubleCheck.provider(new ViewModelSupplier<dagger.hilt.android.ActivityRetainedLifecycle>());
   }
   
   @Override
   public final ComponentHolder activityComponentBuilder() {
      return new ComponentHolder(module,self);
   }
   
   @Override
   public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return viewModelProvider.get();
   }
   
   public static final class ViewModelSupplier<T> implements javax.inject.Provider<T> {
      
      @Override
      public final T get() {
         // Each get() constructs a fresh RetainedLifecycleImpl. The cast is unchecked, so T must be
         // a type that instance satisfies.
         return (T)new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
      }
   }
}
