/*
 * Carries a payment order's merchant, order, user, amount, contact, URL, channel and checksum
 * fields, filled by Gson from JSON and moved between Android components as a Parcelable through
 * PayOrderCreator. Besides these flat fields it keeps three maps: a free-form extras map, and two
 * maps keyed by OptionCodeKey that override the pay type and p_mid_group for each payment option
 * and code. The two ForOption getters resolve a value by trying the exact key, then the option's
 * "all" key, then the flat field.
 */
package com.base.paysdk.pay.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.HashMap;

public class PayOrder implements Parcelable {

    @com.google.gson.annotations.SerializedName("mid")
    private String mid;
    @com.google.gson.annotations.SerializedName("m_order_id")
    private String mOrderId;
    @com.google.gson.annotations.SerializedName("uid")
    private String uid;
    @com.google.gson.annotations.SerializedName("pay_amount")
    private String payAmount;
    @com.google.gson.annotations.SerializedName("unit")
    private String unit;
    @com.google.gson.annotations.SerializedName("phone_number")
    private String phoneNumber;
    @com.google.gson.annotations.SerializedName("callback_url")
    private String callbackUrl;
    @com.google.gson.annotations.SerializedName("return_url")
    private String returnUrl;
    @com.google.gson.annotations.SerializedName("pay_type")
    private String payType;
    @Deprecated
    @com.google.gson.annotations.SerializedName("client_type")
    private String clientType;
    @com.google.gson.annotations.SerializedName("channel_id")
    private String channelId;
    @com.google.gson.annotations.SerializedName("order_name")
    private String orderName;
    @com.google.gson.annotations.SerializedName("checksum")
    private String checksum;
    private boolean isRealPhone;   // 虚拟 phone 或 真实 phone
    @com.google.gson.annotations.SerializedName("country")
    private String country = "in";
    @com.google.gson.annotations.SerializedName("product_id")
    private String productId;
    @com.google.gson.annotations.SerializedName("sku_type")
    private String skuType;
    @com.google.gson.annotations.SerializedName("user_name")
    private String userName;
    @com.google.gson.annotations.SerializedName("email")
    private String email;
    @com.google.gson.annotations.SerializedName("p_mid_group")
    private String pMidGroup;
    @com.google.gson.annotations.SerializedName("pay_channel")
    private String payChannel;
    /**
     * Extras by string key; only order_pay_type is read here, and every value must be Serializable
     * for writeToParcel to succeed.
     */
    private HashMap<String, Object> mExtMap = new HashMap<>();
    /**
     * Pay type overrides per (option, code); the code "all" acts as the option-wide default.
     */
    private HashMap<OptionCodeKey, String> mExtPayType = new HashMap<>();
    private HashMap<OptionCodeKey, String> mExtPMidGroup = new HashMap<>();

    public final String getPayChannel() {
        return payChannel;
    }

