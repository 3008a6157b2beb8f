/*
 * An editing panel with a text field, a horizontal colour list and a size seek bar. It drives
 * whichever ZoomTextView was last attached with setZoomTextView. Each input writes its value into
 * that label's model and then calls refreshText to redraw it; before any label is attached, all
 * input changes are ignored. Attaching a label loads its text and size into the inputs.
 */
package com.almevel.mumuview.view.zoomtextview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almevel.base.bean.TextModel;
import com.almevel.mumuview.R;

import com.almevel.comm.listener.OnItemClickListener;

public class ZoomTextViewControl extends FrameLayout {


    public EditText editText;
    public RecyclerView recyclerView;
    public AppCompatSeekBar seekBar;


    private ZoomTextView zoomTextView;

    public ZoomTextViewControl(Context context) {
        this(context, null);
    }

    public ZoomTextViewControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();

    }

    private void initViews() {
        View view = View.inflate(getContext(), R.layout.layout_zoom_textview_control, null);
        editText=(EditText) view.findViewById(R.id.editText);
        recyclerView=(RecyclerView)view.findViewById(R.id.recyclerView);
        seekBar =(AppCompatSeekBar)view.findViewById(R.id.seekBar);
        // The layout is inflated without a parent and then added as this frame's only child.
        addView(view);

        initColorList();
        initSeekBar();
        bindTextWatcher();

    }

    private void bindTextWatcher() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (zoomTextView == null) {
                    return;
                }
                // Every keystroke replaces the model's whole text and redraws the label
                // immediately.
                zoomTextView.getModel().setText(s.toString());
                zoomTextView.refreshText();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initColorList() {
        LinearLayoutManager ensLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayout.HORIZONTAL, false);
        recyclerView.setLayoutManager(ensLinearLayoutManager);
        // Swatch positions match the indices of TextModel.colors, so the clicked position is
        // passed straight to the model as the colour index.
        ColorsAdapter adapter=new ColorsAdapter(getContext(),TextModel.colors);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (zoomTextView == null) {
                    return;
                }
                zoomTextView.getModel().setColorPosition(position);
                zoomTextView.refreshText();

            }
        });
    }

    private void initSeekBar() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (zoomTextView == null) {
                    return;
                }
                // The text size is the progress plus 6, so progress 10 gives size 16 and progress
                // 0 gives the smallest size, 6.
                zoomTextView.getModel().setTextSize(progress + 6);
                zoomTextView.refreshText();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public void setValues(TextModel model) {
        // Setting the text and progress fires the listeners above, which write the same values
        // back into the model of the label just attached and refresh it.
        editText.setText(model.getText());
        // This is the inverse of the seek bar mapping: size 16 gives progress 10, and a size below
        // 6 gives a negative progress that the seek bar clamps to its minimum.
        seekBar.setProgress(model.getTextSize() - 6);
    }

    public void setZoomTextView(ZoomTextView zoomTextView) {
        // The field is assigned before setValues, so the listeners fired by setValues act on the
        // new label, not the old one.
        this.zoomTextView = zoomTextView;
        setValues(zoomTextView.getModel());
    }


}
