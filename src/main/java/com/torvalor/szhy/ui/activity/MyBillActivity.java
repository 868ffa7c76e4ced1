/*
 * Shows one month's bills below a banner, paged through pull-to-refresh and load-more. initData
 * parses the stored driver_info JSON and builds the month list from its first_time up to now.
 * initListeners requests page 1 of the current month from BillPresenter. Each successful BillBean
 * result goes through showBills, which sets up the banner once and then replaces the list on page
 * 1 or appends to it on later pages. Picking a month and pulling to refresh both restart through
 * reloadFirstPage.
 */
package com.torvalor.szhy.ui.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dg.banner.Banner;
import com.dg.banner.callback.ImageLoader;
import com.dg.banner.callback.Indicator;
import com.dg.banner.callback.OnItemClickListener;
import com.dg.weelview.wheelview.WheelView;
import com.google.gson.Gson;
import com.torvalor.szhy.R;
import com.torvalor.szhy.base.BaseActivity;
import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.bean.BillBean;
import com.torvalor.szhy.bean.DriverInfoBean;
import com.torvalor.szhy.image.ImageLoaderManager;
import com.torvalor.szhy.presenter.BillPresenter;
import com.torvalor.szhy.ui.adapter.MyBillAdapter;
import com.torvalor.szhy.ui.popup.PopupHelper;
import com.torvalor.szhy.utils.DateFormatter;
import com.torvalor.szhy.utils.MonthUtils;
import com.torvalor.szhy.utils.SpUtils;
import com.torvalor.szhy.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的账单
 */

