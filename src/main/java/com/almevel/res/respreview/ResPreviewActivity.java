/*
 * Shows a list of resources one at a time and picks a preview fragment for each item from its file
 * type code, with previous and next buttons to step through the list passed in the launching
 * intent. currentIndex selects the item. Each step swaps the fragment, recomputes the navigation
 * buttons, and lets refreshCurrentItem reset currentBean and the bottom action bar. For a nonzero
 * mode the view model fetches per-item server state, which arrives through LiveData observers into
 * previewBean and redraws the favorite, like and review buttons. Download state comes from
 * DownLoadUtil records keyed by the resource uid, and progress callbacks reach the button through
 * a listener stored in DownLoadUtil's static field.
 */
package com.almevel.res.respreview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseFragment;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.ExercisesPageInfo;
import com.almevel.base.bean.FileInfo;
import com.almevel.base.bean.ResPreviewBean;
import com.almevel.base.downfile.DownListener;
import com.almevel.base.downfile.DownLoadService;
import com.almevel.base.downfile.DownLoadUtil;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.FileUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.base.view.TabToast;
import com.almevel.res.R;
import com.almevel.res.databinding.ResActivityResPreviewBinding;
import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;
import java.util.List;

import com.almevel.comm.util.ClickEvent;
import com.almevel.comm.dialog.ConfirmDialog;
import com.almevel.res.respreview.InfoDialog;
import com.almevel.comm.util.JsonUtil2;
import com.almevel.res.respreview.LikeResult;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.comm.util.ScreenUtil;
import com.almevel.comm.util.ToastUtil;
import com.almevel.comm.util.ViewClickUtil;

@Route(path = "/mumu/resPreview")
public class ResPreviewActivity extends BaseMvvmActivity<ResActivityResPreviewBinding, ResPreviewViewModel> {

    /**
     * Compared with mode: when equal and the user identity is not 2, the favorite, like,
     * comment-list and review buttons are shown.
     */
    public static final int COMMENT_CODE = 16;
    public static final int DOWNLOAD_CODE = 32;
    /**
     * Checked on every item change, so the bottom layout stays hidden through all navigation.
     */
    public static final int NOT_SHOW_BOTTOM_VIEW_CODE = 48;//不显示底部视图

    /**
     * Items to page through, read from the "dataBeans" extra; must be non-empty, because onCreate
     * reads its first and current entries without checks.
     */
    private List<DataBean> dataBeans;
    /**
     * Index into dataBeans of the shown item; it starts at the "resPosition" extra and moves by
     * one per previous or next click.
     */
    private int currentIndex = 0;
    /**
     * Cached dataBeans.get(currentIndex), reassigned only by refreshCurrentItem; click handlers
     * read it, so it must be refreshed after every index change.
     */
    private DataBean currentBean;
    /**
     * Server state of the shown item (favorite flag and id, like state, own review). It is
     * replaced only by a non-null content response, is null until the first one arrives, and keeps
     * the previous item's values until the next response lands.
     */
    private ResPreviewBean previewBean;

    public FragmentManager fragmentManager;
    private Context context;
    /**
     * Value of the "type" extra; 0 skips every server fetch, any other value enables refreshData,
     * and the constants above pick which bottom buttons appear.
     */
    private int mode;
    /**
     * DownLoadUtil record for currentBean, set by updateDownloadState; null for T010 items, which
     * makes the download click do nothing.
     */
    private FileInfo currentFileInfo;//当前下载的文件对象
    private String shareType;
    /**
     * Passed to the file fragment for T001/T002/T007/T008/T009 items when X5 can load; defaults to
     * false.
     */
    private boolean online;
    public BaseFragment currentFragment;
    public ExercisesPageInfo exercisesPageInfo;


    @Override
    public int getLayoutId() {
        return R.layout.res_activity_res_preview;
    }

