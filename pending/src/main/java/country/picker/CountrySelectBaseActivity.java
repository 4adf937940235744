package country.picker;


import app.base2.ComposeActivity;

public abstract class CountrySelectBaseActivity extends ComposeActivity implements k00.b_2 {
      public boolean injected = false;
      public final Object componentLock = new Object();
      public volatile h00.a_2 componentManager;

      public CountrySelectBaseActivity() {
            // The callback is registered in the constructor so it exists before the first call to
            // a().
            this.z(new CountrySelectCallback(this));
      }

      @Override
      public final Object P() {
            // Double-checked locking: the volatile field lets callers skip the lock once the
            // manager exists. Only one manager is ever created.
            if (this.componentManager == null) {
                  synchronized (componentLock) {
                        if (this.componentManager == null) {
                              this.componentManager = new h00.a_2(this);
                        }
                  }
            }

            return this.componentManager.P();
      }

      @Override
      public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            androidx.lifecycle.ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
            return g00.a_2.a(this, factory);
      }
}
