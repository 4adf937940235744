/*
 * Fragment with one eagerly created shared instance and no members.
 */
package app.ui;

public final class SplashFragment extends BaseComponentFragment {

    public static final SplashFragment instance = new SplashFragment();
}
