package app.image.blur

import android.content.Context

/**
 * Passed as the loader to GlideImageContent; the request comes back untyped as Any.
 */
object GlideWithContext : (Context) -> Any {
    override fun invoke(context: Context): Any {
        return kotlin.jvm.internal.k_2.F(context).g()
    }

}
