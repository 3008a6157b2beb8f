/*
 * Lets the user pick a school year and period and hands the choice back to the caller. onCreate
 * reads the current selection and the caller kind from the launching Intent, then loadYears asks
 * the view model for the years of the user's school. The observer set up in initObserver passes
 * each emitted list to updateYearList, which filters it into the shared years list, marks the row
 * matching the current selection and refreshes the adapter. The inner adapter reads years
 * directly, and a row tap returns the bean at that position.
 */
package com.almevel.mumuview.view.selectyear;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.SchoolYearBean;
import com.almevel.mumuview.R;
import com.almevel.mumuview.databinding.ActivitySelectYearBinding;

import java.util.ArrayList;
import java.util.List;

public class SelectYearActivity extends BaseMvvmActivity<ActivitySelectYearBinding, SelectYearViewModel> {

    public static final int REQUEST_2_SELECTYEAR = 563;

    /**
     * fromType is only compared with FROM_STUDENT, so any other value takes the teacher branch in
     * loadYears, including the default 0 when the extra is missing.
     */
    public static final int FROM_STUDENT = 564;
    public static final int FROM_TEACHER = 565;

    private ListView listView;
    private YearAdapter adapter;

    private int fromType;

    /**
     * Rows are read from this list by position, both by the adapter and by the click listener, so
     * it is changed only in updateYearList right before notifyDataSetChanged.
     */
    private List<SchoolYearBean> years = new ArrayList<>();

    /**
     * May be null, in which case no row is highlighted; it is matched by period and year values,
     * not by object identity.
     */
    private SchoolYearBean selectedYear;

    @Override
    public SelectYearViewModel getViewModel() {
        return new ViewModelProvider(this).get(SelectYearViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_year;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("切换学年学期");
        showBack();

        // The result goes back under the same "yearBean" key, so a caller can pass the previous
        // result straight back in.
        selectedYear = (SchoolYearBean) getIntent().getSerializableExtra("yearBean");
        fromType = getIntent().getIntExtra("fromType", 0);

        listView = (ListView) findView(R.id.select_year_lv);
        adapter = new YearAdapter();
        listView.setAdapter(adapter);

        loadYears();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes years directly, which matches the rows the adapter built
                // from the same list.
                SchoolYearBean bean = years.get(position);
                Intent intent = new Intent();
                intent.putExtra("yearBean", bean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        initObserver();
    }

    private void loadYears() {

        // The school id comes from the student or the teacher profile depending on fromType.
        String schoolId = "";
        if (fromType == FROM_STUDENT) {
            schoolId = GlobalVariable.getInstance().getUser().getStudentInfo().getSchoolId();
        } else {
            schoolId = GlobalVariable.getInstance().getUser().getTeacherInfo().getSchoolId();
        }
        viewModel.requestSchoolYears(schoolId);
    }

    /**
     * The list is rebuilt from scratch on each emission, so entries do not pile up. For example,
     * entries with period descriptions "-", "P1" and "" leave only "P1", at index 0.
     */
    private void updateYearList(ArrayList<SchoolYearBean> list) {
        years.clear();
        //过滤学段为空的
        for (SchoolYearBean bean : list) {
            if (!TextUtils.isEmpty(bean.getStudyPeriodDesc()) && !"-".equals(bean.getStudyPeriodDesc())) {
                years.add(bean);
            }
        }

        if (selectedYear != null) {
            for (int i = 0; i < years.size(); i++) {
                SchoolYearBean bean = years.get(i);
                // Equality is called on selectedYear's period and year, so both must be non-null;
                // the first matching row wins.
                if (selectedYear.getStudyPeriod().equals(bean.getStudyPeriod()) &&
                        selectedYear.getStudyYear().equals(bean.getStudyYear())) {
                    adapter.setSelectedIndex(i);
                    break;
                }
            }
        }

        // Without this call the ListView would keep drawing the old count and rows.
        adapter.notifyDataSetChanged();
    }


    public class YearAdapter extends BaseAdapter {

        /**
         * -1 matches no position, so nothing is highlighted until a match is found.
         */
        private int selectedIndex = -1;

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }

        @Override
        public int getCount() {
            return years.size();
        }

        @Override
        public Object getItem(int position) {
            return years.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row already carries its holder in its tag, so the view lookup runs only
            // when a row is first inflated.
            YearViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(SelectYearActivity.this).inflate(R.layout.item_list_text_layout, null);
                holder = new YearViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (YearViewHolder) convertView.getTag();
            }
            SchoolYearBean bean = years.get(position);

            // Recycled rows keep their last color, so both branches set it on every bind.
            if (selectedIndex == position) {
                holder.titleView.setTextColor(convertView.getResources().getColor(R.color.maincolor));
            } else {
                holder.titleView.setTextColor(convertView.getResources().getColor(R.color.black_33));
            }
            // Shows the year description and the period description separated by two spaces.
            holder.titleView.setText(String.format("%s  %s", bean.getStudyYearDesc(), bean.getStudyPeriodDesc()));
            return convertView;
        }

        public class YearViewHolder {
            public TextView titleView;

            public YearViewHolder(View rootView) {
                titleView = (TextView) rootView.findViewById(R.id.list_text_iv);
                titleView.setTextColor(rootView.getResources().getColor(R.color.black_33));
            }
        }
    }

    private void initObserver() {

        // The observer is bound to this activity's lifecycle; every list it receives replaces the
        // shown rows.
        viewModel.getSchoolYearList().observe(this, new Observer<ArrayList<SchoolYearBean>>() {
            @Override
            public void onChanged(ArrayList<SchoolYearBean> yearBeans) {
                updateYearList(yearBeans);
            }
        });
    }
}
