/*
 * Lets the user pick a point on a Baidu map and hands it back to the calling screen. On start it
 * centres the map on the last fix held by LocationHelper and fills the search field, the tip label
 * and the city label. Each finished map move is reverse-geocoded, and the first nearby POI becomes
 * the selection. A keyword search in the current city opens a popup list, and picking an entry
 * moves the map there. selectedLatLng and city are shared by all these paths. Confirm returns
 * selectedLatLng and the search field's text.
 */
package com.torvalor.szhy.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.dg.recyclevieweasy.BaseViewHolder;
import com.dg.recyclevieweasy.ItemViewDelegate;
import com.torvalor.szhy.R;
import com.torvalor.szhy.base.BaseActivity;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.location.LocationHelper;
import com.torvalor.szhy.ui.adapter.PoiResultAdapter;
import com.torvalor.szhy.ui.popup.PopupHelper;
import com.torvalor.szhy.utils.ToastUtils;

import java.util.List;

public class ChoseAddressActivity extends BaseActivity<BasePresenter> implements BaiduMap.OnMapStatusChangeListener,
        OnGetGeoCoderResultListener, OnGetPoiSearchResultListener {


    @BindView(R.id.chose_address_map)
    TextureMapView mMapView;
    @BindView(R.id.chose_address_search_edt)
    EditText mSearchEdt;

    @BindView(R.id.chose_address_tips)
    TextView mTips;
    @BindView(R.id.chose_address_search_reg)
    LinearLayout mSearchReg;
    @BindView(R.id.chose_address_city)
    TextView mCityTv;
    private BaiduMap baiduMap;
    private GeoCoder geoCoder;
    /**
     * Centre of the most recently finished map move; it is used only as the input of the next
     * reverse geocode.
     */
    private LatLng mapCenter;
    private PopupHelper searchResultPopup;
    private RecyclerView resultRecycler;
    /**
     * Replaced by every successful POI search. The adapter and the item click both read this list,
     * so a clicked position indexes into the latest results.
     */
    private List<PoiInfo> poiList;
    private PoiSearch poiSearch;
    private String keyword;
    private PoiResultAdapter poiAdapter;
    private PoiInfo selectedPoi;
    /**
     * Comes from the location fix or from the first reverse-geocoded POI, and is passed as the
     * search city; it stays null until one of them succeeds.
     */
    private String city;
    /**
     * The point returned on confirm. moveMapTo writes it, and each successful reverse geocode
     * overwrites it.
     */
    private LatLng selectedLatLng;
    private BDLocation location;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chose_address;
    }

    /**
     * The geocoder and its listener are set up before locateCurrent moves the map, because the
     * finished move calls geoCoder.reverseGeoCode.
     */
    @Override
    protected void initListeners() {
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        baiduMap = mMapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMapStatusChangeListener(this);
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        locateCurrent();

    }

    /**
     * Uses only the cached fix, and only if it has a non-empty address string; otherwise it shows
     * a toast and leaves the map, city and selection unchanged.
     */
    private void locateCurrent() {
        location = LocationHelper.getInstance().getLocation();
        if (location != null && !TextUtils.isEmpty(location.getAddrStr())) {
            moveMapTo(new LatLng(location.getLatitude(), location.getLongitude()));
            city = location.getCity();
            showAddress(location.getAddrStr(), city);
        } else {
            ToastUtils.showToast("获取当前定位失败");
        }
    }


    @OnClick({R.id.chose_address_back, R.id.chose_address_confirm, R.id.chose_address_current, R.id.chose_address_search_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chose_address_back:
                finish();
                break;
            case R.id.chose_address_confirm:
                // Without a fix, a map move or a picked result there is no point to return yet.
                if (selectedLatLng == null) {
                    ToastUtils.showToast("请先选择位置");
                    break;
                }
                Logger.d(selectedLatLng.latitude + " " + selectedLatLng.longitude);
                Intent intent = new Intent();
                // LatLng is Parcelable, so it goes into the extras directly. The address is
                // whatever the field holds now, which may be typed text rather than a geocoded
                // address.
                intent.putExtra("latlng",selectedLatLng);
                intent.putExtra("address",mSearchEdt.getText().toString().trim());
                // Result code 1 is not RESULT_OK (-1), so the caller must test for 1.
                setResult(1,intent);
                finish();
                break;
            case R.id.chose_address_current:
                locateCurrent();
                break;
            case R.id.chose_address_search_icon:
                // The keyword is not trimmed, so isEmpty rejects only a completely empty field.
                keyword = mSearchEdt.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.showToast("输入内容不能为空");
                    return;
                }
                searchPoi(city, keyword);
                break;
        }
    }

    /**
     * Fills the field, the tip and the city label together. The mSearchEdt check makes callbacks
     * that arrive after the views are unbound do nothing.
     */
    private void showAddress(String addrStr, String city) {
        if (addrStr == null) {
            return;
        }
        if (mSearchEdt == null) {
            return;
        }

        mSearchEdt.setText(addrStr);
        mTips.setText(addrStr);
        mCityTv.setText(city);
    }

    /**
     * Copies the point into a new selectedLatLng before moving. It then animates to zoom 16 over
     * 1000 ms and also applies the same status directly.
     */
    private void moveMapTo(LatLng point) {
        selectedLatLng = new LatLng(point.latitude, point.longitude);
        Logger.d(point.latitude + " " + point.longitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(selectedLatLng).zoom(16.0f);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
        baiduMap.animateMapStatus(mapStatusUpdate, 1000);
        baiduMap.setMapStatus(mapStatusUpdate);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * Releases the map view, plus the POI search and geocoder if they were created; the null
     * checks cover a poiSearch that no search ever created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        baiduMap.setMyLocationEnabled(false);
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        mMapView = null;
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus status, int reason) {

    }

    @Override
    public void onMapStatusChange(MapStatus status) {

    }

    /**
     * Runs for any finished move, both user drags and moveMapTo, so every stop triggers a reverse
     * geocode of the new centre.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        mapCenter = status.target;
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mapCenter));
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        if (geoCodeResult != null && geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {

            return;
        }
    }


    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // An error result or an empty POI list shows a toast and keeps the previous city,
        // selection and text.
        if (reverseGeoCodeResult == null
                || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR
                || reverseGeoCodeResult.getPoiList() == null
                || reverseGeoCodeResult.getPoiList().size() == 0) {
            ToastUtils.showToast("抱歉，未能找到结果");
            return;
        }
        PoiInfo poiInfo = reverseGeoCodeResult.getPoiList().get(0);
        city = poiInfo.city;
        // This replaces the exact centre point with the first POI's location, so confirm returns
        // the coordinate of the nearest POI.
        selectedLatLng = poiInfo.location;
        // Address and name are joined with no separator; for example, address "5 River Rd" and
        // name "Park" show as "5 River RdPark".
        showAddress(poiInfo.address + poiInfo.name, city);
    }


    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }


    /**
     * Builds a new full-width popup for each search result and drops it below the search field.
     */
    private void showSearchResult() {
        View anchor = View.inflate(this, R.layout.search_result_layout, null);
        bindResultList(anchor);
        searchResultPopup = new PopupHelper.Builder()
                .setAnchorView(anchor)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setActivity(this)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .build();
        searchResultPopup.showAsDropDown(mSearchEdt, 0, 0);
    }

    private void bindResultList(View anchor) {
        resultRecycler = anchor.findViewById(R.id.popwindow_address_recyclerView);
        resultRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is handed the current poiList; a later search gets a new adapter built by
        // the next showSearchResult.
        poiAdapter = new PoiResultAdapter(this, poiList, new ItemViewDelegate.ItemClickListener() {
            @Override
            public void onItemClick(BaseViewHolder viewHolder, int position) {
                Logger.d("onClick");
                // Picking an item updates the text and moves the map. The move then triggers a
                // reverse geocode that may overwrite the text and selection again.
                selectedPoi = poiList.get(position);
                showAddress(selectedPoi.address + selectedPoi.name, selectedPoi.city);
                moveMapTo(selectedPoi.location);
                searchResultPopup.dismiss();
            }
        });
        resultRecycler.setAdapter(poiAdapter);

    }

    /**
     * PoiSearch is created once, on the first search, and reused afterwards; only the first result
     * page (0) is requested.
     */
    private void searchPoi(String city, String keyword) {
        if (poiSearch == null) {
            poiSearch = PoiSearch.newInstance();
            poiSearch.setOnGetPoiSearchResultListener(this);
        }
        Logger.d(city + " " + keyword);
        poiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(keyword).pageNum(0));
    }

    /**
     * 获取POI搜索结果
     */
    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        if (poiResult == null || poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtils.showToast("抱歉，未能找到结果");
            return;
        }
        // A successful result replaces poiList and opens a fresh popup over the new list.
        poiList = poiResult.getAllPoi();
        showSearchResult();
    }

    /**
     * A detail result is only checked for an error; a successful one changes nothing.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        if (poiDetailResult == null || poiDetailResult.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtils.showToast("抱歉，未能找到结果");
            return;
        }

    }


}
