/*
 * Application base that builds the app's dependency graph on first use and injects this
 * application once during onCreate, before the rest of startup runs. The component manager creates
 * the graph lazily from five modules and passes this application to AppModule.
 */
package app.base;

import com.dalrarel.live.app.App;
import stubmodule.NetworkModule;

import stubmodule.StubModule;

import application.AppModule;
import persistence.DbModule;
import storage.StorageModule;

public abstract class InjectableApplication extends ResourcesApplication implements dagger.hilt.internal.GeneratedComponentManager {
   public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
      @Override
      public Object get() {
         // The app's object graph, built on the first generatedComponent() with this app as its
         // context.
         return new AppComponent(new AppModule(InjectableApplication.this), new NetworkModule(), new DbModule(), new StubModule(),
               new StorageModule());
      }
   });
   /**
    * Guards injection so that a repeated onCreate call does not inject twice.
    */
   public boolean initialized = false;

   @Override
   public final Object generatedComponent() {
      // Hilt's ApplicationComponentManager creates the component from the supplier on the first
      // call and returns that same instance afterwards.
      return this.componentManager.generatedComponent();
   }

   @Override
   public void onCreate() {
      if (!this.initialized) {
         this.initialized = true;
         AppComponent component = (AppComponent) this.generatedComponent();
         App app = (App) this;
         component.inject();
      }

      // Called after injection so that the superclass's onCreate already sees the injected
      // members.
      super.onCreate();
   }
}