    @Override
    public ResPreviewViewModel getViewModel() {
        // The provider scopes the model to this activity, so repeated calls return the same
        // instance.
        return new ViewModelProvider(this).get(ResPreviewViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Follows the device sensor in either orientation; onConfigurationChanged then hides the
        // chrome in landscape on non-pad devices.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        showBack();
        context = ResPreviewActivity.this;
        // Read before prepareFileLocation, because the refreshData call inside it fetches
        // dataBeans.get(currentIndex), not necessarily item 0.
        currentIndex = getIntent().getIntExtra("resPosition", 0);
        dataBeans = (List<DataBean>) getIntent().getSerializableExtra("dataBeans");
        mode = getIntent().getIntExtra("type", 0);
        getIntent().getStringExtra("name");
        exercisesPageInfo = (ExercisesPageInfo) getIntent().getSerializableExtra("info");
        shareType = getIntent().getStringExtra("shareType");
        online = getIntent().getBooleanExtra("online", false);
        // Only nonzero modes touch the server: prepareFileLocation copies the first URL of a
        // T003/T004 first item into fileLocation and requests content for the current item.
        if (0 != mode) {
            prepareFileLocation(dataBeans.get(0));
        }
        // With a single item there is nothing to step to, so the whole bottom navigation strip is
        // hidden.
        if (1 >= dataBeans.size()) {
            dataBinding.bottom.setVisibility(View.GONE);
        }

        // Must be assigned before showPreviewFragment, which begins a transaction on it;
        // refreshCurrentItem then sets currentBean before the click listeners that read it are
        // attached.
        fragmentManager = getSupportFragmentManager();
        showPreviewFragment(dataBeans.get(currentIndex));
        refreshCurrentItem();
        updateNavigationButtons();
        initObserver();
        initClicks();
    }

    private void showPreviewFragment(DataBean bean) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The title is set before any check, so an item that fails below still shows its name over
        // the previous fragment.
        setTitle(bean.getName());
        // Each branch replaces R.id.content only on success; with an empty URL list a "failed to
        // get resource" toast shows and the previous fragment stays.
        if ("T005".equals(bean.getFileType())) {
            if (StringUtils.isEmpty(bean.getLocationUrl())) {
                Toast.makeText(this, "获取资源失败", Toast.LENGTH_SHORT).show();
                return;
            }
            // If the first URL is not openable, the user gets the external-app prompt and no
            // fragment is shown; otherwise the whole URL list goes to the pager fragment.
            if (!isOpenSupported(bean.getLocationUrl().get(0))) return;

            currentFragment = new ResPreviewImgPagerFragment(bean.getLocationUrl());
            transaction.replace(R.id.content, currentFragment);
            transaction.commit();
        } else if ("T002".equals(bean.getFileType())
                || "T001".equals(bean.getFileType())
                || "T007".equals(bean.getFileType())
                || "T009".equals(bean.getFileType())
                || "T008".equals(bean.getFileType())) {
            // With X5 available, the file fragment takes the bean itself and needs no URL check;
            // otherwise the first URL goes to the HTML fragment, with the flag false because the
            // type here is never T010.
            if (QbSdk.canLoadX5(this)) {
                currentFragment = ResPreviewFileFragment.newInstance(bean, online);
                transaction.replace(R.id.content, currentFragment);
            } else {
                if (StringUtils.isEmpty(bean.getLocationUrl())) {
                    Toast.makeText(this, "获取资源失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                currentFragment = new ResPreviewHtmlFragment(bean.getLocationUrl().get(0), "T010".equals(bean.getFileType()));
                transaction.replace(R.id.content, currentFragment);
            }
            transaction.commit();
        } else if ("T010".equals(bean.getFileType())) {
            if (StringUtils.isEmpty(bean.getLocationUrl())) {
                Toast.makeText(this, "获取资源失败", Toast.LENGTH_SHORT).show();
                return;
            }

            currentFragment = new ResPreviewHtmlFragment(bean.getLocationUrl().get(0), "T010".equals(bean.getFileType()));
            transaction.replace(R.id.content, currentFragment);
            transaction.commit();
        } else if ("T003".equals(bean.getFileType())
                || "T004".equals(bean.getFileType())) {
            if (StringUtils.isEmpty(bean.getLocationUrl())) {
                Toast.makeText(this, "获取资源失败", Toast.LENGTH_SHORT).show();
                return;
            }
            // Prefers a local copy at DOWNLOAD_URL + fileName. Otherwise, with exactly two URLs
            // the second is played (for example [a, b] gives b), and with one, or three or more,
            // the first is played.
            if (!FileUtil.isFileExists(FileUtil.DOWNLOAD_URL + bean.getFileName())) {
                currentFragment = new ResPreviewVideoFragment(StringUtils.getListSize(bean.getLocationUrl()) == 2 ? bean.getLocationUrl().get(1) : bean.getLocationUrl().get(0));
            } else {
                currentFragment = new ResPreviewVideoFragment(FileUtil.DOWNLOAD_URL + bean.getFileName());
            }
            transaction.replace(R.id.content, currentFragment);
            transaction.commit();
        } else {
            // Any other type code falls to the HTML fragment with the first URL, which is shown
            // only when isOpenSupported accepts it.
            if (StringUtils.isEmpty(bean.getLocationUrl())) {
                Toast.makeText(this, "获取资源失败", Toast.LENGTH_SHORT).show();
                return;
            }
            if (isOpenSupported(bean.getLocationUrl().get(0))) {

                currentFragment = new ResPreviewHtmlFragment(bean.getLocationUrl().get(0));
                transaction.replace(R.id.content, currentFragment);
                transaction.commit();
            }
        }
    }

    /**
     * Each ViewClickUtil listener delegates to a handler below; the info button uses a plain
     * listener instead.
     */
    public void initClicks() {
        //上一个
        ViewClickUtil.setOnClick(dataBinding.leftBtn, event -> {
            onPrevClick(event);
        });
        //下一个
        ViewClickUtil.setOnClick(dataBinding.rightBtn, event -> {
            onNextClick(event);
        });
        ViewClickUtil.setOnClick(dataBinding.flowTv, event -> {
            onFavoriteClick(event);
        });
        ViewClickUtil.setOnClick(dataBinding.zanTv, event -> {
            onLikeClick(event);
        });
        ViewClickUtil.setOnClick(dataBinding.commentListTv, event -> {
            onCommentListClick(event);
        });
        ViewClickUtil.setOnClick(dataBinding.pingjiaTv, event -> {
            onCommentClick(event);
        });
        ViewClickUtil.setOnClick(dataBinding.downBtn, event -> {
            onDownloadButtonClick(event);
        });
        dataBinding.btnInfo.setOnClickListener(v -> showInfoDialog());
    }

    /**
     * 查阅时准备文件地址
     */
    private void prepareFileLocation(DataBean data) {
        // Only T003/T004 items get fileLocation set from their first URL; every type then triggers
        // a content fetch.
        if ("T003".equals(data.getFileType())
                || "T004".equals(data.getFileType())) {
            if (!StringUtils.isEmpty(data.getLocationUrl())) {
                data.setFileLocation(data.getLocationUrl().get(0));
            }
        }
        // refreshData reads currentIndex, not data, so the item fetched is the current one.
        refreshData();
    }

    private void updateNavigationButtons() {
        // For example, with 3 items at index 1 both buttons show; at index 2 the right one hides;
        // at index 0 the left one hides.
        if (currentIndex != 0) { //不是第一个
            dataBinding.leftBtn.setVisibility(View.VISIBLE);
        } else {
            dataBinding.leftBtn.setVisibility(View.GONE);
        }
        if (currentIndex < dataBeans.size() - 1) {
            // The right button's label depends on the next item: C007 reads "view exercises",
            // anything else reads "next resource".
            if ("C007".equals(dataBeans.get(currentIndex + 1).getCategory())) {
                dataBinding.rightBtn.setText("查看习题");
            } else {
                dataBinding.rightBtn.setText("下一个资源");
            }
            dataBinding.rightBtn.setVisibility(View.VISIBLE);
        } else {
            dataBinding.rightBtn.setVisibility(View.GONE);
        }
    }

    private void onDownloadClick() {
        if (null == currentFileInfo) return;
        // Acts on the stored finished code: 1 pauses, 2 resumes, 3 opens the file if it exists at
        // DownLoadService.DOWNLOAD_URL + realName and otherwise downloads again, and 4 and 5 start
        // a download; any other code does nothing.
        switch (currentFileInfo.getFinishedCode()) {
            case 1:
                toggleDownload(currentFileInfo, "STOP_CODE");
                break;
            case 2:
                toggleDownload(currentFileInfo, "START_CODE");
                break;
            case 3:
                if (FileUtil.isFileExists(DownLoadService.DOWNLOAD_URL + currentFileInfo.getRealName())) {
                    openFile(currentFileInfo);
                } else {
                    toggleDownload(currentFileInfo, "START_CODE");
                }
                break;
            case 4:
            case 5:
                toggleDownload(currentFileInfo, "START_CODE");
                break;
        }
    }

    private void showInfoDialog() {
        // The dialog describes the first item of the list, not the current one, together with
        // previewBean and mode.
        Dialog dialog = new InfoDialog(this, previewBean, dataBeans.get(0), mode);
        dialog.show();

        // Window attributes are set after show() so the dialog spans the full screen width and
        // height.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtil.getScreenWidth(this);
        lp.height = ScreenUtil.getScreenHeight(this);
        window.setAttributes(lp);
    }

    private void onPrevClick(ClickEvent event) throws Exception {
        // Reachable only while the left button is visible, that is, while currentIndex > 0.
        // previewBean still holds the previous item's state until the fetch returns.
        currentIndex--;
        updateNavigationButtons();
        showPreviewFragment(dataBeans.get(currentIndex));
        refreshCurrentItem();
        if (0 != mode) refreshData();
    }

    private void onNextClick(ClickEvent event) throws Exception {
        // The right button is visible only when a next item exists, so the index stays below
        // dataBeans.size().
        currentIndex++;
        updateNavigationButtons();
        showPreviewFragment(dataBeans.get(currentIndex));
        refreshCurrentItem();
        if (0 != mode) refreshData();
    }

    private void onFavoriteClick(ClickEvent event) throws Exception {
        // With no server state yet, a click always tries to add a favorite.
        if (null != previewBean && "1".equals(previewBean.getFavorites())) {
            cancelFavorite();
        } else {
            collectFavorite();
        }
    }

    private void onLikeClick(ClickEvent event) throws Exception {
        if (null == previewBean) return;
        // likeTime 1 means liked, so the request sends "0" to unlike; any other value sends "1".
        if (1 == previewBean.getLikeTime()) {
            requestLike("0", false);
        } else {
            requestLike("1", true);
        }
    }

    private void onCommentListClick(ClickEvent event) throws Exception {
        ARouter.getInstance().build("/res/resCommentList")
                .withString("userId", GlobalVariable.getInstance().getUser().getUid())
                .withString("sharedId", currentBean.getSharedId())
                .withString("resId", currentBean.getUid())
                .withString("name", currentBean.getName())
                .withString("shareType", shareType)
                .withSerializable("data", currentBean)
                .navigation();
    }

    private void onCommentClick(ClickEvent event) throws Exception {
        // Started for a result with request code 0, which onActivityResult answers with a refetch;
        // the own review is passed as "bean", or null when no server state exists.
        ARouter.getInstance().build("/res/resComment")
                .withString("userId", GlobalVariable.getInstance().getUser().getUid())
                .withString("sharedId", currentBean.getSharedId())
                .withString("resId", currentBean.getUid())
                .withString("resName", currentBean.getName())
                .withSerializable("data", currentBean)
                .withString("shareType", shareType)
                .withSerializable("bean", null == previewBean ? null : previewBean.getMyComment())
                .navigation(ResPreviewActivity.this, 0);
    }

    private void onDownloadButtonClick(ClickEvent event) throws Exception {
        onDownloadClick();
    }

    private void initObserver() {
        viewModel.getLiveDataAddFavorites().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
                if (null != previewBean) {
                    previewBean.setFavorites("1");
                    // The response JSON must carry "faId"; it is stored so cancelFavorite can
                    // later delete this favorite.
                    previewBean.setFaId((String) JsonUtil2.toMap(s).get("faId"));
                }
                // updateActionButton ignores a null bean, so without server state only the toast
                // appears.
                updateActionButton(dataBinding.flowTv, previewBean);
            }
        });

