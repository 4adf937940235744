/*
 * Injects the activity through its generated component the first time a context becomes available.
 */
package country.picker;

import com.live.darling.login.country.CountrySelectActivity;

public final class CountrySelectCallback implements androidx.activity.contextaware.OnContextAvailableListener {
      public final CountrySelectBaseActivity activity;


      public CountrySelectCallback(CountrySelectBaseActivity activity) {
            this.activity = activity;
      }

      @Override
      public final void onContextAvailable(android.content.Context context) {
            CountrySelectBaseActivity activity = this.activity;
            // The flag is set before injecting, so any later callback skips injection; an activity
            // that is not a CountrySelectActivity fails the cast with ClassCastException.
            if (!activity.injected) {
                 activity.injected = true;
                 ((CountrySelectInjector) activity.generatedComponent()).inject((CountrySelectActivity) activity);
            }

      }
}
