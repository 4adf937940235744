/*
 * Hosts a WebView page and lets the page's script call native features through two bridges:
 * command objects registered on the WebView, and a list of JsBridgeMethod handlers. setupViews
 * does the setup in order: it binds the view, tags requests with the app version and language
 * through the user agent and a locale cookie, registers both bridges, starts observing the view
 * model, and then loads `url`. Media picks share one pending slot. Each pick method stores the
 * request id and a reply lambda and then launches a picker, and onPickSuccess hands the chosen
 * file to WebViewModel. The model's states come back through refreshUI, which dismisses the
 * loading dialog and calls the stored reply. Title, icons and nav bar live on CommonWebActivity,
 * so most callbacks do nothing when the host is another activity.
 */
package com.dalrarel.live.app.web

import account.AccountCenter
import account.UserInfoCenter
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.compose.material.v1_2
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import app.base2.BaseViewState
import app.log.delegate.RequestBuilder
import app.jsbridge.command.CloseWebCommand
import app.jsbridge.command.DeleteAccountCommand
import app.jsbridge.command.GetUserInfoCommand
import app.jsbridge.command.OpenRechargeCommand
import app.jsbridge.command.OpenUrlCommand
import app.jsbridge.command.SetNavBarCommand
import app.jsbridge.command.ShareCommand
import app.jsbridge.command.UploadImageCommand
import app.command.JsBridgeHandler
import jsbridge.JsBridgeCommand
import jsbridge.JsBridgeResponse
import app.jsbridge2.JsBridgeMethod
import com.dalrarel.live.wallet.data.PayType
import com.dalrarel.live.wallet.ui.RechargeDialog
import com.dalrarel.live.wallet.ui.RechargeDialogFactory
import com.live.darling.R
import com.live.darling.data.file.data.AudioInfo
import com.live.darling.data.file.data.BothPickConfig
import com.live.darling.data.file.data.CameraCompatConfig
import app.common.MediaSource
import com.live.darling.data.file.data.ImagePickConfig
import com.live.darling.data.file.data.MediaSelectorConfig
import com.live.darling.data.file.data.PickMediaType
import com.live.darling.data.file.data.PictureInfo
import com.live.darling.data.file.data.VideoInfo
import com.live.darling.data.file.data.VideoPickConfig
import com.live.darling.design.activity.album.AlbumCompatActivity
import com.live.darling.design.activity.camera.CameraCompatActivity
import com.live.darling.design.dialog.ImagePickDialog
import com.live.darling.design.dialog.LoadingDialogManager
import com.live.darling.design.dialog.MediaPickCallback
import com.live.darling.design.dialog.ShowSelectionDialogAction
import com.live.darling.design.dialog.PictureChosenHandler
import com.live.darling.design.dialog.PictureChosenOrElseHandler
import com.live.darling.design.dialog.VideoPickCallback
import com.live.darling.libs.frame.base.ext.Res
import com.live.darling.libs.js_bridge.biz.model.CloseWebResponse
import com.live.darling.libs.js_bridge.biz.model.DeleteAccountResponse
import com.live.darling.libs.js_bridge.biz.model.GetUserInfoResponse
import com.live.darling.libs.js_bridge.biz.model.OpenRechargeResponse
import com.live.darling.libs.js_bridge.biz.model.OpenUrlResponse
import com.live.darling.libs.js_bridge.biz.model.SetNavBarResponse
import com.live.darling.libs.js_bridge.biz.model.ShareResponse
import com.live.darling.libs.js_bridge.biz.model.UploadImageResponse
import command.AppSettingsCommand
import app.bridge.image.ClipboardCommand
import app.bridge.image.CommandSetClipboard
import app.bridge.image.DeviceInfoCommand
import app.bridge.image.LogCommand
import app.bridge.image.SaveImageCommand
import command.ToastCommand
import app.binding.WebViewBinding
import app.image.glide.KeyboardHeightTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.storage.LanguageStore
import app.logging.Logger2
import app.permission2.Permissions as AppPermission
import app.result.ResultLauncher as MediaPickLauncher
import app.di.ServiceLocator
import app.user2.toPbGender
import app.cache.AppConfig
import views.getStatusBarHeight
import v1.RechargeParams
import android.webkit.WebView
import app.jsbridge.handlers.BuildEnvApi
import androidx.databinding.DataBindingUtil
import app.jsbridge.handlers.CameraUploadHandler
import app.jsbridge.handlers.ImageUploadHandler
import app.account.login.runAccountCall
import com.live.darling.data.model.login.result.AccountCallResult
import login.getAccountStatusCall
import app.jsbridge.handlers.ClipboardApi
import app.jsbridge.handlers.CloseWebDialogApi
import app.jsbridge.handlers.LogoutSuccessApi
import app.jsbridge.handlers.CurrentRoomIdApi
import app.jsbridge.handlers.DeviceInfoApi
import app.jsbridge.handlers.DownloadImgApi
import app.jsbridge.handlers.JumpActionApi
import app.jsbridge.handlers.NetRequestHandler
import app.jsbridge.handlers.OpenShareDialogApi
import app.jsbridge.handlers.OpenUrlApi
import com.live.darling.libs.js_bridge.biz.model.BaseCommandResponse
import app.jsbridge.handlers.PayFinishHandler
import app.web.PicturePickHandler
import app.web.RechargeSuccessJob
import app.jsbridge.handlers.ReportApi
import app.jsbridge.handlers.UploadAlbumMediaHandler
import app.jsbridge.handlers.SafeEdgeInfoApi
import app.jsbridge.handlers.UploadAlbumImageHandler
import app.jsbridge.handlers.UploadLogApi
import app.jsbridge.handlers.UserProfileApi
import com.live.darling.libs.js_bridge.web.BridgeWebView
import app.jsbridge.handlers.VideoUploadHandler
import app.web.HiltWebFragment
import app.web.WebViewBridge

