/*
 * Grid layout variant that loads images through ImageLoader, sizes a lone image from its bitmap's
 * shape, and opens a preview dialog when an image is tapped. The inherited context field feeds
 * every load and the dialog, so clicks work only when it is an Activity. The showDefault flag, set
 * through setShowDefualt, decides whether loadSingleImage starts its own asynchronous Glide load
 * or returns true without loading anything.
 */
package com.almevel.mumuview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.almevel.base.util.StringUtils;

import java.util.ArrayList;

import com.almevel.mumuclass.lib_common.utils.ImageLoader;
import com.almevel.comm.dialog.ImagePreviewDialog;
import com.almevel.comm.util.ScreenUtil;

public class NineGridMax3Layout extends NineGridLayout {
    //最大3张

    public static final int MAX_COLUMNS = 3;
    /**
     * False by default, so single images are sized here unless a caller opts into the default
     * style.
     */
    private boolean showDefault = false; //是否使用默认样式展示

    public NineGridMax3Layout(Context context) {
        super(context);
    }

    public NineGridMax3Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void displayImage(RatioImageView imageView, String url) {
        ImageLoader.load(context, imageView, url);
    }

    @Override
    public boolean loadSingleImage(final RatioImageView singleImageView, String url, final int screenWidth) {

        if (!showDefault) {
            // Skips the load when there is no context or the hosting Activity is finishing or
            // destroyed, since Glide.with does not accept a destroyed Activity.
            if (context == null || context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
                return false;
            }

            // The load completes later, so this method has already returned false by the time
            // onResourceReady sizes and fills the view.
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            int imageWidth = bitmap.getWidth();
                            int imageHeigh = bitmap.getHeight();

                            int imageViewWidth;
                            int imageViewHeight;

                            // Three shape cases with integer maths; for screenWidth 1080, a
                            // 400x1500 bitmap is long (1500 > 1200) and gets 540x900, an 800x600
                            // bitmap is wide and gets 720x480, and a 500x800 bitmap falls through
                            // to 540 wide and 800*540/500 = 864 high. A height of exactly three
                            // widths is not long, and a square bitmap gets a square view.
                            if (imageHeigh > imageWidth * 3) { //长图
                                imageViewWidth = screenWidth / 2;
                                imageViewHeight = imageViewWidth * 5 / 3;
                            } else if (imageHeigh < imageWidth) { //宽图
                                imageViewWidth = screenWidth * 2 / 3;
                                imageViewHeight = imageViewWidth * 2 / 3;
                            } else {//方图
                                imageViewWidth = screenWidth / 2;
                                imageViewHeight = imageHeigh * imageViewWidth / imageWidth;
                            }
                            // On a tablet the shape-based size is discarded for a fixed 500x400 dp
                            // box.
                            if (StringUtils.isPad(context)) {
                                imageViewWidth =ScreenUtil.dpToPx(context,500);
                                imageViewHeight =ScreenUtil.dpToPx(context,400);
                            }
                            setSingleImageSize(singleImageView, imageViewWidth, imageViewHeight);
                            singleImageView.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }
        // Returns the flag as it stands: false when the load was started or skipped, true when the
        // default style is on.
        return showDefault;
    }

    @Override
    public void onImageClick(int position, String url, ArrayList<String> urlList) {
        // Casts the context to Activity, so a non-Activity context fails here.
        ImagePreviewDialog previewDialog = new ImagePreviewDialog((Activity) context, urlList);
        previewDialog.show(position);
    }

    /**
     * 是否使用默认样式展示
     */
    public void setShowDefualt(boolean showDefualt) {
        this.showDefault = showDefualt;
    }
}
