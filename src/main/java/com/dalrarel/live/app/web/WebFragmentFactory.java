/*
 * Builds a WebFragment2 whose arguments Bundle holds the URL under "web_url", along with the two
 * flags when they are not null.
 */
package com.dalrarel.live.app.web;

import android.os.Bundle;

public final class WebFragmentFactory {

    public static final WebFragment2 createWebFragment(
            String url,
            Boolean openDialog,
            Boolean canGoBack) {
        Bundle bundle = new Bundle();
        bundle.putString("web_url", url);
        // A null flag leaves its key out of the bundle entirely, rather than storing false.
        if(openDialog != null) {
            bundle.putBoolean("web_open_dialog", openDialog);
        }
        if(canGoBack != null) {
            bundle.putBoolean("web_can_go_back", canGoBack);
        }
        WebFragment2 fragment = new WebFragment2();
        fragment.setArguments(bundle);

        return fragment;
    }
}
