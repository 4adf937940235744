/*
 * Wraps an account call's outcome as either a success holding data or a failure holding an
 * AccountCallException, with accessors and chainable callbacks.
 */
package com.live.darling.data.model.login.result

sealed class AccountCallResult<T> {

    val isSuccess: Boolean
        get() = this is AccountCallSuccess

    fun getOrNull(): T? =
        when (this) {
            is AccountCallSuccess -> this.data
            else -> null
        }

    /**
     * Returns the failure's exception instead of throwing it; a success yields null.
     */
    fun throwOnFailure(): AccountCallException? =
        when (this) {
            is AccountCallFailure -> this.exception
            else -> null
        }

    fun getOrThrow(): T =
        when (this) {
            is AccountCallSuccess -> this.data
            is AccountCallFailure -> throw this.exception
        }

    /**
     * Returns this unchanged so onSuccess and onFailure can be chained.
     */
    fun onSuccess(action: (T) -> Unit): AccountCallResult<T> {
        if (this is AccountCallSuccess) action(this.data)
        return this
    }

    fun onFailure(action: (AccountCallException) -> Unit): AccountCallResult<T> {
        if (this is AccountCallFailure) action(this.exception)
        return this
    }

    class AccountCallSuccess<T>(val data: T) :
        AccountCallResult<T>()

    class AccountCallFailure<T>(val exception: AccountCallException) :
        AccountCallResult<T>()

}
