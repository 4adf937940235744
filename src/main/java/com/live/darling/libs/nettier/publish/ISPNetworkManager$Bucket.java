/*
 * Nineteen bucket constants, S1 to S10 followed by L1 to L9, in ordinal order.
 */
package com.live.darling.libs.nettier.publish;

public enum ISPNetworkManager$Bucket {
    S1, S2, S3, S4, S5, S6, S7, S8, S9, S10,
    L1, L2, L3, L4, L5, L6, L7, L8, L9,
}
