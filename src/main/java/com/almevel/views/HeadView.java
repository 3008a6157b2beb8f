/*
 * Shows an avatar as a round image with a short name label, filled in one of three ways: a user's
 * avatar with a fallback label, a group avatar, or a local resource. Each path shows a placeholder
 * first, then has Glide load a bitmap that setResource turns into a circular drawable. For user
 * avatars the label's tag holds the user id. Glide callbacks change the view only while the tag
 * still equals the id they started with, so a view rebound to another user before a load ends is
 * not overwritten. An optional AvatarListener receives the raw bitmap or the failure.
 */
package com.almevel.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.almevel.activity.PersonalCardActivity;
import com.almevel.template.R;

/**
 * 类描述：头像View
 */
public class HeadView extends FrameLayout {
    @BindView(R.id.head)
    public ImageView head;
    @BindView(R.id.name)
    public TextView name;
    private String userId;
    private String nickName;
    private String avatarUrl;

    /**
     * The click reads the user fields when it happens, so it opens the card for whichever user
     * setUserInfo set last.
     */
    public void bindClickListener() {
        head.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonalCardActivity.launch(context, userId, nickName, avatarUrl);
            }
        });
    }

    public void setGlideListener(AvatarListener listener) {
        this.avatarListener = listener;
    }

    private AvatarListener avatarListener;

    Context context;

    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Returns the same placeholder whatever the id.
     */
    private int getPlaceholderRes(String uid) {
        return R.drawable.shape_head_0;
    }

    /**
     * Keeps the last two characters: "abcd" gives "cd", a one-character name stays as it is, and
     * null or empty gives "".
     */
    private String getShortName(String nickName) {
        if (TextUtils.isEmpty(nickName)) {
            nickName = "";
        } else {
            if (nickName.length() >= 2) {
                nickName = nickName.substring(nickName.length() - 2, nickName.length());
            }
        }
        return nickName;
    }

    private void initView() {
        View view = View.inflate(context, R.layout.layout_head_view, null);
        addView(view);
        ButterKnife.bind(this, view);
    }

    /**
     * The label shows the shortened nickname, or the shortened user id when the nickname is empty,
     * and stays visible until a bitmap arrives.
     */
    public void setUserInfo(final String userId, final String nickName, final String avatarUrl) {
        this.userId = userId;
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        name.setVisibility(View.VISIBLE);
        String newName = TextUtils.isEmpty(nickName) ? userId : nickName;
        name.setText(getShortName(newName));
        // The id is stored as the tag so the callbacks below can check that this view still shows
        // the same user.
        name.setTag(userId);
        head.setImageResource(getPlaceholderRes(userId));
        // No load starts for a finishing activity, so the placeholder stays.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        Glide.with(context).asBitmap()
                .load(avatarUrl)
                .placeholder(getPlaceholderRes(userId))
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(new BitmapImageViewTarget(head) {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        try {
                            // A failed comparison, such as one on a null tag, is caught and
                            // printed, so the listener is still told of the failure.
                            if (name.getTag().toString().equals(userId)) {
                                head.setImageResource(getPlaceholderRes(userId));
                                name.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (avatarListener != null) {
                            avatarListener.onAvatarFailed();
                        }
                    }

                    @Override
                    protected void setResource(Bitmap resource) {
                        // The listener gets the uncropped bitmap, and gets it even when the tag
                        // check below discards the result.
                        if (avatarListener != null) {
                            avatarListener.onAvatarLoaded(resource);
                        }
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        if (name.getTag().toString().equals(userId)) {
                            head.setImageDrawable(circularBitmapDrawable);
                            name.setVisibility(View.GONE);
                        }
                    }
                });

    }

    /**
     * For a group avatar the label is hidden, and the group icon serves as both placeholder and
     * fallback. Unlike setUserInfo, it makes no tag comparison and no finishing check.
     */
    public void setAvatar(String userId,  String nickName,final String avatarUrl) {
        name.setVisibility(View.GONE);
        head.setImageResource(R.drawable.icon_msg_group);
        Glide.with(context).asBitmap()
                .load(avatarUrl)
                .placeholder(R.drawable.icon_msg_group)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(new BitmapImageViewTarget(head){
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        head.setImageResource(R.drawable.icon_msg_group);

                        if (avatarListener != null) {
                            avatarListener.onAvatarFailed();
                        }
                    }

                    @Override
                    protected void setResource(Bitmap resource) {
                        if (avatarListener != null) {
                            avatarListener.onAvatarLoaded(resource);
                        }
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        head.setImageDrawable(circularBitmapDrawable);

                    }
                });
    }

    /**
     * The resource is shown plain at once, then loaded through Glide as a bitmap only so that it
     * can be shown circular.
     */
    public void setImageResource(final int headImgRes) {
        name.setVisibility(View.GONE);
        head.setImageResource(headImgRes);
        Glide.with(context).asBitmap().load(Integer.valueOf(headImgRes))
                .into(new BitmapImageViewTarget(head) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(),
                                        resource);
                        circularBitmapDrawable.setCircular(true);
                        head.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    public void setTextSize(int size) {
        name.setTextSize(size);
    }

    /**
     * Callbacks for the URL loads of setUserInfo and setAvatar; setImageResource does not call
     * them.
     */
    public interface AvatarListener {
        void onAvatarLoaded(Bitmap bitmap);

        void onAvatarFailed();
    }
}
