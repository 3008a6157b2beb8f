/*
 * Builds rows for a resource list on top of SuperBaseAdapter. Each row shows a file-type icon, the
 * resource name, a download label and a study label taken from a DataBean. SuperBaseAdapter gets a
 * MyHold from getSpecialViewHolder; the holder inflates and binds its views in initHolderView and
 * fills them in refreshHolderView. getFileIconRes is static, so the type-code-to-icon mapping can
 * be used without an adapter instance.
 */
package com.almevel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almevel.mumuclass.lib_common.base.BaseHolder;
import com.almevel.mumuclass.lib_common.base.SuperBaseAdapter;
import com.almevel.base.bean.DataBean;
import com.almevel.template.R;

import java.util.List;

public class EClassResListAdapter extends SuperBaseAdapter<String> {
    private Context context;
    private int listType;

    /**
     * Maps a file type code to a drawable. Null or empty gives the default icon, each listed code
     * gives its own icon, and any other non-empty code falls to the ppt icon, the same as T001.
     * For example, C007 gives the package icon and T006 gives the ppt icon.
     */
    public static int getFileIconRes(String fileType) {
        int res;
        if (TextUtils.isEmpty(fileType)) {
            res = R.drawable.icon_res_type2_deafult;
        } else {
            switch (fileType) {
                case "T001":
                    res = R.drawable.icon_res_type2_ppt;
                    break;
                case "T002":
                    res = R.drawable.icon_res_type2_word;
                    break;
                case "T003":
                    res = R.drawable.icon_res_type2_mp4;
                    break;
                case "T004":
                    res = R.drawable.icon_res_type2_mp3;
                    break;
                case "T005":
                    res = R.drawable.icon_res_type2_img;
                    break;
                case "T007":
                    res = R.drawable.icon_res_type2_pdf;
                    break;
                case "T010":
                    res = R.drawable.icon_res_type2_wkj;
                    break;
                case "T009":
                    res = R.drawable.icon_res_type2_exl;
                    break;
                case "T008":
                    res = R.drawable.icon_res_type2_txt;
                    break;
                case "C007":
                    res = R.drawable.modul_class_task_res_package_icon;
                    break;
                default:
                    res = R.drawable.icon_res_type2_ppt;
                    break;
            }
        }
        return res;
    }

    @Override
    public BaseHolder getSpecialViewHolder() {
        return new MyHold(context);
    }

    /**
     * The constructor is protected, so instances come from subclasses or from this package.
     */
    protected EClassResListAdapter(Context context, List list) {
        super(list);
        this.context = context;
    }

    class MyHold extends BaseHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.action_bar_title)
        ImageView image;
        @BindView(R.id.load_status_tv)
        TextView loadStatusTv;
        @BindView(R.id.study_status_iv)
        ImageView studyStatusIv;
        @BindView(R.id.study_status_tv)
        TextView studyStatusTv;

        protected MyHold(Context context) {
            super(context);
        }

        public void bindData(DataBean t, int position) {
            image.setImageResource(getFileIconRes(t.getFileType()));
            nameTv.setText(t.getName());
            // Rows of type T010 hide the download label entirely; all other types show it.
            if ("T010".equals(t.getFileType())) {
                loadStatusTv.setVisibility(View.GONE);
            } else {
                loadStatusTv.setVisibility(View.VISIBLE);
            }
            // 291: list of downloaded resources, no "not downloaded" label
            if (listType == 291) {
                loadStatusTv.setText(t.isDowned() ? "已下载" : "");
            } else {
                loadStatusTv.setText(t.isDowned() ? "已下载" : "未下载");
            }

            // Only status 005 counts as studied. Any other status, including null, shows the
            // not-studied label and icon.
            if ("005".equals(t.getStatus())) {
                studyStatusTv.setText("已学习");
                studyStatusIv.setImageResource(R.drawable.icon_res_yixuexi);
            } else {
                studyStatusTv.setText("未学习");
                studyStatusIv.setImageResource(R.drawable.icon_res_weixuexi);
            }
        }

        @Override
        public View initHolderView() {
            // Inflation and binding happen together here, before refreshHolderView runs, so the
            // bound fields are set by the time bindData uses them.
            View view = View.inflate(context, R.layout.item_eclass_res_list, null);
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void refreshHolderView(Object data, int position) {
            // The cast needs the list to hold DataBean items, whatever the String type argument
            // says.
            bindData((DataBean) data, position);
        }
    }

}
