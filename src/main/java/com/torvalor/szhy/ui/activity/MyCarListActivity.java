/*
 * Shows the user's cars in a vertical RecyclerView with an add-car footer, and removes a car when
 * a delete event arrives on RxBus. initData asks CarListPresenter to load the cars. A CarBean
 * result in onSuccess stores the list and builds a fresh adapter and footer. A DELETE_CAR bus
 * event carries a list position, which is saved and turned into the car id sent to remove; the
 * next non-CarBean success then drops that position from the list. Tapping the footer opens
 * CarCompleteActivity, and a result code of 1 reloads the whole list.
 */
package com.torvalor.szhy.ui.activity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalor.szhy.R;
import com.torvalor.szhy.base.BaseActivity;
import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BusEvent;
import com.torvalor.szhy.bean.Constant;
import com.torvalor.szhy.bean.CarBean;
import com.torvalor.szhy.presenter.CarListPresenter;
import com.torvalor.szhy.ui.adapter.MyCarAdapter;
import com.torvalor.szhy.utils.RxBus;

/**
 * 我的车辆列表
 */
public class MyCarListActivity
        extends BaseActivity
        implements
        View.OnClickListener,
        BaseContract.ContractView {

    /**
     * Filled in by MyCarListActivity_ViewBinding, whose unbind sets both fields back to null.
     */
    @BindView(R.id.mycarlist_recycleview)
    RecyclerView mRecycleView;
    @BindView(R.id.mycarlist_layout)
    RelativeLayout mContent;

    private MyCarAdapter mAdapter;
    /**
     * Null until the first CarBean result arrives. The DELETE_CAR handler and the removal branch
     * of onSuccess both index its list, so the cars must have loaded before a delete event is
     * handled.
     */
    private CarBean mCarBean;
    private LinearLayout mAddNewCarLayout;
    private View mFooterView;
    private Intent mIntent;
    /**
     * Position from the latest DELETE_CAR event, kept so that onSuccess removes the same row whose
     * id was sent to the presenter.
     */
    private int mSelectedPosition;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Returns the concrete type because presenter is cast to CarListPresenter throughout this
     * class.
     */
    protected CarListPresenter newPresenter() {
        return new CarListPresenter(this);
    }

    @Override
    protected void initView() {
        // Hands the root layout and the CarBean class to fields inherited from BaseActivity.
        contentContainer = mContent;
        pageClass = CarBean.class;
    }

    @Override
    protected void initData() {
        ((CarListPresenter) presenter).loadCars();
    }

    @Override
    protected void initListeners() {
        // The layout manager is set here, before initAdapter attaches any adapter.
        mRecycleView.setLayoutManager(new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false));
        registerBusEvents();
    }

    private void registerBusEvents() {
        RxBus bus = RxBus.getInstance();
        Disposable disposable = bus.subscribe(BusEvent.class,
                new Consumer<BusEvent>() {
                    @Override
                    public void accept(BusEvent busEvent) throws Exception {
                        // 删除车辆
                        if (busEvent.getKey() == Constant.DELETE_CAR) {
                            // The event value must be an Integer position, or the cast throws. For
                            // example, a value of 2 sends the id of the third car as a string.
                            mSelectedPosition = (Integer) busEvent.getValue();
                            ((CarListPresenter) presenter).remove(""
                                    + mCarBean.getData()
                                    .get(mSelectedPosition).getId());
                        }
                    }
                });

        // Registers the disposable under this activity, so onDestroy can drop it with
        // removeSubscription.
        bus.addSubscription(this, disposable);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycarlist;
    }

    @OnClick({ R.id.mycarlist_back })
    public void onViewClicked() {
        finish();
    }

    /**
     * 列表加载成功后初始化adapter，删除成功后移除对应的item
     */
    @Override
    public void onSuccess(Class clazz, Object data) {
        super.onSuccess(clazz, data);
        // Any other class is taken as the reply to remove. For example, after deleting position 1
        // of three cars, the list shrinks to two and row 1 is announced as removed.
        if (clazz == CarBean.class) {
            mCarBean = (CarBean) data;
            initAdapter();
        } else {
            // Uses the position saved by the bus handler, so a second delete event before this
            // reply would change which row is removed.
            mCarBean.getData().remove(mSelectedPosition);
            mAdapter.removeFooterView(mFooterView);
            mAdapter.notifyItemRemoved(mSelectedPosition);
            mAdapter.addFooterView(mFooterView);
        }
    }

    @Override
    public void onRetry() {
        ((CarListPresenter) presenter).loadCars();
    }

    private void initAdapter() {
        // Each reload builds a new adapter and a new footer, replacing the ones from the previous
        // load.
        mAdapter = new MyCarAdapter(this, mCarBean.getData());
        mFooterView = View.inflate(
                this, R.layout.footer_car_list, null);
        mAddNewCarLayout = mFooterView
                .findViewById(R.id.footer_add_new_car);
        mAddNewCarLayout.setOnClickListener(this);
        mAdapter.addFooterView(mFooterView);
        mRecycleView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.footer_add_new_car) {
            mIntent = new Intent(this, CarCompleteActivity.class);
            mIntent.putExtra("data", true);
            // Request code 0 is not checked on return; only the result code matters.
            startActivityForResult(mIntent, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 triggers a reload, through the same path as onRetry.
        if (resultCode == 1) {
            onRetry();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addSubscription in registerBusEvents, so events stop reaching this activity
        // once it is destroyed.
        RxBus.getInstance().removeSubscription(this);
    }
}