public class MyBillActivity extends BaseActivity implements BaseContract.ContractView, OnRefreshLoadmoreListener {
    @BindView(R.id.mybill_banner)
    Banner mBanner;//轮播图
    @BindView(R.id.mybill_allpay)
    TextView mAllPay;//本月消费
    @BindView(R.id.mybill_date)
    TextView mDate;
    @BindView(R.id.mybill_recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.mybill_content)
    LinearLayout mContent;
    @BindView(R.id.mybill_smart)
    SmartRefreshLayout mSmart;
    /**
     * Parsed from the stored driver_info JSON; only its first_time is used, as the start of the
     * month list.
     */
    private DriverInfoBean driverInfo;
    private List<String> dates;
    private PopupHelper datePopup;
    /**
     * Page number of the most recent request: 1 after reloadFirstPage, and raised by onLoadmore
     * before each further request. showBills uses it to choose between replacing and appending.
     */
    private int page = 1;
    private String date;
    private BillBean bill;
    /**
     * Holds the list object from the page-1 response. Later pages are added into this same list,
     * which the adapter also displays.
     */
    private List<BillBean.DataBean.RecordsBean.ListBean> records;
    private MyBillAdapter adapter;
    /**
     * True until the first successful BillBean load, so the banner is configured once rather than
     * on every page.
     */
    private boolean firstLoad = true;
    private int selectedIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bill;
    }

    @Override
    protected void initData() {
        // This screen requires the driver_info entry to hold DriverInfoBean JSON, since driverInfo
        // is used on the next lines.
        String json = SpUtils.getString("driver_info");
        driverInfo = new Gson().fromJson(json, DriverInfoBean.class);
        // The end of the range is now, passed as a string of milliseconds.
        dates = MonthUtils.getMonthsBetween(driverInfo.getFirst_time(), System.currentTimeMillis() + "");
    }

    @Override
    protected BillPresenter createPresenter() {
        return new BillPresenter(this);
    }

    @Override
    protected void initListeners() {
        mContent.setVisibility(View.GONE);

        mRecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        date = DateFormatter.formatYearMonthMillis(System.currentTimeMillis() + "");
        mSmart.setOnRefreshLoadmoreListener(this);
        ((BillPresenter) presenter).reset();
        ((BillPresenter) presenter).loadBills(page + "", date);
    }

    @OnClick({R.id.mybill_back, R.id.mybill_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mybill_date:
                //日期选择
                showDatePicker();
                break;
            case R.id.mybill_back:
                finish();
                break;
        }
    }

    /**
     * 日期选择
     */
    private void showDatePicker() {
        View dialogView = View.inflate(this, R.layout.dialog_date_picker, null);
        TextView confirmView = dialogView.findViewById(R.id.dialog_date_confirm);
        WheelView wheelView = dialogView.findViewById(R.id.dialog_date_wheelview);
        // Apart from initListeners, confirm is the only place that changes date. It dismisses the
        // popup, takes the month at selectedIndex and restarts from page 1.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePopup.dismiss();
                date = dates.get(selectedIndex);
                mDate.setText(date);
                reloadFirstPage();
            }
        });
        // The wheel opens at selectedIndex, which keeps its last position across openings because
        // it is updated on every wheel move, not only on confirm.
        wheelView.setItems(dates, selectedIndex);
        wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String itemString) {
                selectedIndex = index;
            }
        });
        // A new popup is built on every click of the date view. datePopup always refers to the latest
        // one, which is the one the confirm handler dismisses.
        datePopup = new PopupHelper.Builder()
                .setActivity(this)
                .setAnchorView(dialogView)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.ActionSheetDialogAnimation)
                .setDimBackground(true)
                .build();
        datePopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onSuccess(Class clazz, Object result) {
        if (clazz == BillBean.class) {
            bill = (BillBean) result;
            showBills();
        }
        // Runs for every success, whatever the class, so any running refresh or load-more
        // indicator is stopped.
        finishRefreshing();
    }

    @Override
    public void onFailure(Class clazz, Object result) {
        // After a failed request, load-more stays off until reloadFirstPage turns it back on.
        mSmart.setEnableLoadmore(false);
        finishRefreshing();
    }

    /**
     * 隐藏RefreshHeader和RefreshFooter
     */
    private void finishRefreshing() {
        if (mSmart.isRefreshing())
            mSmart.finishRefresh();
        if (mSmart.isLoading())
            mSmart.finishLoadmore();
    }

    private void showBills() {
        mContent.setVisibility(View.VISIBLE);
        if (firstLoad) {
            List<String> images = new ArrayList<>();
            for (BillBean.DataBean.BannerBean bannerBean : bill.getData().getBanner()) {
                images.add(bannerBean.getImg_url());
            }
            mBanner
                    .setImageLoader(new ImageLoader<String>() {
                        @Override
                        public void displayImage(Context context, String path, ImageView imageView) {
                            ImageLoaderManager.getInstance().displayImage(context, path, imageView);
                        }
                    }).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    ToastUtils.showToast(position + "");
                }
            }).setIndicatorGravity(Indicator.Gravity.CENTER)
                    .setPageMargin(0)
                    .setImages(images)
                    .startAutoPlay();
            firstLoad = !firstLoad;
        }
        BillBean.DataBean.RecordsBean recordsBean = bill.getData().getRecords();
        // The month's total is appended after the ¥ sign; for example, a total_use of "35.5" ends
        // the label with ¥35.5.
        mAllPay.setText("本月消费 ¥" + recordsBean.getTotal_use());
        mDate.setText(date);
        // Page 1 swaps in a new list and a new adapter, while later pages append into records and
        // notify the existing adapter. For example, after one load-more page is 2, so page 2's
        // items are added after page 1's.
        if (page == 1) {
            records = recordsBean.getList();
            adapter = new MyBillAdapter(this, records);
            mRecycleview.setAdapter(adapter);
        } else {
            records.addAll(recordsBean.getList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        reloadFirstPage();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // page is advanced before the request, so showBills sees the new number when the reply
        // arrives.
        page++;
        ((BillPresenter) presenter).loadBills(page + "", date);
    }

    /**
     * 重新加载第一页刷新
     */
    private void reloadFirstPage() {
        ((BillPresenter) presenter).reset();
        // page returns to 1 so that the next reply replaces the list, and load-more is re-enabled
        // in case an earlier failure switched it off.
        page = 1;
        mSmart.setEnableLoadmore(true);
        ((BillPresenter) presenter).loadBills(page + "", date);
    }
}
