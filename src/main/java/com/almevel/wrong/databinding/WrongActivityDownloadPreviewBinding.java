/*
 * Holds typed references to the views of wrong_activity_download_preview and builds them from an
 * inflated tree. The inflate overloads inflate the layout, add it to a parent if asked, and pass
 * the root to bind. bind looks up each of seven IDs and either returns a new instance or throws
 * when one is absent. The root must itself be a LinearLayout, because bind casts it to become the
 * value getRoot returns. All fields are final, so a binding stays tied to the single view tree it
 * was built from.
 */
package com.almevel.wrong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.comm.views.EbagListView;
import com.almevel.wrong.R;

public final class WrongActivityDownloadPreviewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout downloadBarLayout;

    @NonNull
    public final TextView downloadBarTv;

    @NonNull
    public final ProgressBar downloadBarView;

    @NonNull
    public final LinearLayout downloadContentLayout;

    @NonNull
    public final EbagListView downloadPdfReaderView;

    @NonNull
    public final Button downloadSendPcBtn;

    @NonNull
    public final ScrollView scrollView;

    private WrongActivityDownloadPreviewBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout downloadBarLayout, @NonNull TextView downloadBarTv,
            @NonNull ProgressBar downloadBarView, @NonNull LinearLayout downloadContentLayout,
            @NonNull EbagListView downloadPdfReaderView, @NonNull Button downloadSendPcBtn,
            @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.downloadBarLayout = downloadBarLayout;
        this.downloadBarTv = downloadBarTv;
        this.downloadBarView = downloadBarView;
        this.downloadContentLayout = downloadContentLayout;
        this.downloadPdfReaderView = downloadPdfReaderView;
        this.downloadSendPcBtn = downloadSendPcBtn;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WrongActivityDownloadPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is created without parent LayoutParams and left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WrongActivityDownloadPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that inflate returns the layout root itself, which bind
        // needs. A non-null parent still supplies LayoutParams.
        View root = inflater.inflate(R.layout.wrong_activity_download_preview, parent, false);
        if (attachToParent) {
            // The view is added by hand when requested, so parent must be non-null whenever
            // attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WrongActivityDownloadPreviewBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, after a break, it names the view that was not
        // found.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the error path
        // below.
        missingId: {
            id = R.id.download_bar_layout;
            RelativeLayout downloadBarLayout = (RelativeLayout) rootView.findViewById(id);
            if (downloadBarLayout == null) {
                break missingId;
            }

            id = R.id.download_bar_tv;
            TextView downloadBarTv = (TextView) rootView.findViewById(id);
            if (downloadBarTv == null) {
                break missingId;
            }

            id = R.id.download_bar_view;
            ProgressBar downloadBarView = (ProgressBar) rootView.findViewById(id);
            if (downloadBarView == null) {
                break missingId;
            }

            id = R.id.download_content_layout;
            LinearLayout downloadContentLayout = (LinearLayout) rootView.findViewById(id);
            if (downloadContentLayout == null) {
                break missingId;
            }

            id = R.id.download_pdf_reader_view;
            EbagListView downloadPdfReaderView = (EbagListView) rootView.findViewById(id);
            if (downloadPdfReaderView == null) {
                break missingId;
            }

            id = R.id.download_send_pc_btn;
            Button downloadSendPcBtn = (Button) rootView.findViewById(id);
            if (downloadSendPcBtn == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = (ScrollView) rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            // Reaching this point means all seven views were found; the cast requires the layout
            // root to be a LinearLayout.
            return new WrongActivityDownloadPreviewBinding((LinearLayout) rootView, downloadBarLayout,
                    downloadBarTv, downloadBarView, downloadContentLayout, downloadPdfReaderView,
                    downloadSendPcBtn, scrollView);
        }
        // Turns the numeric ID into its resource name for the message. For example, a missing
        // download_bar_tv gives a name ending in id/download_bar_tv.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a binding with an
        // absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
