/*
 * A chat-style help screen: typed questions and CustomPresenter's answers are added to one list,
 * as CustomRightBean and CustomLeftBean items. initListeners creates the list and its adapter, and
 * initData asks the presenter with an empty question. Search sends the trimmed question and shows
 * it at once; onSuccess adds the answer when a CustomBean arrives. Both append paths scroll to the
 * newest item. items must exist before the first result reaches onSuccess.
 */
package com.torvalor.szhy.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalor.szhy.R;
import com.torvalor.szhy.presenter.CustomPresenter;
import com.torvalor.szhy.base.BaseActivity;
import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.CustomBean;
import com.torvalor.szhy.bean.CustomLeftBean;
import com.torvalor.szhy.bean.CustomRightBean;
import com.torvalor.szhy.bean.ItemType;
import com.torvalor.szhy.ui.adapter.CustomCenterContentAdapter;
import com.torvalor.szhy.utils.ToastUtils;

import java.util.ArrayList;

public class CustomCenterActivity extends BaseActivity implements BaseContract.ContractView{
    @BindView(R.id.customcenter_back)
    ImageView mBackIv;
    @BindView(R.id.customcenter_content_recycle)
    RecyclerView mContentRv;
    @BindView(R.id.customcenter_lable_recycle)
    RecyclerView mLabelRv;
    @BindView(R.id.customcenter_search)
    ImageView mSearchIv;
    @BindView(R.id.customcenter_question)
    EditText mQuestionEdt;
    private CustomCenterContentAdapter contentAdapter;
    /**
     * Holds both questions and answers in arrival order; the adapter renders each by its item
     * type.
     */
    private ArrayList<ItemType> items;
    /**
     * The most recently sent question, kept so appendQuestion can show it after the field is
     * cleared.
     */
    private String question;
    private CustomBean customBean;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_center;
    }

    @Override
    protected BasePresenter createPresenter() {
        // The presenter is cast to CustomPresenter in onViewClicked and initData, so an override of
        // newPresenter must return one.
        return newPresenter();
    }

    protected CustomPresenter newPresenter() {
        return new CustomPresenter(this);
    }

    @Override
    protected int getSoftInputMode() {
        //输入框根据键盘升降
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }


    @OnClick({R.id.customcenter_back, R.id.customcenter_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.customcenter_back:
                finish();
                break;
            case R.id.customcenter_search:

                // Trimming means input made only of spaces is rejected, and the sent text has no
                // outer whitespace.
                question = mQuestionEdt.getText().toString().trim();
                if (TextUtils.isEmpty(question)){
                    ToastUtils.showToast("请输入搜索内容");
                    return;
                }
                ((CustomPresenter) presenter).load(question);
                appendQuestion();
                break;
        }
    }

    private void appendQuestion() {
        // The field is cleared, but the question is already held in the question field.
        mQuestionEdt.setText("");
        items.add(new CustomRightBean(question));
        contentAdapter.notifyDataSetChanged();
        // items.size() - 1 is the item just added, so the list follows the newest question.
        mContentRv.scrollToPosition(items.size() - 1);//滑动到指定位置
    }

    @Override
    protected void initData() {
        ((CustomPresenter) presenter).load("");
    }

    @Override
    protected void initListeners() {
        items = new ArrayList<>();
        mContentRv.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        contentAdapter = new CustomCenterContentAdapter(this, items);
        // The footer is added once, here, before the adapter is attached.
        contentAdapter.addFooterView(View.inflate(this, R.layout.custom_footer, null));
        mContentRv.setAdapter(contentAdapter);
    }

    /**
     * Results of any other class are ignored, so only CustomBean replies reach the list.
     */
    @Override
    public void onSuccess(Class clazz, Object bean) {
        if (clazz == CustomBean.class) {
            customBean = (CustomBean) bean;
            appendAnswer();
        }
    }

    private void appendAnswer() {
        // The bean is kept in customBean and wrapped as a left-side item; scrolling then shows the
        // answer.
        items.add(new CustomLeftBean(customBean));
        contentAdapter.notifyDataSetChanged();
        mContentRv.scrollToPosition(items.size() - 1);
    }
}
