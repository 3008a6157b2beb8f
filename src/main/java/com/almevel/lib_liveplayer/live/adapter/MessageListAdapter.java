/*
 * Shows the caller's list of chat lines as plain white text rows built in code. The adapter never
 * changes the list. The caller adds lines and then notifies, and the next bind reads the current
 * contents.
 */
package com.almevel.lib_liveplayer.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The chat lines of a live lesson, one text a row. It shows the caller's list itself, so a line
 * added there shows after a notify.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MessageHolder> {

    private final Context context;
    /**
     * The caller's list, not a copy, read at each bind and count.
     */
    private final List<String> messages;

    public MessageListAdapter(Context context, List<String> messages) {
        this.context = context;
        this.messages = messages;
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        // Full width, so long lines wrap across the whole row.
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 4dp of vertical padding and 8dp horizontal; at a density of 3.0 that is 12px and 24px.
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad * 2, pad, pad * 2, pad);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return new MessageHolder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
        // Reads the line at bind time, so it shows the list's contents as they are when the row is
        // drawn.
        holder.text.setText(messages.get(position));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class MessageHolder extends RecyclerView.ViewHolder {
        final TextView text;

        MessageHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
