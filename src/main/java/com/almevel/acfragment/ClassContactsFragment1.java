/*
 * Shows a class's contact list with live search and opens a contact's personal card when one is
 * tapped. onCreateView binds the views and takes the student list and class id from a
 * ClassContactsActivity host; with any other host it reads only the class id from the host's
 * intent. It then calls initData and setListeners in that order. Typing in the search box calls
 * searchContacts, which filters by name or pinyin prefix and hands the result to the adapter. A
 * tap first recomputes displayList from the search box, so the tapped position is read from the
 * same list the adapter shows.
 */
package com.almevel.acfragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almevel.activity.ClassContactsActivity;
import com.almevel.activity.PersonalCardActivity;
import com.almevel.main.myclass.manager.TeacherClassManageActivity;
import com.almevel.adapter.ContactListAdapter;
import com.almevel.mumuclass.lib_common.base.GlobalVariable;
import com.almevel.mumuclass.lib_common.entity.ResponseResult;
import com.almevel.base.bean.TableUserInfo;
import com.almevel.mumuclass.lib_common.request.PostListenner;
import com.almevel.mumuclass.lib_common.utils.http.HttpClient;
import com.almevel.template.R;
import com.yhxu.contact.SearchEditText;
import com.yhxu.contact.PinyinHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 班级通讯录
 */
public class ClassContactsFragment1 extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.look_panduan_ex_ll)
    SearchEditText mEditLocal;
    @BindView(R.id.studentCount_parent)
    RelativeLayout studentCountParent;
    @BindView(R.id.studentCount_tv)
    TextView studentCountTv;
    @BindView(R.id.studentManage_tv)
    TextView studentManageTv;
    @BindView(R.id.listview_school)
    ListView mListviewSchool;
    @BindView(R.id.empty)
    RelativeLayout mEmpty;
    Intent intent = null;
    private PinyinHelper searchHelper;
    private ContactListAdapter adapter;
    /**
     * Full contact list; it starts empty and is replaced by the host's students list only when the
     * host is a ClassContactsActivity.
     */
    private List<TableUserInfo> contacts = new ArrayList<>();
    /**
     * List the tap handler indexes into, set by updateDisplayList to either contacts or
     * searchResult.
     */
    private List<TableUserInfo> displayList;
    /**
     * Latest filter output from searchContacts; it is only assigned there, so it stays null until
     * the search box first changes.
     */
    private List<TableUserInfo> searchResult;
    private String classId;

    /**
     * 搜索联系人
     *
     * @param keyWord
     */
    private void searchContacts(String keyWord) {
        // A fresh list is made on every keystroke so earlier matches never carry over; when the
        // key is empty, filterContacts returns contacts itself and this list goes unused.
        searchResult = new ArrayList<>();
        searchResult = filterContacts(keyWord, searchResult, contacts);
        adapter.updateData(searchResult); //更新adapter
    }

    /**
     * 搜索关键字
     *
     * @param key    关键字
     * @param result 搜索结果需要填充的list
     * @param from   查找自
     * @return 返回过滤后的列表
     */
    private List<TableUserInfo> filterContacts(String key, List<TableUserInfo> result, List<TableUserInfo> from) {
        // With an empty key nothing is filtered and the source list itself is returned, so
        // clearing the search box restores the full list in the adapter.
        if (!TextUtils.isEmpty(key)) {
            collectMatches(key, result, from);
            from = result;
        }
        return from;
    }

    /**
     * 搜索关键字，收集到@result
     *
     * @param key    关键字
     * @param result 待收集的List
     */
    private void collectMatches(String key, List<TableUserInfo> result, List<TableUserInfo> source) {
        for (TableUserInfo contact : source) {
            String name = contact.getRealName();

            // A contact matches if the key appears anywhere in the real name, or if the string
            // from searchHelper.toPinyin(name) begins with the key; both tests are case-sensitive
            // String methods. For example, if toPinyin returns "lihua", key "li" matches but "hua"
            // does not match through the prefix test.
            if (name.contains(key) || searchHelper.toPinyin(name).startsWith(key)) {
                result.add(contact);
            }
        }
    }

    private void initData() {

        searchHelper = PinyinHelper.getInstance();
        adapter = new ContactListAdapter(getActivity(), contacts);
        mListviewSchool.setAdapter(adapter);
        mListviewSchool.setEmptyView(mEmpty);
        // The count is taken once, from contacts as set in onCreateView, and searching does not
        // change it.
        studentCountTv.setText("共" + contacts.size() + "人");

        // Identity 1 asks the server whether this user manages the class, and identity 2 hides the
        // management entry. Any other value leaves the entry as the layout defines it.
        switch (GlobalVariable.getInstance().getUser().getIdentity().getIdentity()) {
            case 1:
                //教师
                checkClassManager();
                break;
            case 2:
                studentManageTv.setVisibility(View.GONE);
                break;
        }
    }

    private void checkClassManager() {
        // TreeMap keeps the request parameters in key order.
        Map<String, String> map = new TreeMap<>();
        map.put("teacherId", GlobalVariable.getInstance().getUser().getUid());
        map.put("classId", classId);
        PostListenner listener = new PostListenner(getActivity()) {
            @Override
            protected void code2000(ResponseResult result) {
                super.code2000(result);
                try {
                    // Boolean.parseBoolean gives true only for the text "true" in any letter case;
                    // any other reply, including null, hides the entry, as does any exception
                    // raised here.
                    boolean isManager = Boolean.parseBoolean(result.getResult());
                    if (!isManager) {
                        studentManageTv.setVisibility(View.GONE);
                    } else {
                        studentManageTv.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    studentManageTv.setVisibility(View.GONE);
                }

            }
        };
        HttpClient.isClassManager(getActivity(), map, listener);
    }

    private void setListeners() {
        studentManageTv.setOnClickListener(this);

        mListviewSchool.setOnItemClickListener(this);
        mEditLocal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchContacts(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Mirrors the choice in filterContacts: an empty search box means the adapter shows contacts,
     * otherwise it shows the last searchResult. For example, with three contacts and a search
     * matching two, position 1 reads the second match, not the second contact.
     */
    private void updateDisplayList() {
        displayList = new ArrayList<>();
        if (mEditLocal.getText().toString().isEmpty()) {
            displayList = contacts;
        } else {
            displayList = searchResult;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.studentManage_tv:
                Intent intent = new Intent(getActivity(), TeacherClassManageActivity.class);
                // The management screen receives the same class id this fragment loaded.
                intent.putExtra("classId", classId);
                startActivity(intent);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = View.inflate(getActivity(), R.layout.fragment_classcontacts1, null);
        unbinder = ButterKnife.bind(this, rootView);

        // Only a ClassContactsActivity host supplies contacts; with any other host the list stays
        // empty and the count shows zero.
        if (getActivity() instanceof ClassContactsActivity) {
            contacts = ((ClassContactsActivity) getActivity()).students;
            classId = ((ClassContactsActivity) getActivity()).classId;
        } else {
            classId = getActivity().getIntent().getStringExtra("classId");
        }


        // initData must run before setListeners, because the search watcher calls searchContacts,
        // which needs the adapter and searchHelper created in initData.
        initData();
        setListeners();
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Refreshes displayList first so that position indexes the list the adapter is currently
        // showing.
        updateDisplayList();
        String nameCard = displayList.get(position).getUserNo();
        String name = displayList.get(position).getRealName();
        String userImg = displayList.get(position).getHead();
        PersonalCardActivity.launch(getActivity(), nameCard, name, userImg);
    }
}
