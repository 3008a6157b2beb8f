/*
 * Shows a grid of eighteen built-in comment icons plus one extra cell for a custom cropped image,
 * and returns the choice to its caller as a result. Tapping a built-in icon only marks it in
 * IconGridAdapter; the commit button then returns its drawable id as "pathId". Tapping the extra
 * cell creates an ImageCropDialog, which receives this activity's results; once it yields a file,
 * the activity finishes with that file's path as "path".
 */
package com.almevel.evaluation.teacher.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.view.TabToast;
import com.almevel.evaluation.R;

import java.io.File;

import com.almevel.evaluation.teacher.add.adapter.IconGridAdapter;
import com.almevel.comm.dialog.ImageCropDialog;

public class TeacherClassCommentSelectHeadActivity extends BaseActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * The order matches grid positions, so a selected position indexes straight into this array,
     * and its length is the position of the custom-image cell.
     */
    @DrawableRes
    private final int[] iconResIds = new int[]{
            R.drawable.evaluate_icon_comment_1,
            R.drawable.evaluate_icon_comment_2,
            R.drawable.evaluate_icon_comment_3,
            R.drawable.evaluate_icon_comment_4,
            R.drawable.evaluate_icon_comment_5,
            R.drawable.evaluate_icon_comment_6,
            R.drawable.evaluate_icon_comment_7,
            R.drawable.evaluate_icon_comment_8,
            R.drawable.evaluate_icon_comment_9,
            R.drawable.evaluate_icon_comment_10,
            R.drawable.evaluate_icon_comment_11,
            R.drawable.evaluate_icon_comment_12,
            R.drawable.evaluate_icon_comment_13,
            R.drawable.evaluate_icon_comment_14,
            R.drawable.evaluate_icon_comment_15,
            R.drawable.evaluate_icon_comment_16,
            R.drawable.evaluate_icon_comment_17,
            R.drawable.evaluate_icon_comment_18,
    };
    private GridView gridView;
    private TextView commitView;
    private IconGridAdapter iconAdapter;
    /**
     * Created only after the custom cell is tapped; results that arrive before that are not
     * forwarded.
     */
    private ImageCropDialog imagePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evaluate_activity_teacher_class_comment_select_head);
        setTitle("选择图标");
        showBack();
        initView();
        setupGrid();
    }

    private void initView() {
        gridView = findViewById(R.id.gridview);
        commitView = findViewById(R.id.commit_tv);
        commitView.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the crop dialog once it exists, so the dialog can act on it.
        if (imagePicker != null) {
            imagePicker.handleActivityResult(requestCode, resultCode, data);
        }
    }

    private void setupGrid() {
        iconAdapter = new IconGridAdapter(this, iconResIds);
        gridView.setAdapter(iconAdapter);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == commitView) {
            // -1 is treated as no selection. For example, tapping the third icon sets position 2,
            // and commit returns iconResIds[2].
            if (iconAdapter.selectedPosition == -1) {
                TabToast.showTopMsg(this, "请选择一个图标");
            } else {
                Intent intent = new Intent();
                intent.putExtra("pathId", iconResIds[iconAdapter.selectedPosition]);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the cell after the built-in icons picks a custom image
        if (position == iconResIds.length) {
            // Each tap on this cell creates a new dialog, which replaces the previous one for
            // result forwarding.
            imagePicker = new ImageCropDialog(this, null, true) {

                @Override
                public void onImageCropped(File file) {
                    super.onImageCropped(file);
                    // A null file yields no result, and the activity stays open so another choice
                    // can be made.
                    if (file == null) {
                        return;
                    }

                    // Only "path" is set, so the caller reads pathId as its default of 0.
                    Intent intent = new Intent();
                    intent.putExtra("path", file.getAbsolutePath());
                    TeacherClassCommentSelectHeadActivity.this.setResult(RESULT_OK, intent);
                    TeacherClassCommentSelectHeadActivity.this.finish();
                }
            };
        } else {
            // A built-in icon is only highlighted here; nothing is returned until commit is
            // tapped.
            iconAdapter.selectedPosition = position;
            iconAdapter.notifyDataSetChanged();
        }
    }
}
