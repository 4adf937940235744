/*
 * An action mode whose title, subtitle, custom view and title-optional flag are all kept by the
 * ActionBarContextView it was built with, and whose lifecycle events go to the supplied
 * ActionMode.Callback. The constructor creates the menu object from the bar's context and stores
 * this wrapper in it. This wrapper implements that class's a_2 interface: a passes an item click
 * to onActionItemClicked, and b re-runs onPrepareActionMode and then calls l on the bar's d member
 * when present. finish reports onDestroyActionMode at most once.
 */
package support.actionmode;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

/**
 * Action mode shown in an {@link ActionBarContextView}, with a menu of its own.
 */
public final class ActionModeWrapper extends ActionMode implements androidx.appcompat.view.menu.f_2.a_2 {

    public final Context context;
    public final ActionBarContextView actionBarView;
    public final ActionMode.Callback callback;
    public final androidx.appcompat.view.menu.f_2 menu;

    public WeakReference<View> customViewRef;
    /**
     * Set by finish, and nothing here clears it, so later finish calls return without a second
     * onDestroyActionMode.
     */
    public boolean isFinished;

    public ActionModeWrapper(final Context context, final ActionBarContextView actionBarView, final ActionMode.Callback callback) {
        this.context = context;
        this.actionBarView = actionBarView;
        this.callback = callback;
        final androidx.appcompat.view.menu.f_2 menuBuilder = new androidx.appcompat.view.menu.f_2(actionBarView.getContext());
        menuBuilder.l = 1;
        this.menu = menuBuilder;
        this.menu.e = this;
    }

    @Override // androidx.appcompat.view.menu.f_2.a_2
    public final boolean a(androidx.appcompat.view.menu.f_2 menuBuilder, MenuItem item) {
        return this.callback.onActionItemClicked(this, item);
    }

    @Override // androidx.appcompat.view.menu.f_2.a_2
    public final void b(androidx.appcompat.view.menu.f_2 menuBuilder) {
        // The callback re-prepares the menu first, and only then is the bar's d member, if set,
        // called through l.
        this.invalidate();
        final androidx.appcompat.widget.c_2 v = this.actionBarView.d;
        if (v != null) v.l();
    }

    @Override
    public final void finish() {
        if (this.isFinished) return;
        this.isFinished = true;
        this.callback.onDestroyActionMode(this);
    }

    @Override
    public final View getCustomView() {
        // The view is held weakly, so this returns null once it has been collected or after
        // setCustomView(null).
        return this.customViewRef != null ? this.customViewRef.get() : null;
    }

    @Override
    public final androidx.appcompat.view.menu.f_2 getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater is built on each call, from the bar's context rather than the context
        // passed to the constructor.
        return new SupportMenuInflater(this.actionBarView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.actionBarView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.actionBarView.getTitle();
    }

    @Override
    public final void invalidate() {
        final androidx.appcompat.view.menu.f_2 menu = this.menu;
        this.callback.onPrepareActionMode(this, menu);
    }

    @Override
    public final boolean isTitleOptional() {
        return this.actionBarView.s;
    }

    @Override
    public final void setCustomView(View view) {
        this.actionBarView.setCustomView(view);
        // A weak reference keeps this wrapper from holding the view alive on its own account.
        this.customViewRef = view != null ? new WeakReference<View>(view) : null;
    }

    @Override
    public final void setSubtitle(int resId) {
        // String resources resolve through the constructor's context, while the text itself is
        // stored only in the bar.
        this.setSubtitle(this.context.getString(resId));
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        this.actionBarView.setSubtitle(subtitle);
    }

    @Override
    public final void setTitle(int resId) {
        this.setTitle(this.context.getString(resId));
    }

    @Override
    public final void setTitle(CharSequence title) {
        this.actionBarView.setTitle(title);
    }

    @Override
    public final void setTitleOptional(boolean titleOptional) {
        this.titleOptionalHint = titleOptional;
        this.actionBarView.setTitleOptional(titleOptional);
    }
}
