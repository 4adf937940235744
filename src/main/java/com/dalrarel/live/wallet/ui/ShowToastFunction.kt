package com.dalrarel.live.wallet.ui

import androidx.compose.material3.o0_2

/** The wallet detail page's toast (WalletDetailView's source listener): shows the text as a short toast. */
class ShowToastFunction : (String) -> Unit {
    override fun invoke(text: String) = o0_2.showToast(text)
}
