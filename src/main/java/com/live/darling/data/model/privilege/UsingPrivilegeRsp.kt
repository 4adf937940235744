package com.live.darling.data.model.privilege

/**
 * 当前使用中的特权
 *
 * @property hasPrivilege 是否有正在使用中的特权
 * @property privilege 当前使用中的特权
 */
class UsingPrivilegeRsp(
    /** 是否有正在使用中的特权 */
    val hasPrivilege: Boolean = false,

    /** 当前使用中的特权 */
    val privilege: BagPrivilege? = null
)
