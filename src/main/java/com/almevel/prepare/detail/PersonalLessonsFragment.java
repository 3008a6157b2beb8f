/*
 * Lists a lesson's personal images, lets the user add more from a gallery picker or the camera,
 * previews one on tap and deletes one after a long press. New images arrive through
 * onActivityResult, are filtered against uploadedFiles, shrunk and sent to
 * LessonsViewModel.uploadFiles. The view model's upload, load and delete results return through
 * LiveData observers that edit uploadedFiles and refresh the adapter, so that list is the single
 * state shared by the adapter, the picker and the delete-by-position path. onViewCreated registers
 * observers and starts the first load only once per fragment instance, but rebuilds the adapter
 * and listeners for every new view.
 */
package com.almevel.prepare.detail;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmFragment;
import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.PersonalLessonsBean;
import com.almevel.base.bean.UploadResInfo;
import com.almevel.base.bean.User;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.PictureUtil;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.mumuview.view.CameraActivity;
import com.almevel.mumuview.view.selectimg.SelectImgActivity;
import com.almevel.prepare.R;
import com.almevel.prepare.databinding.PrepareFragmentPersonalLessonsBinding;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.almevel.comm.util.ToastUtil;
import com.almevel.res.adapter.UploadResAdapter;
import com.hjq.permissions.XXPermissions;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.permissions.OnPermissionCallback;
import com.cjt2325.cameralibrary.JCameraView;

