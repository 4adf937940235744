package com.live.darling.data.model.user

import com.live.darling.data.model.common.Country
import com.live.darling.data.model.relation.LookingItem

/** The registration form's user, kept as a draft between steps and sent to create the account. */
data class NewUser(
    val nickname: String? = null,
    val avatar: String? = null,
    val gender: Gender? = null,
    val country: Country? = null,
    val birthday: String? = null,
    val sexRole: SexualOrientation? = null,
    val looking: List<LookingItem>? = null,
    val introduce: String? = null,
)
