/*
 * Declares the injection call HiltFragmentBase makes on its first attach.
 */
package app.avatar;

public interface FragmentInjector {

    public void injectFragment();

}
