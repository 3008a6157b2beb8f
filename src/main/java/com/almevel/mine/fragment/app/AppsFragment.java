/*
 * Shows the user's applications in a list and opens them on tap. setView reads the hide-header
 * argument, sets up padding, the empty view and the adapter, then asks the shared view model to
 * load and observes the result, copying each delivered list into the adapter's backing list.
 * Tapping an entry with mobile type 2 opens its URL in the in-app web view with the user's access
 * token appended. Any other entry launches its installed package with the token as an extra, and
 * offers a download dialog when the launch fails.
 */
package com.almevel.mine.fragment.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmFragment;
import com.almevel.base.bean.ApplicationsBean;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.view.dialog.DialogDownloadApp;
import com.almevel.mine.R;
import com.almevel.mine.databinding.MineFragmentApplicationsBinding;
import com.almevel.mumuview.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.almevel.comm.util.ScreenUtil;

@Route(path = "/mine/app")
public class AppsFragment extends BaseMvvmFragment<MineFragmentApplicationsBinding, AppViewModel> implements AdapterView.OnItemClickListener {

    private static final String ARG_HIDE_HEADER = "arg1";
    /**
     * Backing list handed to the adapter once; updateList refills it in place so the adapter keeps
     * the same reference.
     */
    private final List<ApplicationsBean> apps = new ArrayList<>();
    private boolean hideHeader;
    private AppsAdapter adapter;


    private void updateList(List<ApplicationsBean> apps) {
        this.apps.clear();
        this.apps.addAll(apps);
        adapter.notifyDataSetChanged();
    }

    @Override
    public AppViewModel getViewModel() {
        // Scoped to the host activity, so every fragment of that activity shares one AppViewModel
        // and its loaded data.
        return new ViewModelProvider(activity).get(AppViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment_applications;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ApplicationsBean applications = apps.get(position);
        if (2 == applications.getMobileType()) {
            String url;
            // Chooses the separator: a URL that already has a query gets "&", otherwise "?". For
            // example, "page?x=1" becomes "page?x=1&accessToken=<token>" and "page" becomes
            // "page?accessToken=<token>".
            if (applications.getUrl().contains("?")) {
                url = applications.getUrl() + "&accessToken=" + GlobalVariable.getInstance().getUser().getToken();
            } else {
                url = applications.getUrl() + "?accessToken=" + GlobalVariable.getInstance().getUser().getToken();
            }

            WebActivity.start(getActivity(), true, true, applications.getName(), url);
        } else {
            try {
                // getLaunchIntentForPackage returns null when the package is not installed, so
                // putExtra then throws and the catch offers the download dialog instead.
                Intent intent = activity.getPackageManager().getLaunchIntentForPackage(applications.getPackageName());
                intent.putExtra("accessToken", GlobalVariable.getInstance().getUser().getToken());
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                DialogUtil.show("提示", "请先下载安装此应用", "下载", "取消", activity,
                        (dialog, which) -> {
                            downloadApp(applications, dialog, which);
                        }, null);
            }
        }
    }

    private void downloadApp(ApplicationsBean applications, DialogInterface dialog, int which) {
        DialogDownloadApp dialogDownloadApp = new DialogDownloadApp(getActivity(), applications.getUrl(), applications.getName());
        dialogDownloadApp.show();
    }

    /**
     * Factory that stores hideHeader in the arguments, where setView reads it back.
     */
    public static AppsFragment newInstance(boolean hideHeader) {
        AppsFragment fragment = new AppsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_HIDE_HEADER, hideHeader);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setView() {
        super.setView();

        // Without arguments, as when the fragment is created directly rather than through
        // newInstance, the header stays shown.
        if (getArguments() != null) {
            hideHeader = getArguments().getBoolean(ARG_HIDE_HEADER);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dataBinding.titleLayout.setPadding(0, (int) (ScreenUtil.getDensity(getActivity()) * 25), 0, 0);
        }
        if (hideHeader) {
            dataBinding.titleLayout.setVisibility(View.GONE);
        }
        dataBinding.applicationListview.setEmptyView(dataBinding.emptyView);

        // The adapter must exist before the observer is registered, because updateList notifies
        // it.
        adapter = new AppsAdapter(getActivity(), apps);
        dataBinding.applicationListview.setAdapter(adapter);
        dataBinding.applicationListview.setOnItemClickListener(this);
        viewModel.loadApps();
        viewModel.returnData.observe(this, this::updateList);
    }
}
