package app.logging2

import android.content.pm.ApplicationInfo
import app.locator.ServiceLocator
import app.symbols.ApplicationContextHolder
import app.logging.Logger2

internal object LoggerProxy : Logger2 {
    val logImpl: Logger2 by lazy {
        runCatching {
            val serviceRegistration = ServiceLocator.getServiceRegistration()
            val methodImpl = serviceRegistration.getValueStore()?.getDefaultValue(Logger2::class.java)
            (if (methodImpl is Logger2) {
                methodImpl
            } else {
                val clazz = serviceRegistration.getClasses().resolve(Logger2::class.java)
                (clazz?.newInstance() as? Logger2)?.also { impl ->
                    serviceRegistration.getValueStore()?.setDefaultValue(Logger2::class.java, impl)
                }
            })
        }.onFailure {
            it.printStackTrace()
        }.getOrNull()  ?: throw IllegalStateException("Need impl ${Logger2::class.java} interface")
    }
    override fun d(tag: String, msg: String) {
        logImpl.d(tag, msg)
    }
    private val contextLazy by lazy {
        (runCatching {
            val serviceRegistration = ServiceLocator.getServiceRegistration()
            val methodImpl = serviceRegistration.getValueStore()?.getDefaultValue(ApplicationContextHolder::class.java)
            (if (methodImpl is ApplicationContextHolder) {
                methodImpl
            } else {
                val clazz = serviceRegistration.getClasses().resolve(ApplicationContextHolder::class.java)
                (clazz?.newInstance() as? ApplicationContextHolder)?.also { impl ->
                    serviceRegistration.getValueStore()?.setDefaultValue(ApplicationContextHolder::class.java, impl)
                }
            })
        }.onFailure {
            it.printStackTrace()
        }.getOrNull() ?: throw IllegalStateException("Need impl ${ApplicationContextHolder::class.java} interface")).applicationContext
    }
    // Info messages are only forwarded in debuggable builds
    override fun i(tag: String, msg: String) {
        if(0 != contextLazy.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE){
            logImpl.i(tag, msg)
        }
    }

    override fun v(tag: String, msg: String) {
        logImpl.v(tag, msg)
    }

    override fun w(tag: String, msg: String) {
        logImpl.w(tag, msg)
    }

    override fun e(tag: String, msg: String) {
        logImpl.e(tag, msg)
    }

    override fun e(tag: String, msg: String, tr: Throwable) {
        logImpl.e(tag, msg, tr)
    }
}
