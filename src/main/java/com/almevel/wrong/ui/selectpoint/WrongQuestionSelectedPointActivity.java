/*
 * Lets the user pick knowledge points to narrow a wrong-question filter. Filter values arrive as
 * intent extras, become a request map, and go to the view model as either a student or a class
 * point request, chosen by fromType. The observed result is copied into pointList, and each entry
 * is marked checked when ChapterSelectionManager's shared selection holds the same pointId.
 * ChapterSelectedEvent posts refresh the count label and rows. Pressing confirm keeps the edited
 * selection; any other exit rebuilds it from the manager's confirmed points in finish.
 */
package com.almevel.wrong.ui.selectpoint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.WrongQuestionPoint;
import com.almevel.base.util.StringUtils;
import com.almevel.wrong.R;
import com.almevel.wrong.databinding.WrongActivityWrongQuestionSelectedPointBinding;
import com.almevel.wrong.ui.wrongfilter.WrongFilterActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import com.almevel.wrong.util.ChapterSelectedEvent;
import com.almevel.wrong.util.ChapterSelectionManager;
import com.almevel.wrong.ui.adapter.SelectPointAdapter;
import com.almevel.wrong.view.SelectedPointPopup;
import org.greenrobot.eventbus.Subscribe;

public class WrongQuestionSelectedPointActivity extends BaseMvvmActivity<WrongActivityWrongQuestionSelectedPointBinding, SelectPointViewModel> {

    private SelectPointAdapter adapter;
    /**
     * Passed to the adapter in initView, so it is cleared and refilled in place and never
     * reassigned.
     */
    private final List<WrongQuestionPoint> pointList = new ArrayList<>();

    /**
     * Defaults to 0 when the extra is absent; a value other than FROM_CLASS or FROM_STUDENT makes
     * loadPoints build the map but send no request.
     */
    private int fromType;
    private String subjectId;
    private String studentYear;
    private String studyPeriod;
    private String classId;
    private String status;

    public TextView emptyTextView;
    /**
     * Set only by the confirm button and read in finish to decide whether the shared selection is
     * rolled back.
     */
    private boolean confirmed;

    private void readIntentExtras() {
        Intent intent = getIntent();
        fromType = intent.getIntExtra("from_type", 0);
        status = intent.getStringExtra("status");
        subjectId = intent.getStringExtra("subjectId");
        classId = intent.getStringExtra("classId");
        studentYear = intent.getStringExtra("studentYear");
        studyPeriod = intent.getStringExtra("studyPeriod");
    }

    /**
     * All requests carry subjectId, studyYear (filled from studentYear) and studyPeriod. A class
     * request adds classId; a student request adds the signed-in user's uid and status.
     */
    private void loadPoints() {
        Map<String, String> params = new HashMap<>();
        params.put("subjectId", subjectId);
        params.put("studyYear", studentYear);
        params.put("studyPeriod", studyPeriod);
        if (fromType == WrongFilterActivity.FROM_CLASS) {
            params.put("classId", classId);
        } else if (fromType == WrongFilterActivity.FROM_STUDENT) {
            params.put("studentId", GlobalVariable.getInstance().getUser().getUid());
            params.put("status", status);
        }

        if (fromType == WrongFilterActivity.FROM_STUDENT) {
            viewModel.loadStudentPoints(params);
        } else if (fromType == WrongFilterActivity.FROM_CLASS) {
            viewModel.loadClassPoints(params);
        }
    }

    /**
     * Matches by pointId and marks both the freshly loaded object and the stored selected object,
     * stopping at the first match. Nothing happens when the shared selection is empty.
     */
    private void markChecked(WrongQuestionPoint point) {
        if (StringUtils.isEmpty(ChapterSelectionManager.getInstance().getSelectedPoints())) {
            return;
        }
        for (WrongQuestionPoint selected : ChapterSelectionManager.getInstance().getSelectedPoints()) {
            if (selected.getPointId().equals(point.getPointId())) {
                point.setChecked(true);
                selected.setChecked(true);
                break;
            }
        }
    }

