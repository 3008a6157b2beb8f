/*
 * Lists the document files found on storage for selection and upload, grouped by file type in an
 * expandable list. A background thread scans location loc with FileUtil and keeps files larger
 * than zero bytes in docs. Then, on the UI thread, docs is split into the paired lists groupTitles
 * and groups, which DocumentExpandAdapter renders. Tapping a row opens the file, and its checkbox
 * toggles the row in the inherited selectedFiles and refreshes the upload bar. Starting an upload
 * or an external clear unticks every row.
 */
package com.almevel.res.uploadres;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.almevel.base.bean.UploadResInfo;
import com.almevel.base.util.FileUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.base.view.Loading;
import com.almevel.res.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.almevel.res.adapter.DocumentExpandAdapter;

public class DocumentFragment extends BaseSelectedResFragment {
    public ExpandableListView expandListView;
    public Button uploadButton;
    public TextView uploadCountText;
    public RelativeLayout uploadLayout;

    /**
     * Checked by the load thread before scanning and by updateViews before binding results;
     * loadDocs resets it to false for each new load.
     */
    private boolean loadAborted;
    /**
     * Kept so setUserVisibleHint can avoid starting a second scan while this thread is still
     * alive.
     */
    private Thread loadThread;
    private Loading loading;
    private DocumentExpandAdapter adapter;
    /**
     * groupTitles.get(i) titles groups.get(i). The adapter is built over these same list
     * instances, so they are filled in place and shown through notifyDataSetChanged.
     */
    private final List<String> groupTitles = new ArrayList<>();
    private final List<List<UploadResInfo>> groups = new ArrayList<>();
    private final List<UploadResInfo> docs = new ArrayList<>();

    /**
     * Buckets docs by file type, ignoring case, in the fixed order word, ppt, excel, pdf, txt; a
     * doc of any other type goes into no group. Each non-empty bucket is appended with its first
     * member's own type string as title. For example, two PDFs and one Word file give the Word
     * group at index 0 and the PDF group at index 1. With docs empty nothing is appended.
     */
    private void groupByFileType() {
        if (docs.size() <= 0) {
            return;
        }
        List<UploadResInfo> wordList = new ArrayList<>();
        List<UploadResInfo> pptList = new ArrayList<>();
        List<UploadResInfo> excelList = new ArrayList<>();
        List<UploadResInfo> pdfList = new ArrayList<>();
        List<UploadResInfo> txtList = new ArrayList<>();

        for (UploadResInfo doc : docs) {
            // getFileType() is dereferenced here, so each scanned doc needs a non-null type.
            if (doc.getFileType().equalsIgnoreCase("word")) {
                wordList.add(doc);
            } else if (doc.getFileType().equalsIgnoreCase("ppt")) {
                pptList.add(doc);
            } else if (doc.getFileType().equalsIgnoreCase("excel")) {
                excelList.add(doc);
            } else if (doc.getFileType().equalsIgnoreCase("pdf")) {
                pdfList.add(doc);
            } else if (doc.getFileType().equalsIgnoreCase("txt")) {
                txtList.add(doc);
            }
        }

        if (wordList.size() > 0) {
            groupTitles.add(wordList.get(0).getFileType());
            groups.add(wordList);
        }
        if (pptList.size() > 0) {
            groupTitles.add(pptList.get(0).getFileType());
            groups.add(pptList);
        }
        if (excelList.size() > 0) {
            groupTitles.add(excelList.get(0).getFileType());
            groups.add(excelList);
        }
        if (pdfList.size() > 0) {
            groupTitles.add(pdfList.get(0).getFileType());
            groups.add(pdfList);
        }
        if (txtList.size() > 0) {
            groupTitles.add(txtList.get(0).getFileType());
            groups.add(txtList);
        }
    }

