/*
 * Rebuilds a SwipeRecommendListResp where callers may override any field, and each user info in
 * the result comes from that element's own deepCopy call.
 */
@file:JvmName("SwipeRecommendListResp__DeepCopyKt")

package com.live.darling.data.model.discover

import com.live.darling.data.model.Page
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.model.user.deepCopy

/**
 * Generates Java overloads, so Java callers can leave out trailing arguments and get this
 * response's current values.
 */
@JvmOverloads
public fun SwipeRecommendListResp.deepCopy(
  userInfos: List<BizUserInfo> = this.userInfos,
  exposeStep: Int = this.exposeStep,
  lastRecoIndex: Int = this.lastRecoIndex,
  nextRecoIndex: Int = this.nextRecoIndex,
  page: Page? = this.page,
  maxRecoCounter: Int = this.maxRecoCounter,
): SwipeRecommendListResp {
  // The mapping also applies to a caller-supplied list, so overridden user infos are still copied
  // one by one; page gets no such call.
  val userInfos = userInfos.map { it.deepCopy() }
  return SwipeRecommendListResp(
    userInfos,
    exposeStep,
    lastRecoIndex,
    nextRecoIndex,
    page,
    maxRecoCounter,
  )
}
