/*
 * Shows a web page inside a fragment under native back and close buttons. onCreate checks url,
 * inflates the data-bound layout with this activity as its variable, and reads hide_nav from the
 * url. It then appends a timestamp and an optional debug flag to the url and mounts the fragment.
 * The click listeners and LiveData fields below drive the layout.
 */
package com.dalrarel.live.app.web

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.commit
import app.web.HiltWebActivity
import com.live.darling.R
import com.live.darling.libs.frame.base.ext.Res
import app.binding.WebActivityBaseBinding
import view.tools.ViewClickListener
import app.livedata.BooleanLiveData
import app.livedata.IntLiveData
import app.livedata.StringLiveData
import app.storage.DeviceEasterEggStore
import views.getStatusBarHeight
import kotlin.LazyThreadSafetyMode

class CommonWebActivity : HiltWebActivity() {
    private var webFragment: WebFragment2? = null
    lateinit var binding: WebActivityBaseBinding
    @JvmField var url = ""

    @JvmField
    var backNavEnabled = true
    /**
     * Close finishes the activity at once and ignores any web history.
     */
    @JvmField val onCloseClick = ViewClickListener { finish() }
    /**
     * When backNavEnabled is true, each tap steps back one page in the WebView until it has no
     * history, and only then finishes. When it is false, a tap finishes right away.
     */
    @JvmField val onBackClick = ViewClickListener {
        if (backNavEnabled) {
            val hasWebPage = webFragment?.getWebView()?.webView?.canGoBack() == true
            if (hasWebPage) {
                webFragment?.getWebView()?.webView?.goBack()
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * This is recomputed on every read, not cached.
     */
    val groupState: Int get() = getStatusBarHeight()

    /**
     * The NONE mode skips locking, so these values should be first read from a single thread.
     */
    val navVisibility by lazy(LazyThreadSafetyMode.NONE) { BooleanLiveData(true) }

    val backIcon by lazy(LazyThreadSafetyMode.NONE) { IntLiveData(R.drawable.ia) }

    val closeIcon by lazy(LazyThreadSafetyMode.NONE) { IntLiveData(R.drawable.to) }

    val loadingState by lazy(LazyThreadSafetyMode.NONE) { BooleanLiveData(DEFAULT_VALUE) }

    val titleState by lazy(LazyThreadSafetyMode.NONE) { StringLiveData(DEFAULT_VALUE) }

    val statusBarColor by lazy {
        IntLiveData(Res.color(R.color.ku))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty url ends the activity before the layout is set, so binding is never initialized
        // in that case.
        if (url.isEmpty()) {
            finish()
            return
        }
        binding = WebActivityBaseBinding.inflate(layoutInflater).apply {
            setWebActivity(this@CommonWebActivity)
            // The lifecycle owner lets the layout's LiveData bindings update while the activity is
            // active.
            lifecycleOwner = this@CommonWebActivity
        }
        setContentView(binding.root)
        // The page can hide the native navigation bar with hide_nav=1
        navVisibility.value = try {
            // A missing parameter or any value other than "1" keeps the bar visible, and a parse
            // failure falls back to visible.
            val queryParameter = Uri.parse(url).getQueryParameter("hide_nav")
            queryParameter != "1"
        } catch (e: Throwable) {
            true
        }
        // The current milliseconds are added as tm so each launch requests a distinct url, for
        // example ?a=b becomes ?a=b&tm=<millis>.
        val string = System.currentTimeMillis().toString()
        val builder =
            Uri.parse(url).buildUpon().appendQueryParameter("tm", string)
        // debug=1 is added only when the store flag is on and the url has no debug parameter, so
        // an explicit value is never overridden.
        if (DeviceEasterEggStore.webDebugEnabled && Uri.parse(url).getQueryParameter("debug") == null) {
            builder.appendQueryParameter("debug", "1")
        }
        val replaceUrl = builder.build().toString()
        // The fragment receives backNavEnabled as it stands at this point, so later changes do not
        // reach it.
        webFragment = WebFragmentFactory.createWebFragment(replaceUrl, false, backNavEnabled)
        supportFragmentManager.commit {
            replace(R.id.pn, webFragment!!)
        }
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }
}
