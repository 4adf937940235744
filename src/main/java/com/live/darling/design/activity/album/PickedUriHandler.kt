/*
 * Hands the uri chosen in the picker to an AlbumPickCoroutine that runs in the activity's
 * lifecycleScope, so the work is cancelled when the activity is destroyed.
 */
package com.live.darling.design.activity.album

import android.net.Uri

import androidx.lifecycle.lifecycleScope

import album.pick.AlbumPickCoroutine

import kotlinx.coroutines.launch

import kotlin.jvm.functions.Function1

internal class PickedUriHandler(val activity: AlbumCompatActivity) : Function1<Uri, Unit> {
    override fun invoke(uri: Uri) {
        activity.lifecycleScope.launch { AlbumPickCoroutine(activity, uri)() }
    }
}
