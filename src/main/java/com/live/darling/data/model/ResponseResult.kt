/*
 * Models a web API response as either a success value or an error holding an exception. Accessors
 * read the value or the error. map and transfer pass an existing error through unchanged and turn
 * an Exception thrown by the transform into a new error. Each on* hook runs its action only for
 * its case and returns the same instance, so hooks can be chained. Cancellations and network
 * failures are told apart only by the type of the stored exception.
 */
package com.live.darling.data.model

import com.live.darling.libs.wire.publish.NetException
import java.util.concurrent.CancellationException

/**
 * WebApi的返回,响应包装
 */
sealed class ResponseResult<T> {

    val isSuccess get() = this is SuccessResponseResult<T>

    val isFailure get() = this is ErrorResponseResult<T>

    /**
     * A cancellation is stored as an error, so isFailure is also true whenever isCancel is.
     */
    val isCancel get() = this is ErrorResponseResult<T> && this.exception is CancellationException

    fun getOrNull(): T? = (this as? SuccessResponseResult<T>)?.value

    /**
     * Rethrows the stored exception as it is, including a CancellationException.
     */
    @Throws(Throwable::class)
    fun getOrThrow(): T = when (this) {
        is SuccessResponseResult -> value
        is ErrorResponseResult -> throw exception
    }

    fun errorOrNull() = when (this) {
        is ErrorResponseResult -> exception
        is SuccessResponseResult -> null
    }

    inline fun <R> map(transform: (value: T) -> R): ResponseResult<R> = when (this) {
        is ErrorResponseResult -> ErrorResponseResult<R>(exception)
        is SuccessResponseResult -> try {
            // The source result's toast is carried over to the mapped result.
            SuccessResponseResult(transform(value), toast = toast)
        } catch (ex: Exception) {
            ErrorResponseResult<R>(ex)
        }
    }

    /**
     * Runs transform only on success and pairs both values: success 1 followed by success "a"
     * gives success (1, "a").
     */
    inline fun <R> next(
        transform: (value: T) -> ResponseResult<R>
    ): ResponseResult<Pair<T, R>> {
        return when (this) {
            is ErrorResponseResult -> ErrorResponseResult<Pair<T, R>>(exception)
            is SuccessResponseResult -> when (val next = transform(value)) {
                is ErrorResponseResult -> ErrorResponseResult<Pair<T, R>>(next.exception)
                is SuccessResponseResult -> try {
                    // The toast carried is the second result's, not the first's.
                    SuccessResponseResult(Pair(value, next.value), toast = next.toast)
                } catch (ex: Exception) {
                    ErrorResponseResult(ex)
                }
            }
        }
    }

    inline fun <R> transfer(transform: (value: T) -> ResponseResult<R>): ResponseResult<R> =
        when (this) {
            is ErrorResponseResult -> ErrorResponseResult<R>(exception)
            is SuccessResponseResult -> try {
                // The returned result passes through as it is, so its own toast or error is kept.
                transform(value)
            } catch (ex: Exception) {
                ErrorResponseResult<R>(ex)
            }
        }

    /**
     * Runs action only on success and returns this unchanged.
     */
    inline fun onSuccess(action: (value: T) -> Unit): ResponseResult<T> {
        if (this is SuccessResponseResult) {
            action(value)
        }
        return this
    }

    /**
     * By default cancellations are skipped and network errors are passed on. With includeNet
     * false, a NetException never reaches action.
     */
    inline fun onFailure(
        includeCancel: Boolean = false,
        includeNet: Boolean = true,
        action: (exception: Throwable) -> Unit
    ): ResponseResult<T> {
        if (this is ErrorResponseResult) {
            val exception = exception
            if ((includeCancel || exception !is CancellationException)
                && (includeNet || exception !is NetException)
            ) {
                action(exception)
            }
        }
        return this
    }

    inline fun onCancel(action: (exception: CancellationException) -> Unit): ResponseResult<T> {
        if (this is ErrorResponseResult) {
            val exception = exception
            if (exception is CancellationException) {
                action(exception)
            }
        }
        return this
    }

    inline fun onNetError(action: (exception: NetException) -> Unit): ResponseResult<T> {
        if (this is ErrorResponseResult) {
            val exception = exception
            if (exception is NetException) {
                action(exception)
            }
        }
        return this
    }
}
