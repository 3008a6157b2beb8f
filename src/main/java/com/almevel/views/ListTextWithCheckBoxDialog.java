/*
 * Lists classes in a dialog, each row with a checkbox, above a submit button. Tapping a row flips
 * the checked flag on the objects of the list passed in, which is kept by reference, so the caller
 * reads the choices back from its own list. The views exist only after onCreate runs, on the first
 * show, so setSubmitListener must be called after that.
 */
package com.almevel.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almevel.mumuclass.lib_common.entity.ClassByGrade;
import com.almevel.base.util.StringUtils;
import com.almevel.template.R;

import java.util.ArrayList;
import java.util.List;

public class ListTextWithCheckBoxDialog extends Dialog {

    private List<ClassByGrade> classes = new ArrayList<>();
    private ListView listView;
    private Context context;
    private Button submitButton;
    private String title;
    TextView titleView;

    public ListTextWithCheckBoxDialog(Context context, int theme, List<ClassByGrade> list, String title) {
        super(context, theme);
        this.context = context;
        this.classes = list;
        this.title = title;

    }

    /**
     * submitButton is null until onCreate has run, so calling this earlier throws a
     * NullPointerException.
     */
    public void setSubmitListener(View.OnClickListener onClickListener) {
        submitButton.setOnClickListener(onClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = View.inflate(context, R.layout.dialog_list_text, null);
        addContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView = (TextView) root.findViewById(R.id.title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        listView = (ListView) root.findViewById(R.id.dialog_lv);
        submitButton = (Button) root.findViewById(R.id.submit);
        submitButton.setVisibility(View.VISIBLE);
        listView.setAdapter(new ClassListAdapter());
        this.setContentView(root);
    }

    /**
     * The row count comes from StringUtils.getListSize, and getItemId returns 0 for every row.
     */
    class ClassListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return StringUtils.getListSize(classes);
        }

        @Override
        public Object getItem(int position) {
            return classes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a row is inflated, and its holder stored as the tag, only when
            // convertView is null.
            if (null == convertView) {
                convertView = View.inflate(context, R.layout.item_add_class, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.nameTv.setText(classes.get(position).getClassNickName());
            holder.checkbox.setChecked(classes.get(position).isChecked());
            final ViewHolder finalHolder = holder;
            // The listener is set again on every bind so that a recycled row toggles the item at
            // its current position. It flips both the model flag and the checkbox, keeping the two
            // in step.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (classes.get(position).isChecked()) {
                        classes.get(position).setChecked(false);
                        finalHolder.checkbox.setChecked(false);
                    } else {
                        classes.get(position).setChecked(true);
                        finalHolder.checkbox.setChecked(true);
                    }
                }
            });
            return convertView;
        }
    }

    static class ViewHolder {
        @BindView(R.id.textSpacerNoButtons)
        CheckBox checkbox;
        @BindView(2131624869)
        TextView nameTv;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }


}
