/*
 * When invoked, shows an AvatarEditDialog on the host activity's fragment manager, with a
 * "register" argument of false and an AvatarUploadHandler built on the host as its upload
 * callback.
 */
package com.dalrarel.live.app.ui.me

import android.os.Bundle
import com.live.darling.login.info.AvatarEditDialog
import app.avatar.AvatarUploadHandler

class AvatarChangePhotoAction(val host: AvatarChooseActivity) : Function0<Unit> {

    override fun invoke() {
        val bundle = Bundle()
        bundle.putBoolean("register", false)
        val avatarEditDialog = AvatarEditDialog().apply {
            this.arguments = bundle
            this.uploadCallback = AvatarUploadHandler(this@AvatarChangePhotoAction.host)
        }
        avatarEditDialog.show(host.supportFragmentManager, "CustomAvatarDialog")
    }
}
