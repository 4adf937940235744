/*
 * Closes the album screen and reports RESULT_CANCELED to the screen that started it.
 */
package com.live.darling.design.activity.album

import android.app.Activity

import kotlin.jvm.functions.Function0

internal class CancelAlbumAction(val activity: AlbumCompatActivity): Function0<Unit> {
    override fun invoke() {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
