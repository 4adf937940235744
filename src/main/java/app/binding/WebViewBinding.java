/*
 * Abstract data-binding base that holds a WebViewEx and a WebFragment2 bridge variable, with no
 * observable fields. Subclasses implement setBridge and the parameterless setViewModel.
 */
package app.binding;

import android.view.View;

import com.dalrarel.live.app.web.WebFragment2;
import com.dalrarel.live.app.web.WebViewEx;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

public WebFragment2 bridge;
public final WebViewEx webView;

public WebViewBinding(Object bindingComponent, View root,
        WebViewEx webView) {
    super(bindingComponent, root, 0);
    this.webView = webView;
}

public abstract void setBridge(WebFragment2 bridge);

public abstract void setViewModel();
}
