/*
 * Lets the user move the resources passed in the intent to another category and, optionally, to
 * another directory node of a book. onCreate binds the buttons and builds the category spinner
 * from a fixed list, starting on the first resource's category. It then asks the view model for
 * the book's chapters, which come back on the "getChapterEvent" bus channel and fill the directory
 * view. Choosing a category or a leaf node re-checks whether submit is enabled, and submit sends
 * the joined uids, the target folder and the category code to the view model. A "moveTop" bus
 * event instead posts an UploadResInfo with id -1 on EventBus and closes the screen.
 */
package com.almevel.res.move;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.DirOrPointBean;
import com.almevel.base.bean.ResourceId;
import com.almevel.base.bean.UploadResInfo;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.StringUtils;
import com.almevel.mumuview.view.dirandpointview.DirAndPointView;
import com.almevel.res.R;
import com.almevel.res.databinding.ResActivityResMoveBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.almevel.comm.util.ClickEvent;
import com.almevel.comm.util.ViewClickUtil;

public class ResMoveLocationActivity extends BaseMvvmActivity<ResActivityResMoveBinding, ResMoveViewModel> {
    /**
     * Folder the resources were in, taken from the intent's ResourceId; it is the move target
     * whenever no leaf node has been picked.
     */
    private String targetDirId;
    /**
     * Node id of the leaf picked in the directory view; it is empty after a selection reset and
     * null before any selection.
     */
    private String selectedNodeId;
    private List<DataBean> beans;
    /**
     * Display names; categoryIds holds the matching codes at the same index, so one spinner index
     * selects both.
     */
    private List<String> categoryNames;
    /**
     * Spinner start position; it stays 0 when the first resource's category matches none of the
     * codes.
     */
    private int selectedCategoryIndex = 0;
    private ResourceId resourceId;
    private String[] categoryIds;
    private List<DirOrPointBean> dirOrPointList;

    @Override
    public ResMoveViewModel getViewModel() {
        return new ViewModelProvider(this).get(ResMoveViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.res_activity_res_move;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        beans = (List<DataBean>) getIntent().getSerializableExtra("beans");
        showBack();
        setTitle("移动到");
        categoryNames = new ArrayList<>();
        dirOrPointList = new ArrayList<>();
        // Must run before initView, which attaches categoryNames to the spinner and selects
        // selectedCategoryIndex.
        initCategories();
        initView();
        resourceId = (ResourceId)getIntent().getSerializableExtra("resourceId");
        if(resourceId != null){
            // The original folder is kept here before the shared object's dirId is cleared, so
            // submit can still fall back to it.
            targetDirId = resourceId.getDirId();
            resourceId.setDirId("");
            loadDirectories(resourceId.getBookId());
        }
        observeChapterEvent();
        observeMoveTop();
    }

    private void observeChapterEvent() {
        LiveDatabus.getInstance().with("getChapterEvent").observe(this, this::onDirsLoaded);
    }

    private void initCategories() {
        if (StringUtils.isEmpty(beans)) {
            return;
        }
        categoryNames.clear();
        categoryNames.add("微课");
        categoryNames.add("教案");
        categoryNames.add("学案");
        categoryNames.add("课件");
        categoryNames.add("素材");
        categoryNames.add("试卷");
        categoryNames.add("其他");
        categoryIds = new String[]{"C001", "C002", "C009", "C003", "C004", "C006", "C008"};
        // Only the first resource's category is checked; the seven codes are distinct, so at most
        // one index matches.
        for (int i = 0; i < categoryIds.length; i++) {
            if (beans.get(0).getCategory().equals(categoryIds[i])) {
                selectedCategoryIndex = i;
            }
        }
    }

    private void loadDirectories(String bookId) {
        viewModel.getChapter(bookId);
    }

    private void onDirsLoaded(Object o) {
        dirOrPointList.clear();
        List<DirOrPointBean> list = (List<DirOrPointBean>) o;
        // The directory view is only given data when the result holds at least one entry.
        if(list != null && list.size()>0){
            dirOrPointList.addAll(list);
            dataBinding.locationDirView.setData(dirOrPointList);
            dataBinding.locationDirView.setTitle(resourceId == null? "" : resourceId.getBookName());

        }
    }

    private void onCancelClicked(ClickEvent e) throws Exception {
        finish();
    }

    private void onConfirmClicked(ClickEvent e) throws Exception {
        submitMove();
    }

    private void onMoveTopEvent(Object o) {
        UploadResInfo uploadResInfo = new UploadResInfo();
        uploadResInfo.setId(-1L);
        EventBus.getDefault().post(uploadResInfo);
        finish();
    }

    private void observeMoveTop() {
        LiveDatabus.getInstance().with("moveTop").observe(this, this::onMoveTopEvent);
    }

    private void updateButtonEnabled() {
        // Enabled when the spinner's category name differs from the first resource's current one,
        // or when a leaf node is selected; e.g. a 教案 resource with 教案 still chosen and no node
        // stays disabled, and switching to 课件 enables it.
        dataBinding.submitButton.setEnabled(!categoryNames.get(dataBinding.locationSpinner.getSelectedIndex()).equals(beans.get(0).getCategoryName()) || !TextUtils.isEmpty(selectedNodeId));
    }

    private void submitMove() {
        // Joins every uid with commas and then drops the trailing one: uids 5 and 7 give "5,7,"
        // and then "5,7".
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < StringUtils.getListSize(beans); i++) {
            ids.append(beans.get(i).getUid());
            ids.append(",");
        }
        if (ids.length() != 0) {
            ids.delete(ids.length() - 1, ids.length());
        }
        // A chosen leaf wins over the original folder; the category code is read from categoryIds
        // at the spinner's index.
        viewModel.moveResource(
                ids.toString(),
                TextUtils.isEmpty(selectedNodeId) ? targetDirId : selectedNodeId,
                categoryIds[dataBinding.locationSpinner.getSelectedIndex()]
        );
    }

    private void init() {
        ViewClickUtil.setOnClick(dataBinding.cancelButton, this::onCancelClicked);
        ViewClickUtil.setOnClick(dataBinding.submitButton, this::onConfirmClicked);
    }

    private void initView() {
        dataBinding.locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                updateButtonEnabled();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        dataBinding.locationSpinner.attachDataSource(categoryNames);
        dataBinding.locationSpinner.setSelectedIndex(selectedCategoryIndex);
        dataBinding.locationDirView.setOnChangListener(new DirAndPointView.OnChangeListener() {
            @Override
            public void onSelectionReset() {
                // After a reset, submit falls back to targetDirId, so the button state depends
                // only on the category choice.
                selectedNodeId = "";
                updateButtonEnabled();
            }

            @Override
            public void onLeafSelected(DirOrPointBean dirOrPointBean) {
                selectedNodeId = dirOrPointBean.getNodeId();
                updateButtonEnabled();
            }
        });
        // Sets the button state once for the starting category, before any user change.
        updateButtonEnabled();
    }
}
