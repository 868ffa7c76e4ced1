/*
 * Shows a paged list of messages. initView shows the loading state and asks MsgPresenter for page
 * 1. Results arrive in onSuccess: page 1 replaces the list and the adapter, and later pages are
 * appended to that list. Each load-more raises pageIndex and requests the next page.
 */
package com.torvalor.szhy.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalor.szhy.R;
import com.torvalor.szhy.base.BaseActivity;
import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.MsgBean;
import com.torvalor.szhy.presenter.MsgPresenter;
import com.torvalor.szhy.ui.adapter.MsgAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

public class MsgActivity extends BaseActivity implements BaseContract.ContractView, OnRefreshLoadmoreListener {

    @BindView(R.id.msg_content)
    RelativeLayout mContent;

    @BindView(R.id.msg_smart)
    SmartRefreshLayout mSmart;
    @BindView(R.id.msg_recycle)
    RecyclerView mRecycle;

    private MsgAdapter adapter;
    private List<MsgBean.DataBean> dataList;
    private MsgBean msgBean;

    /**
     * 1-based number of the last requested page, sent to the presenter as a decimal string.
     */
    private int pageIndex = 1;//分页

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initView() {
        // Hands the content area and the expected result class to the base activity before loading
        // starts.
        contentContainer = mContent;
        pageClass = MsgBean.class;
        mSmart.setPrimaryColorsId(R.color.default_bg, R.color.themcolor);
        mSmart.setOnRefreshLoadmoreListener(this);
        mRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        showLoading();
        ((MsgPresenter) presenter).loadMessages(pageIndex + "");
    }

    protected MsgPresenter newPresenter() {
        return new MsgPresenter(this);
    }

    @OnClick({R.id.msg_back})
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.msg_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(Class clazz, Object object) {
        super.onSuccess(clazz, object);
        // Ends the load-more animation whatever the class of the result.
        if (mSmart.isLoading()) {
            mSmart.finishLoadmore();
        }
        if (clazz == MsgBean.class) {
            msgBean = (MsgBean) object;
            refreshList();
        }
    }

    @Override
    public void onFailure(Class clazz, Object object) {
        super.onFailure(clazz, object);
        // The load-more ends. pageIndex goes back to the last page loaded, so the next load-more
        // asks for the failed page again.
        pageIndex -= 1;
        mSmart.finishLoadmore();
    }

    private void refreshList() {
        // Page 1 builds a new adapter over the returned list. Later pages add to the same list
        // object the adapter holds, so notifyDataSetChanged shows them; page 1 with 10 items
        // followed by page 2 with 10 leaves 20.
        if (pageIndex == 1) {//第一页
            dataList = msgBean.getData();
            adapter = new MsgAdapter(this, dataList);
            mRecycle.setAdapter(adapter);
        } else {
            dataList.addAll(msgBean.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Raised before the request so that refreshList sees a page above 1 and appends.
        pageIndex += 1;
        ((MsgPresenter) presenter).loadMessages(pageIndex + "");
    }

    /**
     * This list has no refresh: a pull-down ends at once.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mSmart.finishRefresh();
    }


}
