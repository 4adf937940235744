/*
 * Binds a WebFragment2 bridge to a WebViewEx, turning the bridge's callbacks into the view's
 * listeners and loading its url. setBridge stores the bridge and sets flag 1, invalidateAll sets
 * flag 4, and both request a rebind. executeBindings takes and clears the flags. On flag 1 or 4 it
 * wires every listener and loads the url, and on flag 4 it also turns zoom off.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrarel.live.app.web.WebFragment2;
import com.dalrarel.live.app.web.WebViewEx;
import com.dalrarel.live.app.web.WebViewModel;
import com.live.darling.R;

public final class WebViewBindingImpl extends WebViewBinding {

    public long dirtyFlags;

    public WebViewBindingImpl(@NonNull final androidx.databinding.DataBindingComponent _bindingComponent, @NonNull final View viewRoot) {
        // One slot with no id map: slot 0 is cast to WebViewEx.
        super(_bindingComponent, viewRoot, (WebViewEx) androidx.databinding.ViewDataBinding.mapBindings(_bindingComponent, viewRoot, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        final WebViewEx webViewEx = this.webView;
        webViewEx.setTag(null);
        setRootTag(viewRoot);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        input.WebPageCallbacks onPageLoadSchemeInvoker;
        long dirtyFlags;
        kotlin.jvm.functions.Function1<String, kotlin.Unit> pageTitleCallback2;
        String webUrl;
        input.ValueChangeHolder progressChangeCallback;
        input.WebPageEventHolder emptyViewCallback;
        // Flags are read and zeroed under the lock, so a setBridge arriving mid-pass re-marks the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final WebFragment2 bridge = this.bridge;
        input.WebUrlCallbacks loadingInterceptor;
        input.InvokeHolder refreshCallback;

        // bit 0: bridge changed, bit 2: full rebind
        if ((5L & dirtyFlags) != 0L) {
            // Each bridge callback is wrapped in its holder type, except the title callback, which
            // is passed as is. With no bridge, every holder, the title callback and the url are
            // null.
            if (bridge != null) {
                onPageLoadSchemeInvoker = new input.WebPageCallbacks(bridge.getExternalUrlCallback());
                loadingInterceptor = new input.WebUrlCallbacks(bridge.getUrlLoadingCallback());
                pageTitleCallback2 = bridge.getTitleCallback();
                emptyViewCallback = new input.WebPageEventHolder(bridge.getPageStartedCallback());
                refreshCallback = new input.InvokeHolder(bridge.getPageFinishedCallback());
                progressChangeCallback = new input.ValueChangeHolder(bridge.getProgressCallback());
                webUrl = bridge.url;
            } else {
                progressChangeCallback = null;
                loadingInterceptor = null;
                pageTitleCallback2 = null;
                emptyViewCallback = null;
                onPageLoadSchemeInvoker = null;
                webUrl = null;
                refreshCallback = null;
            }
        } else {
            progressChangeCallback = null;
            loadingInterceptor = null;
            pageTitleCallback2 = null;
            emptyViewCallback = null;
            onPageLoadSchemeInvoker = null;
            webUrl = null;
            refreshCallback = null;
        }
        if ((5L & dirtyFlags) != 0L) {
            // Each listener is unwrapped from its holder, which gives a null listener when the
            // holder is null.
            this.webView.setOnLoadSchemeUri(onPageLoadSchemeInvoker == null ? null : onPageLoadSchemeInvoker.onPageLoaded);
            this.webView.setOnPageLoadStart(emptyViewCallback == null ? null : emptyViewCallback.onPageEvent);
            this.webView.setOnPageLoadFinish(refreshCallback == null ? null : refreshCallback.onInvoke);
            // The progress and loading adapters are created on every such pass, wrapping a null
            // holder when there is no bridge.
            this.webView.setOnProgressChanged(new app.webview.ProgressCallbackAdapter(progressChangeCallback));
            this.webView.setOnTitleChanged(pageTitleCallback2);
            // The url is loaded on every pass with flag 1 or 4, so each setBridge call reloads the
            // page, even with the same bridge.
            this.webView.getWebView().loadUrl(webUrl);
            this.webView.setOnLoading(new app.webview.ShouldOverrideUrlAdapter(loadingInterceptor));
        }
        // Zoom is switched off only on full rebinds, after construction and on invalidateAll;
        // setBridge alone leaves it as it is.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.webView.setZoom(false);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        final boolean res;
        if (14 == variableId) {
            this.setBridge((WebFragment2) value);
            res = true;
        } else if (19 == variableId) {
            final WebViewModel model = (WebViewModel) value;
            res = true;
        } else {
            res = false;
        }
        return res;
    }

    @Override
    public final void setBridge(@Nullable final WebFragment2 bridge) {
        this.bridge = bridge;
        // Flag 1 is ORed in to keep a pending full rebind, and property 14 listeners are notified
        // before the rebind is scheduled.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void setViewModel() {}
}
