package util

/**
 * Reflection on platform singletons: their instance, a declared field, and the swap of
 * WindowManagerGlobal's root list.
 */
object ReflectUtil {
    /** The class's singleton from its static getInstance(). */
    fun getInstance(cls: Class<*>): Any? = cls.getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)

    fun getField(target: Any?, cls: Class<*>, name: String): Any? =
        cls.getDeclaredField(name).apply { isAccessible = true }.get(target)

    /** Puts [roots] in place of the instance's mRoots. */
    fun replaceRoots(cls: Class<*>, target: Any?, roots: ArrayList<Any?>) {
        cls.getDeclaredField("mRoots").apply { isAccessible = true }.set(target, roots)
    }
}
