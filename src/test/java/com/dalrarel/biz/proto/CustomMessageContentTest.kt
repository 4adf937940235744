/*
 * Encodes a CustomMessageContent holding one gift and decodes it with ADAPTER, expecting an equal
 * message with quantity 3. Building one with both gift and ask_gift must throw
 * IllegalArgumentException, so the two fields act as one of.
 */
package com.dalrarel.biz.proto

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomMessageContentTest {

    @Test
    fun oneContentRoundTripsAndTwoAreRefused() {
        val gift = CustomMessageContent(gift = CustomMessageContent.Gift(quantity = 3, referer = "chat"))
        val decoded = CustomMessageContent.ADAPTER.decode(gift.encode())
        assertEquals(gift, decoded)
        assertEquals(3, decoded.gift?.quantity)

        assertThrows(IllegalArgumentException::class.java) {
            CustomMessageContent(
                gift = CustomMessageContent.Gift(quantity = 1),
                ask_gift = CustomMessageContent.AskGift(quantity = 1),
            )
        }
    }
}
