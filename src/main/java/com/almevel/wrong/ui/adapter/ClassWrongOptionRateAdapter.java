/*
 * Lists the share of a question's answers that chose each answer option, one row per option. The
 * constructor copies the question's percent map into a key-sorted map and leaves out the
 * percentError entry. The item count is that map's size. Each bind walks to the entry at the row's
 * position and colours its label green when the option equals the correct answer, orange
 * otherwise. The bar is hidden on the final row.
 */
package com.almevel.wrong.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.util.Utils;
import com.almevel.wrong.R;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class ClassWrongOptionRateAdapter extends RecyclerView.Adapter<ClassWrongOptionRateAdapter.OptionRateViewHolder> {

    private final ResQuestionListBean question;
    private final Context context;
    /**
     * Sorted by option key, so rows come out as A, B, C, D whatever order the source map used.
     */
    private final Map<String, Float> optionRates = new TreeMap<>();

    public ClassWrongOptionRateAdapter(Context context, ResQuestionListBean question) {
        this.question = question;
        this.context = context;
        // A null percent map leaves the adapter with zero rows.
        if (question.getPercentMap() != null) {
            for (Map.Entry<String, Float> entry : question.getPercentMap().entrySet()) {
                String key = entry.getKey();
                float val = entry.getValue();
                // percentError is not an option, so it gets no row.
                if ("percentError".equals(key)) continue;
                optionRates.put(key, val);
            }
        }
    }

    @NonNull
    @Override
    public OptionRateViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // With a null parent, the item root's layout attributes are not applied as layout params.
        View view = View.inflate(context, R.layout.wrong_item_option_rate_layout, null);
        return new OptionRateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionRateViewHolder holder, int position) {
        // The last row never shows the rate bar. The else branch is needed because
        // holders are recycled.
        if (position == getItemCount() - 1) {
            holder.rateBar.setVisibility(View.GONE);
        } else {
            holder.rateBar.setVisibility(View.VISIBLE);
        }

        String answer = question.getAnswer();
        String optionName = "";
        float optionRate = 0;
        // Walks the sorted entries until index reaches position; for a position past the end, the
        // name stays empty and the rate stays 0.
        int index = 0;
        for (Map.Entry<String, Float> entry : optionRates.entrySet()) {
            if (index == position) {
                optionName = entry.getKey();
                optionRate = entry.getValue();
                break;
            }

            index++;
        }

        String format;
        if (answer.equals(optionName)) {
            format = "<font color=\"#47B311\">选%s %s</font> ";
        } else {
            format = "<font color=\"#FF6600\">选%s %s</font> ";
        }
        // A rate of 0.25 for option B becomes 25, is formatted by Utils.getFormatFloat2 and gets a
        // percent sign, inside the coloured "选B …" text.
        String text = String.format(Locale.getDefault(), format, optionName,
                Utils.getFormatFloat2(optionRate * 100) + "%");

        holder.percentText.setText(Html.fromHtml(text));
    }

    @Override
    public int getItemCount() {
        return optionRates.entrySet().size();
    }

    public static class OptionRateViewHolder extends RecyclerView.ViewHolder {
        public TextView percentText;
        public View rateBar;

        /**
         * Looks up the label and the bar once per holder so each bind reuses them.
         */
        public OptionRateViewHolder(@NonNull View itemView) {
            super(itemView);
            percentText = itemView.findViewById(R.id.item_option_rate_tv);
            rateBar = itemView.findViewById(R.id.item_option_rate_view);
        }
    }
}
