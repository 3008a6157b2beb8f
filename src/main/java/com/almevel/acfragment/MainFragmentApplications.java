/*
 * Lists applications fetched from the server for the global user and opens the chosen one, either
 * as a web page or as an installed app. onCreateView inflates the layout, pads and optionally
 * hides the title bar, attaches an AppsAdapter over the shared applications list and starts the
 * request. When the listener's code2000 callback runs, the list is replaced in place and the
 * adapter notified. A tap on a mobileType 2 entry opens its URL with the user's token appended.
 * Other entries are launched by package name, and a download dialog is offered when that fails.
 */
package com.almevel.acfragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.almevel.mine.fragment.app.AppsAdapter;
import com.almevel.mumuclass.lib_common.base.BaseViewActivity;
import com.almevel.mumuclass.lib_common.base.GlobalVariable;
import com.almevel.base.bean.ApplicationsBean;
import com.almevel.mumuclass.lib_common.entity.ResponseResult;
import com.almevel.mumuclass.lib_common.request.PostListenner;
import com.almevel.base.util.DialogUtil;
import com.almevel.mumuclass.lib_common.utils.JsonUtils;
import com.almevel.mumuclass.lib_common.utils.http.HttpClient;
import com.almevel.mumuview.web.WebActivity;
import com.almevel.template.R;
import com.almevel.views.DialogDownloadAPP;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 应用
 */

public class MainFragmentApplications extends BaseFragment implements AdapterView.OnItemClickListener {
    private View emptyView;
    private ListView listView;
    private AppsAdapter adapter;

    /**
     * The adapter holds this same list object, so updates must change it in place rather than
     * assign a new list.
     */
    private List<ApplicationsBean> applications = new ArrayList<>();
    RelativeLayout titleLayout;
    /**
     * Remembers a hide request made before onCreateView so it can be applied once the title view
     * exists.
     */
    private boolean titleHidden;

    //获取应用列表
    private void loadApplications() {
        // TreeMap keeps the request parameters sorted by key.
        Map<String, String> params = new TreeMap<>();
        params.put("uid", GlobalVariable.getInstance().getUser().getUid());
        params.put("mobileType", "1");
        PostListenner<ResponseResult> postListenner = new PostListenner<ResponseResult>(getActivity()) {
            @Override
            protected void code2000(ResponseResult result) {
                super.code2000(result);
                List<ApplicationsBean> tmp = JsonUtils.listFromJson(result.getResult(), ApplicationsBean.class);
                applications.clear();
                applications.addAll(tmp);
                // The empty view is attached only once a response arrives, so it is not shown
                // while the request is still pending.
                listView.setEmptyView(emptyView);
                adapter.notifyDataSetChanged();
            }
        };
        HttpClient.getApplications(getActivity(), params, postListenner);
    }

    public void hideTitleLayout() {
        // Before the view exists, the request is only recorded and then applied in onCreateView.
        if (null != titleLayout) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleHidden = true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_main_applications, null);

        titleLayout = (RelativeLayout) view.findViewById(R.id.title_layout);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Same top padding as the personal page: 25 times the screen scale on API 19 and up.
            titleLayout.setPadding(0, (int) (25 * BaseViewActivity.getScreenScale(getActivity())), 0, 0);
        }
        if(titleHidden){
            titleLayout.setVisibility(View.GONE);
        }

        listView = (ListView) view.findViewById(R.id.application_listview);
        emptyView = view.findViewById(R.id.empty);
        adapter = new AppsAdapter(getActivity(), applications);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        loadApplications();


        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes applications directly because the adapter shows that list.
        final ApplicationsBean application = applications.get(position);
        if (2 == application.getMobileType()) {
            String url = application.getUrl();
            // The token goes after "&" if the URL already has a query, otherwise after "?":
            // "page?a=1" becomes "page?a=1&accessToken=T", while "page" becomes
            // "page?accessToken=T".
            url += (url.contains("?") ? "&" : "?") + "accessToken=" + GlobalVariable.getInstance().getUser().getToken();
            WebActivity.start(getActivity(), application.getName(), url);
        } else {
            try {
                // getLaunchIntentForPackage returns null when no launchable package matches;
                // putExtra then throws, and the catch turns that into the download prompt.
                Intent intent = getActivity().getPackageManager().
                        getLaunchIntentForPackage(application.getPackageName());
                intent.putExtra("accessToken", GlobalVariable.getInstance().getUser().getToken());
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                DialogUtil.show("提示", "请先下载安装此应用", "下载", "取消", getActivity(),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the positive button has a listener; it opens a download
                                // dialog with the entry's URL and name, and the cancel button gets
                                // null.
                                DialogDownloadAPP dialogDownloadAPP = new DialogDownloadAPP(getActivity(), application.getUrl(), application.getName());
                                dialogDownloadAPP.show();
                            }
                        }, null);

            }
        }
    }
}
