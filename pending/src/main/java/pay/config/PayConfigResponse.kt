package pay.config

import com.base.paysdk.pay.model.KycInfo
import com.base.paysdk.pay.model.PrioritizedOption
import com.base.paysdk.pay.model.QuickConfig
import tn.b_2

data class PayConfigResponse(
    @field:b_2("ui_type") private val uiType: String?,
    @field:b_2("default_sdk_pay_type") val defaultSdkPayType: String?,
    @field:b_2("default_p_mid_group") private val defaultPMidGroup: String?,
    @field:b_2("config") val configList: List<PrioritizedOption>?,
    @field:b_2("ext_obj") private val extObj: KycInfo?,
    @field:b_2("status") private var status: Int?,
    @field:b_2("quick_config") private val quickConfig: QuickConfig?

    ) {
    /**
     * status is the only mutable field; this lets callers overwrite it after construction, and
     * null is accepted.
     */
    fun setStatus(status: Int?) {
        this.status = status
    }

}
