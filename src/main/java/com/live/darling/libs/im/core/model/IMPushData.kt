package com.live.darling.libs.im.core.model

/** The data an IM push carries: the content's package (or "RC:TxtMsg") and its payload; sent as JSON in the push config. */
data class IMPushData(
    val msgPkg: String = "",
    val msgContent: String = ""
)
