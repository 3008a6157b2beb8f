/*
 * A TextView that gives itself an HtmlImageGetter in every constructor, so HTML parsed with
 * imageGetter can show images loaded into this view. It also filters the result of its own touch
 * handling.
 */
package com.almevel.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.almevel.utils.HtmlImageGetter;

public class HtmlTextView extends TextView {


    public String text = "";
    public Html.ImageGetter imageGetter;
    public boolean linkClicked;

    boolean interceptTouch = true;

    public HtmlTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        imageGetter = new HtmlImageGetter(this, getContext());
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageGetter = new HtmlImageGetter(this, getContext());
    }

    public HtmlTextView(Context context) {
        super(context);
        imageGetter = new HtmlImageGetter(this, getContext());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isClickable = false;

        // linkClicked is cleared before super handles the event. With interceptTouch set, the
        // event counts as consumed only if something sets linkClicked to true during that call;
        // otherwise the result from super is returned.
        linkClicked = false;
        isClickable = super.onTouchEvent(event);

        if (interceptTouch) {
            return linkClicked;
        } else {
            return isClickable;
        }
    }
}
