/*
 * Shows one BillWayDataFragment page per month, from the driver's first recorded time up to now,
 * with a header giving the date range of the page shown. initData reads the cached driver JSON and
 * builds dateList. initListeners creates one page per entry and opens the last one. The left and
 * right arrows step through months, and updateCurrentPage keeps currentIndex, the pager position,
 * the header and the arrow visibility in step.
 */
package com.torvalor.szhy.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvalor.szhy.R;
import com.torvalor.szhy.base.BaseActivity;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.DriverInfoBean;
import com.torvalor.szhy.ui.adapter.PagerAdapter;
import com.torvalor.szhy.ui.fragment.BillWayDataFragment;
import com.torvalor.szhy.ui.widget.NoSlideViewPager;
import com.torvalor.szhy.utils.DateFormatter;
import com.torvalor.szhy.utils.MonthUtils;
import com.torvalor.szhy.utils.SpUtils;

import java.util.ArrayList;

public class BillWayDataActivity extends BaseActivity<BasePresenter> {
    @BindView(R.id.billway_data_datatime)
    TextView mDateTime;
    @BindView(R.id.billway_data_left)
    ImageView mLeft;
    @BindView(R.id.billway_data_right)
    ImageView mRight;
    @BindView(R.id.billway_data_viewpager)
    NoSlideViewPager mPager;
    @BindView(R.id.billway_data_layout)
    RelativeLayout mLayout;
    private DriverInfoBean driverInfo;
    private String startDay;//每月开始日期
    private ArrayList<String> dateList;
    private PagerAdapter pagerAdapter;
    private Bundle fragmentBundle;
    private BillWayDataFragment dataFragment;
    /**
     * Index into both dateList and the pager. The click guards keep it within 0..dateList.size() -
     * 1.
     */
    private int currentIndex;//当前fragment index

    @Override
    protected int getStatusBarMode() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_way_data;
    }

    @Override
    protected void initData() {
        String json = SpUtils.getString("driver_info");
        // Parses the DriverInfoBean stored as JSON under "driver_info" in SpUtils.
        driverInfo = new Gson().fromJson(json, DriverInfoBean.class);
        loadStartDay();
        // Gets the month strings between first_time and the current millisecond timestamp; each
        // string becomes one page.
        dateList = MonthUtils.getMonthsBetween(driverInfo.getFirst_time(), System.currentTimeMillis() + "");

    }

    @Override
    protected void initListeners() {
        // With no first_time there are no months to show, so the whole content layout is hidden
        // and no pages are built.
        if (driverInfo.getFirst_time() == null) {
            mLayout.setVisibility(View.GONE);
            return;
        }
        mLayout.setVisibility(View.VISIBLE);
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (String time : dateList) {
            // Each fragment receives its month string under the "data" argument key.
            dataFragment = new BillWayDataFragment();
            fragmentBundle = new Bundle();
            fragmentBundle.putString("data", time);
            dataFragment.setArguments(fragmentBundle);
            fragments.add(dataFragment);
        }
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragments);
        mPager.setAdapter(pagerAdapter);
        // Opens on the last entry of dateList.
        updateCurrentPage(dateList.size() - 1);
    }

    @OnClick({R.id.billway_data_back, R.id.billway_data_left, R.id.billway_data_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.billway_data_back:
                finish();
                break;
            case R.id.billway_data_left:
                // These guards match the arrow visibility in updateCurrentPage, so the index stays
                // in range even if a hidden arrow is clicked.
                if (currentIndex == 0) {
                    return;
                }
                currentIndex--;
                updateCurrentPage(currentIndex);
                break;
            case R.id.billway_data_right:
                if (currentIndex == dateList.size() - 1) {
                    return;
                }
                currentIndex++;
                updateCurrentPage(currentIndex);
                break;
        }
    }

    /**
     * All page moves go through this method, so the header text, pager position and arrows never
     * disagree.
     */
    private void updateCurrentPage(int index) {
        currentIndex = index;
        mDateTime.setText(buildDateText());
        mPager.setCurrentItem(currentIndex);
        // Hides the right arrow on the last month and the left arrow on the first.
        mRight.setVisibility(currentIndex == dateList.size() - 1 ? View.GONE : View.VISIBLE);
        mLeft.setVisibility(currentIndex == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Keeps the last two characters of the formatted first_time and drops a leading zero. A value
     * ending in "05" gives "5", one ending in "12" stays "12", and an empty string is left
     * unchanged.
     */
    private void loadStartDay() {
        //获取开始日期
        startDay = DateFormatter.formatDateSeconds(driverInfo.getFirst_time());
        if (startDay.length() != 0) {
            startDay = startDay.substring(startDay.length() - 2);
            if (startDay.startsWith("0")) {
                startDay = startDay.substring(startDay.length() - 1);
            }
        }

    }

    /**
     * Builds a "start—end" range for the current entry. An entry such as yyyy-MM becomes
     * "yyyy/MM/1—". It is followed by today's date on the last page, or on earlier pages by the
     * same month and the day count from MonthUtils.getDaysInMonth, e.g. "yyyy/MM/1—yyyy/MM/30"
     * when that returns 30.
     */
    private String buildDateText() {
        StringBuilder builder = new StringBuilder();
        builder.append(dateList.get(currentIndex).replace("-", "/"));
        // Saves the month part before the suffix is appended, so it can be reused as the prefix of
        // the end date.
        String date = builder.toString().trim();
        builder.append("/1—");
        if (currentIndex == dateList.size() - 1) {
            String timestamps = System.currentTimeMillis() + "";
            builder.append(DateFormatter.formatWithPattern(timestamps, "yyyy/MM/dd"));
        } else {
            builder.append(date + "/" + MonthUtils.getDaysInMonth(dateList.get(currentIndex)));
        }
        return builder.toString();
    }
}
