/*
 * Binds each ClassRecordBean to a recycled row binding. From prepareType and state it works out
 * the row's type label, the two living icons and which of the check and replay buttons show. The
 * screen sets playListener after construction. Each click reads it at tap time, so a later
 * assignment still takes effect, and while it is null the buttons do nothing.
 */
package com.almevel.record.list;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.almevel.base.bean.ClassRecordBean;
import com.almevel.record.databinding.RecordItemListBinding;

import java.util.List;

/**
 * Rows of the class record list. A live lesson (prepareType "1") offers "进入直播" while it is
 * announced or running (state "1", "2") and "回放" once it has ended (state "3"), each only with
 * the permission the screen passes in; the buttons go to playListener. Other rows open their
 * detail through the list's item click.
 */
public class ClassRecordAdapter extends BaseAdapter {

    /**
     * Public and read inside the click lambdas when tapped, so rows bound before it is set still
     * reach it once it is.
     */
    public OnRecordPlayListener playListener;
    private final Activity activity;
    private final List<ClassRecordBean> records;
    /**
     * These two flags gate the live and replay buttons; the lesson's state alone never makes
     * either button show.
     */
    private final boolean showLivePlay;
    private final boolean showRecordPlay;

    public ClassRecordAdapter(Activity activity, List<ClassRecordBean> records, boolean showLivePlay, boolean showRecordPlay) {
        this.activity = activity;
        this.records = records;
        this.showLivePlay = showLivePlay;
        this.showRecordPlay = showRecordPlay;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public ClassRecordBean getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordItemListBinding binding;
        if (convertView == null) {
            binding = RecordItemListBinding.inflate(activity.getLayoutInflater(), parent, false);
            // The binding is kept as the root's tag; the else branch reads it back from a recycled
            // view instead of inflating again.
            binding.getRoot().setTag(binding);
        } else {
            binding = (RecordItemListBinding) convertView.getTag();
        }
        ClassRecordBean bean = records.get(position);
        binding.itemStudentRecordListTime.setText(bean.getHistoryDate());
        binding.itemStudentRecordSubjectTv.setText(bean.getSubjectName());
        binding.itemStudentRecordNameTv.setText(bean.getHistoryName());
        binding.itemStudentRecordClassTv.setText(bean.getClassName());
        binding.itemStudentRecordChapterTv.setText(bean.getChapterName());
        binding.itemStudentRecordTimeTv.setText(bean.getStartToEndTime());
        // Worked cases: prepareType "1" with state "2" gives living, the "直播中" label and both
        // icons. State "1" gives living but the "未开始" label and no icons. State "3" gives ended
        // and "已结束". Any other prepareType gives "课堂" with neither flag set.
        boolean live = "1".equals(bean.getPrepareType());
        boolean living = live && ("1".equals(bean.getState()) || "2".equals(bean.getState()));
        boolean ended = live && "3".equals(bean.getState());
        binding.itemStudentRecordTextType.setText(live ? ("2".equals(bean.getState()) ? "直播中" : ended ? "已结束" : "未开始") : "课堂");
        int livingIcon = live && "2".equals(bean.getState()) ? View.VISIBLE : View.GONE;
        binding.itemStudentRecordIvLiving1.setVisibility(livingIcon);
        binding.itemStudentRecordIvLiving2.setVisibility(livingIcon);
        // Because views are recycled, every branch resets text, visibility and listener. A
        // non-live row drops any listener a live row left behind and is made unclickable, so a tap
        // falls through to the list's item click.
        if (!live) {
            binding.itemStudentRecordCheckTv.setText("查看");
            binding.itemStudentRecordCheckTv.setVisibility(View.VISIBLE);
            binding.itemStudentRecordCheckTv.setOnClickListener(null);
            binding.itemStudentRecordCheckTv.setClickable(false);
        } else {
            binding.itemStudentRecordCheckTv.setText("进入直播");
            binding.itemStudentRecordCheckTv.setVisibility(living && showLivePlay ? View.VISIBLE : View.GONE);
            binding.itemStudentRecordCheckTv.setOnClickListener(v -> {
                if (playListener != null) {
                    playListener.toLivePlay(bean.getTeachingPrepareId(), bean.getFuziLessonId(), bean.getLessonName());
                }
            });
        }
        // The replay listener is set on every row but only shows for ended live lessons with
        // showRecordPlay. The lambda captures this bind's bean, so a recycled view plays the row
        // it is bound to now.
        binding.itemStudentRecordTvReplay.setVisibility(ended && showRecordPlay ? View.VISIBLE : View.GONE);
        binding.itemStudentRecordTvReplay.setOnClickListener(v -> {
            if (playListener != null) {
                playListener.toRecord(bean.getTeachingPrepareId(), bean.getFuziLessonId(), bean.getLessonName());
            }
        });
        return binding.getRoot();
    }
}
