/*
 * FragmentPagerAdapter for a tabbed pager: position i shows the fragment at index i, titled by
 * titles[i].
 */
package com.torvalor.szhy.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TablayoutAdpter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;
    private String[] titles;
    public TablayoutAdpter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;

    }
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from titles, so fragments must hold at least as many entries or
        // getItem throws an index error.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
