/*
 * Builds each option as a round TextView in code, with no layout file. A tap writes into the
 * caller's list of flags and then redraws every option. The letter comes from the position, and
 * the colours come from the flag at that position.
 */
package com.almevel.lib_liveplayer.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The options of the answer sheet, lettered A, B, C...; a tap checks one. The checked state is the
 * caller's list of flags, which the dialog reads on submit. Mode 1 (single choice) keeps one option
 * checked, mode 2 (multiple choice) toggles each.
 */
public class AnswerSheetAdapter extends RecyclerView.Adapter<AnswerSheetAdapter.OptionHolder> {

    private static final int COLOR_CHECKED = Color.parseColor("#2BA8F6");
    private static final int COLOR_NORMAL = Color.parseColor("#EEEEEE");

    private final Context context;
    /**
     * One flag per option. Its size is the number of options, and the caller reads it back after
     * taps.
     */
    private final List<Boolean> checked;
    /**
     * 1 keeps a single option checked; any other value lets each option toggle on its own.
     */
    private final int mode;

    public AnswerSheetAdapter(Context context, List<Boolean> checked, int mode) {
        this.context = context;
        this.checked = checked;
        this.mode = mode;
    }

    @NonNull
    @Override
    public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView option = new TextView(context);
        // A 44dp square with 6dp side margins; at a density of 2.0 that is 88px with 12px margins.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams((int) (44 * density), (int) (44 * density));
        params.setMargins((int) (6 * density), 0, (int) (6 * density), 0);
        option.setLayoutParams(params);
        option.setGravity(Gravity.CENTER);
        option.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        return new OptionHolder(option);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
        boolean on = checked.get(position);
        // The position becomes a letter by adding it to 'A': 0 is A and 2 is C.
        holder.option.setText(String.valueOf((char) ('A' + position)));
        holder.option.setTextColor(on ? Color.WHITE : Color.parseColor("#333333"));
        // A new drawable on each bind, so no two options share one background.
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(on ? COLOR_CHECKED : COLOR_NORMAL);
        holder.option.setBackground(background);
        holder.option.setSelected(on);
        // The position is read when the tap happens, not when the row is bound, because the row
        // may have moved since.
        holder.option.setOnClickListener(v -> toggle(holder.getAdapterPosition()));
    }

    private void toggle(int position) {
        // A holder being removed, or one not yet laid out, reports NO_POSITION, and the tap is
        // ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (mode == 1) {
            for (int i = 0; i < checked.size(); i++) {
                // With four options, tapping the third gives [false, false, true, false]. Tapping
                // a checked option again leaves it checked.
                checked.set(i, i == position);
            }
        } else {
            // Flips only the tapped option's flag.
            checked.set(position, !checked.get(position));
        }
        // Redraws everything, because in single mode a tap changes up to two options.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return checked.size();
    }

    static class OptionHolder extends RecyclerView.ViewHolder {
        final TextView option;

        OptionHolder(TextView option) {
            super(option);
            this.option = option;
        }
    }
}
