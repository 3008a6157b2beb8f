/*
 * Binds exercise packages to rows with check boxes and keeps the selection in two shared static
 * maps keyed by package id. Each change moves a package from one map to the other, and the check
 * box is redrawn from chooseMap on every bind. setNewPackageId arms a one-time selection that
 * fires when a row with that id is bound. After every change, the host's count is refreshed if the
 * host is the resource-choose screen.
 */
package com.almevel.prepare.reschoose;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.DataBean;
import com.almevel.prepare.databinding.PrepareItemExercisepackageChooseListBinding;
import com.almevel.prepare.detail.PrepareLessonsDetailsNewActivity;

import java.util.List;

/**
 * Exercise packages to add to a lesson, each with a check box. A package is chosen under its
 * package id in GlobalVariable.chooseMap (taking it off the lesson goes to the detail screen's
 * removeMap); the one just created is chosen when it shows up.
 */
public class PackageAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<DataBean> packages;
    /**
     * Cleared once it is used, so the automatic choice happens only once.
     */
    private String newPackageId;

    public PackageAdapter(Activity activity, List<DataBean> packages) {
        this.activity = activity;
        this.packages = packages;
    }

    public void setNewPackageId(String packageId) {
        newPackageId = packageId;
    }

    @Override
    public int getCount() {
        return packages.size();
    }

    @Override
    public DataBean getItem(int position) {
        return packages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PrepareItemExercisepackageChooseListBinding binding = convertView == null
                ? PrepareItemExercisepackageChooseListBinding.inflate(LayoutInflater.from(activity), parent, false)
                : (PrepareItemExercisepackageChooseListBinding) convertView.getTag();
        binding.getRoot().setTag(binding);
        DataBean pack = packages.get(position);
        // Copies packId into uid on every bind, because both maps and the check box state are
        // keyed by uid.
        pack.setUid(pack.getPackId());
        // The automatic choice happens inside getView, so it takes effect only when that package's
        // row is actually bound.
        if (!TextUtils.isEmpty(newPackageId) && newPackageId.equals(pack.getPackId())) {
            newPackageId = null;
            // Runs before the check box is set below, so the row is drawn already checked.
            choose(pack, true);
        }
        binding.titleText.setText(pack.getName());
        // %d needs an integer argument, so getQuestionCount and getTotalScore must return an
        // integer type or format throws.
        binding.count.setText(String.format("共%d题", pack.getQuestionCount()));
        binding.exercisesSocresTv.setText(String.format("总分%d", pack.getTotalScore()));
        binding.checkbox.setChecked(GlobalVariable.chooseMap.containsKey(pack.getUid()));
        // A CheckBox toggles itself before its click listener runs, so isChecked here already
        // gives the new state.
        binding.checkbox.setOnClickListener(v -> choose(pack, binding.checkbox.isChecked()));
        return binding.getRoot();
    }

    private void choose(DataBean pack, boolean checked) {
        if (checked) {
            GlobalVariable.chooseMap.put(pack.getUid(), pack);
            // Choosing takes the package off removeMap and unchoosing puts it back, so this method
            // never leaves a package in both maps.
            PrepareLessonsDetailsNewActivity.removeMap.remove(pack.getUid());
        } else {
            GlobalVariable.chooseMap.remove(pack.getUid());
            PrepareLessonsDetailsNewActivity.removeMap.put(pack.getUid(), pack);
        }
        // Only the resource-choose screen has its count refreshed; any other host gets no
        // callback.
        if (activity instanceof PrepareLessonsResChooseActivity) {
            ((PrepareLessonsResChooseActivity) activity).updateCount();
        }
    }
}
