/*
 * Empty handler for a nullable GiftInfo and an Int; it is the default of giftInfoState.
 */
package chat.message.ui

import com.live.darling.data.model.revenue.GiftInfo

internal val GiftInfoConsumer: (GiftInfo?, Int) -> Unit = { _, _ -> }
