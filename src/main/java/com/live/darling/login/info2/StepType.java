/*
 * Names four steps: username with birthday, role looked for, introduction and avatar.
 */
package com.live.darling.login.info2;

public enum StepType {
    USERNAME_BIRTHDAY,
    ROLE_LOOKING_FOR,
    INTRODUCE,
    AVATAR
}
