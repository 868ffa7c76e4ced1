/*
 * Shows one message: initData reads a MsgBean.DataBean passed as the serializable intent extra
 * "data", and initListeners writes its title and content into the two bound text views, so
 * initData must have run first. The back view closes the screen.
 */
package com.torvalor.szhy.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalor.szhy.R;
import com.torvalor.szhy.base.BaseActivity;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.MsgBean;

/**
 * 消息详情
 */

public class MsgDetailActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.msg_detail_title)
    TextView mTitleTv;
    @BindView(R.id.msg_detail_content)
    TextView mContentTv;
    @BindView(R.id.msg_detail_layout)
    RelativeLayout mLayout;

    private MsgBean.DataBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    protected void initData() {
        data = (MsgBean.DataBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initListeners() {
        mTitleTv.setText(data.getTitle());
        mContentTv.setText(data.getContent());
    }

    /**
     * Only the back id is bound to this handler, and any other id falls through the switch without
     * effect.
     */
    @OnClick(R.id.msg_detail_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msg_detail_back:
                finish();
                break;
        }
    }
}
