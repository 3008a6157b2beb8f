/*
 * Fills an MPAndroidChart pie with two slices, done and remaining, and styles it as a bare ring
 * with no labels, legend, description or touch.
 */
package com.almevel.base.util;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a progress ring: value out of total in one colour, the rest in another, and a text in the
 * middle.
 */
public class PieChartUtil {

    private PieChartUtil() {
    }

    public static void setPieChart(PieChart chart, float value, float total, int restColor, int valueColor,
                                   int centerTextColor, String centerText) {
        // Clamps value into 0..total: value 120 of total 100 draws 100 done and 0 rest, and value
        // -5 draws 0 done and 100 rest.
        float done = Math.max(0, Math.min(value, total));
        float rest = Math.max(0, total - done);
        List<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(done));
        entries.add(new PieEntry(rest));
        PieDataSet dataSet = new PieDataSet(entries, "");
        // Colours follow entry order, so valueColor paints the done slice and restColor the
        // remaining one.
        dataSet.setColors(valueColor, restColor);
        dataSet.setDrawValues(false);
        dataSet.setSliceSpace(0);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setTouchEnabled(false);
        chart.setDrawHoleEnabled(true);
        // A hole of 80 percent of the radius leaves a thin ring around the centre text.
        chart.setHoleRadius(80);
        chart.setCenterText(centerText);
        chart.setCenterTextColor(centerTextColor);
        chart.setData(new PieData(dataSet));
        chart.invalidate();
    }
}
