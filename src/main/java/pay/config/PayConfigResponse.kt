/*
 * Gson model of a payment configuration response. Every property is nullable and read from the
 * snake_case key in its @SerializedName on the backing field.
 */
package pay.config

import com.base.paysdk.pay.model.KycInfo
import com.base.paysdk.pay.model.PrioritizedOption
import com.base.paysdk.pay.model.QuickConfig
import com.google.gson.annotations.SerializedName

data class PayConfigResponse(
    @field:SerializedName("ui_type") private val uiType: String?,
    @field:SerializedName("default_sdk_pay_type") val defaultSdkPayType: String?,
    @field:SerializedName("default_p_mid_group") private val defaultPMidGroup: String?,
    @field:SerializedName("config") val configList: List<PrioritizedOption>?,
    @field:SerializedName("ext_obj") private val extObj: KycInfo?,
    @field:SerializedName("status") private var status: Int?,
    @field:SerializedName("quick_config") private val quickConfig: QuickConfig?

    ) {
    /**
     * The only mutator after parsing; status stays private.
     */
    fun setStatus(status: Int?) {
        this.status = status
    }

}
