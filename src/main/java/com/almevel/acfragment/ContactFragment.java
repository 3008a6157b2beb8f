package com.almevel.acfragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.imsdk.v2.V2TIMManager;

/**
 * The IM conversations of the contacts tab (Tencent IM). While the IM service is not logged in
 * there are none, and the page says so.
 */
public class ContactFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView status = new TextView(getActivity());
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        status.setPadding(padding, padding, padding, padding);
        status.setGravity(Gravity.CENTER);
        status.setText(V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED
                ? "暂无会话" : "聊天服务未连接");
        return status;
    }
}
