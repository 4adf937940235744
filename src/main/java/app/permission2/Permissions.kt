package app.permission2

import android.annotation.SuppressLint
import android.os.Build

/**
 * Allows referencing permission constants newer than the min SDK; minSdk, maxSdk and SDK_INT
 * checks gate their use.
 */
@SuppressLint("InlinedApi")
object Permissions {

    /**
     * 어디서 필요하신 권한들을 여기에 추가해 주세요.
     */

    val camera: PermissionItem = PermissionItem { android.Manifest.permission.CAMERA }
    val recordAudio: PermissionItem = PermissionItem { android.Manifest.permission.RECORD_AUDIO }
    /**
     * With maxSdk 28, isAboveMaxSdk is true on API 29 and later.
     */
    val writeStorage: PermissionItem = PermissionItem(maxSdk = 28) { android.Manifest.permission.WRITE_EXTERNAL_STORAGE }
    /**
     * The name is picked on each nameProvider call: API 33 and up gets READ_MEDIA_AUDIO.
     */
    val readStorage: PermissionItem =
        PermissionItem { if (Build.VERSION.SDK_INT < 33) android.Manifest.permission.READ_EXTERNAL_STORAGE else android.Manifest.permission.READ_MEDIA_AUDIO }
    val location: PermissionItem = PermissionItem { android.Manifest.permission.ACCESS_FINE_LOCATION }

    // Notifications
    val postNotifications: PermissionItem =
        PermissionItem(minSdk = 33) { android.Manifest.permission.POST_NOTIFICATIONS }

    /**
     * @property nameProvider - example android.Manifest.permission.READ_PHONE_STATE.
     * @param maxSdk - sdk 버전이 이 값보다 높으면 [isAboveMaxSdk]가 true
     * @param minSdk - sdk 버전이 이 값 이상이면 [isAtLeastMinSdk]가 true
     */
    class PermissionItem(
        maxSdk: Int = Int.MAX_VALUE,
        minSdk: Int = Int.MIN_VALUE,
        val nameProvider: () -> String
    ) {
        /**
         * Fixed at construction from the running SDK. The defaults make isAboveMaxSdk never true
         * and isAtLeastMinSdk always true.
         */
        val isAboveMaxSdk: Boolean = Build.VERSION.SDK_INT > maxSdk
        val isAtLeastMinSdk: Boolean = Build.VERSION.SDK_INT >= minSdk
    }
}
