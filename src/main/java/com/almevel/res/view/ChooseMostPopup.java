package com.almevel.res.view;

import android.app.Activity;

import com.almevel.mumuview.view.OptionListPopup;

import java.util.Arrays;

/**
 * The order popup of {@link ResChooseMostView}: its labels, the current one marked.
 */
public class ChooseMostPopup extends OptionListPopup {

    private final String[] labels;

    public ChooseMostPopup(Activity activity, int selected, int margin) {
        this(activity, selected, margin, new ResChooseMostView(activity).typeLabels);
    }

    private ChooseMostPopup(Activity activity, int selected, int margin, String[] labels) {
        super(activity, Arrays.asList(labels), selected, margin);
        this.labels = labels;
    }

    @Override
    protected void onPicked(int index) {
        onSelected(index, labels[index]);
    }

    /** The order at index which (its label name) was picked. */
    public void onSelected(int which, String name) {
    }
}
