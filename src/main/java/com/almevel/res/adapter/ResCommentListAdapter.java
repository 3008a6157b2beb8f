/*
 * Fills each comment row from the list that RowsAdapter holds. A recycled row's binding is reused
 * when one is passed in. The writer's name becomes "我" when the comment's user id matches the id
 * given at construction.
 */
package com.almevel.res.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.almevel.base.bean.ResCommentContentBean;
import com.almevel.res.databinding.ResItemResCommentBinding;

import java.util.List;

/**
 * A row a comment: who wrote it ("我" for the user's own), its quality stars, day and text.
 */
public class ResCommentListAdapter extends RowsAdapter<ResCommentContentBean> {

    private final Context context;
    private final String myUserId;

    public ResCommentListAdapter(Context context, List<ResCommentContentBean> comments, String myUserId) {
        super(comments);
        this.context = context;
        this.myUserId = myUserId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResItemResCommentBinding item = convertView == null
                ? ResItemResCommentBinding.inflate(LayoutInflater.from(context), parent, false)
                : ResItemResCommentBinding.bind(convertView);
        ResCommentContentBean comment = getItem(position);
        // An empty or null myUserId never marks a row as the user's own, so no comment shows "我"
        // then.
        boolean mine = !TextUtils.isEmpty(myUserId) && myUserId.equals(comment.getUserId());
        // The head view always gets the real user id and name, even for the user's own comment;
        // only the name text is swapped.
        item.headView.setHead(comment.getUserId(), comment.getUserName(), null);
        item.userNameText.setText(mine ? "我" : comment.getUserName());
        item.ratingBar.setStar(comment.getQualityLevel());
        // ResourceAdapter.day keeps the text before the first space of the create time, and gives
        // "" for a null or empty time.
        item.dateText.setText(ResourceAdapter.day(comment.getCreateTime()));
        item.contentText.setText(comment.getContent());
        return item.getRoot();
    }
}
