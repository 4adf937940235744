/*
 * Models the result of an avatar upload as a BaseViewState: Success carries the upload info and
 * Failure carries the thrown cause.
 */
package com.live.darling.login.info

import com.live.darling.data.model.file.FileUploadInfo
import app.base2.BaseViewState

sealed class UploadState : BaseViewState() {
    class Success(val photo: FileUploadInfo) : UploadState() {
        /**
         * Equality depends on photo alone, so two Success values with equal photos compare equal;
         * toString uses its own label.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false
            if (photo != other.photo) return false
            return true
        }

        override fun hashCode(): Int = photo.hashCode()

        override fun toString(): String =
            "UploadAvatarPass(photo=$photo)"
    }

    /**
     * Failure keeps identity equality, so two failures with the same cause are not equal.
     */
    class Failure(val cause: Throwable) : UploadState()
}
