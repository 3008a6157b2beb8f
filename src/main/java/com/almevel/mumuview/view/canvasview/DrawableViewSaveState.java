/*
 * Carries a view's drawn strokes, a list of SerializablePath objects, through a Parcel alongside
 * the superclass state. writeToParcel writes the superclass state first and the list after it. The
 * Parcel constructor reads them back in that same order, then rebuilds each path so it can be
 * drawn again.
 */
package com.almevel.mumuview.view.canvasview;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

public class DrawableViewSaveState extends View.BaseSavedState {

    private ArrayList<SerializablePath> paths;
    public DrawableViewSaveState(Parcelable superState) {
        super(superState);
    }

    public DrawableViewSaveState(Parcel in) {
        super(in);
        if (paths == null)
            paths = new ArrayList<SerializablePath>();
        // Must read the list at the same position where writeToParcel wrote it, right after the
        // superclass state.
        paths = in.readArrayList(SerializablePath.class.getClassLoader());
        for (SerializablePath path : paths) {
            path.rebuildPath();
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeList(paths);
    }

    public static final Parcelable.Creator<DrawableViewSaveState> CREATOR = new Parcelable.Creator<DrawableViewSaveState>() {

        @Override
        public DrawableViewSaveState createFromParcel(Parcel in) {
            return new DrawableViewSaveState(in);
        }

        @Override
        public DrawableViewSaveState[] newArray(int size) {
            return new DrawableViewSaveState[size];
        }

    };

    public ArrayList<SerializablePath> getPaths() {
        return paths;
    }

    public void setPaths(ArrayList<SerializablePath> paths) {
        this.paths = paths;
    }

}
