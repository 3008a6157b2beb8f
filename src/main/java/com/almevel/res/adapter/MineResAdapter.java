/*
 * Each row shows the resource's type icon, name, category and upload day. A check mark appears
 * only in check mode, and the menu is folded away on every bind. Which menu entries show depends
 * on whether the current user's uid equals the creator. The entries call share, cancelShare, move
 * or cancelFavorite on the NewResActivity that hosts the fragment.
 */
package com.almevel.res.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.DataBean;
import com.almevel.base.util.Utils;
import com.almevel.res.databinding.ResItemResMineLayoutBinding;
import com.almevel.res.home.NewResActivity;

import java.util.List;

/**
 * A row of the user's own list. Its menu acts on the resource through the resource screen: the
 * user's own uploads can be shared (or no longer) and moved, a favourite can be given up. In check
 * mode each row shows whether it is checked.
 */
public class MineResAdapter extends RowsAdapter<DataBean> {

    private final Fragment fragment;
    private boolean checkMode;

    public MineResAdapter(Fragment fragment, List<DataBean> data) {
        super(data);
        this.fragment = fragment;
    }

    /**
     * Turning check mode off clears every bean's checked flag, so entering it again starts with
     * nothing checked.
     */
    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
        if (!checkMode && data != null) {
            for (DataBean bean : data) {
                bean.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResItemResMineLayoutBinding item = convertView == null
                ? ResItemResMineLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                : ResItemResMineLayoutBinding.bind(convertView);
        DataBean bean = getItem(position);
        item.resMineTypeIv.setImageResource(Utils.getDrawableId(bean.getFileType()));
        item.resMineResnameTv.setText(bean.getName());
        item.resMineTypeNameTv.setText(bean.getCategoryName());
        item.resMineDateTv.setText(ResourceAdapter.day(bean.getUploadTime()));
        item.collectIv.setVisibility(checkMode ? View.VISIBLE : View.GONE);
        item.collectIv.setImageResource(TypeIcons.check(bean.getChecked()));
        // Hidden on each bind so a recycled row does not carry over another resource's open menu.
        item.menuLayout.setVisibility(View.GONE);

        // The user's uid is the receiver of equals, so a null creator counts as someone else's
        // resource and shows the favourite entry.
        boolean own = GlobalVariable.getInstance().getUser().getUid().equals(bean.getCreator());
        item.shereLayout.setVisibility(own ? View.VISIBLE : View.GONE);
        item.moveLayout.setVisibility(own ? View.VISIBLE : View.GONE);
        item.collectLayout.setVisibility(own ? View.GONE : View.VISIBLE);
        // shared is fixed when the row is bound. The share entry calls cancelShare or share
        // accordingly, and its label changes only when the row is bound again.
        boolean shared = !TextUtils.isEmpty(bean.getSharedId());
        item.shereTv.setText(shared ? "取消分享" : "分享");
        item.menuIv.setOnClickListener(v -> item.menuLayout.setVisibility(
                item.menuLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // The fragment must be attached to a NewResActivity when the row is bound, or this cast
        // fails.
        NewResActivity host = (NewResActivity) fragment.getActivity();
        item.shereLayout.setOnClickListener(v -> {
            if (shared) {
                host.cancelShare(bean);
            } else {
                host.share(bean);
            }
        });
        item.moveLayout.setOnClickListener(v -> host.move(bean));
        item.collectLayout.setOnClickListener(v -> host.cancelFavorite(bean));
        return item.getRoot();
    }
}
