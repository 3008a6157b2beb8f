package com.almevel.task.correct.fragment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.almevel.mumuclass.lib_common.utils.ImageLoader;

import uk.co.senab.photoview.PhotoView;

/**
 * One student's answer as a marking page: a picture answer (an address) in a zoomable PhotoView
 * with id 1001, which the marking screens mark up and rotate; a written answer as text over it. The
 * page's tag holds how far the teacher turned the picture (degrees, 0 at first).
 */
public class AnswerView {

    public static final int PHOTO_ID = 1001;

    private final FrameLayout view;

    private AnswerView(Context context, String answer) {
        view = new FrameLayout(context);
        view.setTag(0);
        PhotoView photo = new PhotoView(context);
        photo.setId(PHOTO_ID);
        view.addView(photo, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String text = answer == null ? "" : answer.trim();
        String first = text.split(",")[0];
        if (first.startsWith("http://") || first.startsWith("https://") || first.startsWith("/")) {
            ImageLoader.load(context, photo, first);
        } else {
            TextView written = new TextView(context);
            written.setText(text.isEmpty() ? "未作答" : text);
            written.setTextSize(18);
            written.setPadding(32, 32, 32, 32);
            written.setGravity(Gravity.CENTER);
            view.addView(written, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    public static AnswerView create(Context context, String answer) {
        return new AnswerView(context, answer);
    }

    public View getView() {
        return view;
    }
}
