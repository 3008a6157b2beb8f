/*
 * getView binds the parts every row shares and calls bindResult last, so a subclass sees the
 * joined state already set. Whether a row shows as joined is read again from
 * ChapterSelectionManager on each bind, so selections made on other screens appear at the next
 * redraw.
 */
package com.almevel.wrong.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.wrong.databinding.WrongItemStudentWrongBinding;
import com.almevel.wrong.util.ChapterSelectedEvent;
import com.almevel.wrong.util.ChapterSelectionManager;

import org.greenrobot.eventbus.EventBus;

import java.util.Iterator;
import java.util.List;

/**
 * A wrong-question book's rows (wrong_item_student_wrong): number and type, the question, and a
 * button that adds the question to the selection kept in ChapterSelectionManager (or takes it
 * out), which is told with a ChapterSelectedEvent. Subclasses fill in what was lost.
 */
public abstract class WrongQuestionAdapter extends BaseAdapter {

    protected final Context context;
    private final List<ResQuestionListBean> questions;

    protected WrongQuestionAdapter(Context context, List<ResQuestionListBean> questions) {
        this.context = context;
        this.questions = questions;
    }

    /** The row's lost-score line and answer details. */
    protected abstract void bindResult(WrongItemStudentWrongBinding binding, ResQuestionListBean bean);

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public ResQuestionListBean getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WrongItemStudentWrongBinding binding = convertView == null
                ? WrongItemStudentWrongBinding.inflate(LayoutInflater.from(context), parent, false)
                : WrongItemStudentWrongBinding.bind(convertView);
        ResQuestionListBean bean = getItem(position);
        // An empty or null question type name falls back to the operation type name. Numbering is
        // position plus one, so the first row reads "1. ".
        String type = TextUtils.isEmpty(bean.getQuestionTypeName()) ? bean.getOperTypeName() : bean.getQuestionTypeName();
        binding.exercisesNumber.setText((position + 1) + ". " + (type == null ? "" : type));
        // The content is HTML loaded with no base URL; null content loads an empty page.
        binding.content.loadDataWithBaseURL(null, bean.getContent() == null ? "" : bean.getContent(), "text/html", "UTF-8", null);
        boolean chosen = isChosen(bean);
        // A focusable child in an AdapterView row keeps the row from getting item clicks, so the
        // button is made unfocusable.
        binding.btnConsolidateJoined.setFocusable(false);
        binding.btnConsolidateJoined.setSelected(chosen);
        binding.btnConsolidateJoined.setText(chosen ? "移出" : "加入");
        binding.btnConsolidateJoined.setOnClickListener(v -> toggle(bean));
        bindResult(binding, bean);
        return binding.getRoot();
    }

    /**
     * Matches by question id with a linear scan, so a bean from a reloaded page still counts as
     * chosen though the stored entry is another object.
     */
    private static boolean isChosen(ResQuestionListBean bean) {
        for (ResQuestionListBean chosen : ChapterSelectionManager.getInstance().getSelectedQuestions()) {
            if (chosen.getQuestionId().equals(bean.getQuestionId())) {
                return true;
            }
        }
        return false;
    }

    private void toggle(ResQuestionListBean bean) {
        List<ResQuestionListBean> selected = ChapterSelectionManager.getInstance().getSelectedQuestions();
        if (isChosen(bean)) {
            // Removes every entry with this id. Adding happens only when none matched, which keeps
            // one entry per id.
            for (Iterator<ResQuestionListBean> it = selected.iterator(); it.hasNext(); ) {
                if (it.next().getQuestionId().equals(bean.getQuestionId())) {
                    it.remove();
                }
            }
        } else {
            selected.add(bean);
        }
        notifyDataSetChanged();
        EventBus.getDefault().post(new ChapterSelectedEvent());
    }
}
