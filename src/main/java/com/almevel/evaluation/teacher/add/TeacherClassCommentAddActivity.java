/*
 * Lets a teacher build a new praise or needs-improvement comment type for a class and subject,
 * then submit it. Taps open an icon picker activity, a score dialog and a category help dialog;
 * each choice is written into commentModel, and refreshViews copies it onto the screen. submit
 * checks that the icon, name, category and score are all set, turns the icon into a file and
 * passes the parameters to the view model. The screen closes with RESULT_OK once a message arrives
 * on the ADD_COMMENT_KEY bus channel.
 */
package com.almevel.evaluation.teacher.add;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.ClassroomCommentCategorysBean;
import com.almevel.base.bean.evaluate.AddCommentModel;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.FileUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.evaluation.R;
import com.almevel.evaluation.databinding.EvaluateActivityTeacherClassCommentAddBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.almevel.evaluation.teacher.add.HelpPickerDialog.HelpItem;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;
import com.almevel.comm.util.ToastUtil;

/**
 * 添加评价变量
 */
public class TeacherClassCommentAddActivity
        extends BaseMvvmActivity<EvaluateActivityTeacherClassCommentAddBinding, EvaluateAddViewModel>
        implements View.OnClickListener {

    /**
     * Request code for TeacherClassCommentSelectHeadActivity, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_ICON = 0x305;
    /**
     * Category entries for the help dialog, filled from the view model's category data.
     */
    private final List<HelpItem> helpItems = new ArrayList<>();
    private AddCommentModel commentModel;
    private ScorePickerDialog scoreDialog;
    private HelpPickerDialog helpDialog;
    /**
     * Set when a tap triggered the category load, so the dialog opens once the data arrives.
     */
    private boolean helpRequested;
    /**
     * Comment kind from the intent. "001" is treated as praise and anything else as needs
     * improvement; the value is also passed to the score dialog and submitted unchanged.
     */
    private String commentType;
    private String classId;
    private String subjectId;

    @Override
    public EvaluateAddViewModel getViewModel() {
        return new ViewModelProvider(this).get(EvaluateAddViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.evaluate_activity_teacher_class_comment_add;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commentType = getIntent().getStringExtra("commentType");
        classId = getIntent().getStringExtra("classId");
        subjectId = getIntent().getStringExtra("subjectId");
        showBack();
        setTitle(String.format("添加%s类型", "001".equals(commentType) ? "表扬" : "待改进"));
        commentModel = new AddCommentModel();
        initView();
        // Observers are registered here, before any tap can trigger a request.
        observeCategories();
        observeAddResult();
    }

    private void initView() {
        dataBinding.commitBtn.setOnClickListener(this);
        dataBinding.commentHeadImg.setOnClickListener(this);
        dataBinding.commentHelpTv.setOnClickListener(this);
        dataBinding.commentScoreTv.setOnClickListener(this);
        dataBinding.commentNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field's full current text replaces the stored name after each edit.
                commentModel.setCommentName(dataBinding.commentNameEdit.getText().toString());
            }
        });
    }

    private void observeCategories() {
        // Each emission of returnData builds the help dialog, and shows it only when a tap asked
        // for it.
        viewModel.returnData.observe(this, this::showHelpDialog);
    }

    private void observeAddResult() {
        LiveDatabus.getInstance().with(EvaluateAddViewModel.ADD_COMMENT_KEY)
                .observe(this, this::finishWithResult);
    }

    /**
     * The bus payload is ignored; any message on the channel counts as success.
     */
    private void finishWithResult(Object data) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ICON && resultCode == RESULT_OK) {
            // Both icon sources are cleared first so only the one the picker returned survives: a
            // built-in icon leaves the path null, and a custom image leaves pathId at 0.
            commentModel.setCommentIconPath(null);
            commentModel.setPathId(0);
            String iconPath = data.getStringExtra("path");
            int iconId = data.getIntExtra("pathId", 0);
            commentModel.setCommentIconPath(iconPath);
            commentModel.setPathId(iconId);
            refreshViews();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == dataBinding.commentHeadImg) {
            startActivityForResult(new Intent(this,
                            TeacherClassCommentSelectHeadActivity.class),
                    REQUEST_CODE_ICON);
        } else if (v == dataBinding.commentScoreTv) {
            showScorePicker();
        } else if (v == dataBinding.commentHelpTv) {
            showHelpPicker();
        } else if (v == dataBinding.commitBtn) {
            submit();
        }
    }

    private void showScorePicker() {
        // The dialog is built once and reused across taps; each selection is stored and redrawn.
        if (scoreDialog == null) {
            scoreDialog = new ScorePickerDialog(this, commentType) {
                @Override
                public void onScoreSelected(String score) {
                    super.onScoreSelected(score);
                    commentModel.setCommentScore(score);
                    refreshViews();
                }
            };
        }
        scoreDialog.show();
    }

    /**
     * The first tap requests categories and lets showHelpDialog open the result; later taps reopen
     * the dialog built then.
     */
    private void showHelpPicker() {
        if (helpDialog == null) {
            helpRequested = true;
            viewModel.loadCategories();
        } else {
            helpDialog.show();
        }

    }

    private void showHelpDialog(List<ClassroomCommentCategorysBean> list) {
        // Entries are appended to the shared helpItems list, and each emission builds a new dialog
        // that replaces the earlier one.
        for (int i = 0; i < StringUtils.getListSize(list); i++) {
            helpItems.add(new HelpItem(
                    list.get(i).getCategoryId(),
                    list.get(i).getCategoryName()));
        }

        helpDialog = new HelpPickerDialog(this, helpItems) {
            @Override
            public void onHelpSelected(String help, String helpId) {
                super.onHelpSelected(help, helpId);
                commentModel.setCommentHelp(help);
                commentModel.setCommentHelpId(helpId);
                refreshViews();
            }
        };
        // Without this flag, an emission not caused by a tap would open the dialog unasked;
        // resetting it makes the dialog open only once per request.
        if (helpRequested) {
            helpRequested = false;
            helpDialog.show();
        }
    }

    private void submit() {
        // An icon counts as chosen if either a resource id or a file path is set.
        if (commentModel.getPathId() == 0 && TextUtils.isEmpty(commentModel.getCommentIconPath())) {
            ToastUtil.show("请选择图标");
            return;
        }

        if (TextUtils.isEmpty(commentModel.getCommentName())) {
            ToastUtil.show("请输入名称");
            return;
        }

        if (TextUtils.isEmpty(commentModel.getCommentHelpId())) {
            ToastUtil.show("请选择评价要点");
            return;
        }

        if (TextUtils.isEmpty(commentModel.getCommentScore())) {
            ToastUtil.show("请选择分值");
            return;
        }

        File commitFile;
        // A built-in icon is a resource, so it is written to a cache PNG named by the current time
        // in milliseconds; a custom image is sent from its own path.
        if (TextUtils.isEmpty(commentModel.getCommentIconPath())) {
            commitFile = FileUtil.resources2File(this, commentModel.getPathId(), FileUtil.CACHEPATH + System.currentTimeMillis() + ".png");
        } else {
            commitFile = new File(commentModel.getCommentIconPath());
        }

        AddCommentParams params = new AddCommentParams();
        params.setCommentName(commentModel.getCommentName());
        params.setCommentHelpId(commentModel.getCommentHelpId());
        params.setCommentType(commentType);
        // Minus signs are stripped, e.g. a picked "-2" is sent as "2".
        params.setCommentScore(commentModel.getCommentScore().replace("-", ""));
        // Requires a logged-in user in GlobalVariable.
        params.setUserId(GlobalVariable.getInstance().getUser().getUid());
        params.setClassId(classId);
        params.setSubjectId(subjectId);
        params.setCommentFile(commitFile);

        viewModel.addComment(params);
    }

    private void refreshViews() {
        // A file path takes precedence over a resource id when drawing the icon; an unset help or
        // score leaves the old text in place.
        if (!TextUtils.isEmpty(commentModel.getCommentIconPath()))
            ImageLoader.loadFile(TeacherClassCommentAddActivity.this, new File(commentModel.getCommentIconPath())
                    , dataBinding.commentHeadImg);
        else if (commentModel.getPathId() != 0) {
            dataBinding.commentHeadImg.setImageResource(commentModel.getPathId());
        }

        if (!TextUtils.isEmpty(commentModel.getCommentHelp())) {
            dataBinding.commentHelpTv.setText(commentModel.getCommentHelp());
        }

        if (!TextUtils.isEmpty(commentModel.getCommentScore())) {
            dataBinding.commentScoreTv.setText(commentModel.getCommentScore());
        }
    }
}
