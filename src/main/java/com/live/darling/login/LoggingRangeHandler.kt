/*
 * Index handler that logs the value and bounds, then picks the term or policy action by range.
 */
package com.live.darling.login

import app.logging.AppLogger

internal class LoggingRangeHandler(
   private val startIndex: Int,
   private val endIndex: Int,
   private val fallbackStart: Int,
   private val fallbackEnd: Int,
   private val callbacks: MainLoginScreen.UserAgreeChecker
) : Function1<Int, Unit> {
   override fun invoke(value: Int) {
      val TAG = "LoginActivity"
      AppLogger.instance.log(TAG, "$value $startIndex $endIndex $fallbackStart")

      // The term range is tested first. For example, with start 0, fallbackEnd 10, endIndex 5 and
      // value 6, only termAction fires.
      if (startIndex <= value && value < fallbackEnd) {
         callbacks.termAction.invoke()
      } else if (endIndex <= value && value < fallbackStart) {
         callbacks.policyAction.invoke()
      }
   }
}
