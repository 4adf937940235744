/*
 * Fragment with one eagerly created shared instance and no members.
 */
package app.ui;

public final class WelcomeFragment extends BaseComponentFragment {

    public static final WelcomeFragment instance = new WelcomeFragment();
}
