/*
 * Enumerates the error kinds an IM operation can report.
 */
package com.live.darling.libs.im.core.model;

public enum IMErrorType {
   REJECTED_BY_BLACKLIST,
   UNKNOWN,
   UNDEFINE_ORIGINAL_ERROR;

   private IMErrorType() {
   }
}
