/*
 * Builds its whole layout in code. Builder collects a context, a type and a message, and build()
 * hands them to the private constructor. The constructor lays out a dark padded column, with an
 * optional spinner above the message. Callers show and dismiss the result like any Dialog.
 */
package com.almevel.lib_liveplayer.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small tip in the middle of the screen: type 1 shows a spinner with the message (loading),
 * any other type the message alone.
 */
public class TipDialog extends Dialog {

    public static final int TYPE_LOADING = 1;

    private TipDialog(Context context, int type, CharSequence message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The padding is 16dp turned into pixels; for example, density 3 gives 48px all round and
        // 24px above the message.
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(pad, pad, pad, pad);
        // 0xCC000000 is black at about 80% opacity.
        content.setBackgroundColor(0xCC000000);
        if (type == TYPE_LOADING) {
            content.addView(new ProgressBar(context));
        }
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setText(message);
        text.setPadding(0, pad / 2, 0, 0);
        content.addView(text);
        setContentView(content);
        // The window's own background is made transparent so that only the dark column shows.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * type starts at 0, so a builder without setType makes a message-only tip; a null message
         * leaves the text empty.
         */
        private int type;
        private CharSequence message;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public TipDialog build() {
            return new TipDialog(context, type, message);
        }
    }
}
