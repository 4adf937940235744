/*
 * Base fragment shown inside a FragmentContainerView with fixed enter and exit animations.
 * removeSelf removes the fragment with those animations and then notifies onShown. When the
 * fragment detaches, its container view is also removed from the parent layout.
 */
package app.dialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import app.base2.BaseFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public abstract class BaseContainerFragment extends BaseFragment
{
    public FragmentContainerView container;
    public Function0<Unit> onShown;
    public final int enterAnim;
    public final int exitAnim;

    public BaseContainerFragment() {
        enterAnim = com.live.darling.R.anim.b8;
        exitAnim = com.live.darling.R.anim.lw;
    }

    public final void removeSelf() {
        // Skips removal when the fragment is not attached, which avoids using a missing fragment
        // manager. In that case onShown is not called either.
        if (!isAdded()) {
            return;
        }

        final FragmentManager fragmentManager = getParentFragmentManager();
        final androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();

        final int enter = this.enterAnim;
        final int exit = this.exitAnim;

        // Pop animations are 0 because the removal is never added to the back stack.
        transaction.setCustomAnimations(enter, exit, 0, 0);
        transaction.remove(this);
        // commit is asynchronous, so onShown runs before the removal has actually executed.
        transaction.commit();
        final Function0<Unit> onShown = this.onShown;

        if (onShown != null) {
            onShown.invoke();
        }
    }

    /**
     * Expects container to have been assigned and to sit in a ViewGroup parent at detach time.
     * Detaching then removes the container itself, not only the fragment.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        View container = this.container;

        if (container == null) {
            container = null;
        }

        final ViewGroup parent = (ViewGroup) container.getParent();
        FragmentContainerView actualContainer = this.container;

        if (actualContainer == null) {
            actualContainer = null;
        }

        parent.removeView(actualContainer);
    }
}
