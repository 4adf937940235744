/*
 * Holds one saved card's bank name, id, scheme, type and masked number, filled by Gson from JSON
 * and passed between Android components as a Parcelable through CardCreator. A separate flag marks
 * an entry as the add-card slot; copies keep the flag, but parcels do not.
 */
package com.base.paysdk.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Card extends NamedItem implements Parcelable {

    /**
     * Starts false; markAsAddCard is the only shown way to set it, and nothing shown clears it.
     */
    private boolean isAddCard = false;

    @com.google.gson.annotations.SerializedName("bankName")
    private String mBankName;
    @com.google.gson.annotations.SerializedName("cardId")
    private String mCardId;
    @com.google.gson.annotations.SerializedName("cardScheme")
    private String mCardScheme;
    @com.google.gson.annotations.SerializedName("cardType")
    private String mCardType;
    @com.google.gson.annotations.SerializedName("maskedCard")
    private String mMaskedCard;

    public final String getCardId() {
        return mCardId;
    }

    public final String getMaskedCard() {
        return mMaskedCard;
    }

    public final boolean isAddCard() {
        return isAddCard;
    }

    public final void markAsAddCard() {
        isAddCard = true;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Do not put the "isAddCard" to parcel.
        dest.writeString(mBankName);
        // Card(Parcel) reads these five strings back in this exact order, and the inherited name
        // is not among them.
        dest.writeString(mCardId);
        dest.writeString(mCardScheme);
        dest.writeString(mCardType);
        dest.writeString(mMaskedCard);
    }

    /**
     * With a null argument, every field stays null and the flag stays false; no exception is
     * thrown.
     */
    public Card(Card card) {
        if (card != null) {
            mBankName = card.mBankName;
            mCardId = card.mCardId;
            mCardScheme = card.mCardScheme;
            mCardType = card.mCardType;
            mMaskedCard = card.mMaskedCard;
            isAddCard = card.isAddCard;
        }

    }

    public static final Parcelable.Creator<Card> CREATOR = new CardCreator();

    /**
     * A card rebuilt here always has isAddCard false, because the flag is never written.
     */
    public Card(Parcel parcel) {
        mBankName = parcel.readString();
        mCardId = parcel.readString();
        mCardScheme = parcel.readString();
        mCardType = parcel.readString();
        mMaskedCard = parcel.readString();
    }

    public Card() {
        super();
    }

}
