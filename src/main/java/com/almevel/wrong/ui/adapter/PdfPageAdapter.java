/*
 * Shows bitmaps that are already rendered, one per row in list order, so position 0 shows the
 * list's first bitmap. The adapter only displays what it is given: it neither renders the bitmaps
 * nor frees them, so their owner keeps them alive while the list is shown.
 */
package com.almevel.wrong.ui.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.almevel.wrong.databinding.WrongPreviewPdfListItemLayoutBinding;

import java.util.List;

/** The pages of a downloaded PDF, each rendered to a bitmap, one under the other. */
public class PdfPageAdapter extends BaseAdapter {

    private final List<Bitmap> pages;

    public PdfPageAdapter(List<Bitmap> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Bitmap getItem(int position) {
        return pages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates from the parent's context because this adapter keeps no context of its own.
        WrongPreviewPdfListItemLayoutBinding binding = convertView == null
                ? WrongPreviewPdfListItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                : WrongPreviewPdfListItemLayoutBinding.bind(convertView);
        binding.pdfImg.setImageBitmap(getItem(position));
        return binding.getRoot();
    }
}
