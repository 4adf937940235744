/*
 * Settings row action that opens the privacy web page through v1_2.c.openWebPage.
 */
package com.dalrarel.live.app.ui.me

import androidx.compose.material.v1_2
import com.live.darling.data.network.WebUrls

object PrivacyClickAction : () -> Unit {

    override fun invoke() {
        v1_2.c.openWebPage(WebUrls.Privacy.url, true)
    }
}
