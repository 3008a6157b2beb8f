package com.almevel.res.adapter;

/** Told that the check box of the row at position was tapped. */
public interface OnCheckListener {
    void onCheck(int position);
}
