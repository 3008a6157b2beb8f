/*
 * Binds each comment item in a list it shares with its owner into a row that shows an avatar, a
 * name and a signed score. Because the list is held by reference, the owner edits it and then
 * calls the notify methods, and the adapter only reads it. Row clicks go to an optional listener
 * with the row's current layout position, and nothing happens while no listener is set.
 */
package com.almevel.evaluation.teacher.managed.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almevel.base.bean.evaluate.TeacherCommentItem;
import com.almevel.base.util.StringUtils;
import com.almevel.comm.views.CircleImageView;
import com.almevel.evaluation.R;
import com.almevel.evaluation.teacher.managed.fragment.TeacherClassCommentManagerFragment;

import java.util.List;

import com.almevel.mumuclass.lib_common.utils.ImageLoader;
import com.almevel.comm.listener.OnItemClickListener;

public class TeacherCommentManagerFragmentAdapter extends RecyclerView.Adapter<TeacherCommentManagerFragmentAdapter.CustomViewHolder>{


    /**
     * Public and possibly null; setOnItemClickListener assigns the same field.
     */
    public OnItemClickListener itemClickListener;
    /**
     * The caller's own list instance, so removals, moves and refills made by the caller show up
     * here without a new adapter.
     */
    private List<TeacherCommentItem> commentItems;
    private Context context;

    public TeacherCommentManagerFragmentAdapter(Context context, List<TeacherCommentItem> commentItems) {
        this.commentItems = commentItems;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The row count comes from StringUtils.getListSize over the shared list rather than from
        // size() directly.
        return StringUtils.getListSize(commentItems);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, int position) {
        // Guards binding against a list that is null or was cleared since the count was taken.
        if(commentItems == null || commentItems.isEmpty()){
            return;
        }
        TeacherCommentItem item = commentItems.get(position);
        ImageLoader.loadImage(context, holder.headImg,item.getCommentImage());
        holder.nameTv.setText(item.getCommentName());
        // Only the deduct code "002" gets a minus sign; every other type, null included, gets a
        // plus, so a score of 5 shows "-5" for "002" and "+5" for "001".
        holder.scoreTv.setText(TeacherClassCommentManagerFragment.TYPE_DEDUCT.equals(item.getCommentType()) ? "-" + item.getScore():"+" + item.getScore());
    }

    @Override
    public TeacherCommentManagerFragmentAdapter.CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout_ attributes on the row's root are not applied from
        // this RecyclerView.
        View views = View.inflate(context, R.layout.evaluate_item_teacher_comment_fragment,null);
        return new TeacherCommentManagerFragmentAdapter.CustomViewHolder(views);
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private LinearLayout itemRoot;
        private CircleImageView headImg;
        private TextView nameTv;
        private TextView scoreTv;


        public CustomViewHolder(View itemView) {
            super(itemView);

            this.itemRoot = (LinearLayout) itemView.findViewById(R.id.item_root);
            this.headImg = (CircleImageView) itemView.findViewById(R.id.head_img);
            this.nameTv = (TextView) itemView.findViewById(R.id.name_tv);
            this.scoreTv = (TextView) itemView.findViewById(R.id.score_tv);
            // The whole row is clickable, not only the inner item_root.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(itemClickListener!=null){
                // getLayoutPosition gives the row index as currently drawn, which can differ from
                // the adapter position while changes are pending.
                itemClickListener.onItemClick(getLayoutPosition(), v);
            }
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
