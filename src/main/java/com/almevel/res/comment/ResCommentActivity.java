/*
 * Screen for rating a shared resource with two star bars, a like or dislike radio choice and a
 * text of up to 200 characters. onCreate reads the user, share and resource details from the
 * intent extras and fills the header. When a previous comment is passed, it restores that
 * comment's stars, text and radio choice. A text watcher enables submit only while the text has a
 * non-whitespace character, and text equal to the previous comment is refused. The form is sent as
 * JSON through the view model, and a saved result closes the screen with RESULT_OK.
 */
package com.almevel.res.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.ResCommentBean;
import com.almevel.base.bean.ResCommentContentBean;
import com.almevel.base.util.Utils;
import com.almevel.res.R;
import com.almevel.res.databinding.ResActivityResCommentBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.almevel.comm.util.ClickEvent;
import com.almevel.comm.util.JsonUtil2;
import com.almevel.comm.util.ViewClickUtil;

import java.io.Serializable;

@Route(path = "/res/resComment")
public class ResCommentActivity extends BaseMvvmActivity<ResActivityResCommentBinding, ResCommentViewModel> implements RadioGroup.OnCheckedChangeListener {
    private Context context;
    private String userId, sharedId, resName;
    /**
     * Holds 1 while the first radio button is checked and 0 while the second is; it starts at 1 to
     * match the first button, which initView checks.
     */
    private int likeFlag = 1;
    /**
     * The user's previous comment from the "bean" extra, or null for a first comment; it prefills
     * the form, blocks an identical resubmission and supplies the comment id.
     */
    private ResCommentContentBean comment;
    private DataBean data;
    private String shareType;

