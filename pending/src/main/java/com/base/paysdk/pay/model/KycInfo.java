package com.base.paysdk.pay.model;

/**
 * Holds the raw int status read from the "kyc" key; no accessor is shown.
 */
public final class KycInfo {
    @tn.b_2("kyc")
    private int kycStatus;
}
