package app.im2

import app.di.AppComponents

/** Supplies the file upload repository from [AppComponents]. */
object RepositoryProvider : () -> Any {
    /**
     * Typed as Any, so callers must cast the result to the repository type.
     */
    override fun invoke(): Any = AppComponents.get().fileUploadRepository()
}
