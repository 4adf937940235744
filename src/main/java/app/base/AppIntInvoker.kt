package app.base

import android.app.Application

/** The int invoker App registers in InvokerRegistry, bound to the app. */
class AppIntInvoker(val application: Application)
