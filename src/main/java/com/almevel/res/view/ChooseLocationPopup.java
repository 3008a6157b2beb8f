/*
 * Shows the names of ResChooseResLocationView.locationNames as a list popup with one entry
 * skipped, and maps a picked row back to its index in that array.
 */
package com.almevel.res.view;

import android.app.Activity;

import com.almevel.mumuview.view.OptionListPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * The place popup of {@link ResChooseResLocationView}: the places of the user's identity but the
 * hidden one, the current one marked.
 */
public class ChooseLocationPopup extends OptionListPopup {

    /**
     * Maps a row to a place index: row r shows place positions.get(r).
     */
    private final List<Integer> positions;

    public ChooseLocationPopup(Activity activity, int selected, int hidden, int margin) {
        this(activity, selected, margin, visiblePositions(hidden));
    }

    private ChooseLocationPopup(Activity activity, int selected, int margin, List<Integer> positions) {
        // selected is a place index turned into a row; if it is the hidden place or not in the
        // list, indexOf gives -1.
        super(activity, labels(positions), positions.indexOf(selected), margin);
        this.positions = positions;
    }

    private static List<Integer> visiblePositions(int hidden) {
        List<Integer> list = new ArrayList<>();
        // With four names and hidden 1, the rows are places 0, 2 and 3; a hidden value outside the
        // array hides none.
        for (int i = 0; i < ResChooseResLocationView.locationNames.length; i++) {
            if (i != hidden) {
                list.add(i);
            }
        }
        return list;
    }

    private static List<String> labels(List<Integer> positions) {
        List<String> labels = new ArrayList<>();
        for (int p : positions) {
            labels.add(ResChooseResLocationView.locationNames[p]);
        }
        return labels;
    }

    @Override
    protected void onPicked(int index) {
        int position = positions.get(index);
        onSelected(position, ResChooseResLocationView.locationNames[position]);
    }

    /** The place at position which (named name) was picked. */
    public void onSelected(int which, String name) {
    }
}
