/*
 * Shows up to 20 of the signed-in user's recent contacts in a list inside a scroll view with
 * pull-to-refresh. It also places a ContactFragment in a separate container. The contacts are read
 * from the local LitePal table of nicknames and heads. onCreateView binds the views, sets up the
 * refresh layout and list listeners, then loads once; each pull reloads. The contacts field is
 * shared by loading, tapping and long-pressing, and list positions index straight into it. A tap
 * opens the contact's personal card, and a long press can take the row out of the recent list by
 * changing its stored type.
 */
package com.almevel.acfragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almevel.activity.PersonalCardActivity;
import com.almevel.activity.AccountManager;
import com.almevel.adapter.LatelyFriendAdapter;
import com.almevel.mumuclass.lib_common.entity.TableNickAndHead;
import com.almevel.mumuclass.lib_common.view.PublicMenuDialog;
import com.almevel.template.R;
import com.almevel.views.ListViewForScollView;
import com.zhaojin.myviews.MySwipeRefashLayout;

import java.util.List;

import org.litepal.crud.DataSupport;

public class MainFragment3 extends BaseFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    @BindView(R.id.swipe_layout)
    MySwipeRefashLayout swipeLayout;
    @BindView(R.id.fragment_main3_sl)
    ScrollView mScrollListView;
    @BindView(R.id.fragment_main3_tv)
    TextView mTvRecentContacts;
    @BindView(R.id.fragment_main3_nlv)
    ListViewForScollView mLatestContactListview;
    private List<TableNickAndHead> contacts;
    private LatelyFriendAdapter adapter;


    private void initSwipeLayout() {
        swipeLayout.init();
        // Each pull reruns the query and rebuilds the adapter; loadRecentContacts stops the
        // spinner after a successful load.
        swipeLayout.setListener(new MySwipeRefashLayout.MyOnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRecentContacts();
            }
        });
        // The contact fragment replaces whatever is in R.id.fl_contact, and
        // commitAllowingStateLoss lets this go through even after the activity has saved its
        // state.
        ContactFragment fragment = new ContactFragment();
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_contact, fragment)
                .commitAllowingStateLoss();
    }

    private void loadRecentContacts() {
        // Loading needs a signed-in user; without one, contacts and adapter keep their previous
        // values.
        if(AccountManager.getUser(getActivity())!=null){
            // Only this user's rows with type 2 count, newest upDateTime first and capped at 20,
            // so a user with 35 such rows sees the latest 20.
            contacts = DataSupport
                    .where("myUid = ?  and type = 2", AccountManager.getUser(getActivity()).getUid())
                    .limit(20)
                    .order("upDateTime desc")
                    .find(TableNickAndHead.class);
            // A new adapter wraps the freshly queried list each time, keeping adapter and contacts
            // on the same list object.
            adapter = new LatelyFriendAdapter(getActivity(), contacts);
            mLatestContactListview.setAdapter(adapter);
            swipeLayout.setRefreshing(false);
        }

    }

    private void setListeners() {
        mLatestContactListview.setOnItemClickListener(this);
        mLatestContactListview.setOnItemLongClickListener(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_main3, null);
        unbinder = ButterKnife.bind(this, view);
        mTvRecentContacts.getPaint().setAntiAlias(true);
        IntentFilter infilter = new IntentFilter("getSchoolInfo");
        initSwipeLayout();
        setListeners();
        loadRecentContacts();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes contacts directly, which holds because the adapter shows that same
        // list.
        PersonalCardActivity.launch(getActivity(), contacts.get(position).getUserId(), contacts.get(position).getNickName(),contacts.get(position).getHeadUrl());
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long id) {
        // The dialog offers a single entry, and textClick runs when it is chosen.
        new PublicMenuDialog(getActivity(), "从最近联系人中删除") {
            @Override
            public void textClick(final int index) {
                // 只是删掉显示，并未删除记录
                contacts.get(position).setType(1);
                contacts.get(position).save();
                // The save must come before remove, which drops the entry from the shared list;
                // notifying then redraws without another query.
                contacts.remove(position);
                adapter.notifyDataSetChanged();
            }
        }.show();
        // Returning true consumes the long press so it is not also handled as a normal click.
        return true;
    }
}
