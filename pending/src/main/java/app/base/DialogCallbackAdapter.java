/*
 * Adapts an activity-level component for dialogs: view-model keys come from the host activity
 * component, and an InputDialogFragment gets its user repository from the app component. Every
 * on... and hook... callback it overrides has an empty body, so calling any of them, in any order,
 * has no effect. Only viewModelKeys and injectDialog read the two fields, and neither method
 * changes them.
 */
package app.base;

import com.live.darling.design.dialog.InputDialogFragment;

public final class DialogCallbackAdapter extends SingletonComponent {
   /**
    * App-wide graph whose userRepo provider supplies the repository handed to each injected
    * dialog.
    */
   public final AppComponent dialogStore;
   /**
    * Activity component that answers viewModelKeys; this class keeps no key set of its own.
    */
   public final ActivityComponentImpl dialogHost;

   /**
    * Both references are stored as given with no null check, so a null here fails only later, when
    * viewModelKeys or injectDialog dereferences it.
    */
   public DialogCallbackAdapter(AppComponent dialogStore, ActivityComponentImpl dialogHost) {
      this.dialogStore = dialogStore;
      this.dialogHost = dialogHost;
   }

   @Override
   public g00.a_2.c_2 viewModelKeys() {
      // Delegates straight to the host on each call, so the result is whatever the activity
      // component reports at that moment.
      return this.dialogHost.viewModelKeys();
   }

   /**
    * From here down to injectDialog, each override replaces a supertype method with a body that
    * does nothing, so these callbacks never touch either component.
    */
   @Override
   public void onA() {
   }

   @Override
   public void onB() {
   }

   @Override
   public void onC() {
   }

   @Override
   public void onD() {
   }

   @Override
   public void onE() {
   }

   @Override
   public void onF() {
   }

   @Override
   public void onG() {
   }

   @Override
   public void onH() {
   }

   @Override
   public void onI() {
   }

   @Override
   public void onJ() {
   }

   @Override
   public void onK() {
   }

   @Override
   public void onL() {
   }

   @Override
   public void onM() {
   }

   @Override
   public void onN() {
   }

   @Override
   public void onO() {
   }

   @Override
   public void onP() {
   }

   @Override
   public void onQ() {
   }

   @Override
   public void onR() {
   }

   @Override
   public void onS() {
   }

   @Override
   public void onT() {
   }

   @Override
   public void onU() {
   }

   @Override
   public void onV() {
   }

   @Override
   public void onW() {
   }

   @Override
   public void onX() {
   }

   @Override
   public void onY() {
   }

   @Override
   public void onZ() {
   }

   @Override
   public void onA0() {
   }

   @Override
   public void onB0() {
   }

   @Override
   public void onC0() {
   }

   @Override
   public void onD0() {
   }

   @Override
   public void onE0() {
   }

   @Override
   public void onF0() {
   }

   @Override
   public void onG0() {
   }

   @Override
   public void hookQ() {
   }

   @Override
   public void hookR() {
   }

   @Override
   public void hookS() {
   }

   @Override
   public void hookU() {
   }

   @Override
   public void hookV() {
   }

   @Override
   public void hookW() {
   }

   @Override
   public void hookX() {
   }

   @Override
   public void hookY() {
   }

   @Override
   public void hookZ() {
   }

   @Override
   public void hookB() {
   }

   @Override
   public void hookC() {
   }

   @Override
   public void hookD() {
   }

   @Override
   public void hookE() {
   }

   @Override
   public void hookF() {
   }

   @Override
   public void hookG() {
   }

   @Override
   public void hookH() {
   }

   @Override
   public void hookI() {
   }

   @Override
   public void hookJ() {
   }

   @Override
   public void hookK() {
   }

   @Override
   public void hookL() {
   }

   @Override
   public void hookM() {
   }

   @Override
   public void hookN() {
   }

   @Override
   public void hookO() {
   }

   @Override
   public void hookP() {
   }

   @Override
   public void hookA0() {
   }

   @Override
   public void hookB0() {
   }

   @Override
   public void hookC0() {
   }

   @Override
   public void hookD0() {
   }

   @Override
   public void hookE0() {
   }

   @Override
   public void hookF0() {
   }

   @Override
   public void hookG0() {
   }

   @Override
   public void hookH0() {
   }

   @Override
   public void hookI0() {
   }

   @Override
   public void hookJ0() {
   }

   @Override
   public void hookK0() {
   }

   @Override
   public void hookL0() {
   }

   @Override
   public void hookM0() {
   }

   @Override
   public void hookN0() {
   }

   @Override
   public void hookO0() {
   }

   @Override
   public void hookP0() {
   }

   @Override
   public void hookQ0() {
   }

   @Override
   public void hookR0() {
   }

   @Override
   public void hookS0() {
   }

   @Override
   public void hookT0() {
   }

   @Override
   public void hookU0() {
   }

   @Override
   public void hookV0() {
   }

   @Override
   public void hookW0() {
   }

   @Override
   public void hookX0() {
   }

   @Override
   public void hookY0() {
   }

   @Override
   public void hookZ0() {
   }

   @Override
   public void injectDialog(InputDialogFragment inputDialogFragment) {
      // Each call asks the userRepo provider again through get() and overwrites the fragment's
      // repo field. Injecting the same fragment twice simply assigns again, and whether both calls
      // yield the same object depends on the provider's scope.
      inputDialogFragment.repo = this.dialogStore.userRepo.get();
   }
}
