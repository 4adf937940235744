package app.base;

/**
 * Pairs the app component with a fragment component. Both references are kept as passed and never
 * reassigned.
 */
public final class ComponentHolder {
   
   public final AppComponent singletonModule;
   
   public final FragmentComponentImpl factoryModule;
   
   public ComponentHolder(AppComponent singletonModule, FragmentComponentImpl factoryModule) {
      this.singletonModule = singletonModule;
      this.factoryModule = factoryModule;
   }
}
