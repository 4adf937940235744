package com.live.darling.data.model.privilege2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 道具背包资源分类信息
 */
@Parcelize
data class BagCategory(
    val id: CategoryId = CategoryId.CATEGORY_ID_NONE,
    val assets: CategoryAssets? = null
) : Parcelable
