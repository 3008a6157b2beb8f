/*
 * Lists recent friends from TableNickAndHead records through SuperBaseAdapter. Each row shows a
 * head image and a name, and the divider under the last row is hidden. The constructor hands the
 * same list to the base adapter and keeps it in friends, which bindFriend uses to find the last
 * position.
 */
package com.almevel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almevel.mumuclass.lib_common.base.BaseHolder;
import com.almevel.mumuclass.lib_common.base.SuperBaseAdapter;
import com.almevel.mumuclass.lib_common.entity.TableNickAndHead;
import com.almevel.template.R;
import com.almevel.views.HeadView;

import java.util.List;

public class LatelyFriendAdapter extends SuperBaseAdapter<String> {

    private Context context;
    private List<TableNickAndHead> friends;

    public LatelyFriendAdapter(Context context, List list) {
        super(list);
        this.context = context;
        // Same list object as the one given to the base adapter, so the size check in bindFriend
        // sees its current length.
        this.friends = list;
    }

    @Override
    public BaseHolder getSpecialViewHolder() {
        return new MyHold(context);
    }

    class MyHold extends BaseHolder {
        @BindView(R.id.item_myfriends_icon)
        HeadView itemMyfriendsIcon;
        @BindView(R.id.item_myfriends_name)
        TextView itemMyfriendsName;
        @BindView(R.id.mVLine)
        View mVLine;

        protected MyHold(Context context) {
            super(context);
        }

        public void bindFriend(TableNickAndHead data, int position) {
            // Falls back to the user id when the nickname is null or empty, so every row has a
            // label.
            itemMyfriendsName.setText(TextUtils.isEmpty(data.getNickName()) ? data.getUserId() : data.getNickName());
            itemMyfriendsIcon.setUserInfo(data.getUserId(), data.getNickName(), data.getHeadUrl());
            itemMyfriendsIcon.setTextSize(10);
            // With 6 friends, position 5 hides the divider. Both branches set the visibility so a
            // row never keeps an earlier state.
            if (position == friends.size() - 1) {
                mVLine.setVisibility(View.GONE);
            } else {
                mVLine.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public View initHolderView() {
            View view = View.inflate(context, R.layout.item_friends, null);
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void refreshHolderView(Object data, int position) {
            // The cast needs the list entries to be TableNickAndHead records.
            bindFriend((TableNickAndHead) data, position);
        }
    }
}
