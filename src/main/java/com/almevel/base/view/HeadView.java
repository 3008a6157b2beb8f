/*
 * Draws a user's avatar as a FrameLayout with an image stacked under a text label, both filling
 * the view. setHead first shows the short name over a coloured circle, then asks Glide for the
 * picture. Only when that load succeeds for the user set last does the label hide and the picture
 * replace the circle. The userId field is the shared state that lets a late result from an earlier
 * call be dropped.
 */
package com.almevel.base.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * A round avatar. Until the user's picture has loaded (or when there is none) it shows the last
 * two characters of the name on a coloured circle.
 */
public class HeadView extends FrameLayout {

    public final ImageView head;
    public final TextView name;
    private String userId;
    private final GradientDrawable circle;

    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One oval drawable serves as the first image, as the Glide placeholder and as the
        // fallback after a clear, so all three look the same.
        circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#4A90E2"));
        head = new ImageView(context);
        head.setScaleType(ImageView.ScaleType.CENTER_CROP);
        head.setImageDrawable(circle);
        addView(head, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        name = new TextView(context);
        name.setTextColor(Color.WHITE);
        name.setGravity(Gravity.CENTER);
        name.setSingleLine(true);
        addView(name, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The last two characters of the name: 张小明 gives 小明.
     */
    static String shortName(String nickName) {
        if (TextUtils.isEmpty(nickName)) {
            return "";
        }
        // Names of two characters or fewer are returned whole, so "Li" stays "Li"; null or empty
        // gives an empty label.
        return nickName.length() > 2 ? nickName.substring(nickName.length() - 2) : nickName;
    }

    /**
     * Shows the user's picture from avatarUrl, and the short name until it has loaded.
     */
    public void setHead(String userId, String nickName, String avatarUrl) {
        this.userId = userId;
        name.setVisibility(VISIBLE);
        // Without a nickname the label falls back to the userId, also cut to its last two
        // characters: userId 10086 shows 86.
        name.setText(shortName(TextUtils.isEmpty(nickName) ? userId : nickName));
        if (TextUtils.isEmpty(avatarUrl)
                || (getContext() instanceof Activity && ((Activity) getContext()).isFinishing())) {
            // Glide.with is not called for a finishing activity. Otherwise clearing cancels any
            // pending load into head, so an older request cannot later cover the circle.
            if (!(getContext() instanceof Activity && ((Activity) getContext()).isFinishing())) {
                Glide.with(this).clear(head);
            }
            head.setImageDrawable(circle);
            return;
        }
        // Captured for this call and compared in onResourceReady with the field, which any later
        // setHead overwrites.
        final String requestedFor = userId;
        Glide.with(this)
                .load(avatarUrl)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(circle)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                boolean isFirstResource) {
                        // Returning true keeps Glide from handing the error to the target, so the
                        // placeholder circle and the name label stay.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // a newer setHead for another user wins
                        if (TextUtils.equals(requestedFor, HeadView.this.userId)) {
                            // Returning false lets Glide put the picture into head.
                            name.setVisibility(View.GONE);
                            return false;
                        }
                        // True skips setting the stale picture, leaving head and label as the
                        // newer call set them.
                        return true;
                    }
                })
                .into(head);
    }
}
