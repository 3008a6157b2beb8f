/*
 * Shows a popup grid of four question-picking entries above an anchor view and opens a different
 * activity for the tapped entry. Titles go from itemTitles to HomeGridAdapter. The fromType set by
 * setFromType is read at click time and forwarded to every target activity, so it must be set
 * before the user taps. The constructor already dims the activity window to half alpha, and
 * dismiss restores full opacity.
 */
package com.almevel.mumu.question.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.almevel.mumu.question.R;
import com.almevel.question.group.group.QuestionGroupActivity;
import com.almevel.question.record.QuestionMyRecordActivity;
import com.almevel.question.group.chapter.TeaCreateExercisesActivity;
import com.almevel.main.homepage.teacher.adapter.HomeGridAdapter;
import com.almevel.comm.views.EbagGridView;

public class GroupEditPopup extends PopupWindow {

    private final View contentView;

    /**
     * Grid order matters: positions 0 to 3 here match the switch cases in initGrid.
     */
    String[] itemTitles = {"章节选题", "知识点选题", "题组选题","我的记录"};
    int[] itemIcons = {com.almevel.mumu_view.R.drawable.icon_test_basket_chapter, com.almevel.mumu_view.R.drawable.icon_test_basket_point, com.almevel.mumu_view.R.drawable.icon_test_basket_card,com.almevel.mumu_view.R.drawable.icon_test_basket_record};

    private EbagGridView gridView;

    /**
     * Stays 0 until setFromType is called, and is forwarded unchanged to whichever activity an
     * item opens.
     */
    private int fromType;

    private Activity activity;


    public GroupEditPopup(Activity context) {
        super(context);
        contentView = View.inflate(context, R.layout.popup_group_edit_bottom_layout, null);
        this.activity = context;

        initGrid();

        initWindow();
    }

    private void initGrid() {
        gridView = (EbagGridView) contentView.findViewById(R.id.popup_group_edit_gridview);
        HomeGridAdapter adapter = new HomeGridAdapter(activity, itemTitles);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses first so the window alpha is restored before the next activity starts.
                dismiss();
                switch (position) {
                    case 0:
                        // Positions 0 and 1 open the same activity and differ only in the second
                        // argument, 259 versus 258.
                        TeaCreateExercisesActivity.start(activity, 259, fromType);
                        break;
                    case 1:
                        TeaCreateExercisesActivity.start(activity, 258, fromType);
                        break;
                    case 2:
                        Intent groupIntent = new Intent(activity, QuestionGroupActivity.class);
                        groupIntent.putExtra("type", 84);
                        groupIntent.putExtra("from_type", fromType);
                        activity.startActivity(groupIntent);
                        break;

                    case 3:
                        Intent recordIntent = new Intent(activity, QuestionMyRecordActivity.class);
                        recordIntent.putExtra("from_type", fromType);
                        activity.startActivity(recordIntent);
                        break;
                }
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
        this.setBackgroundDrawable(new BitmapDrawable());
        //设置可触
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        //设置窗口透明度
        setWindowAlpha(activity, 0.5f);
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    /**
     * Sets the activity window's alpha and adds the dim-behind flag; initWindow passes 0.5 and
     * dismiss passes 1.
     */
    public void setWindowAlpha(Activity context, float alpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }


    public void showAbove(View parent) {
        // Measures with unspecified specs so the content reports its natural size before it has
        // been laid out in the window.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec
                .UNSPECIFIED);
        int w = contentView.getMeasuredWidth();
        int h = contentView.getMeasuredHeight();
        int[] loc = new int[2];
        parent.getLocationOnScreen(loc);
        // Centres the popup horizontally on the anchor and puts its bottom edge on the anchor's
        // top. For example, an anchor at x 100 with width 200 and content 300 wide gives x = 100 +
        // 100 - 150 = 50; y is the anchor's top minus the content height.
        showAtLocation(parent,
                Gravity.NO_GRAVITY,
                loc[0] + parent.getWidth() / 2 - w / 2,
                loc[1] - h);
    }

    @Override
    public void dismiss() {
        // Restores full opacity on every dismissal through this method, including the grid click
        // path.
        super.dismiss();
        setWindowAlpha(activity, 1f);
    }
}
