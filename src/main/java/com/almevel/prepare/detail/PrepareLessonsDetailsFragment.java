/*
 * Shows one lesson's courseware as a draggable grid whose list always ends with two placeholder
 * items, "add" and "camera", and lets the user preview, reorder, add and upload items. The view
 * model does the network work: loadCoursewares answers through showCoursewares, uploads through
 * appendDataBeans, file lookups through openResourcePreview and saves through onSaveSuccess. The
 * host activity switches edit mode through toggleEditMode, and that mode decides which item-click
 * handler the grid uses. Edit and dirty state live in static flags of
 * PrepareLessonsDetailsNewConstant. The activity also owns GlobalVariable.chooseMap and its own
 * static removeMap, which the resource chooser round trip reads and clears.
 */
package com.almevel.prepare.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmFragment;
import com.almevel.base.bean.CoursewareBean;
import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.ResourceId;
import com.almevel.base.bean.User;
import com.almevel.base.util.PictureUtil;
import com.almevel.base.util.PrepareLessonsDetailsNewConstant;
import com.almevel.mumuview.view.ErrorView;
import com.almevel.prepare.R;
import com.almevel.prepare.databinding.PrepareFragmentPrepareLessonsDetailsBinding;
import com.almevel.prepare.reschoose.PrepareLessonsResChooseActivity;
import com.almevel.prepare.view.TwoBtnDragGrid;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import com.almevel.comm.util.CameraPickHelper;
import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.comm.util.LogUtil;

public class PrepareLessonsDetailsFragment extends BaseMvvmFragment<PrepareFragmentPrepareLessonsDetailsBinding, LessonsDetailViewModel> {
    // The last two entries are always the "add" and "camera" placeholder items.
    private final List<CoursewareBean> coursewares = new ArrayList<>();
    public TwoBtnDragGrid gridView;
    public TextView countText;
    public ErrorView errorView;
    private ResourceId resourceId;
    private String title;
    /**
     * Stops a second preview from starting while one is loading. It is cleared when the file
     * lookup fails, 200 ms after navigating to a preview, or at once for the "C007" category.
     */
    private boolean previewing = false;
    private CoursewareGridAdapter adapter;
    private CameraPickHelper picker;
    /**
     * Marks results coming back from PrepareLessonsResChooseActivity. onActivityResult compares
     * its own parameter against this field.
     */
    private final int requestCode = 0x101;
    /**
     * The fragment instance can outlive its view, for example inside the ViewPager. This flag
     * keeps the observers from being registered twice and the list from being reloaded.
     */
    private boolean initialized = false;

    @Override
    public LessonsDetailViewModel getViewModel() {
        // Scoped to this fragment, so every call during the fragment's lifetime returns the same
        // view model instance.
        return new ViewModelProvider(this).get(LessonsDetailViewModel.class);
    }


