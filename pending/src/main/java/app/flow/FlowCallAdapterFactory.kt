/*
 * Supplies a FlowCallAdapter for service methods whose raw return type, per q0_2.e, is Flow.
 * Otherwise it returns null, so other factories can handle the method.
 */
package app.flow

import c40.c_2
import c40.q0_2
import com.live.darling.libs.nettier.adapter.ParameterizedTypeImpl
import kotlinx.coroutines.flow.Flow
import java.lang.reflect.ParameterizedType

/**
 * Flow类型适配
 */
class FlowCallAdapterFactory : c_2.a_2() {

    override fun a(
        returnType: java.lang.reflect.Type,
        annotations: Array<Annotation>
    ): c_2<*, *>? {
        if (q0_2.e(returnType) != Flow::class.java) {
            return null
        }
        // A raw Flow without a type argument fails here instead of being skipped.
        if (returnType !is ParameterizedType) {
            throw IllegalStateException("Flow return type must be parameterized as Flow<T> or Flow<out T>")
        }
        val responseType = q0_2.d(0, returnType)
        val type = ParameterizedTypeImpl(responseType)
        return FlowCallAdapter<Any>(type)
    }
}
