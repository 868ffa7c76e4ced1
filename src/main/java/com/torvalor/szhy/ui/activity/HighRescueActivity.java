/*
 * Lets the user set a point, from the last location fix or from ChoseAddressActivity, see it on
 * the map, and send it with a note. latLng and address hold the point to send; they are set at
 * start, by the current-position button and by a picked result, and each change redraws the marker
 * and recenters the map. Between onStart and onStop the compass listener redraws the marker with
 * each new heading. A successful save shows the returned message and closes the screen.
 */
package com.torvalor.szhy.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.torvalor.szhy.R;
import com.torvalor.szhy.base.BaseActivity;
import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.BaseBean;
import com.torvalor.szhy.location.LocationHelper;
import com.torvalor.szhy.location.OrientationListener;
import com.torvalor.szhy.presenter.RescuePresenter;
import com.torvalor.szhy.utils.LoginUtils;
import com.torvalor.szhy.utils.RxBus;
import com.torvalor.szhy.utils.ToastUtils;

/**
 * Shows the current position on a Baidu map and submits the held address, coordinates and note
 * through RescuePresenter.save.
 */
public class HighRescueActivity extends BaseActivity implements BaseContract.ContractView {
    private LatLng latLng;
    private String address;
    /**
     * Last fix from LocationHelper; updateMap reads only its radius, and it stays as the last fix
     * even after a picked place replaces latLng.
     */
    private BDLocation bdLocation;
    private BaiduMap baiduMap;
    private MyLocationData myLocationData;
    private OrientationListener orientationHelper;
    /**
     * Heading in whole degrees, truncated from the azimuth, e.g. 123.9 becomes 123.
     */
    private int direction;
    /**
     * Filled only by checkBeforeApply, just before it is sent.
     */
    private String note;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected RescuePresenter newPresenter() {
        return new RescuePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_high_rescue;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        baiduMap = mMapView.getMap();
        // The location layer must be on for setMyLocationData in updateMap to show anything.
        baiduMap.setMyLocationEnabled(true);

        bdLocation = LocationHelper.getInstance().getLocation();
        // Without a fix the map keeps its default view until the user picks a place or taps the
        // current-position button.
        if (bdLocation != null) {
            latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            address = bdLocation.getAddrStr();
            updateMap(latLng, address);
            moveToLocation(latLng);
        }

        MyLocationConfiguration.LocationMode mode = MyLocationConfiguration.LocationMode.NORMAL;
        //设置定位图层的配置（定位模式，是否允许方向信息，用户自定义定位图标）
        MyLocationConfiguration configuration = new MyLocationConfiguration(mode, false, null);
        // NORMAL mode with a null icon uses the default marker, and the map is moved only by
        // moveToLocation.
        baiduMap.setMyLocationConfiguration(configuration);


        MapStatus.Builder builder = new MapStatus.Builder();
        // An overlook of 0 gives a flat, top-down view.
        builder.overlook(0f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        orientationHelper = new OrientationListener(getApplicationContext());
        orientationHelper.setOnOrientationListener(new OrientationListener.OnAzimuthChangedListener() {

            @Override
            public void onAzimuthChanged(float x) {
                // Redraws the same point with the new heading; updateMap returns at once while no
                // point is known.
                direction = (int) x;
                //刷新覆盖物
                updateMap(latLng, address);
            }
        });
    }

    /**
     * mMapView is nulled in onDestroy, so this guard stops redraws after that, and without a point
     * (no fix and no pick yet) there is nothing to draw. The accuracy radius comes from bdLocation,
     * not from the point passed in, and is 0 while there is no fix.
     */
    private void updateMap(LatLng latLng, String address) {
        if (mMapView == null || latLng == null) {
            return;
        }
        Logger.d("updatemap:" + latLng.latitude + " " + latLng.longitude);
        mLocation.setText(address);
        myLocationData = new MyLocationData.Builder()
                .accuracy(bdLocation == null ? 0 : bdLocation.getRadius())
                .direction(direction)
                .latitude(latLng.latitude)
                .longitude(latLng.longitude)
                .build();
        baiduMap.setMyLocationData(myLocationData);
    }


    @OnClick({R.id.highrecuse_current_position, R.id.highrecuse_back, R.id.highrecuse_apply, R.id.highrecuse_call_reg,R.id.highrecuse_search_reg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.highrecuse_search_reg:
                // The request code 0 is not checked in onActivityResult, which relies on result
                // code 1.
                startActivityForResult(new Intent(this, ChoseAddressActivity.class), 0);
                break;
            case R.id.highrecuse_current_position:
                bdLocation = LocationHelper.getInstance().getLocation();
                // With no fix the tap does nothing and the previous point stays.
                if (bdLocation == null) return;
                latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                address = bdLocation.getAddrStr();
                updateMap(latLng, address);
                moveToLocation(latLng);
                break;
            case R.id.highrecuse_back:
                finish();
                break;
            case R.id.highrecuse_apply:
                // The coordinates are sent as "lng,lat", for example "114.3,30.5". The note is the
                // trimmed text stored by checkBeforeApply.
                if (checkBeforeApply()) {
                    ((RescuePresenter) presenter).save(address, latLng.longitude + "," + latLng.latitude, note);
                }
                break;
            case R.id.highrecuse_call_reg:
                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // has to press call.
                Intent it = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "12122"));
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(it);
                break;
        }
    }


    /**
     * Checks run in order: login, then a point to send (the fix taken or the place picked), then a
     * non-empty trimmed note. The first failure shows its message and returns false.
     */
    private boolean checkBeforeApply() {
        if (!LoginUtils.isLoggedIn()) {
            showLoginTips();
            return false;
        }
        if (latLng == null) {
            ToastUtils.showToast("未获取定位失败");
            return false;
        }
        // Stored in the field so the apply branch sends the same trimmed text that was checked.
        note = mNote.getText().toString().trim();
        if (TextUtils.isEmpty(note)) {
            ToastUtils.showToast("请填写备注");
            return false;
        }
        return true;
    }


    private void moveToLocation(LatLng latLng) {
        MapStatus.Builder builder = new MapStatus.Builder();
        // Zoom 16 centered on the point.
        builder.target(latLng).zoom(16.0f);
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
        // The animation runs over 1000 ms, then setMapStatus applies the same status at once.
        baiduMap.animateMapStatus(statusUpdate, 1000);
        baiduMap.setMapStatus(statusUpdate);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ChoseAddressActivity reports a pick with result code 1, and any other code leaves the
        // map as it is. The request code is not checked. A picked point and address replace latLng
        // and address, so apply sends them.
        if (resultCode != 1) return;
        // Reached only when the result code is 1, so a cancel that carries no data never reads
        // these extras.
        LatLng latLng = data.getParcelableExtra("latlng");
        address = data.getStringExtra("address");
        if (latLng != null) {
            Logger.d(latLng.latitude + " " + latLng.longitude);
            this.latLng = latLng;
            updateMap(this.latLng, address);
            moveToLocation(this.latLng);
        }
    }

    @Override
    public void onSuccess(Class clazz, Object data) {
        // Any success result is read as a BaseBean: its message is shown and the screen closes.
        BaseBean resp = (BaseBean) data;
        ToastUtils.showToast(resp.getMsg());
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The map view gets the same resume and pause calls as the activity.
        mMapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The compass runs only while the screen is visible, so no redraws happen in the
        // background.
        orientationHelper.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        orientationHelper.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location layer is turned off before the map view is destroyed.
        baiduMap.setMyLocationEnabled(false);
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        mMapView = null;
        // Clears any bus subscriptions kept under this activity.
        RxBus.getInstance().removeSubscription(this);
    }

    @BindView(R.id.highrecuse_location)
    TextView mLocation;
    @BindView(R.id.highrecuse_note)
    EditText mNote;
    @BindView(R.id.highrecuse_content)
    RelativeLayout mContent;
    @BindView(R.id.highrecuse_map)
    TextureMapView mMapView;

}