    /**
     * When clickable, the label shows the size of selectedFiles (three ticked rows show "3"), the
     * bar takes the enabled colour and taps go to startUpload. Otherwise the label is hidden and
     * the listener removed, so the grey bar ignores taps.
     */
    private void updateUploadButton(boolean clickable) {
        if (clickable) {
            uploadCountText.setVisibility(View.VISIBLE);
            uploadCountText.setText(String.format(Locale.getDefault(), "%d", selectedFiles.size()));
            uploadLayout.setBackgroundResource(R.color.app_list_item_btn_open_color);
            uploadLayout.setClickable(true);
            uploadLayout.setOnClickListener(view -> onUploadClick(view));
        } else {
            uploadCountText.setVisibility(View.GONE);
            uploadCountText.setText("");
            uploadLayout.setBackgroundResource(R.color.can_not_click);
            uploadLayout.setClickable(false);
            uploadLayout.setOnClickListener(null);
        }
    }

    /**
     * Tolerates a dialog that was never created or is already closed, so onStop,
     * setUserVisibleHint and both load paths can all call it.
     */
    private void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    /**
     * docs is emptied and the dialog shown on the calling thread before the worker starts, so the
     * worker only ever adds to an empty list.
     */
    private void loadDocs() {
        loadAborted = false;
        docs.clear();
        loading = Loading.show(null, getActivity(), "");

        loadThread = new Thread() {
            @Override
            public void run() {
                super.run();
                // If the fragment was hidden between loadDocs and the thread starting, the scan is
                // skipped altogether.
                if (loadAborted) {
                    dismissLoading();
                    return;
                }

                // The scan and the per-file size checks run here, off the UI thread.
                List<UploadResInfo> tempDocs = FileUtil.findAllDocFiles(getContext(), loc);
                // 过滤掉大小等于0的文件
                addNonEmptyDocs(tempDocs);

                // The fragment may have been detached during the scan; the results then stay in
                // docs, but no view update is posted.
                if (getActivity() == null)
                    return;

                // Grouping and adapter updates must run on the UI thread, since the adapter reads
                // groupTitles and groups there.
                getActivity().runOnUiThread(() -> updateViews());
            }

            /**
             * 更新视图
             */
            private void updateViews() {
                dismissLoading();
                // 按文件类型分组
                groupByFileType();
                // Grouping has already run even when aborted, so the adapter is still notified to
                // stay in step with its lists; only the empty-view and expand steps are skipped.
                if (loadAborted) {
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    return;
                }

                // No document passed the size filter, so the empty view added in onCreateView is
                // shown instead.
                if (docs.size() <= 0) {
                    expandListView.setEmptyView(emptyView);
                } else {
                    // The adapter is normally created in onCreateView; this branch builds one over
                    // the same lists if it is missing.
                    if (adapter == null) {
                        adapter = new DocumentExpandAdapter(getActivity(), groupTitles, groups);
                        expandListView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    // Opening group 0 triggers the expand listener, which collapses every other
                    // group.
                    expandListView.expandGroup(0);
                }
            }
        };
        loadThread.start();
    }

    private void initViews(View rootView) {
        expandListView = (ExpandableListView) rootView.findViewById(R.id.select_res_expand_list);
        uploadButton = (Button) rootView.findViewById(R.id.select_res_doc_upload_btn);
        uploadCountText = (TextView) rootView.findViewById(R.id.select_res_doc_upload_count_tv);
        uploadLayout = (RelativeLayout) rootView.findViewById(R.id.select_res_doc_upload_layout);
    }

    private void onUploadClick(View view) {
        startUpload();
    }

    /**
     * Keeps at most one group open: on each expand, every index except the expanded one is
     * collapsed.
     */
    private void collapseOtherGroups(int groupPosition) {
        for (int index = 0; index < groupTitles.size(); ++index) {
            if (groupPosition == index)
                continue;
            expandListView.collapseGroup(index);
        }
    }

    /**
     * 文档列表子项点击事件
     */
    private boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // groupPosition indexes groups in the order groupByFileType appended them; childPosition
        // indexes within that group.
        UploadResInfo doc = groups.get(groupPosition).get(childPosition);
        openFile(doc);
        // Returning false reports the click as not consumed.
        return false;
    }