    /**
     * Example: for option A and code "x", it tries (A, "x"), then (A, "all"), then payType. A null
     * or empty code goes straight to (A, "all") and then payType, and an empty string found in the
     * map counts as missing.
     */
    public final String getPayTypeForOption(PaymentOption option, String code) {
        if (TextUtils.isEmpty(code)) {
            code = "all";
        }

        String result = getExtPayType(new OptionCodeKey(option, code));
        // Skipped when the code is already "all", so the same key is not looked up twice.
        if (TextUtils.isEmpty(result) && !"all".equals(code)) {
            result = getExtPayType(new OptionCodeKey(option, "all"));
        }

        return TextUtils.isEmpty(result) ? getPayType() : result;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final String getReturnUrl() {
        return returnUrl;
    }

    public final String getPMidGroup() {
        return pMidGroup;
    }

    public final String getPayType() {
        return payType;
    }

    public final String getUid() {
        return uid;
    }

    public final String getUnit() {
        return unit;
    }

    public final String getUserName() {
        return userName;
    }

    public final String getOrderId() {
        return mOrderId;
    }

    public final boolean isRealPhone() {
        return isRealPhone;
    }

    public final String getCallbackUrl() {
        return callbackUrl;
    }

    public final void setPayType(String payType) {
        this.payType = payType;
    }

    public final String getChannelId() {
        return channelId;
    }

    public final String getChecksum() {
        return checksum;
    }

    public final String getCountry() {
        return country;
    }

    public final String getEmail() {
        return email;
    }

    /**
     * Returns the raw Object stored under order_pay_type, or null when it is absent; callers must
     * cast it themselves.
     */
    public final Object getOrderPayType() {
        if (mExtMap != null) {
            return mExtMap.get("order_pay_type");
        }
        return null;
    }

    /**
     * Exact-key lookup with no fallback; it returns null when the map is null or has no entry for
     * the key.
     */
    public final String getExtPMidGroup(OptionCodeKey key) {
        if (mExtPMidGroup != null) {
            return mExtPMidGroup.get(key);
        }

        return null;
    }

    public final String getExtPayType(OptionCodeKey key) {
        if (mExtPayType != null) {
            return mExtPayType.get(key);
        }

        return null;
    }

    public final String getMid() {
        return mid;
    }

    public final String getOrderName() {
        return orderName;
    }

    /**
     * Uses the same three-step fallback as getPayTypeForOption, but over mExtPMidGroup, and ends
     * at pMidGroup.
     */
    public final String getPMidGroupForOption(PaymentOption option, String code) {
        if (TextUtils.isEmpty(code)) {
            code = "all";
        }

        String result = getExtPMidGroup(new OptionCodeKey(option, code));
        if (TextUtils.isEmpty(result) && !"all".equals(code)) {
            result = getExtPMidGroup(new OptionCodeKey(option, "all"));
        }

        return TextUtils.isEmpty(result) ? getPMidGroup() : result;
    }

    public final String getPayAmount() {
        return payAmount;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the values back in this exact order, so a new field must go
        // at the same position in both methods.
        dest.writeString(mid);
        dest.writeString(mOrderId);
        dest.writeString(uid);
        dest.writeString(payAmount);
        dest.writeString(unit);
        dest.writeString(phoneNumber);
        dest.writeString(callbackUrl);
        dest.writeString(returnUrl);
        dest.writeString(payType);
        // clientType has no getter, but it is still written so that the fields after it stay
        // aligned with the reader.
        dest.writeString(clientType);
        dest.writeString(channelId);
        dest.writeString(orderName);
        dest.writeString(checksum);
        // The boolean is written as 1 or 0 and read back by comparing with 1.
        dest.writeInt(isRealPhone ? 1 : 0);
        dest.writeString(country);
        dest.writeString(productId);
        dest.writeString(skuType);
        dest.writeString(userName);
        dest.writeString(email);
        dest.writeString(pMidGroup);
        dest.writeString(payChannel);
        // The maps travel through Java serialization, so every key, including the PaymentOption
        // inside OptionCodeKey, and every value must be Serializable.
        dest.writeSerializable(mExtMap);
        dest.writeSerializable(mExtPayType);
        dest.writeSerializable(mExtPMidGroup);
    }

    public static final Creator<PayOrder> CREATOR = new PayOrderCreator();

    public PayOrder(Parcel parcel) {
        mid = parcel.readString();
        mOrderId = parcel.readString();
        uid = parcel.readString();
        payAmount = parcel.readString();
        unit = parcel.readString();
        phoneNumber = parcel.readString();
        callbackUrl = parcel.readString();
        returnUrl = parcel.readString();
        payType = parcel.readString();
        clientType = parcel.readString();
        channelId = parcel.readString();
        orderName = parcel.readString();
        checksum = parcel.readString();
        isRealPhone = parcel.readInt() == 1;
        country = parcel.readString();
        productId = parcel.readString();
        skuType = parcel.readString();
        userName = parcel.readString();
        email = parcel.readString();
        pMidGroup = parcel.readString();
        payChannel = parcel.readString();
        // The raw casts assign the deserialized maps without generic checks; a map written as null
        // comes back null, and the getters' null checks handle that case.
        mExtMap = (HashMap) parcel.readSerializable();
        mExtPayType = (HashMap) parcel.readSerializable();
        mExtPMidGroup = (HashMap) parcel.readSerializable();
    }

    /**
     * Leaves every field null except country, and leaves the three maps empty.
     */
    public PayOrder() {
        super();
    }

}
