/*
 * Shows the user's task list in a vertical RecyclerView and reacts to order events posted on
 * RxBus. initData asks the presenter for the latest tasks. A TaskBean reply in onSuccess rebuilds
 * the adapter, while an OperationBean or BaseBean reply after an order change requests the list
 * again through onRetry. Accept and refuse events carry an OrderBean, which is kept in the order
 * field so the transfer dialog can read it later. onFailure empties the shown list instead of
 * keeping old tasks, and the bus subscription lives from initListeners until onDestroy.
 */
package com.torvalor.szhy.ui.activity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.torvalor.szhy.R;
import com.torvalor.szhy.presenter.TaskListPresenter;
import com.torvalor.szhy.base.BaseActivity;
import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.BusEvent;
import com.torvalor.szhy.bean.Constant;
import com.torvalor.szhy.bean.OperationBean;
import com.torvalor.szhy.bean.OrderBean;
import com.torvalor.szhy.bean.TaskBean;
import com.torvalor.szhy.ui.adapter.TaskAdapter;
import com.torvalor.szhy.ui.dialog.TipsDialog;
import com.torvalor.szhy.ui.widget.IconView;
import com.torvalor.szhy.utils.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class TaskActivity extends BaseActivity<TaskListPresenter> implements BaseContract.ContractView {
    @BindView(R.id.mytask_layout)
    RelativeLayout mContent;

    @BindView(R.id.mytask_msg)
    IconView mMsgIv;

    @BindView(R.id.mytask_recycle)
    RecyclerView mRv;

    @BindView(R.id.mytask_smartRefresh)
    SmartRefreshLayout mSr;

    private List<TaskBean.DataBean> dataList;

    private TipsDialog tipsDialog;

    private OrderBean order;

    private TaskBean taskBean;
    private TaskAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task;
    }

    @Override
    protected TaskListPresenter createPresenter() {
        return new TaskListPresenter(this);
    }

    @Override
    protected void initView() {
        // Both fields are inherited from BaseActivity; they give the base class this screen's
        // container view and TaskBean as the result type it works with.
        contentContainer = mContent;
        pageClass = TaskBean.class;
    }

    @Override
    protected void initData() {
        presenter.requestLatest();
    }

    @Override
    protected void initListeners() {
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Pull-to-refresh and load-more are both off, so the list reloads only through
        // TASK_REFRESH events, onRetry or a successful order operation.
        mSr.setEnableLoadmore(false);
        mSr.setEnableRefresh(false);

        //RxBus监听
        bindBusEvents();
    }

    private void bindBusEvents() {
        // The event's OrderBean is stored in order before acting, because the dialog's left button
        // reads that field later instead of receiving the order; a second refuse event before the
        // user answers replaces the order the dialog will cancel.
        Disposable disposable = RxBus.getInstance().subscribe(BusEvent.class, new Consumer<BusEvent>() {
            @Override
            public void accept(BusEvent event) throws Exception {
                if (event.getKey() == Constant.ORDER_REFUSE) {
                    order = (OrderBean) event.getValue();
                    showTransferDialog();
                } else if (event.getKey() == Constant.ORDER_ACCEPT) {
                    order = (OrderBean) event.getValue();
                    // Accepting sends the order's id and do_id as strings with ACCEPT_ORDER; the
                    // reply comes back through onSuccess and triggers a reload.
                    presenter.changeOrderState("" + order.getId(), order.getDo_id() + "", Constant.ACCEPT_ORDER);
                } else if (event.getKey() == Constant.TASK_REFRESH) {
                    presenter.requestLatest();
                }

            }
        });
        // Registered under this activity, so the single removeSubscription call in onDestroy
        // disposes it.
        RxBus.getInstance().addSubscription(this, disposable);
    }


    private void showTransferDialog() {
        // The dialog is built once and reused; its listener reads order at click time, so it
        // always acts on the most recently refused order.
        if (tipsDialog == null) {
            tipsDialog = new TipsDialog("确认", "取消", "是否进行任务转移?");
            tipsDialog.setOnTipsListener(new TipsDialog.TipsListener() {
                @Override
                public void onLeft() {
                    // The left button cancels the stored order by do_id and id through the
                    // presenter, while the right button only closes the dialog.
                    presenter.cancelOrder(order.getDo_id() + "", order.getId() + "");
                    tipsDialog.dismiss();
                }

                @Override
                public void onRight() {
                    tipsDialog.dismiss();
                }
            });
        }

        tipsDialog.show(this);
    }


    @OnClick(R.id.mytask_back)
    public void onViewClicked(View v) {
        if (v.getId() == R.id.mytask_back) {
            finish();
        }
    }

    @Override
    public void onSuccess(Class aClass, Object o) {
        super.onSuccess(aClass, o);
        Logger.d("Ok");
        // The reply's class chooses the branch: a TaskBean is the list itself, while OperationBean
        // or BaseBean replies follow an order change, so the list is fetched again instead of
        // being patched locally.
        if (aClass == TaskBean.class) {
            taskBean = (TaskBean) o;
            setupAdapter();

        } else if (aClass == OperationBean.class || aClass==BaseBean.class) {
            //刷新任务列表
            onRetry();
        }
    }

    @Override
    public void onRetry() {
        presenter.requestLatest();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    //初始化Adapter
    private void setupAdapter() {
        // A new adapter with its empty view and footer is built on every TaskBean, so the footer
        // is never added twice to one adapter; a null taskBean gives the adapter a null list.
        dataList = taskBean == null ? null : taskBean.getData();
        adapter = new TaskAdapter(this, dataList, getSupportFragmentManager());
        adapter.setEmptyView(findViewById(R.id.mytask_empty));
        adapter.addFooterView(View.inflate(this, R.layout.task_footer, null));
        mRv.setAdapter(adapter);
    }


    @Override
    public void onFailure(Class aClass, Object o) {
        super.onFailure(aClass, o);

        // Clearing the list the current adapter holds makes it show no tasks. If no load has
        // succeeded yet, dataList is null and the clear is skipped, and setupAdapter then attaches
        // an adapter built from the current taskBean, which is null at first.
        if (dataList != null) {
            Logger.d("taskBean!=null");
            dataList.clear();
        }

        if (adapter != null) {
            Logger.d("taskAdapter.notifyDataSetChanged()");
            adapter.notifyDataSetChanged();
        } else {
            setupAdapter();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposes the subscription made in bindBusEvents, so later bus events no longer reach
        // this activity or its presenter.
        RxBus.getInstance().removeSubscription(this);
    }

}
