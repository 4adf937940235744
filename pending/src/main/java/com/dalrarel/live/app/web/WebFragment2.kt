package com.dalrarel.live.app.web

import account.AccountStore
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
import bizbridge.BizBridge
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
import bridgeapi.BridgeApi
import com.dalrarel.live.wallet.data.PayType
import com.dalrarel.live.wallet.ui.RechargeDialog
import com.dalrarel.live.wallet.ui.RechargeDialogFactory
import com.live.darling.R
import com.live.darling.data.file.data.AudioInfo
import com.live.darling.data.file.data.BothPickConfig
import com.live.darling.data.file.data.CameraCompatConfig
import com.live.darling.data.file.data.FileInfo
import com.live.darling.data.file.data.ImagePickConfig
import com.live.darling.data.file.data.PictureInfo
import com.live.darling.data.file.data.VideoInfo
import com.live.darling.data.file.data.VideoPickConfig
import com.live.darling.design.activity.album.AlbumCompatActivity
import com.live.darling.design.activity.camera.CameraCompatActivity
import com.live.darling.design.dialog.ImagePickDialog
import com.live.darling.design.dialog.LoadingDialogManager
import com.live.darling.design.dialog.MediaPickCallback
import com.live.darling.design.dialog.PermissionRequestHandler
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
import config.Permissions
import app.binding.WebViewBinding
import app.image.glide.WindowInsetsController2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.storage.LanguageStore
import app.logging.Logger2
import permission.AppPermission
import picker.MediaPickLauncher
import app.di.ServiceLocator
import usermapper.toPbGender
import v1.RechargeParams
import webapi.BatchGetUserClientStatusResponse
import app.jsbridge.handlers.BuildEnvApi
import app.jsbridge.handlers.CameraTrySendReference
import app.jsbridge.handlers.CameraUploadHandler
import app.jsbridge.handlers.ClipboardApi
import app.jsbridge.handlers.CloseWebDialogApi
import webapi.CopyTextApi
import app.jsbridge.handlers.CurrentRoomIdApi
import app.jsbridge.handlers.DeviceInfoApi
import app.jsbridge.handlers.DownloadImgApi
import app.jsbridge.handlers.JumpActionApi
import app.jsbridge.handlers.NetRequestHandler
import app.jsbridge.handlers.OpenShareDialogApi
import app.jsbridge.handlers.OpenUrlApi
import app.jsbridge.handlers.PairSendLambda
import app.jsbridge.handlers.PayFinishHandler
import app.web.PicturePickHandler
import app.jsbridge.handlers.ReportApi
import webapi.RouteActionApi
import app.jsbridge.handlers.SafeEdgeInfoApi
import app.jsbridge.handlers.UploadAlbumImageHandler
import app.jsbridge.handlers.UploadLogApi
import app.jsbridge.handlers.UserProfileApi
import app.jsbridge.handlers.VideoTrySendReference
import app.jsbridge.handlers.VideoUploadHandler
import app.web.HiltWebFragment
import app.web.WebViewBridge
import webclient.ExternalUrlCallback
import webclient.PageFinishedCallback
import webclient.PageStartedCallback
import webclient.ProgressChangedCallback
import webclient.ReceivedTitleCallback
import webclient.UrlLoadingCallback

class WebFragment2 : HiltWebFragment<WebViewBinding>(), WebViewBridge {

    var isNested: Boolean = false

    var transparentBackground: Boolean = false

    private var pickCallback: ((mediaType: String, mediaUrl: String) -> Unit)? = null

    var backEnabled = true

    var url = ""

