/*
 * Declares injectScreen, an injection entry point a component can implement.
 */
package call.ui;

public interface ScreenInjector {
   void injectScreen();
}
