/*
 * Shows one car passed in as a serializable "data" extra and lets the user make it the default car
 * through DefaultCarPresenter. initData reads the car, initListeners fills the views from it, and
 * the use button sends the car id. A successful reply shows its message, sets result code 1, posts
 * REFRESH_HOME and closes the screen.
 */
package com.torvalor.szhy.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalor.szhy.R;
import com.torvalor.szhy.base.BaseActivity;
import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.bean.BusEvent;
import com.torvalor.szhy.bean.CarBean;
import com.torvalor.szhy.bean.Constant;
import com.torvalor.szhy.image.ImageLoaderManager;
import com.torvalor.szhy.presenter.DefaultCarPresenter;
import com.torvalor.szhy.utils.RxBus;
import com.torvalor.szhy.utils.ToastUtils;

public class CarDetailActivity extends BaseActivity implements BaseContract.ContractView {
    @BindView(R.id.car_detail_num)
    TextView mNumTv;

    @BindView(R.id.car_detail_xyz)
    TextView mXyzTv;
    @BindView(R.id.car_detail_brand)
    TextView mBrandTv;
    @BindView(R.id.car_detail_type)
    TextView mTypeTv;
    @BindView(R.id.car_detail_use)
    TextView mUseTv;
    @BindView(R.id.car_detail_style)
    TextView mStyleTv;
    @BindView(R.id.car_detail_size)
    TextView mSizeTv;
    @BindView(R.id.car_detail_img)
    ImageView mImgIv;
    @BindView(R.id.car_detail_title)
    TextView mTitleTv;

    /**
     * Read from the "data" extra in initData; initListeners dereferences it, so the extra must be
     * present.
     */
    private CarBean.DataBean carData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    protected DefaultCarPresenter buildPresenter() {
        return new DefaultCarPresenter(this);
    }


    @Override
    protected void initData() {
        carData = (CarBean.DataBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initListeners() {
        mBrandTv.setText(carData.getBrand());
        mTypeTv.setText(carData.getCar_type());
        mStyleTv.setText(carData.getCar_model());
        // Weight is shown as the stored value with the ton unit appended.
        mSizeTv.setText(carData.getWeight() + "吨");
        mNumTv.setText(carData.getCode());
        mXyzTv.setText(carData.getFormate());
        // The image URL is HOST, then "upload/", then the car's image name.
        ImageLoaderManager.getInstance().displayImage(this, Constant.HOST + "upload/" + carData.getImg(), mImgIv);
        // is_use equal to 1 hides the use button; any other value shows it.
        mUseTv.setVisibility(carData.getIs_use() == 1 ? View.GONE : View.VISIBLE);

    }


    @OnClick({R.id.car_detail_back, R.id.car_detail_use})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.car_detail_back:
                finish();
                break;
            case R.id.car_detail_use:
                ((DefaultCarPresenter) presenter).setDefaultCar(carData.getId() + "");
                break;

        }
    }

    @Override
    public void onSuccess(Class clazz, Object data) {
        // Every reply is cast to BaseBean and treated as success.
        ToastUtils.showToast(((BaseBean) data).getMsg());
        setResult(1, new Intent());
        RxBus.getInstance().post(new BusEvent(Constant.REFRESH_HOME));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Finishes without setting a result, unlike the success path.
        finish();
    }
}
