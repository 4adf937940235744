package anchor.income

import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.config.AnchorIncomeSettingRsp
import com.live.darling.data.model.config.IncomeConfigType

/** The anchor's income settings: the gear list of one call type and the selected gear. */
interface IncomeService {
    suspend fun fetchIncomeSetting(type: IncomeConfigType): ResponseResult<AnchorIncomeSettingRsp>
}
