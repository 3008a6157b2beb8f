/*
 * Serves a fixed list of fragments, with matching tab titles, to a ViewPager position by position.
 */
package com.almevel.mumuview.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.almevel.base.base.view.BaseFragment;

import java.util.List;

public class MyViewPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private List<BaseFragment> fragments;

    public MyViewPagerAdapter(FragmentManager fm, String[] titles, List<BaseFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows titles, so fragments needs at least titles.length entries or
        // getItem fails for the later positions.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }


}
