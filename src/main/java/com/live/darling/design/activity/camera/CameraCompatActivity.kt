/*
 * Runs a camera capture as its own screen and returns the resulting PictureInfo to the caller
 * through CameraCompatContract. On every start it asks for camera and storage permission until
 * permissionGranted holds true. The Compose UI and a lifecycle collector both watch that flow, and
 * the collector launches the TakePicture contract once it turns true. onCancel, onPrepare and
 * onPicked are bundled into one PickCallbacks, so a cancelled pick ends with RESULT_CANCELED. A
 * picked Uri goes to cameraResultCoroutine, which sets the result and finishes.
 */
package com.live.darling.design.activity.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import app.inject.InjectableActivity as BaseCameraActivity
import app.camera.ui.CameraCompatScreen
import app.camera.ui.cameraResultCoroutine
import app.files.PickCallbacks
import app.files.RefreshTask
import app.files.UriResultHandler
import androidx.activity.result.contract.ActivityResultContracts.TakePicture as PickContract
import app.permission2.PermissionExtension
import app.permission2.PermissionResult
import app.permission2.Permissions
import app.permission2.PermissionsKt.requestActivityPermissions
import app.result.ActivityResultHolder
import app.ui.state.loadingAnimation
import app.logging.AppLogger
import app.camera.ui.ResultSetter
import com.live.darling.data.file.data.CameraCompatConfig
import com.live.darling.data.file.data.PictureInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CameraCompatActivity : BaseCameraActivity() {
    /**
     * Lets a caller start this activity and receive its PictureInfo.
     */
    class CameraCompatContract : ActivityResultContract<CameraCompatConfig, PictureInfo?>() {
        override fun createIntent(context: Context, input: CameraCompatConfig): Intent {
            return Intent(context, CameraCompatActivity::class.java)
        }

        /**
         * Returns null both when the user backed out and when an OK result has no intent, so
         * callers cannot tell these apart.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): PictureInfo? {
            return if (resultCode == Activity.RESULT_OK && intent != null) {
                intent.getParcelableExtra(CAMERA_COMPAT_RESULT_DATA_FLAG)
            } else {
                null
            }
        }
    }

    val viewModel by viewModels<CameraCompatViewModel>()


    /**
     * Runs the source's load on the IO dispatcher so the suspending prepare step does not block
     * the main thread.
     */
    private suspend fun onPrepare() = withContext(Dispatchers.IO) {
        viewModel.pictureSource.load()
    }

    private fun onCancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Loading suspends, so it runs in lifecycleScope, which cancels it if the activity is
     * destroyed first.
     */
    private fun onPicked(uri: Uri) {
        lifecycleScope.launch { loadPicture(uri) }
    }

    /**
     * The same callbacks instance is passed to both RefreshTask and UriResultHandler below.
     */
    private val callbacks = PickCallbacks(::onCancel, onPreparePick = ::onPrepare, ::onPicked)
    private val pictureLauncher: ActivityResultHolder<Uri, Boolean> = ActivityResultHolder(
        this,
        this,
        PickContract(), RefreshTask(callbacks) as Function1<kotlin.coroutines.Continuation<Uri>, Any?>, UriResultHandler(callbacks)
    )

    // null until the permission request has answered
    val permissionGranted = MutableStateFlow<Boolean?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Recomposes whenever the permission flow changes.
            val hasPermissionState by permissionGranted.collectAsState()
            Box(modifier = Modifier.fillMaxSize()) {
                val hasPermission = hasPermissionState
                // Only an explicit false shows the screen content, while null (no answer yet) and
                // true both show the loading animation.
                if (hasPermission == false) {
                    CameraCompatScreen.Content()
                } else {
                    loadingAnimation(size = 60)
                }
            }
        }
        lifecycleScope.launch {
            // StateFlow drops repeated equal values, so setting true again does not relaunch the
            // picker, but a new true after a false does.
            permissionGranted.collectLatest { hasPermission ->
                AppLogger.log(TAG, "hasPermission $hasPermission")
                if (hasPermission == true) {
                    // Launches the capture contract with the Uri produced by invoking a fresh
                    // RefreshTask.
                    pictureLauncher.launcher.launch(RefreshTask(callbacks)())
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so a denied or unanswered request is asked again when the user
        // returns, and it is skipped once access is granted.
        if (permissionGranted.value != true) {
            requestActivityPermissions(
                this, listOf(
                    Permissions.camera,
                    Permissions.writeStorage
                ), PermissionExtension(onDenied = PermissionResult.Undefined.instance), ResultSetter(this)
            )
        }
    }

    private suspend fun loadPicture(uri: Uri) {
        // RESULT_OK with the picture, or the error shown and RESULT_CANCELED; either way it finishes.
        cameraResultCoroutine(uri)
    }

    companion object {
        private const val TAG = "CameraCompatActivity"
        /**
         * The PictureInfo result is stored under this intent extra key, and parseResult reads the
         * same key.
         */
        const val CAMERA_COMPAT_RESULT_DATA_FLAG = "camera_compat_result_data_flag"
    }

}
