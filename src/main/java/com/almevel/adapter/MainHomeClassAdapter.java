/*
 * Shows at most the first four classes in a BaseAdapter list, each row giving the class name and
 * its student count.
 */
package com.almevel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almevel.base.bean.ClassesBean;
import com.almevel.base.util.StringUtils;
import com.almevel.template.R;

import java.util.List;

public class MainHomeClassAdapter extends BaseAdapter {

    private Context context;
    private List<ClassesBean> classes;


    public MainHomeClassAdapter(Context context, List<ClassesBean> classes) {
        this.context = context;
        this.classes = classes;
    }

    @Override
    public int getCount() {
        // Caps the count at 4: with 7 classes only positions 0 to 3 are requested, and with 2
        // classes both are shown.
        return StringUtils.getListSize(classes) <= 4 ? StringUtils.getListSize(classes) : 4;
    }

    @Override
    public Object getItem(int i) {
        return classes.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position also serves as the item id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // Holder pattern: views are bound once per inflated row and reused through the tag on
        // recycled rows.
        if (view == null) {
            view = View.inflate(context, R.layout.item_main_home_class, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.nameTv.setText(classes.get(i).getClassName());
        // The count is shown as 学生N人; 30 students shows 学生30人.
        holder.countTv.setText(String.format("学生%s人", classes.get(i).getStudentCount()));

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.count_tv)
        TextView countTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
