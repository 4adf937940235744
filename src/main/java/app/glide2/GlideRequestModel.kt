/*
 * Wraps a load model together with a factory for the request builder and an optional target.
 * Equality, hashing and toString use only model, so two instances with different providers or
 * targets compare equal.
 */
package app.glide2

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder

class GlideRequestModel(
    val model: Any?,
    val requestProvider: Function0<RequestBuilder<Drawable>>,
    val requestConfig: DrawableTarget?
) : glide2.GlideModel {

    override fun equals(other: Any?): Boolean {
        if (other !is GlideRequestModel) {
            return false
        }
        return other.model == model
    }

    override fun hashCode(): Int {
        return model?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "GlideRequestModel($model)"
    }
}