    /**
     * Switches between edit and preview mode based on the static isShow flag. Nothing happens
     * until showCoursewares has built an adapter. Leaving edit mode saves the order only when
     * isPost shows the list changed, which happens after a pick, a chooser result or an upload
     * trigger.
     */
    public void toggleEditMode(TextView rightTextView) {
        if (adapter == null) {
            return;
        }
        if (!PrepareLessonsDetailsNewConstant.isShow) {
            adapter.setEditMode(true);
            adapter.notifyDataSetChanged();
            PrepareLessonsDetailsNewConstant.isItemShake = true;
            gridView.inEditMode = true;
            gridView.startWobble();
            PrepareLessonsDetailsNewConstant.isShow = true;
            rightTextView.setText("完成");
            bindEditModeClicks();
            // In edit mode the placeholder items must stay reachable even when there is no real
            // courseware, so the empty view is hidden.
            showEmptyState(false);
        } else {
            rightTextView.setText("编辑");
            PrepareLessonsDetailsNewConstant.isShow = false;
            bindPreviewClicks();
            gridView.endDrag();
            gridView.setWobbleInEditMode(false);
            PrepareLessonsDetailsNewConstant.isItemShake = false;
            if (PrepareLessonsDetailsNewConstant.isPost) {
                saveCoursewareOrder();
            }
            // A size of 2 means only the two placeholders remain.
            if (coursewares.size() == 2) {
                showEmptyState(true);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.prepare_fragment_prepare_lessons_details;
    }

    private void initArguments() {
        title = getActivity().getIntent().getStringExtra("title");
        resourceId = (ResourceId) getActivity().getIntent().getSerializableExtra("resourceId");

        // Converts 5 dp to pixels. For example, a density of 3.0 gives 15 px of spacing.
        float density = getResources().getDisplayMetrics().density;
        int spacing = (int) (5 * density);
        gridView.setHorizontalSpacing(spacing);
        gridView.setVerticalSpacing(spacing);
    }

    private void initCameraPicker() {
        // Each tap on "camera" replaces the picker. Both callbacks mark the list dirty and pass
        // what was picked to uploadImages.
        picker = new CameraPickHelper(getActivity(), null, -1) {
            @Override
            public void onFilePicked(File file) {
                super.onFilePicked(file);
                PrepareLessonsDetailsNewConstant.isPost = true;
                LogUtil.log(file.getAbsolutePath());
                List<File> files = new ArrayList<>();
                files.add(file);
                uploadImages(files);
            }

            @Override
            public void onFilesPicked(List<File> files) {
                super.onFilesPicked(files);
                PrepareLessonsDetailsNewConstant.isPost = true;
                LogUtil.log(files.toString());
                uploadImages(files);
            }
        };
    }

    /**
     * Shrinks each file with PictureUtil.getSmallFile and builds a comma-separated list of the
     * shrunk sizes, in the same order as the files. For example, sizes 1200 and 3400 give
     * "1200,3400", with no trailing comma. An empty input sends "" and an empty list.
     */
    private void uploadImages(List<File> files) {
        ArrayList<File> smallFiles = new ArrayList<>();
        StringBuilder fileLengthSb = new StringBuilder();
        for (int i = 0; i < files.size(); i++) {
            File smallFile = PictureUtil.getSmallFile(files.get(i));
            smallFiles.add(smallFile);
            if (i == files.size() - 1) {
                fileLengthSb.append(smallFile.length());
            } else {
                fileLengthSb.append(smallFile.length()).append(",");
            }
        }
        viewModel.uploadResFile(fileLengthSb.toString(), resourceId, smallFiles);
    }


    /**
     * The "pId" extra identifies the lesson. The result arrives through getLiveDataRes into
     * showCoursewares.
     */
    private void loadLessons() {
        String pid = getActivity().getIntent().getStringExtra("pId");
        viewModel.loadCoursewares(pid);
    }

    private void bindEditModeClicks() {
        gridView.setOnItemClickListener((parent, v, position, id) -> onEditItemClick(parent, v, position, id));
    }

    private void bindPreviewClicks() {
        gridView.setOnItemClickListener((parent, v, position, id) -> onPreviewItemClick(parent, v, position, id));
    }

    /**
     * Links each view-model stream to its handler, with this fragment as the lifecycle owner.
     */
    private void observeViewModel() {
        viewModel.getLiveDataRes().observe(this, coursewares -> showCoursewares(coursewares));
        viewModel.getLiveDataResFile().observe(this, fileBean -> openResourcePreview(fileBean));

        viewModel.getLiveDataSavePrepare().observe(this, message -> onSaveSuccess(message));
        viewModel.getLiveDataUploadResFile().observe(this, added -> appendDataBeans(added));
    }

    /**
     * "add" first copies every existing item's non-empty file id into the shared chooseMap, then
     * opens the chooser. onActivityResult later removes these ids again, so only new choices get
     * added.
     */
    private void onEditItemClick(AdapterView<?> parent, View v, int position, long id) {
        if (coursewares.get(position).getName().equals("add")) {
            for (CoursewareBean coursewareBean : coursewares) {
                if (TextUtils.isEmpty(coursewareBean.getResInternalFileId())) {
                    continue;
                }
                DataBean dataBean = new DataBean();
                dataBean.setUid(coursewareBean.getResInternalFileId());
                GlobalVariable.chooseMap.put(coursewareBean.getResInternalFileId(), dataBean);
            }
            Intent intent = new Intent(getContext(), PrepareLessonsResChooseActivity.class);
            intent.putExtra("newTitle", title);
            intent.putExtra("resourceId", resourceId);
            startActivityForResult(intent, requestCode);
        } else if (coursewares.get(position).getName().equals("camera")) {
            initCameraPicker();
        }
    }

    private void onPreviewItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Placeholders do nothing in preview mode.
        if (coursewares.get(position).getName().equals("add") || coursewares.get(position).getName().equals("camera")) {
            return;
        }
        CoursewareBean coursewareBean = coursewares.get(position);
        if (!previewing) {
            previewing = true;
            previewCourseware(coursewareBean);
        }
    }

    /**
     * Replaces the whole list, adds the two placeholders again and builds a fresh adapter. A null
     * list counts as empty. For example, 3 loaded items make a list of 5 and the label "课件内容
     * 3".
     */
    private void showCoursewares(ArrayList<CoursewareBean> coursewares) {
        if (coursewares == null || coursewares.size() == 0) {
            showEmptyState(true);
        } else {
            countText.setText("课件内容    " + coursewares.size());
            showEmptyState(false);
        }
        this.coursewares.clear();
        if (coursewares != null) {
            this.coursewares.addAll(coursewares);
        }
        this.coursewares.add(new CoursewareBean("add", "add"));
        this.coursewares.add(new CoursewareBean("camera", "camera"));
        adapter = new CoursewareGridAdapter(getContext(), this.coursewares, countText);
        gridView.setAdapter(adapter);
        countText.setText(String.format(Locale.getDefault(), "课件内容    %d", this.coursewares.size() - 2));
    }

    private void resetPreviewing() {
        previewing = false;
    }

    /**
     * A null result means the lookup failed, so the gate is reopened. Otherwise the single bean is
     * sent to the preview route as a one-item list at position 0.
     */
    private void openResourcePreview(DataBean dataBean) {
        if (dataBean == null) {
            LogUtil.log("资源预览失败");
            previewing = false;
            return;
        }
        ArrayList<DataBean> dataBeans = new ArrayList<>();
        dataBeans.add(dataBean);
        ARouter.getInstance().build("/mumu/resPreview")
                .withInt("position", 0)
                .withParcelableArrayList("dataBeans", dataBeans)
                .withInt("type", 48)
                .navigation();
        // Taps that arrive within 200 ms of navigating are still blocked by previewing.
        new Handler().postDelayed(() -> resetPreviewing(), 200);
    }

    /**
     * Clears the dirty flag and refreshes the label and empty view from the current list size
     * minus the two placeholders. For example, 4 entries show "课件内容    2".
     */
    private void onSaveSuccess(String message) {
        PrepareLessonsDetailsNewConstant.isPost = false;
        Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
        if (coursewares == null || (coursewares.size() - 2) == 0) {
            countText.setText("课件内容");
            showEmptyState(true);
        } else {
            countText.setText("课件内容    " + (coursewares.size() - 2));
            showEmptyState(false);
        }
    }

    /**
     * Inserts each uploaded bean just before the placeholders, so they stay last. For example, [A,
     * add, camera] plus B becomes [A, B, add, camera]. The bean's uid serves as both id and file
     * id. This method needs the adapter that showCoursewares built.
     */
    private void appendDataBeans(ArrayList<DataBean> added) {
        for (DataBean dataBean : added) {
            CoursewareBean coursewareBean = new CoursewareBean(dataBean.getUid(), dataBean.getName(), dataBean.getCategory(), dataBean.getFileType(), dataBean.getUid());
            coursewares.add(coursewares.size() - 2, coursewareBean);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The "C007" category goes straight to the question preview route using the file id as
     * packageId, so the gate is cleared at once. Any other category asks the view model for file
     * details, and the answer comes back through openResourcePreview.
     */
    private void previewCourseware(CoursewareBean coursewareBean) {
        if ("C007".equals(coursewareBean.getCategory())) {
            ARouter.getInstance().build("/question/preview")
                    .withString("packageId", coursewareBean.getResInternalFileId())
                    .navigation();
            previewing = false;
        } else {
            User user = GlobalVariable.getInstance().getUser();
            viewModel.loadResFile(user.getUid(), coursewareBean.getResInternalFileId());
        }
    }

    // Each item is "id<@_@>category<@_@>sort<@_@>name<@_@>fileType", items joined by commas.
    private void saveCoursewareOrder() {
        // Refuses to save a list holding only the placeholders.
        if (coursewares.size() == 2) {
            Toast.makeText(getContext(), "至少保留一个资源", Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < coursewares.size() - 2; i++) {
            CoursewareBean coursewareBean = coursewares.get(i);
            // Numbers the items 1, 2, … in their current grid order, so the dragged order becomes
            // the saved sort. For example, A then B gives
            // "A<@_@>cat<@_@>1<@_@>…,B<@_@>cat<@_@>2<@_@>…".
            coursewareBean.setSort(i + 1);
            sb.append(coursewareBean.getResInternalFileId());
            sb.append("<@_@>");
            sb.append(coursewareBean.getCategory());
            sb.append("<@_@>");
            sb.append(coursewareBean.getSort());
            sb.append("<@_@>");
            sb.append(coursewareBean.getName());
            sb.append("<@_@>");
            // coursewares.size() - 3 is the index of the last real item, which gets no trailing
            // comma.
            if (i != coursewares.size() - 3) {
                sb.append(coursewareBean.getFileType()).append(",");
            } else {
                sb.append(coursewareBean.getFileType());
            }
        }
        String pid = getActivity().getIntent().getStringExtra("pId");
        viewModel.savePrepare(sb.toString(), pid);
    }

    private void showEmptyState(boolean show) {
        if (show) {
            errorView.setErrorMsg("暂无课件");
            errorView.setVisibility(View.VISIBLE);
        } else {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading and observer registration run once per fragment instance. A later view creation
        // only rebinds the grid.
        initArguments();
        if (!initialized) {
            observeViewModel();
            loadLessons();
            initialized = true;
        } else if (adapter != null) {
            // A recreated view has a new grid, so a fresh adapter is attached over the kept list.
            adapter = new CoursewareGridAdapter(getContext(), coursewares, countText);
            gridView.setAdapter(adapter);
        }
        bindPreviewClicks();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (picker != null) {
            picker.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            if (GlobalVariable.chooseMap == null) {
                LogUtil.log("map为空");
                return;
            }
            if (PrepareLessonsDetailsNewActivity.removeMap.size() != 0) {
                Iterator<CoursewareBean> iterator = coursewares.iterator();
                while (iterator.hasNext()) {
                    CoursewareBean coursewareBean = iterator.next();
                    if (PrepareLessonsDetailsNewActivity.removeMap.containsKey(coursewareBean.getResInternalFileId())) {
                        iterator.remove();
                    }
                }
            }
            // Drop already present items so only newly chosen ones are added.
            for (int i = 0; i < coursewares.size() - 2; i++) {
                GlobalVariable.chooseMap.remove(coursewares.get(i).getResInternalFileId());
            }
            // chooseMap is a HashMap created by the activity, so new items are added in the map's
            // iteration order, not in the order they were chosen.
            for (DataBean dataBean : GlobalVariable.chooseMap.values()) {
                CoursewareBean coursewareBean = new CoursewareBean(dataBean.getUid(), dataBean.getName(), dataBean.getCategory(), dataBean.getFileType(), dataBean.getUid());
                coursewares.add(coursewares.size() - 2, coursewareBean);
            }
            PrepareLessonsDetailsNewConstant.isPost = true;
            adapter = new CoursewareGridAdapter(getContext(), coursewares, countText);
            adapter.setEditMode(true);
            gridView.setAdapter(adapter);
            countText.setText("课件内容    " + (coursewares.size() - 2));
        }
        // Runs for every result code, so each chooser visit starts from empty maps.
        GlobalVariable.chooseMap.clear();
        PrepareLessonsDetailsNewActivity.removeMap.clear();
    }

    @Override
    public void setView() {
        // Attaches the bound views to the public fields that the other methods use.
        gridView = dataBinding.userGridView;
        countText = dataBinding.coursewareNum;
        errorView = dataBinding.errorEv;
    }

}
