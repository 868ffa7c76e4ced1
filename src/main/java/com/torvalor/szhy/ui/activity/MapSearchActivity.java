/*
 * Screen that inflates activity_map_search through BaseActivity, with no presenter work or map
 * setup in this class.
 */
package com.torvalor.szhy.ui.activity;

import butterknife.BindView;

import com.baidu.mapapi.map.TextureMapView;
import com.torvalor.szhy.R;
import com.torvalor.szhy.base.BaseActivity;
import com.torvalor.szhy.base.BasePresenter;

/**
 * Holds the map view only.
 */
public class MapSearchActivity extends BaseActivity<BasePresenter> {

    /**
     * ButterKnife fills this field when the activity is bound, so it is null before that.
     */
    @BindView(R.id.bmapView)
    TextureMapView mMapView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_search;
    }
}