class WebFragment2 : HiltWebFragment<WebViewBinding>(), WebViewBridge {

    /**
     * Read by bridgeImpl.withBody. When true, a close request dismisses the nearest ancestor
     * DialogFragment instead of going back in history or finishing the activity.
     */
    @JvmField
    var isNested: Boolean = false

    /**
     * Read only in setupViews, so changing it after the view is set up has no effect on the
     * current view.
     */
    @JvmField
    var transparentBackground: Boolean = false

    /**
     * Reply for the pending pick. Each new pick overwrites it, so only the latest request is
     * answered. It is not cleared after use, so every later UploadImgSuccess state calls it again.
     */
    private var pickCallback: ((mediaType: String, mediaUrl: String) -> Unit)? = null

    /**
     * Combined with canGoBack when progress reaches 100 to decide the activity's loadingState.
     */
    @JvmField
    var backEnabled = true

    /**
     * Gives setupViews the cookie host and the first page to load, and loadUrl updates it. When it
     * is empty, setupViews loads nothing and shows no loading dialog.
     */
    @JvmField
    var url = ""

    // 在外部浏览器中打开链接
    val externalUrlCallback: (WebView, String?) -> Unit = { _, link ->
        if (link != null) {
            // A null link is ignored. runCatching swallows failures such as no app being able to
            // handle the link, and the new-task flag lets the intent start outside the current
            // task.
            runCatching {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
    }

    /**
     * Does nothing with either argument.
     */
    val pageStartedCallback: (WebView, String?) -> Unit = { _, _ -> }

    /**
     * Sends UploadFailed through refreshUI, whose only effect is dismissing the loading dialog
     * that setupViews showed before the first load.
     */
    val pageFinishedCallback: () -> Unit = { refreshUI(UploadEvent.UploadFailed) }

    // 重置导航栏样式为默认值
    val urlLoadingCallback: (WebView, String) -> Boolean = { _, _ ->
        val activity = activity
        if (activity is CommonWebActivity) {
            // Puts back icon, close icon, status bar color and root background to their initial
            // values, undoing anything an earlier page set through withParams. The lambda always
            // returns false.
            activity.backIcon.value = activity.backIcon.initialValue
            activity.closeIcon.value = activity.closeIcon.initialValue
            activity.statusBarColor.value = activity.statusBarColor.initialValue
            activity.binding?.rootLayout?.setBackgroundColor(Res.color(R.color.tg))
        }
        false
    }

    /**
     * Only the value 100 has an effect. For example, a first page with no history gives
     * canGoBack() false, so loadingState becomes false whatever backEnabled holds.
     */
    val progressCallback: (Int) -> Unit = { progress ->
        if (progress == 100) {
            val activity = activity
            if (activity is CommonWebActivity) {
                activity.loadingState.value = binding.webView.webView.canGoBack() && backEnabled
            }
        }
    }

    val titleCallback: (String?) -> Unit = { title ->
        val activity = activity
        if (activity is CommonWebActivity) {
            // A null title is passed through unchanged.
            activity.titleState.value = title
        }
    }

    /**
     * Id of the pending pick, sent along with the picked file in WebEvent.UpdateMedia. It starts
     * empty and each pick method overwrites it.
     */
    private var pickRequestTag: String = ""

    /**
     * Each of the four launchers sends a successful pick to onPickSuccess, and the first lambda
     * given to each handler does nothing.
     */
    private val imagePicker = MediaPickLauncher(
        this,
        this,
        AlbumCompatActivity.ImagePickContract(),
        PictureChosenHandler({}, ::onPickSuccess)
    )

    private val videoPicker = MediaPickLauncher(
        this,
        this,
        AlbumCompatActivity.VideoPickContract(),
        VideoPickCallback({}, ::onPickSuccess)
    )

    private val mediaPicker = MediaPickLauncher(
        this,
        this,
        AlbumCompatActivity.BothPickContract(),
        MediaPickCallback({}, ::onPickSuccess)
    )

    /**
     * Unlike the album launchers, this one also takes a ShowSelectionDialogAction listing the
     * camera and write-storage permissions, with an empty lambda.
     */
    private val cameraPicker = MediaPickLauncher(
        this,
        this,
        CameraCompatActivity.CameraCompatContract(),
        PictureChosenOrElseHandler({}, ::onPickSuccess),
        ShowSelectionDialogAction(listOf(AppPermission.camera, AppPermission.writeStorage), {})
    )

    /**
     * Built on first access, which is registerHandlers in setupViews. LazyThreadSafetyMode.NONE
     * does no locking, so it must only be touched from one thread. SafeEdgeInfoApi gets the status
     * bar height and config read at that moment.
     */
    private val bridgeHandlers: List<JsBridgeMethod>
            by lazy(LazyThreadSafetyMode.NONE) {
                listOf(
                    ClipboardApi(),
                    DeviceInfoApi(),
                    CurrentRoomIdApi(),
                    JumpActionApi(this),
                    LogoutSuccessApi(this),
                    ReportApi(),
                    DownloadImgApi(this),
                    UploadAlbumMediaHandler(this),
                    OpenShareDialogApi(this),
                    UploadLogApi(),
                    UserProfileApi(),
                    VideoUploadHandler(this),
                    UploadAlbumImageHandler(this),
                    NetRequestHandler(),
                    CameraUploadHandler(this),
                    ImageUploadHandler(this),
                    PayFinishHandler(),
                    BuildEnvApi(),
                    SafeEdgeInfoApi(getStatusBarHeight(), AppConfig.loadConfig(resources)),
                    OpenUrlApi(this),
                    CloseWebDialogApi(this)
                )
            }

    /**
     * Lazy because requireActivity throws until the fragment is attached, so the manager is
     * created on the first show or dismiss.
     */
    private val loadingDialog by lazy(LazyThreadSafetyMode.NONE) { LoadingDialogManager(requireActivity()) }

    private val webViewModel: WebViewModel by viewModels()

    private val insetsHelper = KeyboardHeightTracker()

        override fun setupViews() {
            // 初始化 Binding 并绑定回调
            binding.bridge = this
            binding.setVariable(19, webViewModel)

            // 根据系统插入区域调整 WebView 底部边距
            insetsHelper.attach(binding.root)
            // Runs for the lifecycle's coroutine scope. Each height value becomes the WebView's
            // bottom padding, keeping page content above the keyboard or inset area.
            lifecycle.coroutineScope.launch {
                insetsHelper.heightState.collect { insets ->
                    binding.webView.setPadding(0, 0, 0, insets as Int)
                }
            }

            if (transparentBackground) {
                // Both the root and the inner WebView are cleared, so the content behind the
                // fragment shows through.
                binding.root.setBackgroundColor(Color.TRANSPARENT)
                binding.webView.webView.setBackgroundColor(Color.TRANSPARENT)
            }
            binding.webView.run {
                // The app version and language are appended to the default agent, giving
                // "<default>;darling/<versionName>/<lang>". If the package lookup fails, the
                // version part is empty, giving "<default>;darling//<lang>".
                val defaultUA = userAgentString
                val appContext = androidx.compose.material3.o0_2.i
                val packageInfo = try {
                    appContext.packageManager.getPackageInfo(appContext.packageName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
                userAgentString =
                    "$defaultUA;darling/${packageInfo?.versionName ?: ""}/${LanguageStore.getCurrentLanguageCode()}"
            }

            // 为当前页面域名写入语言 Cookie
            val host = Uri.parse(url).host
            // An empty or host-less url gives a null host, and then no cookie work is done at all.
            if (host != null) {
                val cookies = HashMap<String, String>()
                cookies["locale"] = LanguageStore.getCurrentLanguageCode()
                val bridgeWebView = binding.webView
                // Exceptions from any cookie step are caught and ignored, so a failure leaves the
                // page loading without the locale cookie.
                try {
                    val cookieManager = CookieManager.getInstance()
                    // Both branches clear all stored and session cookies before the locale cookie
                    // is written, so cookies left by earlier pages are dropped. Only the older-API
                    // branch also enables file-scheme cookies.
                    cookieManager.setAcceptCookie(true)
                    if (Build.VERSION.SDK_INT >= 30) {
                        cookieManager.removeAllCookies(null)
                        cookieManager.removeSessionCookies(null)
                    } else {
                        cookieManager.removeAllCookie()
                        cookieManager.removeSessionCookie()
                        CookieManager.setAcceptFileSchemeCookies(true)
                    }
                    // Lets this WebView send and keep cookies for other domains embedded in the
                    // page.
                    cookieManager.setAcceptThirdPartyCookies(bridgeWebView.webView, true)
                    for ((key, value) in cookies) {
                        // Writes one "locale=<code>" cookie scoped to the page's host.
                        cookieManager.setCookie(host, "$key=$value")
                    }
                    // Persists the cookie store.
                    cookieManager.flush()
                } catch (e: Exception) {
                }
            }

            // The first group of commands works from the context alone. The second group goes
            // through JsBridgeHandler wrapping bridgeImpl, so their replies come from bridgeImpl's
            // methods.
            binding.webView.run {
                register(ClipboardCommand(context))
                register(CommandSetClipboard(context))
                register(DeviceInfoCommand())
                register(SaveImageCommand(context))
                register(ToastCommand(context))
                register(AppSettingsCommand(context))
                register(LogCommand())

                val bridgeHandler = JsBridgeHandler(bridgeImpl)
                register(OpenUrlCommand(bridgeHandler))
                register(UploadImageCommand(bridgeHandler))
                register(GetUserInfoCommand(bridgeHandler))
                register(SetNavBarCommand(bridgeHandler))
                register(DeleteAccountCommand(bridgeHandler))
                register(ShareCommand(bridgeHandler))
                register(CloseWebCommand(bridgeHandler))
                register(OpenRechargeCommand(bridgeHandler))
            }
            // Forces the lazy handler list to be built here.
            binding.webView.registerHandlers(bridgeHandlers)

            // 监听 ViewModel 状态
            lifecycle.coroutineScope.launch {
                // Every model state, including upload progress, is handled by refreshUI.
                webViewModel.stateFlow.collect { refreshUI(it) }
            }
            RechargeSuccessJob(this).run()

            // 加载 URL
            Logger2.instance.i("WebFragment", "onSetupData url = $url")
            // With no url, setup ends here, after the bridges and observers are already in place.
            if (url.isEmpty()) {
                return
            }
            // Shown before loading starts and dismissed by pageFinishedCallback.
            loadingDialog.show()
            getWebView().webView.loadUrl(url)
        }

    override fun createBinding(container: ViewGroup): WebViewBinding {
        // attachToRoot is false, so adding the view to the container is left to the caller.
        return DataBindingUtil.inflate(layoutInflater, R.layout.f8, container, false)
    }

    fun getWebView(): WebViewEx = binding.webView

    /**
     * A non-empty string is not evaluated as script but passed as a link to v1_2.openLink. An
     * empty string finishes the host when it is a CommonWebActivity.
     */
    override fun executeScript(script: String) {
        if (script.isNotEmpty()) {
            v1_2.openLink(script, requireActivity())
        } else {
            val activity = activity
            if (activity is CommonWebActivity) {
                activity.finish()
            }
        }
    }

    /**
     * The reply ignores the media type and passes on only the URL. The dialog's PicturePickHandler
     * is given this fragment, and handlePickedFile is the public way back into onPickSuccess.
     */
    override fun fetchData(requestId: String, handler: (String) -> Unit) {
        pickCallback = { _: String, mediaUrl: String ->
            handler(mediaUrl)
        }

        pickRequestTag = requestId

        val dialog = ImagePickDialog()
        dialog.onPick = PicturePickHandler(this)
        dialog.show(parentFragmentManager, "ImagePickDialog")
    }

    /**
     * Does not reload the page. Inside a CommonWebActivity it logs out with reason "WebLogout" and
     * closes the activity, and in any other host it does nothing.
     */
    override fun reload() {
        val activity = activity
        if (activity is CommonWebActivity) {
            AccountCenter.logout("WebLogout", false)
            activity.finish()
        }
    }

    /**
     * States other than the three upload events are ignored.
     */
    override fun refreshUI(event: BaseViewState) {
        when (event) {
            is UploadEvent.UploadStarted -> loadingDialog.show()
            is UploadEvent.UploadFailed -> loadingDialog.dismiss()
            is UploadEvent.UploadImgSuccess -> {
                loadingDialog.dismiss()

                // The file's class picks the type string. An unknown class gives "" and the reply
                // is still called.
                val mediaType = when (event.file) {
                    is PictureInfo -> "image"
                    is VideoInfo -> "video"
                    is AudioInfo -> "audio"
                    else -> ""
                }
                pickCallback?.invoke(mediaType, event.url)
            }
        }
    }

    /**
     * Walks up the parent fragments and dismisses the first DialogFragment found. With none,
     * nothing happens, and the activity is never finished here.
     */
    override fun close() {
        var current = parentFragment
        while (current != null) {
            if (current is DialogFragment) {
                current.dismiss()
                break
            }
            current = current.parentFragment
        }
    }

    /**
     * Stores the reply and tag before launching, so onPickSuccess and refreshUI find them when the
     * result arrives.
     */
    override fun pickCamera(requestId: String, config: CameraCompatConfig, callback: (String) -> Unit) {
        pickCallback = { _, mediaUrl -> callback(mediaUrl) }
        pickRequestTag = requestId
        cameraPicker.launch(config)
    }

    /**
     * Shares the title and text through the system chooser and does not close anything.
     */
    override fun finishPage(title: String, text: String) {
        shareText(title, text)
    }

    /** The system's share sheet with [text] (the page's content and link), titled [title]. */
    private fun shareText(title: String, text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        requireActivity().startActivity(Intent.createChooser(intent, title))
    }

    /**
     * A null or empty url finishes whatever activity hosts the fragment. A url whose host is
     * "deeplink.example" goes to v1_2.openLink and leaves `url` unchanged. Any other url is
     * recorded first and then loaded.
     */
    override fun loadUrl(url: String?) {
        if (url.isNullOrEmpty()) {
            activity?.finish()
        } else {
            if (Uri.parse(url).host == "deeplink.example") {
                v1_2.openLink(url, requireActivity())
            } else {
                this.url = url
                getWebView().webView.loadUrl(url)
            }
        }
    }

    override fun pickImage(requestId: String, config: ImagePickConfig, callback: (String) -> Unit) {
        pickCallback = { _, mediaUrl -> callback(mediaUrl) }
        pickRequestTag = requestId
        imagePicker.launch(config)
    }

    /**
     * The check runs on the IO dispatcher. Only data URIs with exactly the
     * "data:image/jpeg;base64," prefix are dispatched, so a PNG data URI or a differently cased
     * prefix is silently dropped.
     */
    override fun saveBase64Image(data: String) {
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            if (data.startsWith("data:image/jpeg;base64,")) {
                webViewModel.dispatchEvent(WebEvent.SceneEvent(data))
            }
        }
    }

    override fun pickVideo(requestId: String, config: VideoPickConfig, callback: (String) -> Unit) {
        pickCallback = { _, mediaUrl -> callback(mediaUrl) }
        pickRequestTag = requestId
        videoPicker.launch(config)
    }

    /**
     * The reply is stored unwrapped, so this caller also receives the media type. The image and
     * video configs are merged into one BOTH selector config.
     */
    override fun pickBothMedia(requestId: String, config: BothPickConfig, callback: (String, String) -> Unit) {
        pickCallback = callback
        pickRequestTag = requestId
        mediaPicker.launch(MediaSelectorConfig(PickMediaType.BOTH, config.image, config.video))
    }

    /**
     * Public entry for code outside the fragment, such as the pick dialog's handler, to report a
     * file.
     */
    fun handlePickedFile(file: MediaSource) = onPickSuccess(file)

    /**
     * The page is told "pickFileFinish" before the upload event is dispatched. The current tag is
     * used, so a pick started in between would relabel this file.
     */
    private fun onPickSuccess(file: MediaSource) {
        BridgeWebView.sendNativeRequest(getWebView(), "pickFileFinish")
        webViewModel.dispatchEvent(WebEvent.UpdateMedia(pickRequestTag, file))
    }

    /**
     * Created during construction, before setupViews passes it to JsBridgeHandler. Every method
     * answers synchronously, with code 200 and an empty message on success.
     */
    private val bridgeImpl = object : RequestBuilder {

        // The success reply is returned at once, before the account call finishes. Logout happens
        // later and only when that call returns AccountCallSuccess.
        override fun getBaseRequest(): JsBridgeResponse<out BaseCommandResponse> {
            // The account is withdrawn as the settings' delete does; once done it is logged out.
            lifecycle.coroutineScope.launch {
                if (runAccountCall { getAccountStatusCall() } is AccountCallResult.AccountCallSuccess) {
                    AccountCenter.logout("WebDelete", false)
                }
            }
            return JsBridgeResponse(
                200,
                "",
                DeleteAccountResponse()
            )
        }

        override fun withListener(params: RechargeParams): JsBridgeResponse<out BaseCommandResponse> {
            // pay_type must arrive as a Long. Any other type, or a missing value, falls back to
            // PAY_TYPE_ALL. For example, 2L becomes 2, and if no PayType has type 2, pageType is
            // null.
            val payTypeValue = ((params.data as Map<*, *>?)?.get("pay_type") as? Long)?.toInt()
                ?: PayType.PAY_TYPE_ALL.type
            val pageType = PayType.values().find { it.type == payTypeValue }
            // referer and show_retain are passed only when they are a String and a Boolean;
            // otherwise null. The dialog belongs to the child fragment manager, so it goes away
            // with this fragment.
            RechargeDialogFactory
                .createRechargeDialog(
                    RechargeDialog.RechargeScene.WEB,
                    (params.data as Map<*, *>?)?.get("referer") as? String,
                    null, null, null,
                    (params.data as Map<*, *>?)?.get("show_retain") as? Boolean,
                    pageType, 0
                )
                .show(childFragmentManager, "Recharge")
            return JsBridgeResponse(
                200,
                "",
                OpenRechargeResponse()
            )
        }

        // Every field is present in the reply. Missing user data becomes "", and sex defaults to
        // "0".
        override fun withHeaders(): JsBridgeResponse<out BaseCommandResponse> {
            val data = mutableMapOf<String, String>()
            val userInfo = UserInfoCenter.userInfoState.value
            // Falls back to previousToken when there is no current access token, and to "" when
            // both are null.
            val token = AccountCenter.accessToken ?: AccountCenter.previousToken
            data["token"] = token ?: ""
            data["uid"] = userInfo?.uid?.toString() ?: ""
            data["show_uid"] = userInfo?.showUid ?: ""
            data["nickname"] = userInfo?.nickname ?: ""
            data["language"] = LanguageStore.getCurrentLanguageCode()
            data["avatar"] = userInfo?.avatar?.url ?: ""
            data["sex"] = userInfo?.gender?.toPbGender()?.value?.toString() ?: "0"
            data["country"] = userInfo?.country?.abbreviation ?: ""
            // 返回成功响应
            return JsBridgeResponse(
                200,
                "",
                GetUserInfoResponse(data)
            )
        }

        // The upload-image command always gets code 20000, this message and an empty result,
        // whatever the page asked for.
        override fun withTimeout(): JsBridgeResponse<out BaseCommandResponse> {
            return JsBridgeResponse(
                20000,
                "The business side does not implement the interface functionality.",
                UploadImageResponse("")
            )
        }

        override fun withRetry(title: String, content: String, link: String): JsBridgeResponse<out BaseCommandResponse> {
            // Content and link are joined with no separator, so content should end with its own
            // spacing.
            shareText(title, content + link)
            return JsBridgeResponse(
                200,
                "",
                ShareResponse()
            )
        }

        // The open-url command gets the same fixed 20000 reply. Page links are opened through
        // loadUrl instead.
        override fun withCache(): JsBridgeResponse<out BaseCommandResponse> {
            return JsBridgeResponse(
                20000,
                "The business side does not implement the interface functionality.",
                OpenUrlResponse()
            )
        }

        override fun withBody(): JsBridgeResponse<out BaseCommandResponse> {
            Logger2.instance.d("WebFragment", "closeWeb")

            // A nested page closes its dialog the same way close() does. Otherwise one history
            // step back is taken first, and the activity finishes only when there is no history.
            if (isNested) {
                var current = parentFragment
                while (current != null) {
                    if (current is DialogFragment) {
                        current.dismiss()
                        break
                    }
                    current = current.parentFragment
                }
            } else {
                if (getWebView().webView.canGoBack()) {
                    getWebView().webView.goBack()
                } else {
                    activity?.finish()
                }
            }

            return JsBridgeResponse(
                200,
                "",
                CloseWebResponse()
            )
        }

        // The nav-bar settings come from JsBridgeCommand fields: code is visibility, name is
        // background color, value is title, and source is title color. Empty values leave that
        // setting alone.
        override fun withParams(command: JsBridgeCommand): JsBridgeResponse<out BaseCommandResponse> {
            HashMap<String, String?>().also {
                it["visible"] = command.code.toString()
                it["backgroundColor"] = command.name
                it["title"] = command.value
                it["titleColor"] = command.source
            }.let { statusBarConfig ->
                val activity = this@WebFragment2.activity
                if (activity is CommonWebActivity) {
                    statusBarConfig["visible"]?.let { visible ->
                        if (visible.isNotEmpty()) {
                            // "1" shows the nav bar, and any other non-empty value such as "0"
                            // hides it.
                            activity.navVisibility.value = visible == "1"
                        }
                    }
                    // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB", and an
                    // invalid string leaves the background unchanged.
                    statusBarConfig["backgroundColor"]?.let { backgroundColor ->
                        if (backgroundColor.isNotEmpty()) {
                            try {
                                activity.binding?.rootLayout?.setBackgroundColor(Color.parseColor(backgroundColor))
                            } catch (e: Exception) {
                                // 颜色解析失败时忽略
                            }
                        }
                    }
                    statusBarConfig["title"]?.let { title ->
                        if (title.isNotEmpty()) {
                            activity.titleState.value = title
                        }
                    }
                    statusBarConfig["titleColor"]?.let { titleColor ->
                        if (titleColor.isNotEmpty()) {
                            try {
                                val parsedColor = Color.parseColor(titleColor)
                                activity.statusBarColor.value = parsedColor
                                // The case-insensitive match means "#FFFFFF" and "#80ffffff" both
                                // switch to the alternate icons. Other colors do not switch the
                                // icons back, but urlLoadingCallback restores them on the next
                                // navigation.
                                if (titleColor.contains("ffffff", true)) {
                                    activity.closeIcon.value = R.drawable.ia
                                    activity.backIcon.value = R.drawable.to
                                }
                            } catch (e: Exception) {
                                // 颜色解析失败时忽略
                            }
                        }
                    }
                }
            }
            // Returns success even when the host is not a CommonWebActivity and nothing was
            // applied.
            return JsBridgeResponse(
                200,
                "",
                SetNavBarResponse()
            )
        }
    }

    companion object
}
