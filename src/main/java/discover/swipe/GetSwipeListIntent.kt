/*
 * Event asking for the swipe card list, optionally as a forced refresh.
 */
package discover.swipe

data class GetSwipeListIntent(val forceRefresh: Boolean? = false) : SwipeCardBaseEvent()
