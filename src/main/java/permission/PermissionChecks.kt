package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/** Whether the app may post notifications. */
fun hasPermission(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

/** Whether [permission] is granted; drawing over other apps is its own setting. */
fun isPermissionGranted(context: Context, permission: String): Boolean =
    if (permission == Manifest.permission.SYSTEM_ALERT_WINDOW && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        Settings.canDrawOverlays(context)
    } else {
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
