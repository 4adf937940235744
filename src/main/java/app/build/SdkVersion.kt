package app.build

import android.os.Build

/** The `sdk_verc` value of the transport's report events (as BaseLongLinkEvent sends it). */
fun sdkVersionCode(): String = Build.VERSION.SDK_INT.toString()
