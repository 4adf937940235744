/*
 * Component contract that fills a CountrySelectActivity's injected members when inject is called.
 */
package country.picker;

import com.live.darling.login.country.CountrySelectActivity;

public interface CountrySelectInjector {
      void inject(CountrySelectActivity activity);
}
