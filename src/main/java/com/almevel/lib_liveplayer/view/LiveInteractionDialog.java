/*
 * Shows a dialog with a transparent window background, holding an icon and a tip line from its
 * layout, which callers fill in through setIcon and setTips.
 */
package com.almevel.lib_liveplayer.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.almevel.lib_liveplayer.R;

public class LiveInteractionDialog extends Dialog {

    public AppCompatImageView appCompatImageViewIcon;
    public AppCompatTextView appCompatTextViewTips;


    public LiveInteractionDialog(@NonNull Context context) {
        super(context);

    }

    /**
     * Called only from onCreate, after setContentView, because findViewById finds nothing before
     * the content view is set.
     */
    private void init(){
        appCompatImageViewIcon = findViewById(R.id.iv_icon);
        appCompatTextViewTips = findViewById(R.id.tv_tips);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_interaction);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        init();
    }

    /**
     * The view fields stay null until onCreate has run, which happens when the dialog is first
     * shown, so setIcon and setTips must be called after show.
     */
    public void setIcon(int res){
        appCompatImageViewIcon.setImageResource(res);
    }

    public void setTips(String msg){
        appCompatTextViewTips.setText(msg);
    }
}
