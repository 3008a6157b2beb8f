/*
 * Lists the classes with one check box each. The ticked state lives on the caller's ClassesBean
 * objects, so ticking writes straight into them and stays even after cancel or close. Submit
 * gathers the ticked beans in list order and passes them to onConfirm. onConfirm only dismisses by
 * default, so an override must call super or dismiss on its own for the dialog to close.
 */
package com.almevel.evaluation.teacher.managed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.almevel.base.bean.ClassesBean;
import com.almevel.evaluation.R;
import com.almevel.evaluation.databinding.EvaluateDialogCommentShareClassBinding;
import com.almevel.evaluation.databinding.EvaluateItemShareClassBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the classes to copy the evaluation items to: one check box a class, checked as the beans
 * say. Submit hands the checked ones to onConfirm and closes; cancel and close only close.
 */
public class ClassSelectDialog extends Dialog {

    /**
     * The caller's list, not a copy. Its beans' checked flags are changed as boxes are ticked.
     */
    private final List<ClassesBean> classes;
    private final String title;

    public ClassSelectDialog(Context context, int themeResId, List<ClassesBean> classes, String title) {
        super(context, themeResId);
        this.classes = classes;
        this.title = title;
    }

    /** The checked classes, in list order. */
    public void onConfirm(List<ClassesBean> checked) {
        // The default only closes the dialog; the checked list is ignored unless a subclass
        // overrides this.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EvaluateDialogCommentShareClassBinding binding = EvaluateDialogCommentShareClassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A title of "表扬" gives "同步表扬到".
        binding.titleTv.setText(String.format("同步%s到", title));
        binding.dialogListView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return classes.size();
            }

            @Override
            public Object getItem(int position) {
                return classes.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row gets back its binding through DataBindingUtil, so each row is
                // inflated only once.
                EvaluateItemShareClassBinding item = convertView == null
                        ? DataBindingUtil.inflate(getLayoutInflater(), R.layout.evaluate_item_share_class, parent, false)
                        : DataBindingUtil.getBinding(convertView);
                ClassesBean bean = classes.get(position);
                item.nameText.setText(bean.getGradeClassName());
                // The listener must be cleared first. A recycled row still holds the previous
                // bean's listener, and setChecked would fire it and write this row's state into
                // that other bean.
                item.checkBox.setOnCheckedChangeListener(null);
                item.checkBox.setChecked(bean.getChecked());
                item.checkBox.setOnCheckedChangeListener((button, isChecked) -> bean.setChecked(isChecked));
                return item.getRoot();
            }
        });
        // Cancel and close only dismiss, so any ticks already written to the beans remain.
        binding.cancelBtn.setOnClickListener(v -> dismiss());
        binding.closeBtn.setOnClickListener(v -> dismiss());
        binding.submitBtn.setOnClickListener(v -> {
            // If nothing is ticked, onConfirm still runs, with an empty list.
            List<ClassesBean> checked = new ArrayList<>();
            for (ClassesBean bean : classes) {
                if (bean.getChecked()) {
                    checked.add(bean);
                }
            }
            onConfirm(checked);
        });
    }
}
