/*
 * Wraps the caller's selection list in an ArrayAdapter inside a full-width, focusable popup. Rows
 * are labelled by nameOf, and removal goes through remove(). remove() edits the list, refreshes
 * the adapter, calls onRemoved, posts the event and closes the popup once the list is empty.
 * Subclasses supply only the label and the reaction to a removal.
 */
package com.almevel.wrong.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;

import com.almevel.wrong.R;
import com.almevel.wrong.databinding.WrongPopChapterListItemLayoutBinding;
import com.almevel.wrong.databinding.WrongPopChapterListLayoutBinding;
import com.almevel.wrong.util.ChapterSelectedEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * What is selected so far (wrong_pop_chapter_list_layout), shown above the bottom bar; each row's
 * button takes the item out of the selection, which is told with a ChapterSelectedEvent and to
 * onRemoved.
 */
public abstract class SelectedListPopup<T> extends PopupWindow {

    private final WrongPopChapterListLayoutBinding binding;
    /**
     * The list is kept by reference and backs the adapter directly. Removing from it here changes
     * the caller's list and what the rows show.
     */
    private final List<T> selected;

    protected SelectedListPopup(Activity activity, List<T> selected) {
        super(activity);
        this.selected = selected;
        binding = WrongPopChapterListLayoutBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable lets a touch outside the popup or the back key
        // dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        binding.getRoot().setBackgroundResource(R.color.white);
        binding.popChapterCloseImg.setOnClickListener(v -> dismiss());
        // Resource id 0 is passed because getView is overridden and ArrayAdapter's own row
        // inflation is never used.
        binding.popChapterListView.setAdapter(new ArrayAdapter<T>(activity, 0, selected) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is re-bound rather than inflated again.
                WrongPopChapterListItemLayoutBinding row = convertView == null
                        ? WrongPopChapterListItemLayoutBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                        : WrongPopChapterListItemLayoutBinding.bind(convertView);
                T item = getItem(position);
                row.popChapterItemTv.setText(nameOf(item));
                // The click listener is set each time a row is bound. A recycled row therefore
                // always removes the item it currently shows.
                row.popChapterItemImg.setOnClickListener(v -> remove(item));
                return row.getRoot();
            }
        });
    }

    protected abstract String nameOf(T item);

    /** After the item left the selection. */
    protected abstract void onRemoved(T item);

    private void remove(T item) {
        selected.remove(item);
        ((ArrayAdapter<?>) binding.popChapterListView.getAdapter()).notifyDataSetChanged();
        onRemoved(item);
        EventBus.getDefault().post(new ChapterSelectedEvent());
        // Closing on empty keeps the popup from staying open with no rows.
        if (selected.isEmpty()) {
            dismiss();
        }
    }

    /** Above the anchor (the bottom bar's count). */
    public void showAt(View anchor) {
        // With Gravity.BOTTOM, the y offset lifts the popup by the anchor's height, so it sits
        // just above a bar that tall.
        showAtLocation(anchor, Gravity.BOTTOM, 0, anchor.getHeight());
    }
}
