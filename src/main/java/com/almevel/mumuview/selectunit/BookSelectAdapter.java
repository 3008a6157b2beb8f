/*
 * List adapter that draws each GiveLessonsSubjectBean as one padded TextView. It reuses
 * convertView and rebuilds only the text and colour for each row. selectedBook is a public field
 * that the caller assigns. Rows match it by bookId equality, so a selected book with a null bookId
 * highlights nothing.
 */
package com.almevel.mumuview.selectunit;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.almevel.base.bean.GiveLessonsSubjectBean;

import java.util.List;

/**
 * 教材列表：每行“学科 > 教材”，当前选中的教材（selectedBook，按 bookId 比较）高亮。
 */
public class BookSelectAdapter extends BaseAdapter {

    private static final int COLOR_SELECTED = Color.parseColor("#2BA8F6");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    private final Context context;
    private final List<GiveLessonsSubjectBean> books;
    /**
     * Assigning this does not redraw the list; the caller has to call notifyDataSetChanged.
     */
    public GiveLessonsSubjectBean selectedBook;

    public BookSelectAdapter(Context context, List<GiveLessonsSubjectBean> books) {
        this.context = context;
        this.books = books;
    }

    @Override
    public int getCount() {
        return books.size();
    }

    @Override
    public Object getItem(int position) {
        return books.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because this adapter only ever creates TextViews.
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(context);
            int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            // Padding and text size are set only when the view is created, since reused rows
            // already carry them.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
        GiveLessonsSubjectBean book = books.get(position);
        tv.setText(book.getSubjectName() + " > " + book.getBookName());
        // bookId is compared with equals, so separate bean instances of the same book still
        // highlight.
        boolean selected = selectedBook != null && selectedBook.getBookId() != null
                && selectedBook.getBookId().equals(book.getBookId());
        // The colour is set on every bind, so a reused row that was highlighted is reset.
        tv.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        return tv;
    }
}
