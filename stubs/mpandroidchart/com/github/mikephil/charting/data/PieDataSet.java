// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: a pie chart only.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;
    private float sliceSpace;
    private int valueTextColor = 0xFF000000;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
        colors.add(0xFF8CEAFF);
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public void setColors(int... values) {
        colors.clear();
        for (int value : values) colors.add(value);
    }

    public void setColors(List<Integer> values) {
        colors.clear();
        colors.addAll(values);
    }

    public void setColor(int value) {
        setColors(value);
    }

    /** The colour of slice index (colours repeat when there are fewer than slices). */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    /** Gap between slices, in degrees. */
    public void setSliceSpace(float space) {
        // Stored as given; MPAndroidChart's PieDataSet instead clamps the value to 0 to 20 dp and
        // keeps it converted to pixels.
        sliceSpace = space;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }
}
