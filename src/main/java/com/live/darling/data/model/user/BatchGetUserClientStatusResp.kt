/*
 * Holds a batch of UserOnlineStatus entries returned together in one response.
 */
package com.live.darling.data.model.user

data class BatchGetUserClientStatusResp(
  val dataList: List<UserOnlineStatus>
)
