/*
 * TextView that switches between four lines and unlimited lines on each click, through
 * setMaxLines.
 */
package com.almevel.mumuview.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 长文本默认折叠为几行（末尾省略），点击展开全文，再点收起。
 */
public class FolderTextView extends AppCompatTextView {

    public static final int FOLD_LINES = 4;

    private boolean expanded;

    public FolderTextView(Context context) {
        this(context, null);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The ellipsis at the end marks folded text; it appears only when the line limit cuts text
        // off.
        setEllipsize(TextUtils.TruncateAt.END);
        // applyState runs in the constructor so that new views start folded.
        applyState();
        // Setting this listener also makes the view clickable.
        setOnClickListener(v -> setExpanded(!expanded));
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        applyState();
    }

    private void applyState() {
        // Integer.MAX_VALUE removes the line limit.
        setMaxLines(expanded ? Integer.MAX_VALUE : FOLD_LINES);
    }
}