    private void onChildCheckClick(int groupPosition, int childPosition) {
        UploadResInfo doc = groups.get(groupPosition).get(childPosition);
        toggleSelection(doc);
    }

    private void openFile(UploadResInfo doc) {
        FileUtil.openFile(getActivity(), doc.getFilePath());
    }

    /**
     * Unticks each doc in every group and greys out the upload bar; selectedFiles is emptied
     * separately, by clearSelected in startUpload.
     */
    private void clearSelection() {
        for (int groupIndex = 0; groupIndex < groupTitles.size(); groupIndex++) {
            List<UploadResInfo> childDoc = groups.get(groupIndex);
            for (UploadResInfo doc : childDoc) {
                doc.setSelected(false);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        updateUploadButton(false);
    }

    /**
     * The doc's flag and selectedFiles are flipped together through addSelected or removeSelected,
     * and the bar stays enabled while any file remains selected. It needs adapter, so it only runs
     * after onCreateView.
     */
    private void toggleSelection(UploadResInfo doc) {
        if (doc.isSelected()) {
            doc.setSelected(false);
            removeSelected(doc);
        } else {
            doc.setSelected(true);
            addSelected(doc);
        }
        adapter.notifyDataSetChanged();
        updateUploadButton(!StringUtils.isEmpty(selectedFiles));
    }

    /**
     * 绑定事件
     */
    private void bindListeners() {
        // 打开某一项的时候关闭其它项
        expandListView.setOnGroupExpandListener(groupPosition -> collapseOtherGroups(groupPosition));

        // 子项点击事件
        expandListView.setOnChildClickListener((expandableListView, view, groupPosition, childPosition, id) -> onChildClick(expandableListView, view, groupPosition, childPosition, id));

        // 子项选中复选框事件
        adapter.setOnChildCheckListener((groupPosition, childPosition) -> onChildCheckClick(groupPosition, childPosition));
    }

    /**
     * 添加非空文件
     */
    private void addNonEmptyDocs(List<UploadResInfo> newDocs) {
        for (UploadResInfo doc : newDocs) {
            long size = FileUtil.getFileSize(doc.getFilePath());
            // Only strictly positive sizes pass, so a 0-byte file found by the scan never reaches
            // docs.
            if (size > 0) {
                docs.add(doc);
            }
        }
    }

    @Override
    public void startUpload() {
        // The base upload runs first, with the current selection; only after it are the selection
        // list and the row ticks cleared.
        super.startUpload();

        clearSelected();
        clearSelection();
    }

    @Override
    public void onCleared(int uploadType) {
        super.onCleared(uploadType);
        // Once the base class has handled the clear, the row ticks and the upload bar are reset to
        // match.
        clearSelection();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.res_fragment_document, container, false);
        initViews(rootView);

        // Added to the list's parent so that setEmptyView can show it in the same layout.
        emptyView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_view, null);
        // The adapter is bound before any load, and bindListeners below needs it to be non-null.
        adapter = new DocumentExpandAdapter(getActivity(), groupTitles, groups);
        expandListView.setAdapter(adapter);
        ((ViewGroup) expandListView.getParent()).addView(emptyView);

        // A recreated view that still holds docs keeps them instead of rescanning.
        if (StringUtils.isEmpty(docs)) {
            loadDocs();
        }

        updateUploadButton(false);
        bindListeners();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A dialog still showing is closed when the fragment stops.
        dismissLoading();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible with no docs starts a load, but only while attached to an activity and
        // no scan is already running. In
        // every other case, whether hidden or visible with docs already loaded, loadAborted is set
        // so that a pending scan skips its work or its view update.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && StringUtils.isEmpty(docs)) {
            if (getActivity() != null && (loadThread == null || !loadThread.isAlive())) {
                loadDocs();
            }
        } else {
            loadAborted = true;
            dismissLoading();
        }
    }
}
