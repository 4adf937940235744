/*
 * Empty AgencyRechargeInfo handler; ChatMessageDefaults uses it as agencyRechargeInfoState's
 * default.
 */
package chat.message.ui

import com.live.darling.data.model.wallet.AgencyRechargeInfo

internal val AgencyRechargeInfoConsumer: (AgencyRechargeInfo) -> Unit = {}
