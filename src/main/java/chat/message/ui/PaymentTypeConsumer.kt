/*
 * Empty AgencyPaymentType handler; ChatMessageDefaults uses it as paymentTypeState's default.
 */
package chat.message.ui

import com.live.darling.data.model.wallet.AgencyPaymentType

internal val PaymentTypeConsumer: (AgencyPaymentType) -> Unit = {}
