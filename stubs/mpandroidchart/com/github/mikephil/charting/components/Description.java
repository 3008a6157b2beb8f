// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: a pie chart only.
package com.github.mikephil.charting.components;

/** A line of text in the chart's lower right corner. */
public class Description extends ComponentBase {
    private String text = "";

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }
}
