/*
 * Shows the school's year-and-term entries fetched from the server and hands the one the user taps
 * back to the caller. onCreate reads the caller's current choice and the "fromType" extra, then
 * attaches YearAdapter. It then calls loadYears, whose success callback refills the shared years
 * list, highlights the entry matching the current choice and refreshes the list. A tap returns the
 * tapped entry with RESULT_OK and closes the screen. The adapter reads the activity's years list
 * directly, so rows and click positions always index the same filtered list.
 */
package com.almevel.mumuview.selectyear;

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

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.bean.SchoolYearBean;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuview.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.almevel.base.http.HttpClient;

public class SelectYearActivity extends BaseActivity {

	public static final int REQUEST_2_SELECTYEAR = 563;

	/**
	 * Only FROM_STUDENT is ever compared; any other fromType, including the default 0 when the
	 * extra is missing, takes the teacher path.
	 */
	public static final int FROM_STUDENT = 564;
	public static final int FROM_TEACHER = 565;


	/**
	 * Filtered server entries backing the adapter; cleared and refilled on each successful load.
	 */
	private final List<SchoolYearBean> years = new ArrayList<>();
	/**
	 * The caller's current selection, used only to pick which row to highlight; null when no
	 * "yearBean" extra was passed.
	 */
	private SchoolYearBean selectyearBean;

	private int fromType;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_year);
		setTitle("切换学年学期");
		showBack();

		selectyearBean = (SchoolYearBean) getIntent().getSerializableExtra("yearBean");
		fromType = getIntent().getIntExtra("fromType", 0);

		ListView listView = (ListView) findView(R.id.select_year_lv);
		// The adapter is assigned before loadYears runs because the success callback calls
		// setSelectedPosition and notifyDataSetChanged on it.
		adapter = new YearAdapter();
		listView.setAdapter(adapter);

		loadYears();

		listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
	}

	private YearAdapter adapter;

	private void loadYears() {
		Map<String, Object> params = new TreeMap<>();

		// The school id comes from the student info when opened as FROM_STUDENT, otherwise from
		// the teacher info.
		params.put("schoolId",fromType == FROM_STUDENT? GlobalVariable.getInstance().getUser().getStudentInfo().getSchoolId() : GlobalVariable.getInstance().getUser().getTeacherInfo().getSchoolId());

		HttpClient.post("v1/school/studydate/list").baseUrl(PropertiesUtil.interfaces).params(params).execute(new BaseBallBack<List<SchoolYearBean>>() {

			@Override
			public void onSuccess2000(List<SchoolYearBean> schoolYearBeans) {
				// Clearing first keeps a repeated success callback from appending duplicate rows.
				years.clear();

				for (SchoolYearBean bean : schoolYearBeans) {
					// Entries whose period description is empty or just "-" are dropped, so they
					// never appear as rows.
					if (!TextUtils.isEmpty(bean.getStudyPeriodDesc())&&!"-".equals(bean.getStudyPeriodDesc())) {
						years.add(bean);
					}
				}

				// The highlight index is found in the filtered list, so it matches adapter
				// positions; the break keeps the first entry whose period and year both match.
				if (selectyearBean != null) {
					for (int i = 0; i < years.size(); i++) {
						SchoolYearBean bean = years.get(i);
						if (selectyearBean.getStudyPeriod().equals(bean.getStudyPeriod()) && selectyearBean.getStudyYear().equals(bean.getStudyYear())) {
							adapter.setSelectedPosition(i);
							break;
						}
					}
				}

				adapter.notifyDataSetChanged();
			}

		});
	}

	private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes years directly because getCount and getItem use the same list.
		SchoolYearBean model = years.get(position);
		Intent intent = new Intent();
		// The result uses the same "yearBean" key as the incoming extra, so a caller can pass it
		// straight back on the next launch.
		intent.putExtra("yearBean", model);
		setResult(RESULT_OK, intent);
		finish();
	}

	public class YearAdapter extends BaseAdapter {

		/**
		 * -1 matches no row position, so nothing is highlighted until a match is found.
		 */
		private int selectedPosition = -1;

		public void setSelectedPosition(int selectedPosition) {
			this.selectedPosition = selectedPosition;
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
		public View getView(int position, View view, ViewGroup viewGroup) {
			ViewHolder holder;
			// A new row is inflated only when there is no recycled view; otherwise the holder
			// cached in its tag is reused.
			if (view == null) {
				view = LayoutInflater.from(SelectYearActivity.this).inflate(R.layout.item_list_text_layout, null);
				holder = new ViewHolder(view);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

				SchoolYearBean bean = years.get(position);

				// Both branches set the color because a recycled row may still carry the highlight
				// color from its previous position.
				if (selectedPosition == position) {
					holder.text.setTextColor(view.getResources().getColor(R.color.maincolor));
				} else {
					holder.text.setTextColor(view.getResources().getColor(R.color.black_33));
				}

				// The row shows the year description and the period description separated by two
				// spaces.
				holder.text.setText(String.format("%s  %s", bean.getStudyYearDesc(), bean.getStudyPeriodDesc()));

			return view;
		}

		/**
		 * Caches the row's text view so getView avoids a findViewById call for each row it binds.
		 */
		public class ViewHolder {
			public TextView text;

			public ViewHolder(View view) {
				text = (TextView) view.findViewById(R.id.list_text_iv);
				text.setTextColor(view.getResources().getColor(R.color.black_33));
			}
		}
	}
}
