/*
 * Shows three tabs of waybills in a pager. initListeners builds one MyBillWayFragment per entry of
 * statuses, passes that entry as the "type" argument, and pairs the fragments by index with
 * tabTitles. The TabLayout then takes its tabs from the pager's adapter.
 */
package com.torvalor.szhy.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalor.szhy.R;
import com.torvalor.szhy.base.BaseActivity;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.ui.adapter.TablayoutAdpter;
import com.torvalor.szhy.ui.fragment.MyBillWayFragment;
import com.torvalor.szhy.ui.widget.NoSlideViewPager;

import java.util.ArrayList;

//我的运单

public class MyBillWayActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.mybillway_viewpager)
    NoSlideViewPager mViewpager;
    @BindView(R.id.mybillway_tablayout)
    TabLayout mTabLayout;

    /**
     * fragment and bundle are reassigned on each pass of the loop; after initListeners they refer
     * to the last tab's objects.
     */
    private MyBillWayFragment fragment;
    private Bundle bundle;
    /**
     * Each entry becomes one fragment's type argument and must stay in the same order as
     * tabTitles.
     */
    private String[] statuses = {"", "1", "2"};//请求数据状态//1-代表未完成，2--代表已完成
    private String[] tabTitles = {"全部运单","进行中", "已结束"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mybillway;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        ArrayList<Fragment> fragments = new ArrayList<>();

        for (int i = 0; i < statuses.length; i++) {
            fragment = new MyBillWayFragment();
            bundle = new Bundle();
            bundle.putString("type", statuses[i]);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        TablayoutAdpter adapter = new TablayoutAdpter(getSupportFragmentManager(), fragments, tabTitles);

        // A limit equal to the page count keeps all three fragments in memory, so switching tabs
        // does not recreate them.
        mViewpager.setOffscreenPageLimit(statuses.length);
        mViewpager.setAdapter(adapter);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(mViewpager);
    }


    @OnClick(R.id.mybillway_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mybillway_back:
                finish();
                break;
        }
    }
}
