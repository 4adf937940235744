package web;

import android.app.Activity;
import android.view.View;

/** The pay web page's toolbar back button (action 0): goes back as the system back key does. */
public final class BackButtonListener implements View.OnClickListener {
    public final Activity target;
    public final int action;

    public BackButtonListener(Activity target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        if (action == 0) {
            target.onBackPressed();
        }
    }
}
