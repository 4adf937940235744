/*
 * Requests record-audio and camera permissions for a call. When the caller gives no extension, a
 * denial handler shows a dialog whose handlers both report the call ended. Also turns an avatar
 * list into exactly five keyed entries.
 */
@file:JvmName("PermissionDialogs")

package app.call.dialog

import androidx.compose.material3.o0_2
import androidx.compose.ui.text.AnnotatedString
import app.anim.preload.AvatarItem
import app.anim.preload.Keyed
import app.permission2.PermissionCheckResult
import app.permission2.PermissionExtension
import app.permission2.PermissionRequest
import app.permission2.Permissions
import app.permission2.PermissionsKt
import com.live.darling.R
import com.live.darling.design.dialog.ComposeAlertDialog

/**
 * Requests the call permissions. Without an extension a rationale dialog is shown,
 * whose buttons end the call.
 */
fun requestCallPermissions(
    fragment: androidx.fragment.app.FragmentActivity,
    ent: PermissionExtension?,
    callback: (PermissionCheckResult) -> Unit,
) {
    // A non-null ent replaces the default extension entirely, so the dialog below appears only
    // when ent is null.
    PermissionsKt.requestActivityPermissions(
        fragment,
        listOf(Permissions.recordAudio, Permissions.camera),
        ent
            ?: PermissionExtension(
                onDenied =
                    PermissionRequest.Rationale { fm, permissions ->
                        val atitle = AnnotatedString.Builder()
                        // Only the text of each annotated string is passed on, so each value
                        // equals the plain resource string.
                        atitle.append(o0_2.i.getString(R.string.k22))
                        val title = atitle.toAnnotatedString()

                        val acontent = AnnotatedString.Builder()
                        acontent.append(o0_2.i.getString(R.string.f4))
                        val content = acontent.toAnnotatedString()

                        val acancel = AnnotatedString.Builder()
                        acancel.append(o0_2.i.getString(R.string.mjj))
                        val cancel = acancel.toAnnotatedString()

                        val confirm = o0_2.i.getString(R.string.eq)

                        // Both handlers report the end with reason NONE. CallEndAndDismiss first
                        // ends the session on fm, which is the activity handed to the rationale,
                        // not the outer fragment.
                        ComposeAlertDialog(
                            title.text,
                            content.text,
                            cancel.text,
                            confirm,
                            CallEndAndDismiss(fm),
                            CallEndOnDismiss,
                            null,
                            // the three dismiss flags and both button styles at their defaults
                            0x18700,
                        ).show(fm.supportFragmentManager, "permission")
                    },
            ),
        callback,
    )
}

/**
 * Builds the five avatar entries, using an empty string where the list has no avatar.
 */
fun buildAvatars(avatars: List<String>): Array<Keyed> {
    // Index i is filled only when i is at most lastIndex. For ["a", "b"], lastIndex is 1, giving
    // a, b, then three empty strings. An empty list gives five empty strings, and items past the
    // fifth are ignored.
    val avatarItems: List<Keyed> =
        listOf(
            AvatarItem("avatar01", if (0 > avatars.lastIndex) "" else avatars[0]),
            AvatarItem("avatar02", if (1 > avatars.lastIndex) "" else avatars[1]),
            AvatarItem("avatar03", if (2 > avatars.lastIndex) "" else avatars[2]),
            AvatarItem("avatar04", if (3 > avatars.lastIndex) "" else avatars[3]),
            AvatarItem("avatar05", if (4 > avatars.lastIndex) "" else avatars[4]),
        )
    return avatarItems.toTypedArray()
}
