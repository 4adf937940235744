/*
 * Holds one app component reference, final and set at construction.
 */
package app.base;

public final class ModuleHolder {
   
   public final AppComponent module;
   
   public ModuleHolder(AppComponent module) {
      this.module = module;
   }
}
