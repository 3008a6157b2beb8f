package com.almevel.question.view.exercise;

/**
 * Option letters of a choice question: 1 is "A", 2 is "B" and so on.
 */
public class OptionLabels {

    private OptionLabels() {
    }

    public static String labelOf(int position) {
        return String.valueOf((char) ('A' + position - 1));
    }
}
