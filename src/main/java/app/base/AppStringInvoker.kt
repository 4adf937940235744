package app.base

import android.app.Application

/** The string invoker App registers in InvokerRegistry, bound to the app. */
class AppStringInvoker(val application: Application)
