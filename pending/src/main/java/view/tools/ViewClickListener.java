package view.tools;

import android.view.View;

import g20.l_2;

import t10.n_2;

/**
 * Holds a click callback, typed as taking the View that was clicked.
 */
public final class ViewClickListener {

    public final l_2<View, n_2> onClick;

    public ViewClickListener(l_2<? super View, n_2> onClick) {
        // Unchecked cast: any listener taking a supertype of View can also take a View, so
        // narrowing the stored type is sound.
        this.onClick = (l_2<View, n_2>) onClick;
    }

}
