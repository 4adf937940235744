/*
 * Supplies data for new-user registration: a remote fetch of init info (random nicknames, avatar
 * lists and a default country) and a local cache of the partly filled new-user profile. The
 * companion reads and writes that profile as encoded BizUserInfo2 bytes under one UserStore key. A
 * missing or unreadable profile falls back to an empty NewUser. fetchInitUser sends a
 * GetInitInfoReq, then on IO maps the first non-null reply through InitUserFlow and InitUserMapper
 * into a success result, and any exception becomes an ErrorResponseResult.
 */
package app.user2

import kotlinx.coroutines.flow.first

import kotlinx.coroutines.flow.filterNotNull
import account2.ExtraRpcService
import account2.GetInitInfoReq
import account2.GetInitInfoRsp
import app.logging.AppLogger as Logger
import app.rpc.ApiResult
import app.proto.BizUserInfo2
import app.storage.UserStore
import com.live.darling.libs.scommon.RPCReason
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.common.Country
import com.live.darling.data.model.user.InitUserInfo
import com.live.darling.data.model.user.InitUserResp
import com.live.darling.data.model.user.NewUser
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext

class InitUserRepository(api: ExtraRpcService) {

    val api: ExtraRpcService = api

    companion object {
        /**
         * This does not throw for a missing key or a decode failure; both give a default NewUser.
         */
        fun getCachedNewUser(): NewUser {
            val reader = UserStore.reader
            val adapter = BizUserInfo2.ADAPTER
            val proto: BizUserInfo2? = try {
                if (reader.contains("new_user_register_info_v1.10.0")) {
                    val bytes = reader.getBytes("new_user_register_info_v1.10.0")
                    // Null bytes are decoded as an empty array instead of being skipped.
                    adapter.decode(bytes ?: ByteArray(0))
                } else {
                    null
                }
            } catch (e: Exception) {
                // The error is logged both to the app logger and to the store's own error log,
                // then treated as no cached user.
                Logger.errorWithThrowable("KVStore", "getPb key=new_user_register_info_v1.10.0", e)
                reader.logError("new_user_register_info_v1.10.0", e)
                null
            }
            return proto?.let {
                // The proto is converted through BizUserInfo first. Only the fields NewUser holds
                // are copied, and the avatar is reduced to its URL.
                val bizUserInfo = it.toBizUserInfo(null)
                NewUser(
                    nickname = bizUserInfo.nickname,
                    avatar = bizUserInfo.avatar?.url,
                    gender = bizUserInfo.gender,
                    country = bizUserInfo.country,
                    birthday = bizUserInfo.birthday,
                    sexRole = bizUserInfo.sexualOrientation,
                    looking = bizUserInfo.lookingItems,
                    introduce = bizUserInfo.introduce
                )
            } ?: NewUser()
        }

        /**
         * This writes under the same key that getCachedNewUser reads. Encode or write failures are
         * logged and swallowed, so the caller never sees them.
         */
        fun saveNewUser(user: NewUser) {
            val newUserInfo: BizUserInfo2 = UserMappingKt.newUserToProto(user)
            val writer = UserStore.sharedEditor
            val adapter = BizUserInfo2.ADAPTER
            try {
                writer.putBytes("new_user_register_info_v1.10.0", adapter.encode(newUserInfo))
            } catch (e: Exception) {
                Logger.errorWithThrowable("KVStore", "putPb key=new_user_register_info_v1.10.0", e)
            }
        }
    }

    suspend fun fetchInitUser(): ResponseResult<InitUserResp> {
        val request = GetInitInfoReq()
        // The RPC call itself runs on the caller's dispatcher; only collection of the returned
        // flow moves to IO below.
        val initFlow = api.requestRoomStatus(
            request,
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            ""
        )
        // first() takes the first non-null reply and cancels the rest. Any exception, including a
        // failed cast in InitUserMapper, comes back as an ErrorResponseResult instead of being
        // thrown.
        return withContext(kotlinx.coroutines.Dispatchers.IO) {
            (
                InitUserFlow(
                    initFlow.filterNotNull()
                )
                    .catch { cause ->
                        emit(
                            ErrorResponseResult(
                                cause
                            )
                        )
                    }
            ).first()
        }
    }

    class InitUserFlow(
        private val flowWrapper: Flow<*>
    ) : Flow<ResponseResult<InitUserResp>> {
        override suspend fun collect(collector: FlowCollector<ResponseResult<InitUserResp>>) {
            flowWrapper.collect(InitUserMapper(collector))
        }
    }

    /**
     * Assumes each item is an ApiResult whose data is a GetInitInfoRsp. The lists are copied
     * unchanged, and the reply's extra is kept in the success result.
     */
    class InitUserMapper(
        private val collector: FlowCollector<ResponseResult<InitUserResp>>
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            val apiResult = value as ApiResult<*>
            val initUserInfo =
                apiResult.data as GetInitInfoRsp
            val userInfo: InitUserInfo = InitUserInfo(
                nickNames = initUserInfo.random_nicknames,
                maleAvatars = initUserInfo.male_avatars,
                femaleAvatars = initUserInfo.female_avatars,
                defaultAvatars = initUserInfo.default_avatars,
                defaultCountry = initUserInfo.default_country?.let {
                    Country(
                        image = it.image,
                        abbreviation = it.abbreviation,
                        name = it.name,
                        code = it.code
                    )
                }
            )
            val resp = InitUserResp(initUserInfo = userInfo)
            val result = SuccessResponseResult(resp, apiResult.extra)
            collector.emit(result)
        }
    }
}
