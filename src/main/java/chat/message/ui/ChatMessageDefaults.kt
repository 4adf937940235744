package chat.message.ui

import androidx.compose.runtime.staticCompositionLocalOf
import com.live.darling.data.model.user.UserRelation

/**
 * These are static locals. Reading .current does not subscribe, so a new provided value recomposes
 * the whole provided subtree. Each default applies only where no provider exists.
 */
internal object ChatMessageDefaults {
    /**
     * The message sender's info (renderMessage provides it). The default is null, so readers must
     * handle a missing user.
     */
    val nullActionState = staticCompositionLocalOf<com.live.darling.data.model.user.BizUserInfo?> { null }
    val noOpActionState = staticCompositionLocalOf { NoOpAction }
    val giftInfoState = staticCompositionLocalOf { GiftInfoConsumer }
    val noOpUnitState = staticCompositionLocalOf { NoOpUnitAction }
    val noOpAction2State = staticCompositionLocalOf { NoOpAction2 }
    val nullValueState = staticCompositionLocalOf<com.live.darling.data.model.user.MessageBubble?> { null }
    val countryState = staticCompositionLocalOf { CountryConsumer }
    val agencyRechargeInfoState = staticCompositionLocalOf { AgencyRechargeInfoConsumer }
    val paymentTypeState = staticCompositionLocalOf { PaymentTypeConsumer }
    val noOpLongState = staticCompositionLocalOf { NoOpLongConsumer }
    val strangerRelationState = staticCompositionLocalOf { UserRelation.Stranger() }
    /** The resend of the message shown (MessageRow's status icon; ChatFragment provides it); null where none is provided. */
    val resendActionState = staticCompositionLocalOf<(() -> Unit)?> { null }
}
