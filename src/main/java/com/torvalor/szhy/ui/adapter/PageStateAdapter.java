/*
 * Fragment-state pager that builds one MyBillWayFragment per entry of types, passing that entry as
 * its "type" argument.
 */
package com.torvalor.szhy.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.torvalor.szhy.ui.fragment.MyBillWayFragment;

public class PageStateAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private String[] types;
    protected PageStateAdapter() {

        super(null);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // Stored as a Serializable under "type"; the fragment must read it with the same key.
        args.putSerializable("type", types[position]);
        return Fragment.instantiate(context, MyBillWayFragment.class.getName(), args);
    }

    @Override
    public int getCount() {
        // A null types array yields zero pages rather than a NullPointerException.
        return types == null ? 0 : types.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager destroy and recreate every page after
        // notifyDataSetChanged instead of reusing existing fragments.
        return POSITION_NONE;
    }

}
