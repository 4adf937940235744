/*
 * Share data with a redirect link, an invite token and share text, marked Serializable for Java
 * serialization.
 */
package com.live.darling.data.model.common

import java.io.Serializable

data class ShareInfoRsp(
    val redirectUrl: String,
    val inviteToken: String,
    val shareContent: String,
) : Serializable
