/*
 * Shows the subjects being taught as RecyclerView cards, each with subject name, book name, an
 * icon, a background shape and an accent colour chosen by subject id. Each of the three resource
 * lookups builds a name from the subject id, resolves it at runtime with getIdentifier, and falls
 * back to a default when no such resource exists. With one or two subjects, bindHolder resizes the
 * card to the screen width or to half of it. Taps go to an optional OnItemClickListener.
 */
package com.almevel.adapter;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almevel.base.bean.GiveLessonsSubjectBean;
import com.almevel.comm.util.ScreenUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.template.R;
import com.almevel.comm.listener.OnItemClickListener;

import java.util.List;

public class MainHomeSubjectAdapter extends RecyclerView.Adapter {

    private List<GiveLessonsSubjectBean> subjects;
    private Context context;
    /**
     * Public, so callers can also set it directly rather than through setItemClickListener.
     */
    public OnItemClickListener itemClickListener;

    public MainHomeSubjectAdapter(Context context, List<GiveLessonsSubjectBean> list) {
        this.subjects = list;
        this.context = context;
    }

    @DrawableRes
    private int getSubjectIconRes(String subjectId) {
        // Lookup by name at runtime: subject id 3 looks for drawable main_home_subject3.
        // getIdentifier returns 0 when that name does not exist, which selects the default icon.
        int res = context.getResources().getIdentifier("main_home_subject" + subjectId, "drawable", context.getPackageName());
        return res == 0 ? R.drawable.main_home_subject_deafult : res;
    }

    @DrawableRes
    private int getSubjectBgRes(String subjectId) {
        // Same scheme with a prefix and a suffix: subject id 3 looks for
        // shape_main_home_subject3_item and otherwise uses the default shape.
        int res = context.getResources().getIdentifier("shape_main_home_subject" + subjectId + "_item", "drawable", context.getPackageName());
        return res == 0 ? R.drawable.shape_main_home_subject_deafult_item : res;
    }

    @DrawableRes
    private int getSubjectColorRes(String subjectId) {
        // Looks in the color resource type, so the returned id is used with getColor, not as a
        // drawable.
        int res = context.getResources().getIdentifier("color_subject" + subjectId, "color", context.getPackageName());
        return res == 0 ? R.color.color_subject_deafult : res;
    }

    /**
     * 只负责将View创建出来并返回对应的ViewHolder，这个方法只会在Item数量不够需要新建的时候执行，多个Item会公用Holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CustomViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root layout params from the XML are not applied.
        View view = View.inflate(context, R.layout.item_main_home_subject, null);
        CustomViewHolder holder = new CustomViewHolder(view);
        return holder;
    }


    /**
     * 用来绑定Item的数据，数据绑定最好在这里操作。
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CustomViewHolder) holder, position);
    }

    public void bindHolder(CustomViewHolder holder, int position) {
        GiveLessonsSubjectBean data = subjects.get(position);
        holder.mainHomeItemSubject.setText(data.getSubjectName());
        holder.mainHomeItemBook.setText(data.getBookName());
        holder.mainHomeItemImage.setImageResource(getSubjectIconRes(data.getSubjectId()));
        holder.mainHomeItemBg.setBackgroundResource(getSubjectBgRes(data.getSubjectId()));
        // The book label background and the subject text colour both use the same subject colour
        // resolved here.
        holder.mainHomeItemBook.setBackgroundColor(context.getResources().getColor(getSubjectColorRes(data.getSubjectId())));
        holder.mainHomeItemSubject.setTextColor(context.getResources().getColor(getSubjectColorRes(data.getSubjectId())));
        // Only lists of one or two subjects get explicit card sizes; with three or more the
        // layout's own size stays. These branches need context to be an Activity for the
        // ScreenUtil casts.
        if (subjects.size() == 1) {
            // One subject: width is the screen width minus 10 scale units and height is 66 units.
            // A 1080 screen at scale 3 gives 1050 by 198.
            ViewGroup.LayoutParams lp = new RelativeLayout.LayoutParams((int) (ScreenUtil.getScreenWidth((Activity) context) - ScreenUtil.getScale((Activity) context) * 10), (int) (ScreenUtil.getScale((Activity) context) * 66));
            ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) lp;
            // Margins of 5 units on the left and 10 on the right, none at top or bottom. The cast
            // holds because RelativeLayout.LayoutParams extends MarginLayoutParams.
            mp.setMargins((int) (ScreenUtil.getScale((Activity) context) * 5), 0, (int) (ScreenUtil.getScale((Activity) context) * 10), 0);
            holder.mainHomeItemBg.setLayoutParams(lp);
        } else if (subjects.size() == 2) {
            // Two subjects: each card is half the screen width minus 10 units. A 1080 screen at
            // scale 3 gives 540 - 30 = 510 wide.
            ViewGroup.LayoutParams lp = new RelativeLayout.LayoutParams((int) (ScreenUtil.getScreenWidth((Activity) context)/2 - ScreenUtil.getScale((Activity) context) * 10), (int) (ScreenUtil.getScale((Activity) context) * 66));
            ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) lp;
            mp.setMargins((int) (ScreenUtil.getScale((Activity) context) * 5), 0, (int) (ScreenUtil.getScale((Activity) context) * 10), 0);
            holder.mainHomeItemBg.setLayoutParams(lp);
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return StringUtils.getListSize(subjects);
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.main_home_item_image)
        ImageView mainHomeItemImage;
        @BindView(R.id.main_home_item_subject)
        TextView mainHomeItemSubject;
        @BindView(R.id.main_home_item_book)
        TextView mainHomeItemBook;
        @BindView(R.id.main_home_item_bg)
        LinearLayout mainHomeItemBg;

        public CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(getLayoutPosition(), v);
            }
        }
    }
}
