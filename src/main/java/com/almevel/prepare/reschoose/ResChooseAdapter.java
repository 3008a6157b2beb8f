package com.almevel.prepare.reschoose;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.DataBean;
import com.almevel.base.util.Utils;
import com.almevel.mumuview.view.ResChooseTypeView;
import com.almevel.prepare.databinding.PrepareItemResChooseListBinding;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The resources to choose from, each with a check box. The chosen ones are those of the shared
 * choice (GlobalVariable.chooseMap) when a caller keeps one; each change is told to the
 * fragment's chooseListener, and no more than ChoosingResActivity.maxCount can be chosen.
 */
public class ResChooseAdapter extends BaseAdapter {

    public final Map<String, DataBean> selectedMap;
    private final ChooseingResFragment fragment;
    private final List<DataBean> resources;

    public ResChooseAdapter(ChooseingResFragment fragment, List<DataBean> resources) {
        this.fragment = fragment;
        this.resources = resources;
        selectedMap = GlobalVariable.chooseMap != null ? GlobalVariable.chooseMap : new LinkedHashMap<>();
    }

    @Override
    public int getCount() {
        return resources.size();
    }

    @Override
    public DataBean getItem(int position) {
        return resources.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PrepareItemResChooseListBinding binding = convertView == null
                ? PrepareItemResChooseListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                : (PrepareItemResChooseListBinding) convertView.getTag();
        binding.getRoot().setTag(binding);
        DataBean resource = resources.get(position);
        binding.titleText.setText(resource.getName());
        binding.type.setText(typeName(resource.getCategory()));
        binding.time.setText(resource.getUploadTime());
        binding.typeIv.setImageResource(Utils.getDrawableId(resource.getFileType()));
        binding.checkbox.setChecked(selectedMap.containsKey(resource.getUid()));
        binding.checkbox.setOnClickListener(v -> choose(resource, binding.checkbox.isChecked()));
        return binding.getRoot();
    }

    private void choose(DataBean resource, boolean checked) {
        if (checked && selectedMap.size() >= ChoosingResActivity.maxCount) {
            Toast.makeText(fragment.getContext(), "最多选择" + ChoosingResActivity.maxCount + "个资源", Toast.LENGTH_SHORT).show();
            notifyDataSetChanged();
            return;
        }
        if (checked) {
            selectedMap.put(resource.getUid(), resource);
        } else {
            selectedMap.remove(resource.getUid());
        }
        if (fragment.chooseListener != null) {
            fragment.chooseListener.onChoose(resource, checked);
        }
    }

    private static String typeName(String category) {
        for (int i = 1; i < ResChooseTypeView.TYPE_CODES.length; i++) {
            if (ResChooseTypeView.TYPE_CODES[i].equals(category)) {
                return ResChooseTypeView.typeNames[i];
            }
        }
        return "";
    }
}
