package com.live.darling.data.model.user

/**
 * 成为主播的信息
 */
data class BecomeAnchorInfo(
  val type: AnchorType?,
  val agencyName: String
)
