/*
 * Enumerates six account states: none, normal, banned, frozen, withdrawn and deleted, each
 * declared with a number from 0 to 5.
 */
package com.live.darling.data.model.login;

public enum AccountStatus {
    ACCOUNT_STATUS_NONE(0),
    ACCOUNT_STATUS_NORMAL(1),

    /**
     * 封号
     */
    ACCOUNT_STATUS_BAN(2),

    /**
     * 冻结
     */
    ACCOUNT_STATUS_FROZEN(3),

    /**
     * 注销
     */
    ACCOUNT_STATUS_WITHDRAW(4),

    /**
     * 删除
     */
    ACCOUNT_STATUS_DELETE(5);

    AccountStatus(int value) {}
}