public class PersonalLessonsFragment extends BaseMvvmFragment<PrepareFragmentPersonalLessonsBinding,LessonsViewModel> implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Each request code routes one branch of onActivityResult: gallery picks use
     * selectImgRequestCode, camera captures use cameraRequestCode.
     */
    private final int selectImgRequestCode = 1893;
    private final int cameraRequestCode = 837;

    private UploadResAdapter adapter;
    /**
     * The same list object is handed to UploadResAdapter and to SelectImgActivity; it is edited in
     * place here and each edit is followed by notifyDataSetChanged.
     */
    private final List<UploadResInfo> uploadedFiles = new ArrayList<>();
    private String lessonId;
    private User user;
    /**
     * Guards the one-time setup in onViewCreated; it stays true for the life of this fragment
     * instance.
     */
    private boolean loaded;

    /**
     * 转成显示用的数据对象
     */
    private List<UploadResInfo> toUploadResInfos(List<PersonalLessonsBean> data) {
        // The server id becomes fileId, used later for deletion, and absoluteUrl becomes filePath,
        // which the duplicate filter and the preview both read.
        List<UploadResInfo> list = new ArrayList<>();
        for(PersonalLessonsBean item: data ){
            UploadResInfo info = new UploadResInfo();
            info.setFileName(item.getFileName());
            info.setFileId(item.getId());
            info.setFilePath(item.getAbsoluteUrl());
            info.setSize(item.getSize());
            list.add(info);
        }
        return list;
    }

    @Override
    public LessonsViewModel getViewModel() {
        return new ViewModelProvider(this).get(LessonsViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.prepare_fragment_personal_lessons;
    }

    @Override
    public void onActivityResult(int requestcode, int resultcode, Intent data) {
        // The gallery branch requires RESULT_OK and a non-empty "imgs" list; the camera branch
        // below accepts only result code 1.
        if (requestcode == selectImgRequestCode && resultcode == Activity.RESULT_OK) {
            List<UploadResInfo> addFiles = (List<UploadResInfo>) data.getSerializableExtra("imgs");
            if (addFiles != null && addFiles.size() > 0) {
                uploadNewImages(addFiles);
            }
        }
        if (requestcode == cameraRequestCode&& resultcode == 1) {
            UploadResInfo imgInfo = (UploadResInfo) data.getSerializableExtra("UploadResInfo");
            // With 8 images already listed the captured one is uploaded, reaching 9; with 9 it is
            // dropped and a toast is shown.
            if (uploadedFiles.size() < 9) {
                List<UploadResInfo> resInfoList = new ArrayList<>();
                resInfoList.add(imgInfo);
                uploadNewImages(resInfoList);
            } else {
                Toast.makeText(getContext(), "最多只能选择9张图片,最多只能上传9张图片", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void launchCamera() {
        Intent intent = new Intent(getContext(), CameraActivity.class);
        intent.putExtra("features", JCameraView.BUTTON_STATE_ONLY_CAPTURE);
        startActivityForResult(intent, cameraRequestCode);
    }

    public void addImage(){
        showImageChooser();
    }

    /**
     * 显示图片选择器
     */
    private void showImageChooser() {
        // The 9-image limit is checked before the chooser opens, so neither the camera nor the
        // gallery is offered once the list is full.
        if (uploadedFiles.size() >= 9) {
            Toast.makeText(getContext(), "图片最多选择9张", Toast.LENGTH_SHORT).show();
            return;
        }

        final Dialog dialog = new Dialog(getContext(), R.style.Transparent2);
        dialog.setCanceledOnTouchOutside(true);
        View view = View.inflate(getContext(), R.layout.layout_selectheader, null);
        view.setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.camare).setOnClickListener(v -> {
            checkCameraPermission();
            dialog.dismiss();
        });
        view.findViewById(R.id.select).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), SelectImgActivity.class);
            // The current uploads go to the picker as "datas"; ArrayList is Serializable, so the
            // cast holds.
            intent.putExtra("datas", (Serializable) uploadedFiles);
            startActivityForResult(intent, selectImgRequestCode);
            dialog.dismiss();
        });
        dialog.setContentView(view);
        dialog.show();
    }

    private void checkCameraPermission() {
        // With CAMERA granted the camera opens at once; otherwise an explanation dialog comes
        // first and only its confirm button starts the system request.
        boolean hasPermission = XXPermissions.isGranted(activity, Manifest.permission.CAMERA);
        if (!hasPermission) {
            String permissionMessage = "为了能使用相机功能获取图片，请您允许\"" + PropertiesUtil.appName + "\"向您获取\"相机\"权限！";
            DialogUtil.showCheckPermissionDialog(activity, "权限申请",
                    permissionMessage, "允许", "拒绝",
                    v -> requestCameraPermission());
        } else {
            launchCamera();
        }
    }

    private void requestCameraPermission() {
        XXPermissions.with(PersonalLessonsFragment.this)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean isAll) {
                        launchCamera();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean isDoNotAsk) {
                        // isDoNotAsk means the system will not prompt again, so the only route
                        // left is the app details settings page, addressed by
                        // PropertiesUtil.PROCESS_NAME as the package.
                        if (isDoNotAsk) {
                            String message = "为了能使用相机功能获取图片，请前往设置-应用-" + PropertiesUtil.appName + "-权限中打开相机权限，否则功能无法正常运行！";
                            DialogUtil.showCheckPermissionDialog(activity, "权限提示",
                                    message, "去设置", v -> openAppSettings(v));
                        } else {
                            ToastUtil.show("您已拒绝了相机权限");
                        }
                    }

                    private void openAppSettings(View v) {
                        try {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", PropertiesUtil.PROCESS_NAME, null));
                            startActivity(intent);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 刷新完成
     */
    private void hideRefreshing() {
        // Only stops the spinner when it is showing, so calling this after a load that was not
        // pull-started does nothing.
        if (dataBinding.refreshLayout.isRefreshing()) {
            dataBinding.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * 删除上传的图片
     */
    private void deleteFile(int position) {
        // The list position travels with the file ID; onDeleteSuccess later removes whatever index
        // the view model reports back, so it refers to the list as it stood when the delete
        // started.
        viewModel.deleteFile(position, user.getUid(), uploadedFiles.get(position).getFileId());
    }


    /**
     * 加载列表数据
     */
    private void loadLessons(boolean cache) {
        viewModel.loadLessons(lessonId, cache);
    }

    /**
     * 上传图片
     */
    private void uploadNewImages(List<UploadResInfo> list) {

        // 过滤掉已上传过的图片
        for (int i = 0; i < list.size(); i++) {
            UploadResInfo picked = list.get(i);
            for (int j = 0; j < uploadedFiles.size(); j++) {
                UploadResInfo uploaded = uploadedFiles.get(j);
                if (picked.getFilePath().equals(uploaded.getFilePath())) {
                    list.remove(picked);
                    i--;
                }
            }
        }

        // When every picked image was already uploaded, no upload request is made.
        if (list.size() == 0) {
            return;
        }

        // 上传
        viewModel.uploadFiles(lessonId, getSmallFiles(list));
    }

    /**
     * 获取文件对象（缩小到指定尺寸）
     */
    private ArrayList<File> getSmallFiles(List<UploadResInfo> list) {
        // Null or missing files are skipped, so fewer files than picked can be uploaded; each one
        // kept is replaced by PictureUtil.getSmallFile's result.
        List<File> files = StringUtils.getFilesByUploadResInfo(list);
        ArrayList<File> small = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            if (file != null && file.exists()) {
                small.add(PictureUtil.getSmallFile(file));
            }
        }
        return small;
    }

    private void initList() {
        // ListView下拉刷新
        dataBinding.refreshLayout.setColorSchemeResources(R.color.blue);
        // 24dp is converted to pixels for the current display, e.g. 72px at density 3.0, and used
        // as the spinner's end offset.
        int viewOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        dataBinding.refreshLayout.setProgressViewOffset(false, 0, viewOffset);

        // The error view takes the list's place whenever the adapter reports no items.
        dataBinding.fragmentPersonalLessonsListView.setEmptyView(dataBinding.errorEv);

        // A new adapter is made for each view but wraps the same uploadedFiles, so rows survive
        // view recreation.
        adapter = new UploadResAdapter(getContext(), uploadedFiles);
        dataBinding.fragmentPersonalLessonsListView.setAdapter(adapter);
    }

    private void initData() {
        // The lesson ID comes from the host activity's "lid" extra and the user from the global
        // holder; deleteFile later reads the user's uid.
        lessonId = getActivity().getIntent().getStringExtra("lid");
        user = GlobalVariable.getInstance().getUser();
        loadLessons(true);
    }

    private void setListeners() {
        dataBinding.fragmentPersonalLessonsListView.setOnItemClickListener(this);
        dataBinding.fragmentPersonalLessonsListView.setOnItemLongClickListener(this);
        dataBinding.refreshLayout.setOnRefreshListener(this);
    }

    private void observeViewModel() {
        // The observers are bound to the fragment, registered once, and deliver to whichever view
        // it has; a new view does not get the last results again.
        viewModel.getUploadResult().observe(this, this::onUploadSuccess);
        viewModel.getLessons().observe(this, this::onLessonsLoaded);
        viewModel.getDeleteResult().observe(this, this::onDeleteSuccess);
    }

    /**
     * Results from an upload are appended rather than reloaded; an empty or null result still
     * shows the success toast but changes nothing.
     */
    private void onUploadSuccess(ArrayList<PersonalLessonsBean> data) {
        Toast.makeText(getContext(), "上传成功", Toast.LENGTH_SHORT).show();
        if (data != null && data.size() > 0) {
            List<UploadResInfo> newUploadResInfos = toUploadResInfos(data);
            uploadedFiles.addAll(newUploadResInfos);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A load replaces the whole list, and the adapter is notified even when nothing came back so
     * old rows clear and the empty view shows.
     */
    private void onLessonsLoaded(ArrayList<PersonalLessonsBean> data) {
        uploadedFiles.clear();
        if (data != null && data.size() > 0) {
            List<UploadResInfo> newUploadResInfos = toUploadResInfos(data);
            uploadedFiles.addAll(newUploadResInfos);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A null or out-of-range position still shows the toast and refreshes, but removes nothing;
     * the int cast picks remove by index, not remove by object.
     */
    private void onDeleteSuccess(Integer position) {
        Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
        if (position != null && position >= 0 && position < uploadedFiles.size()) {
            uploadedFiles.remove((int) position);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The clicked row position is used directly as an index into uploadedFiles.
        UploadResInfo info = uploadedFiles.get(position);

        // 构造进入资源预览的数据
        DataBean dataBean = new DataBean();
        List<String> paths = new ArrayList<>();
        paths.add(info.getFilePath());
        dataBean.setLocationUrl(paths);
        dataBean.setName(info.getFileName());
        dataBean.setFileType("T005");

        // A one-item list, so "position" and "resPosition" of 0 always point at the tapped image.
        ArrayList<DataBean> dataBeans = new ArrayList<>();
        dataBeans.add(dataBean);

        // 进入预览界面
        ARouter.getInstance().build("/mumu/resPreview")
                .withInt("position", 0) // 默认展示第一张图
                .withInt("resPosition", 0)
                .withInt("type", 0)
                .withSerializable("dataBeans", dataBeans)
                .withSerializable("info", null)
                .navigation();
    }

    @Override
    public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // 删除上传的图片
        DialogUtil.show("提醒", "是否删除个人教案图片？", "确认", "取消", getActivity(), (dialog, which) -> {
            deleteFile(position);
        }, null);
        return true;
    }

    @Override
    public void onLoadComplete() {
        super.onLoadComplete();
        // Runs after the base class finishes its own load handling, so a pull-to-refresh spinner
        // stops once a load ends.
        hideRefreshing();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the initial load call, with cache still true.
        loadLessons(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 只初始化一次
        if (!loaded) {
            observeViewModel();
            initData();
            loaded = true;
        }
        // A view made again for the kept fragment needs its own adapter and listeners.
        initList();
        setListeners();
    }

    @Override
    public void setView() {
        super.setView();
    }
}
