/*
 * Each invocation looks up the RequestSourceProvider Hilt entry point, passing o0_2.i as the
 * context, and returns its request source.
 */
package app.ui.provider

import androidx.compose.material3.o0_2
object ServiceLocator : () -> Any {

    override fun invoke(): Any {
        val provider = dagger.hilt.android.EntryPointAccessors.fromApplication(
            o0_2.i,
            RequestSourceProvider::class.java
        ) as RequestSourceProvider
        return provider.getRequestSource()
    }

}
