/*
 * Binds each pack of the list to a reused row, and sets every text and click listener again on
 * each call so a recycled row never acts on an earlier pack. The pick button's visibility depends
 * on the static from_type of QuestionGroupActivity. Its label depends on whether the pack's id
 * equals the selected pack id kept by QuestionManager, and both are read afresh at every bind. The
 * type given at construction decides only the sharing label.
 */
package com.almevel.question.group.group;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.almevel.base.bean.QuestionGroupBean;
import com.almevel.base.event.GroupItemBottomEvnet;
import com.almevel.base.event.GroupSelected2ExerEvent;
import com.almevel.question.R;
import com.almevel.question.group.exercises.select.TaskCreateExercisesListActivity;
import com.almevel.question.util.QuestionManager;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Locale;

/**
 * The packs of a group list: name, question count, total score, views and sharing. "更多" tells
 * GroupItemBottomEvnet 1297 with the pack; in pick mode (from_type 2448) "选用" tells
 * GroupSelected2ExerEvent and the picked pack is marked.
 */
public class QuestionGroupAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<QuestionGroupBean.DataListBean> packs;
    private final int type;

    public QuestionGroupAdapter(Activity activity, List<QuestionGroupBean.DataListBean> packs, int type) {
        this.activity = activity;
        this.packs = packs;
        this.type = type;
    }

    @Override
    public int getCount() {
        return packs.size();
    }

    @Override
    public Object getItem(int position) {
        return packs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.question_item_group_layout, parent, false);
        }
        QuestionGroupBean.DataListBean pack = packs.get(position);
        text(convertView, R.id.question_group_title_text, pack.getPackName());
        text(convertView, R.id.question_group_num_text, String.format(Locale.getDefault(), "共%d题", pack.getQuestionSize()));
        text(convertView, R.id.question_group_sorce_text, String.format(Locale.getDefault(), "总分%d分", pack.getTotalScore()));
        text(convertView, R.id.question_group_time_tv, String.format(Locale.getDefault(), "浏览%d次", pack.getSearchTimes()));
        // Packs of type "1" show "答题卡" in place of any sharing state.
        text(convertView, R.id.question_group_soure_text, "1".equals(pack.getPackType()) ? "答题卡" : sharing(pack));
        convertView.findViewById(R.id.question_group_more_tv).setOnClickListener(v -> {
            GroupItemBottomEvnet event = new GroupItemBottomEvnet();
            event.setType(1297);
            event.setPackageBean(pack);
            event.setCurrentActivity(activity);
            EventBus.getDefault().post(event);
        });
        TextView select = convertView.findViewById(R.id.question_group_select_btn);
        // This is read from a static field, so every adapter instance follows whatever mode the
        // activity last set.
        boolean pickMode = QuestionGroupActivity.from_type == TaskCreateExercisesListActivity.GROUP_CREATE_EXER_TYPE;
        select.setVisibility(pickMode ? View.VISIBLE : View.GONE);
        // A null pack id is never shown as picked, even when no pack is selected.
        boolean picked = pack.getPackId() != null && pack.getPackId().equals(QuestionManager.getInstance().getSelectedPackId());
        select.setText(picked ? "已选用" : "选用");
        select.setOnClickListener(v -> {
            GroupSelected2ExerEvent event = new GroupSelected2ExerEvent();
            event.setPackeBean(pack);
            EventBus.getDefault().post(event);
            // Redraws every row so each pick label is read again from QuestionManager after the
            // event is posted.
            notifyDataSetChanged();
        });
        return convertView;
    }

    /**
     * Checks in order: common sharing wins, then school sharing. Otherwise "未分享" shows only in the
     * list of the teacher's created packs, and other lists show nothing. For example, commonShared
     * "0" with schoolShared "1" gives "已校本共享" in any list.
     */
    private String sharing(QuestionGroupBean.DataListBean pack) {
        if ("1".equals(pack.getCommonShared())) {
            return "已共享";
        }
        return "1".equals(pack.getSchoolShared()) ? "已校本共享" : (type == QuestionGroupActivity.GROUP_TYPE_CREATE ? "未分享" : "");
    }

    private static void text(View item, int id, String value) {
        ((TextView) item.findViewById(id)).setText(value);
    }
}