    /**
     * An empty result still clears pointList, but only a non-empty one triggers
     * notifyDataSetChanged.
     */
    private void onPointsLoaded(ArrayList<WrongQuestionPoint> list) {
        pointList.clear();
        if (list.size() > 0) {
            pointList.addAll(list);
            for (WrongQuestionPoint point : pointList) {
                markChecked(point);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void onConfirmClick(View view) {
        // Must be set before finish(), which reads it to keep rather than roll back the current
        // selection.
        confirmed = true;
        finish();
    }

    /**
     * Called from the popup when a point is removed there. It unchecks only the matching loaded
     * row by pointId, and the adapter is notified even if no row matches.
     */
    private void uncheckPoint(WrongQuestionPoint point) {
        for (WrongQuestionPoint p : pointList) {
            if (point.getPointId().equals(p.getPointId())) {
                p.setChecked(false);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void showSelectedDialog(View view) {
        SelectedPointPopup dialog = new SelectedPointPopup(this);
        dialog.setOnUncheckListener(point -> uncheckPoint(point));
        dialog.showAt(dataBinding.selectPointNumTv);
    }

    private void bindClickListeners() {
        dataBinding.selectPointSureTv.setOnClickListener(view -> onConfirmClick(view));
        dataBinding.selectPointNumTv.setOnClickListener(view -> showSelectedDialog(view));
    }

    /**
     * The count comes from the shared selection and is shown in orange through HTML, so three
     * selected points render the digit 3 highlighted between the two labels.
     */
    private void updateSelectedText() {
        int size = ChapterSelectionManager.getInstance().getSelectedPoints().size();
        String text = String.format(Locale.getDefault(),
                "已选 <font color=\"#FF6600\">%d</font> 知识点", size);
        dataBinding.selectPointNumTv.setText(Html.fromHtml(text));
    }

    /**
     * The extra keys here must match those read in readIntentExtras.
     */
    public static void start(Activity from, int fromType, String status, String subjectId, String classId,
                             String studentYear, String studyPeriod) {
        Intent intent = new Intent(from, WrongQuestionSelectedPointActivity.class);
        intent.putExtra("from_type", fromType);
        intent.putExtra("status", status);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("classId", classId);
        intent.putExtra("studentYear", studentYear);
        intent.putExtra("studyPeriod", studyPeriod);
        from.startActivity(intent);
    }

    @Override
    public SelectPointViewModel getViewModel() {
        return new ViewModelProvider(this).get(SelectPointViewModel.class);
    }

    private void initObserver() {
        viewModel.getPointList().observe(this, list -> onPointsLoaded(list));
    }

    private void initView() {
        emptyTextView = dataBinding.emptyView.findViewById(R.id.empty_tv);
        emptyTextView.setText("暂无知识点");
        dataBinding.selectPointLv.setEmptyView(dataBinding.emptyView);
        adapter = new SelectPointAdapter(this, pointList);
        dataBinding.selectPointLv.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeSelectedEvent(ChapterSelectedEvent event) {
        updateSelectedText();
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.wrong_activity_wrong_question_selected_point;
    }

    /**
     * The observer and adapter are set up before loadPoints, because onPointsLoaded calls
     * adapter.notifyDataSetChanged and needs the adapter to exist.
     */
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBack();
        setTitle("选择知识点");
        readIntentExtras();
        initObserver();
        initView();
        updateSelectedText();
        loadPoints();
        bindClickListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Not confirmed: restore the selection from the previously confirmed points
        if (!confirmed) {
            // The selected list is emptied and refilled with the confirmed entries, so edits made
            // on this screen are dropped.
            ChapterSelectionManager.getInstance().getSelectedPoints().clear();
            for (WrongQuestionPoint original : ChapterSelectionManager.getInstance().getConfirmedPoints()) {
                ChapterSelectionManager.getInstance().getSelectedPoints().add(original);
            }
        }
    }
}
