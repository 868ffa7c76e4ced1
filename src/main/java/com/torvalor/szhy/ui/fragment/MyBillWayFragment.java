/*
 * Shows a paged list of tasks of the type given in the "type" argument, with pull-to-refresh and
 * load-more. Each gesture sets mPageIndex and asks the TaskPresenter for that page. The
 * presenter's onSuccess or onFailure callback merges the TaskBean rows into mDataList, updates the
 * adapter and stops the gesture's spinner. An RxBus event with key 8 starts the same refresh from
 * elsewhere, and this fragment owns that subscription until onDestroy.
 */
package com.torvalor.szhy.ui.fragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.torvalor.szhy.R;
import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BaseFragment;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BusEvent;
import com.torvalor.szhy.bean.TaskBean;
import com.torvalor.szhy.presenter.TaskPresenter;
import com.torvalor.szhy.ui.adapter.MyBillWayAdapter;
import com.torvalor.szhy.utils.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyBillWayFragment extends BaseFragment implements
        BaseContract.ContractView, OnRefreshLoadmoreListener {

    @BindView(R.id.mybillway_recycleview)
    RecyclerView mRecycle;

    @BindView(R.id.mybillway_smart)
    SmartRefreshLayout mSmart;

    @BindView(R.id.mybillway_content)
    RelativeLayout mContent;

    @BindView(R.id.mybillway_empty)
    LinearLayout mEmpty;

    private MyBillWayAdapter mAdapter;
    private List<TaskBean.DataBean> mDataList = new ArrayList<>();
    private TaskBean mTaskBean;
    /**
     * Page number sent to the presenter, starting at 1; page 1 means the list is rebuilt rather
     * than appended to.
     */
    private int mPageIndex = 1;
    private String mType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mybillway;
    }

    @Override
    protected BasePresenter createPresenter() {
        return createTaskPresenter();
    }

    /**
     * This method is protected, so a subclass can return its own TaskPresenter; onRetry,
     * onLoadmore and onRefresh cast presenter to TaskPresenter.
     */
    protected TaskPresenter createTaskPresenter() {
        return new TaskPresenter(this);
    }

    @Override
    protected void prepareData() {
        contentContainer = mContent;
        pageClass = TaskBean.class;
    }

    @Override
    protected void initData() {
        // The arguments must be set and hold a "type" string; with no arguments, getArguments()
        // returns null and this line throws a NullPointerException.
        mType = getArguments().getString("type");

        mSmart.autoRefresh(); // 请求刷新
    }

    @Override
    protected void initListeners() {
        mSmart.setPrimaryColorsId(R.color.default_bg, R.color.themcolor);
        mRecycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        mSmart.setOnRefreshLoadmoreListener(this);

        // The subscription is released in onDestroy through removeSubscription(this).
        registerBusEvent();
    }

    private void registerBusEvent() {
        // The subscription is made for BusEvent.class, and accept casts each value to BusEvent
        // before reading its key.
        Disposable disposable =
                RxBus.getInstance().subscribe(BusEvent.class, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onBusEvent((BusEvent) o);
                    }

                    public void onBusEvent(BusEvent event) throws Exception {
                        // Only key 8 reloads. autoRefresh starts the refresh gesture, which
                        // reaches onRefresh and reloads page 1.
                        if (event.getKey() == 8) {
                            mSmart.autoRefresh();
                        }
                    }
                });
        // Registered with this fragment as owner, so that removeSubscription(this) can find it.
        RxBus.getInstance().addSubscription(this, disposable);
    }

    private void refreshList() {
        if (mTaskBean != null) {
            // Page 1 replaces the rows and later pages append to them, in the one list the adapter
            // keeps. For example, page 2 adds its rows after the rows from page 1.
            if (mPageIndex == 1) {
                mDataList.clear();
            }
            mDataList.addAll(mTaskBean.getData());
        }
        // The adapter is built on the first result, with mDataList and mEmpty as its empty view;
        // every later result only notifies it of the changed list.
        if (mAdapter == null) {
            mAdapter = new MyBillWayAdapter(getContext(), mDataList);
            mAdapter.setEmptyView(mEmpty);
            mRecycle.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccess(Class clazz, Object data) {
        super.onSuccess(clazz, data);
        // data must be a TaskBean; any other type throws a ClassCastException here.
        mTaskBean = (TaskBean) data;
        refreshList();

        finishRefreshing();
    }

    @Override
    public void showErrorView(String errorMessage) {
        super.showErrorView(errorMessage);
        finishRefreshing();
    }

    @Override
    public void onFailure(Class clazz, Object data) {
        super.onSuccess(clazz, data);

        // Only a failed first page empties the list; a later page keeps the rows shown.
        if (mPageIndex == 1)
            mDataList.clear();
        // If no result has built the adapter yet, refreshList creates it so that the empty view
        // can appear.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        else
            refreshList();

        // Loading more is stopped when no result has arrived yet or this result has status -1
        // (no more data).
        if (mTaskBean==null || ((TaskBean) data).getStatus() == -1) {
            mSmart.setLoadmoreFinished(true); // 取消加载更多操作
        }
        finishRefreshing();
    }

    @Override
    public void onRetry() {
        // Retry always restarts at page 1 and shows the loading state itself, because no refresh
        // gesture is running.
        mPageIndex = 1;
        showLoading();
        ((TaskPresenter) presenter).loadTasks(mType, "" + mPageIndex);
    }

    /**
     * Each state is checked first, so calling this while neither gesture is running does nothing.
     */
    private void finishRefreshing() {
        if (mSmart.isLoading()) {
            mSmart.finishLoadmore(); // 结束上拉加载
        }
        if (mSmart.isRefreshing()) {
            mSmart.finishRefresh(); // 结束下拉刷新
        }
    }

    @Override
    public void onLoadmore(RefreshLayout layout) {
        // 加载更多
        ++mPageIndex;
        ((TaskPresenter) presenter).loadTasks(mType, "" + mPageIndex);
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // 下拉刷新
        mPageIndex = 1;
        ((TaskPresenter) presenter).loadTasks(mType, "" + mPageIndex);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().removeSubscription(this);
    }
}
