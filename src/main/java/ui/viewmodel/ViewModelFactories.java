/*
 * ViewModel factory type that holds one static slot for a shared NewInstanceFactory, null until
 * assigned.
 */
package ui.viewmodel;


public final class ViewModelFactories implements androidx.lifecycle.ViewModelProvider.Factory {

   public static androidx.lifecycle.ViewModelProvider.NewInstanceFactory sharedFactory;
}
