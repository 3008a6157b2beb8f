/*
 * Shows the chosen textbook and chapter as two tappable rows, and lets the user change them
 * through ChangeBookAndDirActivity. The current ResourceId is the shared state: setResourceId sets
 * it from outside, getDir fills it from the global book or subject when it is missing, each click
 * sends it to the picker, and onActivityResult replaces it with the picker's answer. The hosting
 * activity must pass its result to onActivityResult, because only there does the listener learn of
 * a new chapter and the labels get redrawn. The child view fields stay null until initView runs,
 * so the methods that change arrows, clicks or text depend on initView having run first.
 */
package com.almevel.mumuview.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.ResourceId;
import com.almevel.base.util.Utils;
import com.almevel.mumuview.R;
import com.almevel.mumuview.selectunit.ChangeBookAndDirActivity;

public class SelectBookAndDirView extends FrameLayout implements View.OnClickListener {

    /**
     * Sent with startActivityForResult in onClick and checked again in onActivityResult to
     * recognise the picker's reply.
     */
    public static final int SELECT_REQUEST_CODE = 743;
    public Context context;
    public LinearLayout bookLayout;
    public LinearLayout dirLayout;
    public TextView bookTv;
    public TextView dirTv;
    private OnDirSelectedListener listener;
    /**
     * When this is null and isDefultAll is false, updateText replaces it with the global book or
     * subject lookup from getDir.
     */
    private ResourceId resourceId;  //默认传入值,由外部控制
    /**
     * Only passed on to the picker as an intent extra; this view never reads it itself.
     */
    private boolean isShowAllSubjectAddChapter = false;//是否显示按学科的全部
    /**
     * When true, the book label stops showing "subject>book" and shows either "全部" or a prompt.
     */
    private boolean isShowAllBook = false;
    /**
     * When true, a null resource is left null instead of being looked up, and empty labels read
     * "全部" rather than a prompt.
     */
    private boolean isDefultAll = false;

    public SelectBookAndDirView(Context context) {
        this(context, null);
    }

    public SelectBookAndDirView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void initView() {
        View view = inflate(context, R.layout.layout_book_dir_select, this);
        // In the layout editor preview the child views are not looked up and no click listeners
        // are attached.
        if (!isInEditMode()) {
            bookLayout = view.findViewById(R.id.select_book_layout);
            dirLayout = view.findViewById(R.id.select_dir_layout);
            dirLayout.setOnClickListener(this);
            bookLayout.setOnClickListener(this);
            bookTv = view.findViewById(R.id.selec_book_tv);
            dirTv = view.findViewById(R.id.select_dir_tv);
        }
        // Draws the labels from whatever resourceId holds, so setResourceId and setDefultAll
        // should be called before initView.
        updateText(resourceId);
    }

    public void disableChange() {
        // Only a user whose identity value is 2 loses the picker; for every other identity this
        // method changes nothing.
        if (GlobalVariable.getInstance().getUser().getIdentity().getIdentity() == 2) {
            // A transparent ColorDrawable has no intrinsic size, so these bounds are empty and the
            // right-hand arrow simply disappears.
            Drawable noArrow = new ColorDrawable(Color.TRANSPARENT);
            noArrow.setBounds(0, 0, noArrow.getMinimumWidth(), noArrow.getMinimumHeight());
            dirTv.setCompoundDrawables(null, null, noArrow, null);
            bookTv.setCompoundDrawables(null, null, noArrow, null);
            dirLayout.setOnClickListener(null);
            bookLayout.setOnClickListener(null);
        }
    }

    /**
     * Takes the request code and data but no result code, so a cancelled picker (null data) just
     * redraws the current selection. The listener is told only when the returned dirId is
     * non-empty and the current resource is null or has a different dirId; for example, if the
     * current dirId is "a" and the picker returns "a", there is no callback and only the labels
     * are redrawn.
     */
    public void onActivityResult(int requestCode, Intent data) {

        if (requestCode == SELECT_REQUEST_CODE) {
            ResourceId resourceId = null;
            if (data != null && data.getSerializableExtra("data") != null) {
                resourceId = (ResourceId) data.getSerializableExtra("data");
            }

            if (resourceId != null && !TextUtils.isEmpty(resourceId.getDirId())) {
                if (this.resourceId == null) {
                    listener.onDirSelected(resourceId);
                } else if (!resourceId.getDirId().equals(this.resourceId.getDirId())) {
                    listener.onDirSelected(resourceId);
                }
            }
            // Keeps the old selection when nothing usable came back; updateText also stores the
            // value it is given as the new resourceId.
            updateText(resourceId == null ? this.resourceId : resourceId);
        }
    }

    public void refresh(){
        updateText(resourceId);
    }

