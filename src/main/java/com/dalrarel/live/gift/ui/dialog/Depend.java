/*
 * Declares eight constants with no fields or behavior.
 */
package com.dalrarel.live.gift.ui.dialog;

public enum Depend {
    T_BASIC_L,
    B_BASIC_R,
    TL,
    TR,
    BL,
    BR,
    BC,
    BASE_BR
}
