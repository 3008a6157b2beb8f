/*
 * Binds a list of subjects into clickable cards that show a subject name, a book name, an icon and
 * a background. Each resource is looked up by a name built from the subject id, with a default
 * resource when no match exists. Card width depends on the list: one subject or a given selected
 * position fills the screen width, two subjects share it, and more keep the layout's own params
 * saved when the holder was made. Clicks pass from the holder to an optional listener with the
 * layout position. The list reference is kept as given, so its owner must notify the adapter after
 * changing it.
 */
package com.almevel.main.homepage.teacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.almevel.base.bean.GiveLessonsSubjectBean;
import com.almevel.base.util.StringUtils;
import com.almevel.main.R;

import java.util.List;

import com.almevel.comm.listener.OnItemClickListener;
import com.almevel.comm.util.ScreenUtil;

public class MainHomeSubjectAdapter extends RecyclerView.Adapter<MainHomeSubjectAdapter.SubjectViewHolder> {

    private final Context context;
    private final List<GiveLessonsSubjectBean> subjects;
    private OnItemClickListener listener;
    /**
     * -1 means no position was given; any other value makes every card full width and shows the
     * divider, and it is never compared with a bound position.
     */
    private int selectedPosition = -1;

    public MainHomeSubjectAdapter(Context context, List<GiveLessonsSubjectBean> selfLearningSubjects) {
        this.subjects = selfLearningSubjects;
        this.context = context;
    }

    public MainHomeSubjectAdapter(Context context, List<GiveLessonsSubjectBean> selfLearningSubjects, int selectedPosition) {
        this.subjects = selfLearningSubjects;
        this.context = context;
        this.selectedPosition = selectedPosition;
    }

    @DrawableRes
    private int getSubjectDrawable(String code) {
        // For a subject id of "3" the name is "main_shape_home_subject3_item"; getIdentifier
        // returns 0 when no such drawable exists, so the default shape is used instead.
        String name = "main_shape_home_subject" + code + "_item";
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? R.drawable.main_shape_home_subject_deafult_item : id;
    }

    @ColorRes
    private int getSubjectColor(String code) {
        // Returns a color resource id, not a color, which onBindViewHolder resolves through
        // ResourcesCompat.
        String name = "color_subject" + code;
        int id = context.getResources().getIdentifier(name, "color", context.getPackageName());
        return id == 0 ? R.color.color_subject_deafult : id;
    }

    @DrawableRes
    private int getSubjectIcon(String code) {
        // The icon lookup follows the same pattern, with its own name prefix and default.
        String name = "main_home_subject" + code;
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? R.drawable.main_home_subject_deafult : id;
    }

    @Override
    public int getItemCount() {
        return StringUtils.getListSize(subjects);
    }

    @Override
    public void onBindViewHolder(SubjectViewHolder helper, int position) {
        GiveLessonsSubjectBean subject = subjects.get(position);
        //设置科目名称
        helper.subjectName.setText(subject.getSubjectName());
        helper.bookName.setText(subject.getBookName());

        helper.icon.setImageResource(getSubjectIcon(subject.getSubjectId()));
        helper.background.setBackgroundResource(getSubjectDrawable(subject.getSubjectId()));
        // The same color id is looked up twice, once for the book label background and once for
        // the subject name text.
        helper.bookName.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), getSubjectColor(subject.getSubjectId()), null));
        helper.subjectName.setTextColor(ResourcesCompat.getColor(context.getResources(), getSubjectColor(subject.getSubjectId()), null));
        // Full width is the screen minus 10dp, at a height of 66dp; at 1080px and density 3 that
        // gives 1050 by 198px, with margins of 15px on the left and 30px on the right.
        if (1 == subjects.size() || selectedPosition != -1) {
            //科目只有一个或指定了位置的时候，占满一行
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (ScreenUtil.getScreenWidth(context) - ScreenUtil.getDensity(context) * 10.0F), (int) (ScreenUtil.getDensity(context) * 66.0F));
            params.setMargins((int) (ScreenUtil.getDensity(context) * 5.0F), 0, (int) (ScreenUtil.getDensity(context) * 10.0F), 0);
            helper.background.setLayoutParams(params);
        } else if (2 == subjects.size()) {
            //科目有两个的时候
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (ScreenUtil.getScreenWidth(context) / 2 - ScreenUtil.getDensity(context) * 10.0F), (int) (ScreenUtil.getDensity(context) * 66.0F));
            // In the two-subject case each card is half the screen minus 10dp, so at 1080px and
            // density 3 it is 540 - 30 = 510px wide.
            params.setMargins((int) (ScreenUtil.getDensity(context) * 5.0F), 0, (int) (ScreenUtil.getDensity(context) * 10.0F), 0);
            helper.background.setLayoutParams(params);
        } else if (helper.defaultBgParams != null) {
            // A recycled holder may still carry a full or half width set by an earlier bind, so
            // the params captured at creation are restored.
            helper.background.setLayoutParams(helper.defaultBgParams);
        }

        // Shown only when a selected position was given, independent of which row is bound.
        if (selectedPosition != -1) {
            helper.divider.setVisibility(View.VISIBLE);
        } else {
            helper.divider.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public SubjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = View.inflate(context, R.layout.main_item_home_subject, null);
        return new SubjectViewHolder(itemView);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class SubjectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView icon;
        public TextView subjectName, bookName;
        public LinearLayout background;
        public View divider;
        final ViewGroup.LayoutParams defaultBgParams;

        public SubjectViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.main_home_item_image);
            subjectName = itemView.findViewById(R.id.main_home_item_subject);
            bookName = itemView.findViewById(R.id.main_home_item_book);
            background = itemView.findViewById(R.id.main_home_item_bg);
            divider = itemView.findViewById(R.id.diver_view);
            // Captured right after inflation, before any bind replaces it, so it is the layout's
            // own size.
            defaultBgParams = background.getLayoutParams();

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // With no listener set, clicks are ignored.
                listener.onItemClick(getLayoutPosition(), v);
            }
        }
    }
}
