package app.base;

import com.dalrarel.live.app.App;
import com.google.android.gms.internal.fido.h_2;

import androidx.compose.foundation.text.selection.k_2;

import application.AppModule;
import persistence.DbModule;
import storage.StorageModule;

public abstract class InjectableApplication extends ResourcesApplication implements k00.b_2 {
   public final h00.d_2 componentManager = new h00.d_2(new h00.e_2() {
      @Override
      public Object get() {
         // The app's object graph, built on the first P() with this app as its context.
         return new AppComponent(new AppModule(InjectableApplication.this), new h_2(), new DbModule(), new k_2(),
               new StorageModule());
      }
   });
   public boolean initialized = false;

   @Override
   public final Object P() {
      return this.componentManager.P();
   }

   @Override
   public void onCreate() {
      // The flag limits component release to the first onCreate. super.onCreate still runs on
      // every call.
      if (!this.initialized) {
         this.initialized = true;
         Releasable component = (Releasable) this.P();
         // This cast throws ClassCastException for any subclass other than App.
         App app = (App) this;
         component.release();
      }

      super.onCreate();
   }
}
