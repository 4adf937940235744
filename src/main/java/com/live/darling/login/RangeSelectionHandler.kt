/*
 * Maps a selected index to the term action when it lies in [startIndex, endIndex), or to the
 * policy action when it lies in [fallbackStart, fallbackEnd). Any other index does nothing.
 */
package com.live.darling.login

internal class RangeSelectionHandler(
   private val startIndex: Int,
   private val endIndex: Int,
   private val fallbackStart: Int,
   private val fallbackEnd: Int,
   private val callbacks: MainLoginScreen.UserAgreeChecker,
) : Function1<Int, Unit> {
   override fun invoke(value: Int) {

      if (startIndex <= value && value < endIndex) {
         callbacks.termAction.invoke()
      } else if (fallbackStart <= value && value < fallbackEnd) {
         callbacks.policyAction.invoke()
      }
   }
}
