/*
 * Lays out an object whose init block runs once, on first access of the object, and prepares a
 * lazy application-Context lookup, a Main-dispatcher coroutine scope and four empty collections.
 * The lookup goes through ServiceLocator and fails hard when no ApplicationContextHolder can be
 * obtained.
 */
package app.init

import app.symbols.ApplicationContextHolder
import app.locator.ServiceLocator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

/* AppInitializer：延迟解析 ApplicationContextHolder 以取得应用 Context，并创建协程作用域与 4 个集合。 */
object AppInitializer {
    const val defaultCode: Int = 0

    init {
        lazy {
            // 先查服务缓存；未命中则按注册的实现类反射创建，并写回缓存
            var holder: ApplicationContextHolder? = null
            // Any exception from the lookup is only printed and swallowed, so a failed lookup ends
            // up as a null holder.
            try {
                holder = ServiceLocator.get(ApplicationContextHolder::class.java)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // Both a swallowed exception and a null result end here, so evaluating the lazy either
            // yields a Context or throws IllegalStateException.
            if (holder == null) {
                throw IllegalStateException("Need impl ${ApplicationContextHolder::class.java} interface")
            }
            holder.getApplicationContext()
        }

        CoroutineScope(Dispatchers.Main)

        ArrayList<Any>()

        ArrayList<Any>()

        HashMap<Any, Any>()

        ConcurrentHashMap<Any, Any>()
    }
}
