/*
 * Holds one integer status that Gson reads from the JSON field "kyc".
 */
package com.base.paysdk.pay.model;

public final class KycInfo {
    @com.google.gson.annotations.SerializedName("kyc")
    private int kycStatus;
}
