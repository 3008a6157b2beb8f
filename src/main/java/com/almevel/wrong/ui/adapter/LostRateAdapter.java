/*
 * Labels each lost-rate choice by its name; layout and the chosen mark come from
 * WrongFilterAdapter.
 */
package com.almevel.wrong.ui.adapter;

import android.content.Context;

import com.almevel.base.bean.WrongLostRate;

import java.util.List;

/** The wrong-question filter's 失分率 choices. */
public class LostRateAdapter extends WrongFilterAdapter<WrongLostRate> {

    public LostRateAdapter(Context context, List<WrongLostRate> list) {
        super(context, list);
    }

    @Override
    protected String textOf(WrongLostRate item) {
        return item.getName();
    }
}
