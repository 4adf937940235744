/*
 * Stores the count from Analytics.appInfoProvider, as text, in owner.userId.
 */
package app.gift.banner

import app.gift2.Analytics

suspend fun Any.loadGiftId(owner: ValueViewModel) {
    owner.userId.value = Analytics.appInfoProvider.fetchCount().toString()
}
