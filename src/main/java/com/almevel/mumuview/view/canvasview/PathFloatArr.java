/*
 * Wraps one float array so it can travel in a Parcel, which lets SerializablePath keep its points
 * as a typed list. The array is written whole and read back as a new array, through CREATOR or the
 * Parcel constructor.
 */
package com.almevel.mumuview.view.canvasview;

import android.os.Parcel;
import android.os.Parcelable;

public class PathFloatArr implements Parcelable {
    private float[] values;

    public float[] getValues() {
        return values;
    }

    public void setValues(float[] values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloatArray(values);
    }

    public PathFloatArr() {
    }

    public static final Creator<PathFloatArr> CREATOR = new Creator<PathFloatArr>() {
        @Override
        public PathFloatArr createFromParcel(Parcel in) {
            return new PathFloatArr(in);
        }

        @Override
        public PathFloatArr[] newArray(int size) {
            return new PathFloatArr[size];
        }
    };

    public PathFloatArr(Parcel in) {
        // Reads back exactly what writeToParcel wrote: one float array.
        values = in.createFloatArray();
    }
}
