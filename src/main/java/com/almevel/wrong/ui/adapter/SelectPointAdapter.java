/*
 * Each point object carries its own checked flag, which drives the tick. A tap flips that flag and
 * brings ChapterSelectionManager's shared list in line with it. The adapter then redraws and posts
 * the event on the default EventBus, so other screens can read the selection again.
 */
package com.almevel.wrong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.almevel.base.bean.WrongQuestionPoint;
import com.almevel.wrong.databinding.WrongItemWrongQuestionPointTvLayoutBinding;
import com.almevel.wrong.util.ChapterSelectedEvent;
import com.almevel.wrong.util.ChapterSelectionManager;

import org.greenrobot.eventbus.EventBus;

import java.util.Iterator;
import java.util.List;

/**
 * The knowledge points of the wrong questions; a tap ticks a point into ChapterSelectionManager's
 * selected points or takes it out, told with a ChapterSelectedEvent.
 */
public class SelectPointAdapter extends BaseAdapter {

    private final Context context;
    private final List<WrongQuestionPoint> points;

    public SelectPointAdapter(Context context, List<WrongQuestionPoint> points) {
        this.context = context;
        this.points = points;
    }

    @Override
    public int getCount() {
        return points.size();
    }

    @Override
    public WrongQuestionPoint getItem(int position) {
        return points.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WrongItemWrongQuestionPointTvLayoutBinding binding = convertView == null
                ? WrongItemWrongQuestionPointTvLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
                : WrongItemWrongQuestionPointTvLayoutBinding.bind(convertView);
        WrongQuestionPoint point = getItem(position);
        binding.itemPointTv.setText(point.getPointName());
        binding.itemPointImg.setSelected(point.getChecked());
        // INVISIBLE rather than GONE keeps the tick's space, so the text stays aligned whether or
        // not it is ticked.
        binding.itemPointImg.setVisibility(point.getChecked() ? View.VISIBLE : View.INVISIBLE);
        // A fresh listener on each bind ties a recycled row to the point now at this position.
        binding.getRoot().setOnClickListener(v -> toggle(point));
        return binding.getRoot();
    }

    private void toggle(WrongQuestionPoint point) {
        point.setChecked(!point.getChecked());
        List<WrongQuestionPoint> selected = ChapterSelectionManager.getInstance().getSelectedPoints();
        // Every entry with this point id is removed first, even when the stored entry is a
        // different object, so the list never holds one point twice. The point is added back only
        // if it is now checked. Example: a tap checks id A and adds it once; a second tap unchecks
        // A, and the loop takes it out.
        for (Iterator<WrongQuestionPoint> it = selected.iterator(); it.hasNext(); ) {
            if (it.next().getPointId().equals(point.getPointId())) {
                it.remove();
            }
        }
        if (point.getChecked()) {
            selected.add(point);
        }
        notifyDataSetChanged();
        EventBus.getDefault().post(new ChapterSelectedEvent());
    }
}
