package app.base;

public final class FragmentComponentImpl extends FragmentComponent {
   
   public final FragmentComponentImpl self;
   
   public final AppComponent module;
   
   public javax.inject.Provider<c00.a_2> viewModelProvider;
   
   public FragmentComponentImpl(AppComponent module) {
      self = this;
      this.module = module;
      // The provider is wrapped once, here, and b() always reads through this same wrapped
      // provider.
      viewModelProvider = dagger.internal.a_2.a(new ViewModelSupplier<>());
   }
   
   @Override
   public final ComponentHolder a() {
      return new ComponentHolder(module,self);
   }
   
   @Override
   public final c00.a_2 b() {
      return viewModelProvider.get();
   }
   
   public static final class ViewModelSupplier<T> implements javax.inject.Provider<T> {
      
      @Override
      public final T get() {
         // Each get() constructs a fresh g00.e_2. The cast is unchecked, so T must be a type that
         // instance satisfies.
         return (T)new g00.e_2();
      }
   }
}
