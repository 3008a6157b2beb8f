/*
 * Shows a list of phrases in a dialog with no title, pinned to the bottom of the screen at full
 * width. A tapped row is reported to onSelected and the dialog then closes. The constructor does
 * all the wiring in order: layout, adapter over the given list, click handler, content view, then
 * window size. Subclasses override onSelected to receive the picked text and category; the base
 * version does nothing.
 */
package com.almevel.open.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;

import com.almevel.base.bean.DataBean;
import com.almevel.open.databinding.OpenDialogListBottomLayoutBinding;
import com.almevel.open.databinding.OpenItemDialogListTextLayoutBinding;

import java.util.List;

/**
 * 底部弹出的常用语列表：每行一条（DataBean 的 categoryName 是文字，category 是它的类别），
 * 点一条就把它交给 onSelected 并关闭。
 */
public class TemplateDialog extends Dialog {

    /**
     * Holds the caller's list by reference without copying it. The adapter is never notified here,
     * so later edits to the list show only when the list view redraws.
     */
    private final List<DataBean> items;

    public TemplateDialog(Context context, List<DataBean> items) {
        super(context);
        this.items = items;
        // Android requires window features to be requested before any content is set, so this call
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        OpenDialogListBottomLayoutBinding binding = OpenDialogListBottomLayoutBinding.inflate(LayoutInflater.from(context));
        binding.dialogListBottomLv.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public DataBean getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is rebound with bind, which looks its child views up again
                // instead of reading a stored tag.
                OpenItemDialogListTextLayoutBinding item = convertView == null
                        ? OpenItemDialogListTextLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
                        : OpenItemDialogListTextLayoutBinding.bind(convertView);
                item.listTextView.setText(getItem(position).getCategoryName());
                return item.getRoot();
            }
        });
        binding.dialogListBottomLv.setOnItemClickListener((parent, view, position, id) -> {
            // onSelected runs before dismiss, so an override still sees the dialog showing.
            onSelected(items.get(position).getCategoryName(), items.get(position).getCategory());
            dismiss();
        });
        setContentView(binding.getRoot());
        // getWindow can return null, and sizing is then skipped. The window is sized after
        // setContentView so that full width and wrap-content height take effect.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** The phrase picked (its text and category). */
    public void onSelected(String content, String category) {
    }
}
