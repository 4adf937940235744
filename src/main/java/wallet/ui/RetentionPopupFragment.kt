package wallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.live.darling.R
import com.live.darling.data.model.wallet.RechargeCtrl

/**
 * The recharge dialog's retention popup: shows the ctrl's retain picture over the dialog; a tap or
 * back closes it. The route "RechargeRetainDialog" and RechargeDialog hand it "recharge_ctrl" and
 * "session_id" (ArgumentInjector sets the fields; the arguments are read here when it has not).
 */
class RetentionPopupFragment : DialogFragment() {
    @JvmField
    var rechargeCtrl: RechargeCtrl? = null

    @JvmField
    var sessionId: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = arguments
        if (rechargeCtrl == null && args != null) {
            rechargeCtrl = args.getParcelable("recharge_ctrl")
            sessionId = args.getString("session_id", "")
        }
        val root = inflater.inflate(R.layout.retention_popup, container, false)
        root.findViewById<ImageView>(R.id.retention_popup_picture)!!.apply {
            setOnClickListener { dismiss() }
            Glide.with(this@RetentionPopupFragment).load(rechargeCtrl?.retainPicUrl).into(this)
        }
        return root
    }
}
