/*
 * Lists the teaching books copied from GlobalVariable and lets the user pick one or switch to
 * choosing any other book. Tapping a row records its GiveLessonsSubjectBean in ActivityManager,
 * opens the chapter screen with it as the "lessons" extra, and closes this screen. The other-book
 * link also closes this screen, and the other-book screen's back action starts a new copy of it.
 */
package com.almevel.question.group.group.filter.book;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.bean.GiveLessonsSubjectBean;
import com.almevel.question.R;
import com.almevel.question.group.group.filter.chapter.QuestionSelectedChapterActivity;

import java.util.ArrayList;
import java.util.List;

import com.almevel.question.util.ActivityManager;

/**
 * 选择教材
 */
public class QuestionSelectedBookActivity extends BaseActivity{
    private ListView bookListView;
    private TextView otherBookTv;

    private TextView emptyTv;
    private RelativeLayout emptyLayout;

    /**
     * Filled once in initView; the inner adapter reads it through the outer instance.
     */
    private List<GiveLessonsSubjectBean> subjectBooks=new ArrayList<GiveLessonsSubjectBean>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_activity_selected_book);
        showBack();
        setTitle("选择教材");

        initView();
    }

    private void initView() {
        bookListView = (ListView) findView(R.id.select_book_lv);
        otherBookTv = (TextView) findView(R.id.select_book_other_tv);

        emptyTv = (TextView) findView(R.id.empty_tv);
        emptyLayout = (RelativeLayout) findView(R.id.empty);
        // Message for the empty view, which the list shows when the copied list has no rows.
        emptyTv.setText("本学期还没有设置授课教材");

        // The elements are copied at creation only, so later changes to the global list show up
        // only in a newly created screen.
        subjectBooks.addAll(GlobalVariable.getInstance().getLessonsSubjectBeanList());

        bookListView.setEmptyView(emptyLayout);
        BookAdapter bookAdapter = new BookAdapter();
        bookListView.setAdapter(bookAdapter);
        bookListView.setOnItemClickListener((parent, view, position, id) -> onBookItemClicked(parent, view, position, id));

        otherBookTv.setOnClickListener(view -> onOtherBookClicked(view));
    }

    public class BookAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return QuestionSelectedBookActivity.this.subjectBooks.size();
        }

        @Override
        public Object getItem(int position) {
            return QuestionSelectedBookActivity.this.subjectBooks.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions; nothing here looks them up.
            return position;
        }

        @SuppressLint("ChildViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // convertView is never reused; each call inflates a new row.
            View itemView= LayoutInflater.from(QuestionSelectedBookActivity.this).inflate(R.layout.
                    question_item_select_book_layout,null);
            TextView itemTv=(TextView)itemView.findViewById(R.id.item_tv);

            GiveLessonsSubjectBean subjectBean=QuestionSelectedBookActivity.this.subjectBooks.get(position);

            // Empty or null phase and edition names become empty strings: with phase "Junior",
            // subject "Math", edition "Ed1" and book "Vol 1", the row reads "JuniorMath>Ed1Vol 1".
            String phase = TextUtils.isEmpty(subjectBean.getStudyPhaseName())?"":subjectBean.getStudyPhaseName();
            String version = TextUtils.isEmpty(subjectBean.getEditionName())?"":subjectBean.getEditionName();

            itemTv.setText(phase+subjectBean.getSubjectName()+">"+version+subjectBean.getBookName());
            return itemView;
        }
    }

    private void onBookItemClicked(AdapterView<?> parent, View view, int position, long id) {
        GiveLessonsSubjectBean subjectBean = QuestionSelectedBookActivity.this.subjectBooks.get(position);
        // The chosen bean is both stored in ActivityManager and passed as the "lessons" extra.
        ActivityManager.getInstance().setLessonsBean(subjectBean);

        Intent intent = new Intent(this, QuestionSelectedChapterActivity.class);
        intent.putExtra("lessons", subjectBean);
        startActivity(intent);
        // This screen finishes, so backing out of the chapter screen does not return to this list.
        finish();
    }

    private void onOtherBookClicked(View view) {
        startActivity(new Intent(this, QuestionSelectedOtherBookActivity.class));
        // Closing here is why the other-book screen starts a new copy of this screen when the user
        // goes back.
        finish();
    }
}
