/*
 * Carries a vote's three int values between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the fields in the same order: total, option, type.
 */
package com.almevel.base.signalr.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A vote the teacher's PC starts: how many students vote, how many options there are, and the
 * kind of vote.
 */
public class VoteInfoVO implements Parcelable {

    private int total;
    private int option;
    private int type;

    public VoteInfoVO() {
    }

    /**
     * Reads back in the order writeToParcel writes; changing only one side would put each value in
     * the wrong field.
     */
    protected VoteInfoVO(Parcel in) {
        total = in.readInt();
        option = in.readInt();
        type = in.readInt();
    }

    /**
     * Android uses this to rebuild instances from a Parcel; newArray gives an array of nulls for
     * the platform to fill.
     */
    public static final Creator<VoteInfoVO> CREATOR = new Creator<VoteInfoVO>() {
        @Override
        public VoteInfoVO createFromParcel(Parcel in) {
            return new VoteInfoVO(in);
        }

        @Override
        public VoteInfoVO[] newArray(int size) {
            return new VoteInfoVO[size];
        }
    };

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // 0, since the object holds only ints and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeInt(option);
        dest.writeInt(type);
    }
}
