/*
 * Shows a full-width action sheet at the bottom of an activity; its button labels, visibility and
 * share action depend on the integer mode and state passed to the constructor. The constructor
 * inflates the layout, configures the four buttons and then the window. The caller may attach a
 * group bean with setGroupBean before showAtBottom, which refreshes the share and edit labels from
 * that bean. Every button click first dismisses the popup, restoring the activity's window alpha,
 * then builds a QuestionActionEvent carrying the activity and an action code and passes it to
 * EventBus.getDefault().c.
 */
package com.almevel.mumu.question.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.almevel.mumu.question.R;
import com.almevel.mumu.question.event.QuestionActionEvent;
import com.almevel.mumuclass.lib_common.entity.QuestionGroupBean;

import org.greenrobot.eventbus.EventBus;

public class GroupBottomPopup extends PopupWindow {

    private final View contentView;

    /**
     * mode picks the button layout. state affects the layout only when mode is 1364, but the share
     * click checks state alongside mode in every mode.
     */
    private int mode;
    private int state;

    private Activity activity;

    private Button editButton;

    private Button selectButton;

    private Button shareButton;

    private Button deleteButton;

    /**
     * Null until setGroupBean is called; while it is null, showAtBottom skips all label changes
     * that depend on the bean.
     */
    private QuestionGroupBean.DataListBean groupBean;

    /**
     * Holds the share label as the mode and state branches left it. showAtBottom puts it back when
     * the current bean is neither favorited nor shared, so a label from an earlier bean does not
     * linger.
     */
    private CharSequence shareDefaultText;


    public GroupBottomPopup(Activity context, int mode) {
        this(context, mode, 0);
    }

    public GroupBottomPopup(Activity context, int mode, int state) {
        super(context);
        // Must be inflated before initButtons, which looks up all four buttons in this view.
        contentView = View.inflate(context, R.layout.popup_group_bottom, null);
        this.activity = context;
        this.mode = mode;
        this.state = state;

        initButtons();

        initWindow();
    }

    private void initButtons() {
        editButton = (Button) contentView.findViewById(R.id.group_bottom_edit_btn);
        selectButton = (Button) contentView.findViewById(R.id.group_bottom_select_btn);
        shareButton = (Button) contentView.findViewById(R.id.group_bottom_share_btn);
        deleteButton = (Button) contentView.findViewById(R.id.group_bottom_delete_btn);
        // Modes other than 81, 82, 83, 84 and 1364 keep the layout's own texts and visibility.
        if (mode == 81) {
            shareButton.setText("分享");
            deleteButton.setText("删除");
        } else if (mode == 82) {
            deleteButton.setVisibility(View.GONE);
            shareButton.setText("取消收藏");
        } else if (mode == 83) {
            deleteButton.setVisibility(View.GONE);
            shareButton.setText("取消分享");
        } else if (mode == 84) {
            deleteButton.setVisibility(View.GONE);
            shareButton.setText("收藏");
            if (groupBean != null && "001".equals(groupBean.getFavoriteFlag())) {
                shareButton.setText("已收藏");
            }
        } else if (mode == 1364) {
            // With mode 1364 the state picks the layout. A state of 0, which the two-argument
            // constructor passes, matches no branch and keeps the layout defaults.
            if (state == 81) {
                editButton.setVisibility(View.VISIBLE);
                selectButton.setVisibility(View.VISIBLE);
            } else if (state == 82) {
                deleteButton.setVisibility(View.GONE);
                editButton.setVisibility(View.VISIBLE);
                editButton.setText("改编");
                selectButton.setVisibility(View.VISIBLE);
                shareButton.setText("取消收藏");
            } else if (state == 83) {
                shareButton.setText("取消分享");
                editButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                selectButton.setVisibility(View.GONE);
            }
        }
        // Read after the branches above, so it holds the mode-specific text, for example 取消收藏 for
        // mode 82.
        shareDefaultText = shareButton.getText();
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                QuestionActionEvent event = new QuestionActionEvent();
                event.setActivity(activity);
                event.setAction(1303);
                EventBus.getDefault().c(event);

            }
        });

        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                QuestionActionEvent event = new QuestionActionEvent();
                event.setActivity(activity);
                event.setAction(1304);
                EventBus.getDefault().c(event);

            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                QuestionActionEvent event = new QuestionActionEvent();
                event.setActivity(activity);
                event.setAction(1299);
                EventBus.getDefault().c(event);

            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                QuestionActionEvent event = new QuestionActionEvent();
                event.setActivity(activity);
                // The checks run in this order, so a match on 81 wins over the others. For
                // example, mode 1364 with state 83 gives 1300, mode 84 gives 1302, and mode 1364
                // with state 0 sets no action at all.
                if (mode == 81 || state == 81) {
                    event.setAction(1298);
                } else if (mode == 83 || state == 83) {
                    event.setAction(1300);
                } else if (mode == 82 || state == 82) {
                    event.setAction(1301);
                } else if (mode == 84) {
                    event.setAction(1302);
                }
                EventBus.getDefault().c(event);
            }
        });

    }

    private void initWindow() {
        this.setContentView(contentView);
        //设置弹出窗体的宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
        ColorDrawable dw = new ColorDrawable(0xfafafa);
        // A non-null background together with setOutsideTouchable lets a tap outside the content
        // close the popup.
        this.setBackgroundDrawable(new BitmapDrawable());
        //设置可触
        this.setFocusable(true);
        this.setOutsideTouchable(true);
    }


    /**
     * Dims the whole activity window by setting its alpha and adding the dim-behind flag;
     * showAtBottom passes 0.5 and dismiss passes 1 to undo it.
     */
    public void setWindowAlpha(Activity context, float alpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }


    public void showAtBottom(View parent) {
        if (groupBean != null) {
            // The favorite check comes first and applies only to mode 84. The shared label needs
            // either shared flag to be "1", with mode 81 or with mode 1364 and state 81. Any other
            // case restores the saved default text.
            if ("001".equals(groupBean.getFavoriteFlag()) && mode == 84) {
                shareButton.setText("已收藏");
            } else if (("1".equals(groupBean.getCommonShared()) || "1".equals(groupBean.getSchoolShared()))
                    && (mode == 81 || (mode == 1364 && state == 81))) {
                shareButton.setText("已分享");
            } else {
                shareButton.setText(shareDefaultText);
            }
            // A positive use time switches the edit label to 改编; nothing in this method changes it
            // back.
            if (groupBean.getUseTime() > 0) {
                editButton.setText("改编");
            }
        }

        //设置窗口透明度
        setWindowAlpha(activity, 0.5f);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void setGroupBean(QuestionGroupBean.DataListBean dataListBean) {
        this.groupBean = dataListBean;
    }

    @Override
    public void dismiss() {
        // Every dismissal through this override, including each button handler, restores full
        // window opacity after the popup closes.
        super.dismiss();
        setWindowAlpha(activity, 1f);
    }
}
