/*
 * Converts account RPC replies into the app's login models and maps UI enums to RPC enums. Each
 * suspend extension collects its flow on Dispatchers.IO through SuspendingCollect. It then casts
 * the first result's data to the expected reply type and copies the fields into AccountToken,
 * LoginOrRegisterResult or Country objects. The two plain functions turn the verify channel and
 * business choices into the values the send-code call takes.
 */
package app.login

import account2.ListCountryRsp
import account2.LoginRsp
import account2.RefreshTokenRsp
import app.rpc.ApiResult
import com.live.darling.data.model.common.Country
import com.live.darling.data.model.login.AccountToken
import com.live.darling.data.model.login.LoginOrRegisterResult
import com.live.darling.data.model.login.PhoneVerifyBusiness
import com.live.darling.data.model.login.PhoneVerifyChannel
import com.live.darling.data.model.login.PrimaryLoginType
import com.live.darling.data.model.login.SecondlyLoginType
import com.live.darling.libs.pbaccount.AccountStatus
import com.live.darling.libs.pbaccount.SendCodeType
import com.live.darling.libs.pbaccount.VerifyCodeBusinessType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * The when has no else branch, so a new channel value will not compile until it gets a send-code
 * type here.
 */
fun PhoneVerifyChannel.toSendCodeType() = when(this) {
    PhoneVerifyChannel.Phonecard -> SendCodeType.SEND_CODE_TYPE_PHONE
    PhoneVerifyChannel.Whatsapp -> SendCodeType.SEND_CODE_TYPE_WHATSAPP
}

/**
 * Register is sent as the login business type, and Reset as the reset-password type.
 */
fun PhoneVerifyBusiness.toVerifyCodeBusinessType() : VerifyCodeBusinessType = when(this) {
    PhoneVerifyBusiness.Register -> VerifyCodeBusinessType.BUSINESS_TYPE_LOGIN
    PhoneVerifyBusiness.Reset -> VerifyCodeBusinessType.BUSINESS_TYPE_RESET_PASSWORD
}

suspend fun Flow<ApiResult<LoginRsp>>.loginOrRegister(
    primaryLoginType: PrimaryLoginType,
    secondlyLoginType: SecondlyLoginType,
): LoginOrRegisterResult {
    // withContext returns whatever data SuspendingCollect resumed with, and the cast throws if
    // that data is null or is another type.
    val result = withContext(Dispatchers.IO) {
        SuspendingCollect(this@loginOrRegister).run { collect() }
    } as LoginRsp
    // The two login types come straight from the caller and are not read from the reply.
    return LoginOrRegisterResult(
        primaryType = primaryLoginType,
        secondlyType = secondlyLoginType,
        token = AccountToken(
            accessToken = result.access_token,
            refreshToken = result.refresh_token
        ),
        isFirstRegister = result.is_first_register,
        accountStatus = when(result.status) {
            // Each RPC status maps to the model constant with the same name. The full package is
            // written out because both enums are called AccountStatus.
            AccountStatus.ACCOUNT_STATUS_NONE -> com.live.darling.data.model.login.AccountStatus.ACCOUNT_STATUS_NONE
            AccountStatus.ACCOUNT_STATUS_NORMAL -> com.live.darling.data.model.login.AccountStatus.ACCOUNT_STATUS_NORMAL
            AccountStatus.ACCOUNT_STATUS_BAN -> com.live.darling.data.model.login.AccountStatus.ACCOUNT_STATUS_BAN
            AccountStatus.ACCOUNT_STATUS_FROZEN -> com.live.darling.data.model.login.AccountStatus.ACCOUNT_STATUS_FROZEN
            AccountStatus.ACCOUNT_STATUS_WITHDRAW -> com.live.darling.data.model.login.AccountStatus.ACCOUNT_STATUS_WITHDRAW
            AccountStatus.ACCOUNT_STATUS_DELETE -> com.live.darling.data.model.login.AccountStatus.ACCOUNT_STATUS_DELETE
        },
        uid = result.uid
    )
}

/**
 * Follows the same collect-then-cast path as loginOrRegister, but keeps only the two tokens from
 * the refresh reply.
 */
suspend fun Flow<ApiResult<RefreshTokenRsp>>.fetchAccountToken(): AccountToken {
    val result = withContext(Dispatchers.IO) {
        SuspendingCollect(this@fetchAccountToken).run { collect() }
    } as RefreshTokenRsp
    return AccountToken(
        accessToken = result.access_token,
        refreshToken = result.refresh_token,
    )
}

suspend fun Flow<ApiResult<ListCountryRsp>>.fetchCountryList(): List<Country> {
    // A reply whose data is not a ListCountryRsp makes this cast throw before any mapping happens.
    val result = withContext(Dispatchers.IO) {
        SuspendingCollect(this@fetchCountryList).run { collect() }
    } as ListCountryRsp
    // Builds one Country per info. An empty infos list gives an empty
    // list.
    return result.infos.map { info -> Country(
        code = info.code,
        abbreviation = info.abbreviation,
        name = info.name,
        image = info.image
    ) }
}
