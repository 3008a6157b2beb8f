/*
 * Binds a list of DataBean packs owned by the caller to rows. The list is held, not copied, so the
 * caller's changes show after refreshData, and removeItem edits that same list.
 */
package com.almevel.question.group.exercises.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.almevel.base.bean.DataBean;
import com.almevel.question.R;

import java.util.List;
import java.util.Locale;

/** The packs the teacher has built: name, question count, total score and when it was made. */
public class ExercisesListAdapter extends BaseAdapter {

    private final Context context;
    private final List<DataBean> packs;

    public ExercisesListAdapter(Context context, List<DataBean> packs) {
        this.context = context;
        this.packs = packs;
    }

    /**
     * Needed after the caller changes the shared list by any means other than removeItem.
     */
    public void refreshData() {
        notifyDataSetChanged();
    }

    /** Takes out the pack with the same id. */
    public void removeItem(DataBean bean) {
        // Matches by uid with TextUtils.equals, so two null uids count as equal. Only the first
        // match is removed, and the list is refreshed even when nothing matched.
        for (int i = 0; i < packs.size(); i++) {
            if (TextUtils.equals(packs.get(i).getUid(), bean.getUid())) {
                packs.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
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
        // Ids are positions, so they change when items are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused when one is given, but views are looked up again on every bind.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.question_item_tea_create_ex_list_layout, null);
        }
        DataBean pack = packs.get(position);
        ((TextView) convertView.findViewById(R.id.title_text)).setText(pack.getName());
        ((TextView) convertView.findViewById(R.id.count)).setText(String.format(Locale.getDefault(), "共%d题", pack.getQuestionCount()));
        ((TextView) convertView.findViewById(R.id.exercises_socres_tv)).setText(String.format(Locale.getDefault(), "总分%d分", pack.getTotalScore()));
        ((TextView) convertView.findViewById(R.id.time_tv)).setText(pack.getUploadTime());
        return convertView;
    }
}
