/*
 * Retrofit call adapter factory for methods returning Flow; for any other return type it returns
 * null, so Retrofit tries its other factories.
 */
package app.network.call

import com.live.darling.libs.nettier.adapter.ParameterizedTypeImpl
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import retrofit2.CallAdapter
import retrofit2.Retrofit

class FlowCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) {
            return null
        }

        // A raw Flow with no type argument is rejected.
        if (returnType !is ParameterizedType) {
            throw IllegalStateException("Flow return type must be parameterized as Flow<T> or Flow<out T>")
        }

        // For Flow<out T> the upper bound gives T, which is wrapped in ParameterizedTypeImpl and
        // passed to ResultCallAdapter.
        val upperBound = getParameterUpperBound(0, returnType)
        val dataType = ParameterizedTypeImpl(upperBound)
        return ResultCallAdapter<Any>(dataType)
    }
}
