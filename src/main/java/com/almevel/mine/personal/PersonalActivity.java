/*
 * Hosts PersonalFragment in content_layout and provides the activity-scoped MinePersonalViewModel
 * it shares. The toolbar back button and the system back key both finish through finishPage.
 * Activity results are forwarded to the fragment so its image picker receives them.
 */
package com.almevel.mine.personal;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseFragment;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.mine.R;
import com.almevel.mine.databinding.MineActivityPersonalDetailsBinding;

/**
 * 个人信息
 */
public class PersonalActivity extends BaseMvvmActivity<MineActivityPersonalDetailsBinding, MinePersonalViewModel> {

    /**
     * Kept so onActivityResult can pass results to the fragment.
     */
    private BaseFragment contentFragment;

    @Override
    public MinePersonalViewModel getViewModel() {
        return new ViewModelProvider(this).get(MinePersonalViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_personal_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("个人信息");
        // Routes the toolbar back button to the same exit as the system back key.
        backClick(this::onBackClicked);
        contentFragment = new PersonalFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.content_layout, contentFragment);
        transaction.commit();
    }
    private void onBackClicked(View view) {
        finishPage();
    }

    @Override
    public void onBackPressed() {
        finishPage();
    }

    private void finishPage() {
        // On API 21 and later, finishAfterTransition lets the shared "userIcon" element set by the
        // fragment animate back before closing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            finish();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Forwarded explicitly so PersonalFragment can hand camera or gallery results to its
        // ImageCropDialog; it is null only before onCreate adds the fragment.
        if (contentFragment != null) {
            contentFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
