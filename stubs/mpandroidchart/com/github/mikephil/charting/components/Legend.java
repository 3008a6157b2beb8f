// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: a pie chart only.
package com.github.mikephil.charting.components;

/** The list of slice colours and labels under the chart. */
public class Legend extends ComponentBase {
}
