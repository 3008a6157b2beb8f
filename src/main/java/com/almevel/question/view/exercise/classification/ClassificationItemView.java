/*
 * Draws one choice card that shows either an image or fitted HTML text, and can show a delete
 * icon. setText picks the mode. Text containing an img tag loads its first image source with Glide
 * at the given size; any other text goes to the HtmlTextView after its font is shrunk to fit. The
 * text and width are kept so onSizeChanged can refit later, and the delete click reads the
 * listener field at click time.
 */
package com.almevel.question.view.exercise.classification;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.almevel.base.util.StringUtils;
import com.almevel.mumuview.view.htmltextview.HtmlTextView;
import com.almevel.question.view.R;

import java.util.List;

import com.almevel.comm.util.CommonUtils;

public class ClassificationItemView extends FrameLayout {

    private Context context;
    private ImageView deleteImg;
    private ImageView contentImg;
    private HtmlTextView contentTv;

    public ClassificationItemView(Context context) {
        this(context,null);
    }

    public ClassificationItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassificationItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        View.inflate(context, R.layout.classification_item_layout, this);
        setBackgroundResource(R.drawable.classification_item_bg);
        deleteImg = findViewById(R.id.classification_item_delete_img);
        contentImg = findViewById(R.id.classification_item_content_img);
        contentTv = findViewById(R.id.classification_item_content_tv);

    }

    /**
     * A null listener changes no visibility or click handler, but because the click reads the
     * field, it turns clicks set up by an earlier listener into no-ops.
     */
    public void setCanDelete(DeleteListener listener){
        this.listener = listener;
        if(listener != null){
            deleteImg.setVisibility(VISIBLE);
            deleteImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeleteListener current = ClassificationItemView.this.listener;
                    if (current != null) {
                        current.onDelete();
                    }
                }
            });
        }
    }

    private int pendingWidth;
    private int pendingHeight;
    private String text;
    private int width;
    private DeleteListener listener;

    public void setImg(Bitmap bitmap) {
        contentImg.setVisibility(VISIBLE);
        contentImg.setImageBitmap(bitmap);
        contentTv.setVisibility(GONE);
    }

    public void setImg(String url) {
        contentImg.setVisibility(VISIBLE);
        contentTv.setVisibility(GONE);
    }

    /**
     * height is used only for the image request; text mode fits against twice the width.
     */
    public void setText(String text,int width ,int height) {
        this.text = text;
        this.width = width;
        if (!TextUtils.isEmpty(text) && text.contains("<img")) {
            contentImg.setVisibility(VISIBLE);
            contentTv.setVisibility(GONE);
            List<String> src =  CommonUtils.getImgSrcList(text);

            if(StringUtils.getListSize(src) >0){
                // Only the first source is loaded, with single quotes stripped from it.
                String imgText = src.get(0).replace("'", "");
                Glide.with(context)
                        .load(imgText)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(width,height).into(contentImg);
            }
        } else {
            contentImg.setVisibility(GONE);
            contentTv.setVisibility(VISIBLE);
            fitText(contentTv,width *2  , text);
            contentTv.setHtmlFromString(text, false);
        }
    }


    /**
     * Shrinks the font 1 px at a time until the raw string, tags included, measures within the
     * width minus both paddings and 10 px; for width 288 and no padding the limit is 278. A limit
     * of zero or less, or empty text, leaves the size as it is.
     */
    public static void fitText(TextView textView, int width, String text) {
        int rWidth = width - textView.getPaddingLeft() - textView.getPaddingRight() -10;
        if (rWidth <= 0 || TextUtils.isEmpty(text)) {
            return;
        }
        // Measures with a copy of the paint, so the view's own paint changes only through the
        // final setTextSize.
        TextPaint paint = new TextPaint(textView.getPaint());
        float size = paint.getTextSize();
        float predictWidth = paint.measureText(text);
        while (predictWidth > rWidth) {
            paint.setTextSize(--size);
            predictWidth = paint.measureText(text);
        }

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setTextSize(int size){
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
    }

    public interface  DeleteListener{
        void  onDelete();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 控制字号自适应
        if(contentTv.getVisibility() == VISIBLE){
            fitText(contentTv,width *2  , text);
            contentTv.setHtmlFromString(text, false);
        }

    }

}