    /**
     * onCreate reads "bean" and "data" back with getSerializableExtra and casts them, so both
     * beans must be Serializable.
     */
    public static void start(Context context, String userId, String sharedId, String resName, ResCommentContentBean bean, DataBean data) {
        Intent intent = new Intent(context, ResCommentActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("sharedId", sharedId);
        intent.putExtra("resName", resName);
        intent.putExtra("bean", bean);
        intent.putExtra("data", (Serializable) data);
        context.startActivity(intent);
    }

    @Override
    public ResCommentViewModel getViewModel() {
        return new ViewModelProvider(this).get(ResCommentViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.res_activity_res_comment;
    }

    /**
     * Maps the checked child's position, not its view id, to likeFlag: index 0 gives 1 and index 1
     * gives 0, while any other index leaves likeFlag unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        View radioButton = radioGroup.findViewById(id);
        int itemIndex = radioGroup.indexOfChild(radioButton);
        switch (itemIndex) {
            case 0:
                likeFlag = 1;
                break;
            case 1:
                likeFlag = 0;
                break;
        }
    }

    /**
     * initView runs before fillCommentForm, so the radio listener and text watcher it registers
     * react to the restored values; likeFlag then follows the restored choice, and the counter and
     * submit button match the restored text.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        showBack();
        context = this;
        setTitle("资源评价");
        userId = getIntent().getStringExtra("userId");
        sharedId = getIntent().getStringExtra("sharedId");
        resName = getIntent().getStringExtra("resName");
        comment = (ResCommentContentBean) getIntent().getSerializableExtra("bean");
        data = (DataBean) getIntent().getSerializableExtra("data");
        shareType=getIntent().getStringExtra("shareType");
        initView();
        initObserver();
        if (comment != null)
            fillCommentForm();
    }

    /**
     * 回显上次的评价
     */
    private void fillCommentForm() {
        dataBinding.commentStar.setStar(comment.getQualityLevel());
        dataBinding.commentStar1.setStar(comment.getInnovateLevel());
        if (!TextUtils.isEmpty(comment.getContent())) {
            dataBinding.commentContent.setText(comment.getContent());
            dataBinding.commentContent.setSelection(comment.getContent().length());
        }
        // A likeTime of 1 checks the first button and 0 checks the second, and each fires
        // onCheckedChanged; any other value keeps the first button that initView checked.
        switch (comment.getLikeTime()) {
            case 1:
                ((RadioButton) dataBinding.commentRadioGroup.getChildAt(0)).setChecked(true);
                break;
            case 0:
                ((RadioButton) dataBinding.commentRadioGroup.getChildAt(1)).setChecked(true);
                break;
        }
    }

    /**
     * 提交评论
     */
    private void checkAndSubmit(ClickEvent ev) throws Exception {
        // Only the trimmed text is compared, so changing the stars or the like choice while
        // keeping the same text is still refused; for example, a previous "good" followed by a new
        // " good " is blocked.
        if (comment != null && !TextUtils.isEmpty(comment.getContent()) && comment.getContent().equals(dataBinding.commentContent.getText().toString().trim())) {
            Toast.makeText(context, "评价内容不能与上次评价一样", Toast.LENGTH_SHORT).show();
            return;
        }
        submitComment();
    }

    /**
     * 评论上传成功
     */
    private void onCommentSaved(String res) {
        // The list screen starts this one for a result and reloads on RESULT_OK; the response
        // string itself is not used.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 初始化
     */
    private void init() {
        ViewClickUtil.setOnClick(dataBinding.commentSubmitButton, ev -> checkAndSubmit(ev));
    }

    /**
     * 初始化UI
     */
    private void initView() {
        dataBinding.nameView.setText(resName);
        // data must be present in the extras, because its file type, category and upload time are
        // read without a null check.
        dataBinding.typeImage.setImageResource(Utils.getDrawableId(data.getFileType()));
        dataBinding.typeTv.setText(data.getCategoryName());
        // Shows only the part of the upload time before the first space; for example, "A B" shows
        // "A", and a value without a space is shown whole.
        dataBinding.timeTv.setText(data.getUploadTime().split(" ")[0]);
        dataBinding.commentRadioGroup.setOnCheckedChangeListener(this);
        ((RadioButton) dataBinding.commentRadioGroup.getChildAt(0)).setChecked(true);
        dataBinding.commentContent.addTextChangedListener(new TextWatcher() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(dataBinding.commentContent.getText().toString().trim())) {
                    dataBinding.commentSubmitButton.setEnabled(true);
                    dataBinding.commentSubmitButton.setBackground(ContextCompat.getDrawable(ResCommentActivity.this, R.drawable.select_maincolor_r4_bg));
                } else {
                    dataBinding.commentSubmitButton.setEnabled(false);
                    dataBinding.commentSubmitButton.setBackground(ContextCompat.getDrawable(ResCommentActivity.this, R.drawable.un_click_bt));
                }
                // Truncating calls setText, which runs this method again with 200 characters, so
                // the nested call skips truncation and the recursion stops. Pasting 250 characters
                // keeps the first 200, and the counter reads "200/200".
                if (s.length() > 200) {
                    dataBinding.commentContent.setText(s.toString().substring(0, 200));
                    dataBinding.commentContent.setSelection(dataBinding.commentContent.length());
                }
                dataBinding.commentNumTv.setText(String.format("%d/200", dataBinding.commentContent.length()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 提交评论
     */
    private void submitComment() {
        ResCommentBean bean = new ResCommentBean();
        // An empty commentId marks a new comment, and a previous comment's id marks an edit of
        // that comment.
        bean.setCommentId(comment == null ? "" : comment.getId());
        // The star values are cast to int and sent as decimal strings, and like is sent as "1" or
        // "0".
        bean.setStarCX((int) dataBinding.commentStar1.getStar() + "");
        bean.setStarZL((int) dataBinding.commentStar.getStar() + "");
        bean.setContent(dataBinding.commentContent.getText().toString().trim());
        bean.setLike(likeFlag + "");
        String beanStr = JsonUtil2.toJson(bean);
        viewModel.saveComment(userId, sharedId,shareType, beanStr);

    }

    /**
     * 监听
     */
    private void initObserver() {
        viewModel.getSaveResult().observe(this, res -> onCommentSaved(res));
    }
}
