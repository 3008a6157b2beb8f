/*
 * Turns each operation of a session into one row, using a view holder kept in the row's tag. The
 * row's label comes from kind, which maps operation codes to names. Its marker colour comes from
 * colour, which works from that label rather than from the code, so codes sharing a label always
 * share a colour.
 */
package com.almevel.record.detail;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.almevel.base.bean.ClassRecordHistoryDetailsBean;
import com.almevel.record.databinding.RecordItemDetailListBinding;

import java.util.List;

/**
 * What happened in one class session, one row an operation: its kind (by operation code), name,
 * time and, for a file, its size. Taps are the screen's (ClassRecordDetailActivity).
 */
public class ClassRecordOperationAdapter extends BaseAdapter {

    private final List<ClassRecordHistoryDetailsBean> operations;
    private final Activity activity;

    public ClassRecordOperationAdapter(List<ClassRecordHistoryDetailsBean> operations, Activity activity) {
        this.operations = operations;
        this.activity = activity;
    }

    /** The label of an operation code. */
    static String kind(String operationType) {
        // A null code gives an empty label. colour then falls through to orange, because the empty
        // string matches none of its labels.
        if (operationType == null) {
            return "";
        }
        switch (operationType) {
            case "K001":
                return "展示资源";
            case "K003":
            case "K005":
                return "课堂任务";
            case "K004":
                return "截屏作答";
            case "K006":
                return "开放任务";
            case "K007":
                return "课堂文件";
            // Any code not listed, such as K002, is labelled 课堂互动.
            default:
                return "课堂互动";
        }
    }

    /** A colour for each kind, so that the kinds are told apart. */
    private static int colour(String operationType) {
        // Colour follows the label: 展示资源 and 课堂文件 are blue and 课堂互动 is grey. Everything else is
        // orange, which covers 课堂任务, 截屏作答, 开放任务 and the empty label. K004, for example, gives 截屏作答
        // and orange.
        String kind = kind(operationType);
        if (kind.equals("展示资源") || kind.equals("课堂文件")) {
            return Color.parseColor("#2BA8F6");
        } else if (kind.equals("课堂互动")) {
            return Color.parseColor("#999999");
        }
        return Color.parseColor("#F5A623");
    }

    @Override
    public int getCount() {
        return operations.size();
    }

    @Override
    public ClassRecordHistoryDetailsBean getItem(int position) {
        return operations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordItemDetailListBinding binding;
        if (convertView == null) {
            binding = RecordItemDetailListBinding.inflate(activity.getLayoutInflater(), parent, false);
            // The binding is stored in the root's tag so a recycled row can get it back without
            // inflating again.
            binding.getRoot().setTag(binding);
        } else {
            binding = (RecordItemDetailListBinding) convertView.getTag();
        }
        ClassRecordHistoryDetailsBean bean = operations.get(position);
        // The top view is hidden only on the first row.
        binding.itemRecordDetailTopView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        binding.itemRecordDetailTypeImg.setBackgroundColor(colour(bean.getOperationType()));
        binding.itemRecordDetailDesTv.setText(kind(bean.getOperationType()));
        binding.itemRecordDetailNameTv.setText(bean.getOperationName());
        binding.itemRecordDetailTimeTv.setText(bean.getOperationTime());
        // The size label and value appear only when getResourceSize is neither null nor empty.
        // Their visibility is set on every row, so a recycled row never keeps the previous row's
        // size showing.
        boolean sized = !TextUtils.isEmpty(bean.getResourceSize());
        binding.itemRecordDetailSizeTv.setVisibility(sized ? View.VISIBLE : View.GONE);
        binding.itemRecordDetailSize2Tv.setVisibility(sized ? View.VISIBLE : View.GONE);
        binding.itemRecordDetailSizeTv.setText("大小");
        binding.itemRecordDetailSize2Tv.setText(bean.getResourceSize());
        return binding.getRoot();
    }
}