    // 在外部浏览器中打开链接
    val externalUrlCallback = ExternalUrlCallback { _, link ->
        if (link != null) {
            runCatching {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
    }

    val pageStartedCallback = PageStartedCallback { _, _ -> }

    val pageFinishedCallback = PageFinishedCallback { onUploadState(UploadEvent.UploadFailed) }

    // 重置导航栏样式为默认值
    val urlLoadingCallback = UrlLoadingCallback { _, _ ->
        val activity = activity
        if (activity is CommonWebActivity) {
            activity.backIcon.j(activity.backIcon.defaultValue)
            activity.closeIcon.j(activity.closeIcon.defaultValue)
            activity.statusBarColor.j(activity.statusBarColor.defaultValue)
            activity.binding?.rootLayout?.setBackgroundColor(Res.color(R.color.tg))
        }
        false
    }

    val progressCallback = ProgressChangedCallback { progress ->
        if (progress == 100) {
            val activity = activity
            if (activity is CommonWebActivity) {
                activity.showBack.j(binding.webView.webView.canGoBack() && backEnabled)
            }
        }
    }

    val titleCallback = ReceivedTitleCallback { title ->
        val activity = activity
        if (activity is CommonWebActivity) {
            activity.titleState.j(title)
        }
    }

    private var pickRequestTag: String = ""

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

    private val cameraPicker = MediaPickLauncher(
        this,
        this,
        CameraCompatActivity.CameraContract(),
        PictureChosenOrElseHandler({}, ::onPickSuccess),
        PermissionRequestHandler(listOf(AppPermission.CAMERA, AppPermission.STORAGE), {})
    )

    private val bridgeHandlers: List<BridgeApi>
            by lazy(LazyThreadSafetyMode.NONE) {
                listOf(
                    ClipboardApi(),
                    DeviceInfoApi(),
                    CurrentRoomIdApi(),
                    JumpActionApi(this),
                    RouteActionApi(this),
                    ReportApi(),
                    DownloadImgApi(this),
                    CopyTextApi(),
                    OpenShareDialogApi(this),
                    UploadLogApi(),
                    UserProfileApi(this),
                    VideoUploadHandler(this),
                    UploadAlbumImageHandler(this),
                    NetRequestHandler(this),
                    CameraUploadHandler(this),
                    PayFinishHandler(),
                    BuildEnvApi(),
                    SafeEdgeInfoApi(statusBarHeight(), navigationBarHeight),
                    OpenUrlApi(this),
                    CloseWebDialogApi(this)
                )
            }

    private val loadingDialog by lazy(LazyThreadSafetyMode.NONE) { LoadingDialogManager(this) }

    private val webViewModel: WebViewModel by viewModels()

    private val insetsHelper = WindowInsetsController2()

        override fun onSetupData() {
            // 初始化 Binding 并绑定回调
            binding.webActivity = this
            binding.bridge = this
            binding.viewModel = webViewModel

            // 根据系统插入区域调整 WebView 底部边距
            insetsHelper.attachTo(binding.root)
            lifecycle.coroutineScope.launch {
                insetsHelper.insetsState.collect { insets ->
                    binding.webView.setPadding(0, 0, 0, insets)
                }
            }

            if (transparentBackground) {
                binding.root.setBackgroundColor(Color.TRANSPARENT)
                binding.webView.webView.setBackgroundColor(Color.TRANSPARENT)
            }
            binding.webView.run {
                val defaultUA = userAgentString
                val appContext = androidx.compose.material3.o0_2.i
                val packageInfo = try {
                    appContext.packageManager.getPackageInfo(appContext.packageName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
                userAgentString =
                    "$defaultUA;darling/${packageInfo?.versionName ?: ""}/${LanguageStore.getCurrentLanguage()}"
            }

            // 为当前页面域名写入语言 Cookie
            val host = Uri.parse(url).host
            if (host != null) {
                val cookies = HashMap<String, String>()
                cookies["locale"] = LanguageStore.getCurrentLanguage()
                val bridgeWebView = binding.webView
                try {
                    val cookieManager = CookieManager.getInstance()
                    cookieManager.setAcceptCookie(true)
                    if (Build.VERSION.SDK_INT >= 30) {
                        cookieManager.removeAllCookies(null)
                        cookieManager.removeSessionCookies(null)
                    } else {
                        cookieManager.removeAllCookie()
                        cookieManager.removeSessionCookie()
                        CookieManager.setAcceptFileSchemeCookies(true)
                    }
                    cookieManager.setAcceptThirdPartyCookies(bridgeWebView.webView, true)
                    for ((key, value) in cookies) {
                        cookieManager.setCookie(host, "$key=$value")
                    }
                    cookieManager.flush()
                } catch (e: Exception) {
                }
            }

            binding.webView.run {
                register(ClipboardCommand())
                register(CommandSetClipboard())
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
            binding.webView.registerHandlers(bridgeHandlers)

            // 监听 ViewModel 状态
            lifecycle.coroutineScope.launch {
                webViewModel.uiState.collect { onUploadState(it) }
            }

            // 加载 URL
            Logger2.info("WebFragment", "onSetupData url = $url")
            if (url.isEmpty()) {
                return
            }
            loadingDialog.show()
            getWebView().webView.loadUrl(url)
        }

    override fun createBinding(container: ViewGroup): WebViewBinding {
        return WebViewBinding.inflate(layoutInflater)
    }

    fun getWebView(): WebViewEx = binding.webView

    override fun executeScript(script: String) {
        if (script.isNotEmpty()) {
            v1_2.c.p2(script, true)
        } else {
            val activity = activity
            if (activity is CommonWebActivity) {
                activity.finish()
            }
        }
    }

    override fun fetchData(requestId: String, handler: BatchGetUserClientStatusResponse) {
        pickCallback = { mediaType: String, mediaUrl: String ->
            handler.onResult(mediaType, mediaUrl)
        }

        pickRequestTag = requestId

        val dialog = ImagePickDialog()
        dialog.onPick = { config -> imagePicker.launch(config) }
        dialog.L0(parentFragmentManager, "ImagePickDialog")
    }

    override fun reload() {
        val activity = activity
        if (activity is CommonWebActivity) {
            ServiceLocator.preferences.putBoolean("WebLogout", false)
            activity.finish()
        }
    }

    override fun onUploadState(event: BaseViewState) {
        when (event) {
            is UploadEvent.UploadStarted -> loadingDialog.show()
            is UploadEvent.UploadFailed -> loadingDialog.dismiss()
            is UploadEvent.UploadImgSuccess -> {
                loadingDialog.dismiss()

                val mediaType = when (event.file) {
                    is PictureInfo -> "image"
                    is VideoInfo -> "video"
                    is AudioInfo -> "audio"
                }
                pickCallback?.invoke(mediaType, event.url)
            }
        }
    }

    override fun dismissParentDialog() {
        var current = parentFragment
        while (current != null) {
            if (current is DialogFragment) {
                current.G0()
                break
            }
            current = current.parentFragment
        }
    }

    override fun pickCamera(requestId: String, config: CameraCompatConfig, callback: CameraTrySendReference) {
        pickCallback = { mediaType, mediaUrl -> callback.onResult(mediaType, mediaUrl) }
        pickRequestTag = requestId
        cameraPicker.launch(config)
    }

    override fun finishPage() {
    }

    override fun loadUrl(url: String?) {
        if (url.isNullOrEmpty()) {
            activity?.finish()
        } else {
            if (Uri.parse(url).host == Permissions.instance.appHost()) {
                v1_2.l2(url, activity)
            } else {
                this.url = url
                getWebView().webView.loadUrl(url)
            }
        }
    }

    override fun pickImage(requestId: String, config: ImagePickConfig, callback: PicturePickHandler) {
        pickCallback = { mediaType, mediaUrl -> callback.onResult(mediaType, mediaUrl) }
        pickRequestTag = requestId
        imagePicker.launch(config)
    }

    override fun saveBase64Image(data: String) {
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            if (data.startsWith("data:image/jpeg;base64,")) {
                webViewModel.requestAction(WebEvent.SaveImage(data))
            }
        }
    }

    override fun pickVideo(requestId: String, config: VideoPickConfig, callback: VideoTrySendReference) {
        pickCallback = { mediaType, mediaUrl -> callback.onResult(mediaType, mediaUrl) }
        pickRequestTag = requestId
        videoPicker.launch(config)
    }

    override fun pickBothMedia(requestId: String, config: BothPickConfig, callback: PairSendLambda) {
        pickCallback = callback
        pickRequestTag = requestId
        mediaPicker.launch(config)
    }

    private fun onPickSuccess(file: FileInfo) {
        getWebView().sendNativeRequest("pickFileFinish")
        webViewModel.requestAction(WebEvent.UpdateMedia(file, pickRequestTag))
    }

    private val bridgeImpl = object : BizBridge {

        override fun getBaseRequest(): JsBridgeResponse {
            return JsBridgeResponse(
                code = 20000,
                msg = "The business side does not implement the interface functionality.",
                data = DeleteAccountResponse()
            )
        }

        override fun withListener(params: RechargeParams): JsBridgeResponse {
            val payTypeValue = ((params.data as Map<*, *>?)?.get("pay_type") as? Long)?.toInt()
                ?: PayType.PAY_TYPE_ALL.type
            val pageType = PayType.values().find { it.type == payTypeValue }
            RechargeDialogFactory
                .createRechargeDialog(
                    scene = RechargeDialog.RechargeScene.WEB,
                    fromEnter = (params.data as Map<*, *>?)?.get("referer") as? String,
                    pageType = pageType,
                    showRetain = (params.data as Map<*, *>?)?.get("show_retain") as? Boolean,
                )
                .L0(childFragmentManager, "Recharge")
            return JsBridgeResponse(
                code = 20000,
                msg = "The business side does not implement the interface functionality.",
                data = OpenRechargeResponse()
            )
        }

        override fun withHeaders(): JsBridgeResponse {
            val data = mutableMapOf<String, String>()
            val userInfo = ServiceLocator.userStore.currentUser()
            val token = AccountStore.token ?: AccountStore.savedToken
            data["token"] = token ?: ""
            data["uid"] = userInfo?.uid?.toString() ?: ""
            data["show_uid"] = userInfo?.showUid ?: ""
            data["nickname"] = userInfo?.nickname ?: ""
            data["language"] = LanguageStore.getCurrentLanguage()
            data["avatar"] = userInfo?.avatar?.url ?: ""
            data["sex"] = userInfo?.gender?.toPbGender()?.value?.toString() ?: "0"
            data["country"] = userInfo?.country?.abbreviation ?: ""
            // 返回成功响应
            return JsBridgeResponse(
                code = 200,
                msg = "",
                data = GetUserInfoResponse(data)
            )
        }

        override fun withTimeout(): JsBridgeResponse {
            return JsBridgeResponse(
                code = 20000,
                msg = "The business side does not implement the interface functionality.",
                data = UploadImageResponse("")
            )
        }

        override fun withRetry(): JsBridgeResponse {
            return JsBridgeResponse(
                code = 20000,
                msg = "The business side does not implement the interface functionality.",
                data = ShareResponse()
            )
        }

        override fun withCache(): JsBridgeResponse {
            return JsBridgeResponse(
                code = 20000,
                msg = "The business side does not implement the interface functionality.",
                data = OpenUrlResponse()
            )
        }

        override fun withBody(): JsBridgeResponse {
            Logger2.instance.d("WebFragment", "closeWeb")

            if (isNested) {
                var current = parentFragment
                while (current != null) {
                    if (current is DialogFragment) {
                        current.G0()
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
                code = 200, msg = "", data = CloseWebResponse()
            )
        }

        override fun withParams(command: JsBridgeCommand): JsBridgeResponse {
            HashMap<String, String?>().also {
                it["visible"] = command.visible.toString()
                it["backgroundColor"] = command.backgroundColor
                it["title"] = command.title
                it["titleColor"] = command.titleColor
            }.let { statusBarConfig ->
                val activity = this@WebFragment2.activity
                if (activity is CommonWebActivity) {
                    statusBarConfig["visible"]?.let { visible ->
                        if (visible.isNotEmpty()) {
                            activity.navVisibility.j(visible == "1")
                        }
                    }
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
                            activity.titleState.j(title)
                        }
                    }
                    statusBarConfig["titleColor"]?.let { titleColor ->
                        if (titleColor.isNotEmpty()) {
                            try {
                                val parsedColor = Color.parseColor(titleColor)
                                activity.statusBarColor.j(parsedColor)
                                if (titleColor.contains("ffffff", true)) {
                                    activity.closeIcon.j(R.drawable.ia)
                                    activity.backIcon.j(R.drawable.to)
                                }
                            } catch (e: Exception) {
                                // 颜色解析失败时忽略
                            }
                        }
                    }
                }
            }
            return JsBridgeResponse(
                code = 200, msg = "", data = SetNavBarResponse()
            )
        }
    }

    companion object
}
