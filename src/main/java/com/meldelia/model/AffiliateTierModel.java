/*
 * Holds one affiliate tier row as four strings (tier, count, childcode and amount) with plain
 * getters and setters, and lets it travel between Android components as a Parcelable. CREATOR
 * rebuilds instances through the Parcel constructor. That constructor reads the strings in the
 * same order writeToParcel writes them, so any new field must sit at the same position in both.
 */
package com.meldelia.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Modal class for Affliate children **/
public class AffiliateTierModel implements Parcelable {

    String tier;
    String count;
    String childcode;
    String amount;

    public AffiliateTierModel() {

    }

    /**
     * The read order must match writeToParcel exactly. A null field is written and read back as
     * null.
     */
    protected AffiliateTierModel(Parcel in) {
        tier = in.readString();
        count = in.readString();
        childcode = in.readString();
        amount = in.readString();
    }

    public static final Creator<AffiliateTierModel> CREATOR = new Creator<AffiliateTierModel>() {
        @Override
        public AffiliateTierModel createFromParcel(Parcel in) {
            return new AffiliateTierModel(in);
        }

        @Override
        public AffiliateTierModel[] newArray(int size) {
            return new AffiliateTierModel[size];
        }
    };

    public String getTier() {
        return tier;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getChildcode() {
        return childcode;
    }

    public void setChildcode(String childcode) {
        this.childcode = childcode;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tier);
        dest.writeString(count);
        dest.writeString(childcode);
        dest.writeString(amount);
    }
}
