/*
 * Shows a swipeable pager of images with a "current/total" page indicator. The URL constructor
 * keeps only entries that do not end in ".html". onCreateView builds the views and calls
 * setupPager, which gives the pager one page count and a factory that inflates each page and loads
 * its image with Glide. The list is saved and restored through the instance state, so a recreated
 * fragment keeps the same images.
 */
package com.almevel.res.respreview;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import uk.co.senab.photoview.PhotoView;
import com.almevel.base.base.view.BaseFragment;
import com.almevel.mumuview.view.TagViewPagerPhotos;
import com.almevel.res.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览页
 */
public class ResPreviewImgPagerFragment extends BaseFragment implements TagViewPagerPhotos.OnSelectedListener {
    /**
     * The filtered URL list. Its size is both the page count and the indicator total.
     */
    private List<String> urls = new ArrayList<String>();

    public TagViewPagerPhotos pagerView;
    public TextView pageIndicator;

    public ResPreviewImgPagerFragment() {
    }

    /**
     * 初始化页
     */
    public void setupPager() {
        pagerView.setAutoNext(false, 0);
        // Tag style values passed through to the pager view as they are.
        pagerView.setTagStyle(0, 0, 18, 8, 2, 20);
        pagerView.setOnGetView(new TagViewPagerPhotos.OnGetView() {
            @Override
            public View getView(final ViewGroup parent, final int position) {
                View contentView = View.inflate(parent.getContext(), R.layout.layout_photodialog_page, null);
                final PhotoView photoView = contentView.findViewById(R.id.photo_iv);
                // Each photo view's id becomes its page position.
                photoView.setId(position);
                //处理图片预览的进度条和加载图片逻辑
                final ProgressBar progressBar = contentView.findViewById(R.id.progress_bar);
                Glide.with(ResPreviewImgPagerFragment.this)
                        .load(urls.get(position).replace("\\", "/"))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .priority(Priority.LOW)
                        .override(960, 600)
                        .into(new DrawableImageViewTarget(photoView) {
                            @Override
                            public void setResource(@Nullable Drawable resource) {
                                super.setResource(resource);
                                // Hides this page's progress bar whenever Glide sets a drawable on
                                // the target.
                                progressBar.setVisibility(View.GONE);
                            }
                        });
                // The factory adds the page to the parent itself before returning it.
                parent.addView(contentView);
                return contentView;
            }
        });
        // The pager starts at index 0, which matches the "1/n" text set in onCreateView.
        pagerView.setAdapter(urls.size(), 0);
        pagerView.setOnSelectedListoner(this);
    }

    public ResPreviewImgPagerFragment(List<String> urls) {
        for (int i = 0; i < urls.size(); i++) {
            // Skips page URLs ending in ".html", so only the remaining entries become image pages.
            if (!urls.get(i).endsWith(".html")) {
                this.urls.add(urls.get(i));
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restored state replaces the constructor list, which a recreated fragment does not
            // receive.
            urls = savedInstanceState.getStringArrayList("urls");
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.res_fragment_respreview_imgpage, null);
        pagerView = view.findViewById(R.id.tagViewPager);
        pageIndicator = view.findViewById(R.id.page);
        setupPager();
        pageIndicator.setText("1" + "/" + urls.size());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The cast requires an ArrayList, which holds for the field's initial value and for a list
        // restored from state.
        outState.putStringArrayList("urls", (ArrayList<String>) urls);
    }

    @Override
    public void onSelected(int position) {
        // Turns the 0-based position into 1-based: position 2 of 5 shows "3/5".
        pageIndicator.setText((position + 1) + "/" + urls.size());
    }
}
