/*
 * Pairs a verification channel with a business purpose, and offers two builder chains so either
 * can be chosen first: register().whatsapp() and whatsapp().register() both give
 * VerificationCodeOption(Whatsapp, Register).
 */
package com.live.darling.data.model.login

data class VerificationCodeOption(val type: PhoneVerifyChannel, val business: PhoneVerifyBusiness) {

    companion object {

        fun business(business: PhoneVerifyBusiness) = TypeForBusinessBuilder(business)

        fun register() = business(PhoneVerifyBusiness.Register)

        fun reset() = business(PhoneVerifyBusiness.Reset)

        fun type(type: PhoneVerifyChannel) = BusinessForTypeBuilder(type)

        fun phonecard() = type(PhoneVerifyChannel.Phonecard)

        fun whatsapp() = type(PhoneVerifyChannel.Whatsapp)

    }

    class BusinessForTypeBuilder(private val type: PhoneVerifyChannel) {
        fun register(): VerificationCodeOption = VerificationCodeOption(type, PhoneVerifyBusiness.Register)

        /**
         * Here business resolves to this builder's own member, not the companion's, so reset()
         * returns a finished option with the stored channel.
         */
        fun reset() = business(PhoneVerifyBusiness.Reset)

        fun business(business: PhoneVerifyBusiness): VerificationCodeOption = VerificationCodeOption(type, business)
    }

    class TypeForBusinessBuilder(private val business: PhoneVerifyBusiness) {

        fun phonecard(): VerificationCodeOption = type(PhoneVerifyChannel.Phonecard)

        fun whatsapp(): VerificationCodeOption = type(PhoneVerifyChannel.Whatsapp)

        /**
         * Completes the chain using the purpose captured by business().
         */
        fun type(type: PhoneVerifyChannel): VerificationCodeOption = VerificationCodeOption(type, business)
    }
}