    public void updateText(ResourceId resourceId) {
        // With isDefultAll false, a null argument falls back to the global book or subject through
        // getDir, which may itself return null.
        if (resourceId == null && !isDefultAll) {
            resourceId = getDir();
        }
        this.resourceId = resourceId;
        if (this.resourceId != null) {
            // For example, with isShowAllBook false, subject "数学" and book "七上", the book label
            // reads "数学>七上"; if either name is empty, it shows the prompt instead.
            if (!isShowAllBook) {
                if (!TextUtils.isEmpty(this.resourceId.getSubjectName()) && !TextUtils.isEmpty(this.resourceId.getBookName())) {
                    bookTv.setText(String.format("%s>%s", this.resourceId.getSubjectName(), this.resourceId.getBookName()));
                } else {
                    bookTv.setText("请选择章节");
                }
            } else {
                if (isDefultAll) {
                    bookTv.setText("全部");

                } else {
                    bookTv.setText("请选择章节");

                }
            }
            if (!TextUtils.isEmpty(this.resourceId.getContent())) {
                dirTv.setText(this.resourceId.getContent());
            } else {
                if (isDefultAll) {
                    dirTv.setText("全部");
                } else {
                    dirTv.setText("请选择章节");
                }
            }
        } else {
            // No resource at all: both labels show "全部" in default-all mode, otherwise separate
            // prompts for chapter and textbook.
            if (isDefultAll) {
                dirTv.setText("全部");
                bookTv.setText("全部");
            } else {
                dirTv.setText("请选择章节");
                bookTv.setText("请选择教材");
            }
        }
    }


    public ResourceId getDir() {
        ResourceId dirBean;
        // Prefers the global book id when it is non-empty, otherwise looks up by subject id, and
        // stores the result as the current selection as a side effect.
        if (!TextUtils.isEmpty(GlobalVariable.bookId)) {
            dirBean = ResourceId.findByBookId(GlobalVariable.bookId);
        } else {
            dirBean = ResourceId.findBySubjectId(GlobalVariable.subjectId);
        }
        this.resourceId = dirBean;
        return dirBean;
    }

    /**
     * 点击事件,打开选择页面
     */
    @Override
    public void onClick(View v) {
        Activity activity = Utils.getActivity(this);
        Intent intent = new Intent(activity, ChangeBookAndDirActivity.class);
        // The current resource, which may be null, lets the picker open on the present selection.
        intent.putExtra("resourceId", resourceId);
        intent.putExtra("isShowAllSubjectAddChapter", isShowAllSubjectAddChapter);
        activity.startActivityForResult(intent, SELECT_REQUEST_CODE);
    }

    public void setCanChange(boolean canChange) {
        // Only disables; passing true afterwards does not turn the rows back on or restore the
        // arrows.
        if (!canChange) {
            bookLayout.setEnabled(false);
            dirLayout.setEnabled(false);
            bookTv.setCompoundDrawables(null, null, null, null);
            dirTv.setCompoundDrawables(null, null, null, null);
        }
    }

    public void setDefultAll(boolean defultAll) {
        isDefultAll = defultAll;
    }

    public void setDefultSubject(boolean subject) {
        // Writes the same isDefultAll flag that setDefultAll does.
        isDefultAll = subject;
    }

    public void setDisCanChangeBook(boolean disCanChangeBook) {
        if (disCanChangeBook) {
            bookLayout.setEnabled(false);
            bookTv.setCompoundDrawables(null, null, null, null);
        }
    }

    public void setListener(OnDirSelectedListener listener) {
        this.listener = listener;

        // Fires the listener at once when a chapter is already known, so setResourceId must come
        // before setListener for the host to get this first callback.
        if (resourceId != null && !TextUtils.isEmpty(resourceId.getDirId())) {
            listener.onDirSelected(resourceId);
            updateText(resourceId);
        }
    }

    public void setResourceId(ResourceId resourceId) {
        // Does not redraw; refresh or initView shows the new value.
        this.resourceId = resourceId;
    }

    /**
     * 选择的教材表不能选全部,设置这个为false
     */
    public void setShowAllBook(boolean showAllBook) {
        isShowAllBook = showAllBook;
    }

    /**
     * 学科全部中,是否添加 章节   学科标签是否可以点击
     */
    public void setShowAllSubjectAddChapter(boolean showAllSubjectAddChapter) {
        isShowAllSubjectAddChapter = showAllSubjectAddChapter;
    }

    /**
     * Writes the labels directly without touching resourceId, so the next refresh or result
     * overwrites this text.
     */
    public void setText(String dir, String book, String subjectName) {
        dirTv.setText(dir);
        bookTv.setText(String.format("%s>%s", subjectName, book));
    }

    public interface OnDirSelectedListener {
        void onDirSelected(ResourceId resource);
    }
}
