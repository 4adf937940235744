/*
 * Single-method contract. HiltCallActivity's component is cast to it so that
 * CallActivityInjectCallback can inject the activity.
 */
package call.ui;

public interface CallActivityInjector {
   void injectCallActivity();
}
