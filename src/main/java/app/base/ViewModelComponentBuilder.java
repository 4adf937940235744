/*
 * Holds the app component and the activity component that created it through
 * ActivityComponentImpl.H(), both final.
 */
package app.base;

public final class ViewModelComponentBuilder {
   
   public final ActivityComponentImpl activityComponent;
   
   public final AppComponent module;
   
   public ViewModelComponentBuilder(AppComponent module, FragmentComponentImpl fragmentComponent, ActivityComponentImpl activityComponent) {
      this.module = module;
      this.activityComponent = activityComponent;
   }
}
