package agency.recharge.actions

import app.misc2.ClipboardHelper
import com.live.darling.data.model.im.AgencyRechargePaymentInfoContent
import com.live.darling.data.model.user.BizUserInfo

/** A tap on one payment detail line (an account number, a name, ...): the line is copied to the clipboard. */
fun onPaymentInfoClick(line: String, content: AgencyRechargePaymentInfoContent, user: BizUserInfo?) {
    ClipboardHelper.copyToClipboard(content.type?.name ?: "", line)
}