        viewModel.getLiveDataDeleteFavorites().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Toast.makeText(context, "取消收藏成功", Toast.LENGTH_SHORT).show();
                if (null != previewBean) {
                    previewBean.setFavorites("0");
                }
                updateActionButton(dataBinding.flowTv, previewBean);
            }
        });

        viewModel.getLiveDataPostPraise().observe(this, new Observer<LikeResult>() {
            @Override
            public void onChanged(LikeResult result) {
                if (null != previewBean) {
                    // likeState arrives as a string and is stored as an int; 1 makes the button
                    // read "cancel like".
                    previewBean.setLikeTime(Integer.parseInt(result.getLikeState()));
                }
                updateActionButton(dataBinding.zanTv, previewBean);
                Toast.makeText(context, result.isLike() ? "点赞成功" : "取消点赞成功", Toast.LENGTH_SHORT).show();
            }
        });

        viewModel.getLiveDataPostContentData().observe(this, new Observer<ResPreviewBean>() {
            @Override
            public void onChanged(ResPreviewBean data) {
                // Null responses are ignored, so the previous state, possibly from another item,
                // stays shown.
                if (null != data) {
                    previewBean = data;
                    refreshCurrentItem();
                }
            }
        });

    }

    private void cancelFavorite() {
        // Reached only with previewBean non-null and favorites "1"; it uses the faId from the
        // add-favorite observer or from fetched server data.
        viewModel.deleteFavorite(previewBean.getFaId());
    }

    private void collectFavorite() {
        // Items without a sharedId cannot be favorited; a top toast reports no permission and no
        // request is made.
        if (TextUtils.isEmpty(currentBean.getSharedId())) {
            TabToast.showTopMsg(ResPreviewActivity.this, "无权限收藏此资源");
            return;
        }
        viewModel.addFavorite(currentBean);
    }

    private void requestLike(String like, boolean isLike) {
        // like is the value sent: "1" to like, "0" to unlike.
        viewModel.postPraise(currentBean, shareType, like, isLike);
    }

    private void refreshData() {
        // Always fetches for the current index, whatever item the caller holds; the result arrives
        // in the content observer.
        viewModel.postContentData(dataBeans.get(currentIndex), shareType);
    }

    /**
     * Chooses the button by view id; other views and a null bean leave it unchanged. Favorites "1"
     * or likeTime 1 gives the highlighted cancel label, color and icon; otherwise it shows the
     * default label in white.
     */
    private void updateActionButton(TextView tv, ResPreviewBean bean) {
        if (null == bean) return;
        int id = tv.getId();
        if (id == R.id.flowTv) {
            Drawable draw;
            if ("1".equals(bean.getFavorites())) {
                tv.setText("取消收藏");
                tv.setTextColor(getResources().getColor(R.color.maincolor));
                draw = ContextCompat.getDrawable(this, R.drawable.icon_res_qxsc);
            } else {
                tv.setText("收藏");
                tv.setTextColor(getResources().getColor(R.color.white));
                draw = ContextCompat.getDrawable(this, R.drawable.icon_flow);
            }
            // setCompoundDrawables draws with the drawable's bounds, so they are set from its
            // minimum size first.
            draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
            tv.setCompoundDrawables(null, draw, null, null);
        } else if (id == R.id.zanTv) {
            Drawable draw;
            if (1 == bean.getLikeTime()) {
                tv.setText("取消点赞");
                tv.setTextColor(getResources().getColor(R.color.maincolor));
                draw = ContextCompat.getDrawable(this, R.drawable.icon_res_qxdz);
            } else {
                tv.setText("点赞");
                tv.setTextColor(getResources().getColor(R.color.white));
                draw = ContextCompat.getDrawable(this, R.drawable.icon_incense);
            }
            // 这一步必须要做,否则不会显示.
            draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
            tv.setCompoundDrawables(null, draw, null, null);
        }
    }

    private void refreshCurrentItem() {
        currentBean = dataBeans.get(currentIndex);
        int userIdty = GlobalVariable.getInstance().getUser().getIdentity().getIdentity();
        if (ResPreviewActivity.NOT_SHOW_BOTTOM_VIEW_CODE == mode) {
            dataBinding.bottomLayout.setVisibility(View.GONE);
        } else {
            dataBinding.bottomLayout.setVisibility(View.VISIBLE);
        }
        // Identity 2 gets only favorite and download handling and restyles only the favorite
        // button. It returns before the mode checks, so the like and review buttons keep their
        // prior visibility.
        if (2 == userIdty) {
            dataBinding.flowTv.setVisibility(View.VISIBLE);
            dataBinding.downBtn.setVisibility(View.VISIBLE);
            hideFavoriteIfOwner();
            updateDownloadState();
            updateActionButton(dataBinding.flowTv, previewBean);
            return;
        }
        if (ResPreviewActivity.COMMENT_CODE == mode) {
            dataBinding.flowTv.setVisibility(View.VISIBLE);
            dataBinding.zanTv.setVisibility(View.VISIBLE);
            dataBinding.commentListTv.setVisibility(View.VISIBLE);
            dataBinding.pingjiaTv.setVisibility(View.VISIBLE);
        } else {
            dataBinding.flowTv.setVisibility(View.GONE);
            dataBinding.zanTv.setVisibility(View.GONE);
            dataBinding.commentListTv.setVisibility(View.GONE);
            dataBinding.pingjiaTv.setVisibility(View.GONE);
        }
        dataBinding.downBtn.setVisibility(View.VISIBLE);
        // Runs after flowTv is made visible so the owner check can hide it again.
        hideFavoriteIfOwner();
        updateDownloadState();

        if (null != previewBean) {
            updateActionButton(dataBinding.flowTv, previewBean);
            updateActionButton(dataBinding.zanTv, previewBean);

            // The label switches to "edit review" when the server reports an existing review.
            if (null != previewBean.getMyComment()) {
                dataBinding.pingjiaTv.setText("修改评价");
            }
        }
    }

    private void updateDownloadState() {
        // T010 items never offer download; clearing currentFileInfo makes onDownloadClick return
        // at once.
        if (!currentBean.getFileType().equals("T010")) { //html文件资源隐藏下载按钮
            dataBinding.downBtn.setVisibility(View.VISIBLE);
            // Without a uid there is no record key, so the whole bottom bar is hidden and
            // currentFileInfo keeps its previous value.
            if (TextUtils.isEmpty(currentBean.getUid())) {
                dataBinding.bottomLayout.setVisibility(View.GONE);
                return;
            }

            // Looks up the stored record by uid and creates one when missing, tagged with the
            // subject name and id from GlobalVariable.resourceId, or empty strings if it is unset.
            if (null == (currentFileInfo = DownLoadUtil.findSQLFileInfo(currentBean.getUid()))) {//不存在  即添加
                String subjectName = "", subjectId = "";
                if(GlobalVariable.resourceId != null){
                    subjectName =  GlobalVariable.resourceId.getSubjectName();
                    subjectId =  GlobalVariable.resourceId.getContent();
                }
                currentFileInfo = DownLoadUtil.setNewFileInfo(context, currentBean, subjectName,subjectId);

            }
        } else {
            dataBinding.downBtn.setVisibility(View.GONE);
            currentFileInfo = null;
        }
        if (null != currentFileInfo) {
            dataBinding.downBtn.setVisibility(View.VISIBLE);
            // Button labels: 1 shows pause, 2 shows resume, 3 shows "view" if the file exists at
            // FileUtil.DOWNLOAD_URL + realName and "download" otherwise, and 4 and 5 show
            // "download"; other codes keep the old label.
            switch (currentFileInfo.getFinishedCode()) {
                case 1:
                    showPauseButton();
                    break;
                case 2:
                    showResumeButton();
                    break;
                case 3:
                    if (FileUtil.isFileExists(FileUtil.DOWNLOAD_URL + currentFileInfo.getRealName())) {
                        dataBinding.downBtn.setText("查看");
                    } else {
                        dataBinding.downBtn.setText("下载");
                    }
                    break;
                case 4:
                case 5:
                    dataBinding.downBtn.setText("下载");
                    break;
            }
        } else {
            dataBinding.downBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the comment screen (request code 0) trigger a reload. refreshData
        // refetches for the current item in the list.
        if (0 == requestCode && RESULT_OK == resultCode) {
            refreshData();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pads keep the nav bar and the bottom strip in every orientation.
        if (StringUtils.isPad(this)) {
            return;
        }
        int orientation = newConfig.orientation;
        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            this.findViewById(R.id.nav_bar).setVisibility(View.GONE);
            dataBinding.bottom.setVisibility(View.GONE);
        } else {
            this.findViewById(R.id.nav_bar).setVisibility(View.VISIBLE);
            // In portrait the bottom strip returns only if a navigation or info button is visible;
            // for example, a single-item list with a hidden info button keeps it hidden.
            if (View.VISIBLE == dataBinding.leftBtn.getVisibility()
                    || View.VISIBLE == dataBinding.rightBtn.getVisibility()
                    || View.VISIBLE == dataBinding.btnInfo.getVisibility()) {
                dataBinding.bottom.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 资源创建者不显示收藏按钮
     */
    private void hideFavoriteIfOwner() {
        if (null != currentBean) {
            // Compares the current user's uid with the item's creator; a match hides the favorite
            // button.
            if (GlobalVariable.getInstance().getUser().getUid().equals(currentBean.getCreator())) {
                dataBinding.flowTv.setVisibility(View.GONE);
            }
        }
    }


    private boolean isOpenSupported(String link) {
        // Accepted links return true with no side effects. Rejected ones reveal R.id.text, show a
        // "preview not supported" toast and ask whether to open the link externally; the caller
        // then skips the fragment.
        if (StringUtils.isOpen(link)) {
            return true;
        }
        findViewById(R.id.text).setVisibility(View.VISIBLE);
        Toast.makeText(this, "不支持此类型文件在线预览", Toast.LENGTH_SHORT).show();
        DialogUtil.show("提示", "不支持在线预览的类型，是否用外部应用打开？", "确定", "取消", this, (dialog, which) -> {
            openInExternalApp(link, dialog, which);
        }, null);
        return false;
    }

    private void openInExternalApp(String link, DialogInterface dialog, int which) {
        // ACTION_VIEW hands the raw link to whichever installed app handles it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static listener holds callbacks that touch this activity's binding, so it is cleared
        // to stop callbacks after destroy.
        DownLoadUtil.downloadListener = null;
    }

    /**
     * 更新按钮状态
     */
    private void showResumeButton() {
        dataBinding.downBtn.setText("继续");
        Drawable img = ContextCompat.getDrawable(this, R.drawable.icon_download);
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        dataBinding.downBtn.setCompoundDrawables(null, img, null, null);
    }

    /**
     * 更新按钮状态
     */
    private void showPauseButton() {
        dataBinding.downBtn.setText("暂停");
        Drawable img = ContextCompat.getDrawable(this, R.drawable.icon_download_pause);
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        dataBinding.downBtn.setCompoundDrawables(null, img, null, null);
    }


    private void toggleDownload(FileInfo fileInfo, String code) {
        // Each call replaces the single static listener: completion sets "view", an error resets
        // to "download" with a toast, and a pause shows the resume button.
        DownLoadUtil.downloadListener = new DownListener.DownloadListener() {

            @Override
            public void completed() {
                dataBinding.downBtn.setText("查看");
            }

            @Override
            public void error() {
                dataBinding.downBtn.setText("下载");
                ToastUtil.show("下载失败", ResPreviewActivity.this);
            }

            @Override
            public void paused() {
                showResumeButton();
            }
        };
        // START_CODE asks for confirmation before starting and switching to the pause button; any
        // other code stops the task by resId at once.
        if (code.equals("START_CODE")) {
            new ConfirmDialog(context, "下载") {
                @Override
                public void onConfirm(boolean flag) {
                    if (flag) {
                        DownLoadUtil.startDown(context, fileInfo);
                        showPauseButton();
                    }
                }
            };
        } else {

            DownLoadUtil.stopDown(context, fileInfo.getResId());//取消任务
            showResumeButton();
        }

    }

    public void openFile(FileInfo fileInfo) {
        // Opens from the same directory that updateDownloadState checks for code 3.
        FileUtil.openFile(ResPreviewActivity.this, FileUtil.DOWNLOAD_URL + fileInfo.getRealName());
    }

    /**
     * beans must be an ArrayList at runtime because of the cast; shareType and online are not set,
     * so onCreate reads null and false.
     */
    public static void start(Context context, int resPosition, int position, List<DataBean> beans, int type, ExercisesPageInfo mExercisesPageInfo) {
        Intent intent = new Intent(context, ResPreviewActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("resPosition", resPosition);
        intent.putExtra("dataBeans", (ArrayList) beans);
        intent.putExtra("type", type);
        intent.putExtra("info", mExercisesPageInfo);
        context.startActivity(intent);
    }

    /**
     * Same as the overload above, plus the "name" extra.
     */
    public static void start(Context context, String name, int resPosition, int position, List<DataBean> beans, int type, ExercisesPageInfo mExercisesPageInfo) {
        Intent intent = new Intent(context, ResPreviewActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("name", name);
        intent.putExtra("resPosition", resPosition);
        intent.putExtra("dataBeans", (ArrayList) beans);
        intent.putExtra("type", type);
        intent.putExtra("info", mExercisesPageInfo);
        context.startActivity(intent);
    }

    /**
     * No resPosition is passed, so viewing starts at index 0; "info" is absent, so
     * exercisesPageInfo stays null.
     */
    public static void start(Context context, int position, List<DataBean> beans, int type) {
        Intent intent = new Intent(context, ResPreviewActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("dataBeans", (ArrayList) beans);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
