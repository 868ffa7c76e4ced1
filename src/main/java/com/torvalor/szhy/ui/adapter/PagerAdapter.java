/*
 * FragmentPagerAdapter over a caller-supplied fragment list, where page i is the fragment at index
 * i.
 */
package com.torvalor.szhy.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class PagerAdapter extends FragmentPagerAdapter {

    /**
     * Assigned directly in the constructor; the pager reads it on each getItem and getCount.
     */
    private ArrayList<Fragment> fragments;

    public PagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager never asks getItem for one.
        if (fragments == null) {
            return 0;
        } else {
            return fragments.size();
        }
    }
}
