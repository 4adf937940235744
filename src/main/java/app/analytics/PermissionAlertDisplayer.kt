/*
 * Shows a permission explanation dialog for the first item in a permission list, using caller text
 * or a built-in string, and ends the call session when the dialog's action runs. No dialog appears
 * if the list is empty or no text can be found for the permission.
 */
package app.analytics

import androidx.compose.ui.text.buildAnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.permission2.Permissions
import app.permission2.PermissionRequestService
import com.live.darling.R
import com.live.darling.design.dialog.ComposeAlertDialog

class PermissionAlertDisplayer : PermissionRequestService {

    override fun request(
        f: FragmentActivity,
        fm: FragmentManager,
        message: String?,
        s: (Permissions.PermissionItem) -> String?,
        permissions: List<Permissions.PermissionItem>
    ) {
        // An empty list returns without showing anything.
        val firstOrNull = permissions.firstOrNull() ?: return
        // Fall back to a built-in text for known permissions, otherwise show nothing
        val deniedMessage = s(firstOrNull) ?: run {
            // The return in the else branch exits request itself, because run is inline.
            val stringResource = when (firstOrNull) {
                Permissions.camera -> R.string.w66
                Permissions.recordAudio -> R.string.og
                Permissions.readStorage -> R.string.ill
                else -> return
            }
            f.getString(stringResource)
        }
        // A null message gives a null tip, which is passed on to the dialog as is.
        val tip = message?.let {
            buildAnnotatedString {
                append(it)
            }
        }
        val reason = buildAnnotatedString {
            append(deniedMessage)
        }
        val leftTitle = buildAnnotatedString {
            append(f.getString(R.string.xy))
        }
        ComposeAlertDialog(
            reason, tip, leftTitle,
            f.getString(R.string.eq),
            PermissionRequestAction(f), null, null, null, null, 0x18700
        ).show(
            fm,
            "PermissionAlertDialog"
        )
    }
}
