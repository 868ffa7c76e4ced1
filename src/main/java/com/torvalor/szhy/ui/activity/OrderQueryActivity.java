/*
 * Drives an order search screen: a pull-to-refresh list of orders, filtered by origin, destination
 * and a grid filter of length, model and goods type. On start the presenter loads the filter
 * conditions, and bindConditionData uses that response for the city tree, the three option lists
 * and the first page of orders. A tab tap opens a drop-down popup that is built fresh each time.
 * Picking a city or pressing confirm starts a refresh, and every refresh or load-more reads the
 * current picks through collectQueryParams before asking the presenter for page pageNo. Replies
 * return through onSuccess or onFailure, keyed by response class.
 */
package com.torvalor.szhy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.dg.recyclevieweasy.BaseViewHolder;
import com.dg.recyclevieweasy.ItemViewDelegate;
import com.torvalor.szhy.R;
import com.torvalor.szhy.presenter.OrderQueryPresenter;
import com.torvalor.szhy.base.BaseActivity;
import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.base.BasePresenter;
import com.torvalor.szhy.bean.ConditionBean;
import com.torvalor.szhy.bean.OrderBean;
import com.torvalor.szhy.bean.QueryOrderBean;
import com.torvalor.szhy.ui.adapter.CityLeftAdapter;
import com.torvalor.szhy.ui.adapter.CityRightAdapter;
import com.torvalor.szhy.ui.adapter.QueryOrderAdapter;
import com.torvalor.szhy.ui.adapter.TypeCarAdapter;
import com.torvalor.szhy.ui.adapter.TypeGoodsAdapter;
import com.torvalor.szhy.ui.adapter.TypeSizeAdapter;
import com.torvalor.szhy.ui.popup.PopupHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * description：查询
 */
public class OrderQueryActivity extends BaseActivity implements BaseContract.ContractView, OnRefreshLoadmoreListener {
    /**
     * Position of the tapped entry in the right-hand, second-level city list; reset to 0 whenever
     * a left entry is tapped.
     */
    private int cityRightIndex;
    /**
     * Position of the chosen entry in cityList, the left-hand list; reset to 0 each time the
     * address popup opens, so the right list starts from entry 0's sub-cities.
     */
    private int cityLeftIndex;

    @BindView(R.id.orderquery_src)
    TextView mSrc;
    @BindView(R.id.orderquery_src_arrow)
    ImageView mSrcArrow;
    @BindView(R.id.orderquery_dst)
    TextView mDst;
    @BindView(R.id.orderquery_dst_arrow)
    ImageView mDstArrow;
    @BindView(R.id.orderquery_type)
    TextView mType;
    @BindView(R.id.orderquery_type_arrow)
    ImageView mTypeArrow;
    @BindView(R.id.orderquery_smart)
    SmartRefreshLayout mSmart;
    @BindView(R.id.orderquery_anchor)
    RelativeLayout mAnchor;
    @BindView(R.id.orderquery_content)
    RelativeLayout mContent;
    @BindView(R.id.orderquery_recycleview)
    RecyclerView mRecycle;

    /**
     * The popup shown most recently; the address and type popups both store themselves here, so
     * item and confirm handlers dismiss whichever was built last.
     */
    private PopupHelper filterPopup;
    private String srcCityName;
    private String dstCityName;
    /**
     * Top-level city entries from the conditions response, with one extra entry inserted at index
     * 0 by bindConditionData.
     */
    private List<ConditionBean.DataBean.CityBeanX> cityList;
    private CityLeftAdapter cityLeftAdapter;
    private RecyclerView cityLeftRecycle;
    /**
     * Sub-cities of the cityList entry at cityLeftIndex, shown in the right-hand list.
     */
    private List<ConditionBean.DataBean.CityBeanX.CityBean> rightCityList;
    private QueryOrderAdapter orderAdapter;
    private QueryOrderBean queryOrderBean;
    private CityRightAdapter cityRightAdapter;
    private RecyclerView cityRightRecycle;
    // 地址类型 0：始发地， 1：目的地
    private int addressMode;

    private ConditionBean conditionBean;
    /**
     * Length options as received; the same objects appear in lengthSelection, so their check flags
     * are cleared each time the type popup opens.
     */
    private List<ConditionBean.DataBean.CarBean.LengthBean> lengthOptions;
    /**
     * What the length grid displays: an entry at position 0, then options, and possibly a trailing
     * expander entry.
     */
    private List<ConditionBean.DataBean.CarBean.LengthBean> lengthSelection;
    private TypeSizeAdapter lengthAdapter;
    private RecyclerView sizeRecycle;
    private RecyclerView carRecycle;
    private RecyclerView goodsRecycle;
    private TextView confirmButton;
    private ArrayList<ConditionBean.DataBean.CarBean.ModelBean> modelSelection;
    private List<ConditionBean.DataBean.CarBean.ModelBean> modelOptions;
    private TypeCarAdapter carAdapter;
    private List<ConditionBean.DataBean.CarBean.GoodsTypesBean> goodsTypeOptions;
    private List<ConditionBean.DataBean.CarBean.GoodsTypesBean> goodsTypeSelection;
    private TypeGoodsAdapter goodsAdapter;
    /**
     * Request strings rebuilt by collectQueryParams before every query; they stay empty when
     * nothing matching is picked.
     */
    private String lengthParam = "";
    private String modelParam = "";
    private String goodsTypeParam = "";
    private String srcAddress = "";
    private String dstAddress = "";
    /**
     * Page of the last request; onRefresh sets it to 1 and onLoadmore increments it before asking.
     */
    private int pageNo = 1;
    /**
     * True until the first bindOrderList call, which takes its orders from the conditions response
     * rather than from a query response.
     */
    private boolean firstPage = true;
    /**
     * Orders shown by orderAdapter; page 1 replaces the list, later pages append to it.
     */
    private List<OrderBean> orderList;

    @Override
    protected BasePresenter createPresenter() {
        return createOrderQueryPresenter();
    }

    /**
     * Protected factory so a subclass can supply its own presenter; createPresenter only delegates
     * to it.
     */
    protected OrderQueryPresenter createOrderQueryPresenter() {
        return new OrderQueryPresenter(this);
    }


    @Override
    protected void initView() {
        contentContainer = mContent;
        pageClass = ConditionBean.class;
    }

    @Override
    protected void initListeners() {
        // The anchor stays hidden until bindConditionData shows it after the conditions arrive;
        // both popups drop down from it.
        mAnchor.setVisibility(View.GONE);
        mSmart.setOnRefreshLoadmoreListener(this);
        mSmart.setPrimaryColorsId(R.color.default_bg, R.color.themcolor);
        mRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ((OrderQueryPresenter) presenter).loadConditions();
    }


    @OnClick({R.id.orderquery_back, R.id.orderquery_src_reg, R.id.orderquery_dst_reg, R.id.orderquery_type_reg})
    public void onViewClicked(View view) {
        // Tabs 0 and 1 share the address popup; selectTab sets addressMode first, so the popup's
        // handlers know which tab text to fill.
        switch (view.getId()) {
            case R.id.orderquery_back:
                finish();
                break;
            case R.id.orderquery_src_reg:
                selectTab(0);
                showAddressPopup();
                break;
            case R.id.orderquery_dst_reg:
                selectTab(1);
                showAddressPopup();
                break;
            case R.id.orderquery_type_reg:
                selectTab(2);
                showTypePopup();
                break;
        }
    }

    /**
     * Builds a new type popup on each opening, so earlier grid picks are discarded and rebuilt
     * from the option lists; the option lists are only set once bindConditionData has run.
     */
    private void showTypePopup() {
        View view = View.inflate(this, R.layout.popwindow_type, null);
        sizeRecycle = view.findViewById(R.id.popwindow_type_size_recycleview);
        carRecycle = view.findViewById(R.id.popwindow_type_car_recycleview);
        goodsRecycle = view.findViewById(R.id.popwindow_type_goods_recycleview);
        confirmButton = view.findViewById(R.id.popwindow_type_confirm);

        sizeRecycle.setLayoutManager(new GridLayoutManager(this, 4));
        carRecycle.setLayoutManager(new GridLayoutManager(this, 4));
        goodsRecycle.setLayoutManager(new GridLayoutManager(this, 4));

        // The popwindow_type_bottom view closes the popup without querying, but the selection
        // lists keep what was picked, and the next refresh reads them.
        view.findViewById(R.id.popwindow_type_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterPopup.dismiss();
            }
        });

        setupLengthList();
        setupCarModelList();
        setupGoodsTypeList();

        // autoRefresh starts a refresh whose onRefresh callback collects the current picks into
        // the query parameters; the popup is closed afterwards.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSmart.autoRefresh();
                filterPopup.dismiss();
            }
        });


        // The dismiss listener restores unhighlighted tab styles however the popup closes.
        filterPopup = new PopupHelper.Builder()
                .setAnchorView(view)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        resetTabStyles();
                    }
                })
                .build();

        filterPopup.showAsDropDown(mAnchor, 0, 0);
    }


    /**
     * The three filter strings are cleared first, so a filter that is no longer picked does not
     * keep its old value.
     */
    private void collectQueryParams() {
        lengthParam = "";
        modelParam = "";
        goodsTypeParam = "";

        StringBuilder lengthTemp = new StringBuilder();
        if (null != lengthSelection && lengthSelection.size() != 0) {
            // Starts at 1 to skip position 0; each checked value is followed by a comma and the
            // last comma is cut off, so checked values 3 and 5 give "3,5".
            for (int i = 1; i < lengthSelection.size(); i++) {
                ConditionBean.DataBean.CarBean.LengthBean bean = lengthSelection.get(i);
                if (bean.isCheck()) {
                    lengthTemp.append(bean.getValue()).append(",");
                }
            }
            if (lengthTemp.length() != 0) {
                lengthParam = lengthTemp.substring(0, lengthTemp.length() - 1);
            }
        }
        Logger.d("length:" + lengthParam);
        // Model and goods type are single-choice: the first checked entry with a nonzero id is
        // sent, so a checked entry with id 0 leaves the parameter empty.
        if (null != modelSelection && modelSelection.size() != 0) {
            for (ConditionBean.DataBean.CarBean.ModelBean bean : modelSelection) {
                if (bean.isCheck() && bean.getId() != 0) {
                    modelParam = bean.getId() + "";
                    break;
                }
            }
        }
        Logger.d("model:" + modelParam);
        if (null != goodsTypeSelection && goodsTypeSelection.size() != 0) {
            for (ConditionBean.DataBean.CarBean.GoodsTypesBean bean : goodsTypeSelection) {
                if (bean.isCheck() && bean.getId() != 0) {
                    goodsTypeParam = bean.getId() + "";
                    break;
                }
            }
        }
        Logger.d("type:" + goodsTypeParam);

        // The tab texts are sent as the addresses, including the text bindConditionData puts in
        // both tabs before anything is picked.
        srcAddress = mSrc.getText().toString().trim();
        Logger.d("srcAddress:" + srcAddress);
        dstAddress = mDst.getText().toString().trim();
        Logger.d("dstAddress:" + dstAddress);

    }

    /**
     * Clears check flags on the shared option objects, then builds a fresh display list headed by
     * an entry made with true.
     */
    private void setupGoodsTypeList() {
        for (ConditionBean.DataBean.CarBean.GoodsTypesBean bean : goodsTypeOptions) {
            if (bean.isCheck()) {
                bean.setCheck(false);
            }
        }
        goodsTypeSelection = new ArrayList<>();
        goodsTypeSelection.add(new ConditionBean.DataBean.CarBean.GoodsTypesBean(true));
        // With more than 7 options the grid shows "all", the first 6 options and a trailing
        // expander entry: 8 items. For example, 10 options give 1 + 6 + 1 = 8 items, and tapping
        // the expander gives 1 + 10 = 11. Exactly 7 options give 8 items with no expander.
        if (goodsTypeOptions.size() > 7) {
            goodsTypeSelection.addAll(goodsTypeOptions.subList(0, 6));
            goodsTypeSelection.add(new ConditionBean.DataBean.CarBean.GoodsTypesBean());
        } else {
            goodsTypeSelection.addAll(goodsTypeOptions);
        }
        goodsAdapter = new TypeGoodsAdapter(this, goodsTypeSelection, new ItemViewDelegate.ItemClickListener() {
            @Override
            public void onItemClick(BaseViewHolder holder, int position) {
                // Position 0 checks itself and unchecks every other entry.
                if (position == 0) {
                    goodsTypeSelection.get(0).setCheck(true);
                    for (int i = 1; i < goodsTypeSelection.size(); i++) {
                        goodsTypeSelection.get(i).setCheck(false);
                    }
                } else if (position == 7 && goodsTypeSelection.size() == 8 && goodsTypeOptions.size() > 7) {
                    // Replaces the expander with the remaining options; afterwards the size is
                    // above 8, so this branch cannot run again for this list.
                    goodsTypeSelection.remove(goodsTypeSelection.size() - 1);
                    goodsTypeSelection.addAll(goodsTypeOptions.subList(6, goodsTypeOptions.size()));
                } else {

                    // Single choice: every other entry, including position 0, is unchecked and the
                    // tapped one toggles, so tapping an already checked option clears it.
                    for (int i = 0; i < goodsTypeSelection.size(); i++) {
                        if (i == position) {
                            continue;
                        }
                        goodsTypeSelection.get(i).setCheck(false);
                    }
                    ConditionBean.DataBean.CarBean.GoodsTypesBean current = goodsTypeSelection.get(position);
                    current.setCheck(!current.isCheck());
                    // r counts entries up to the first checked one; r equal to the size means
                    // nothing is checked, so position 0 is checked again. For example, unchecking
                    // the only checked option among 8 entries gives r = 8.
                    int r = 0;
                    for (ConditionBean.DataBean.CarBean.GoodsTypesBean bean : goodsTypeSelection) {
                        if (!bean.isCheck()) {
                            r++;
                            continue;
                        }
                        break;
                    }
                    if (r == goodsTypeSelection.size()) {
                        goodsTypeSelection.get(0).setCheck(true);
                    }
                }
                // Every branch changes the list in place, so one full rebind refreshes the grid.
                goodsAdapter.notifyDataSetChanged();
            }
        });
        goodsRecycle.setAdapter(goodsAdapter);
    }

    /**
     * Same scheme as the goods grid with a smaller collapsed size: more than 4 options show
     * position 0, the first 2 options and an expander. For example, 6 options give 1 + 2 + 1 = 4
     * items, tapping position 3 gives 1 + 6 = 7, and exactly 4 options give 5 items with no
     * expander.
     */
    private void setupCarModelList() {
        for (ConditionBean.DataBean.CarBean.ModelBean bean : modelOptions) {
            if (bean.isCheck()) {
                bean.setCheck(false);
            }
        }
        modelSelection = new ArrayList<>();
        modelSelection.add(new ConditionBean.DataBean.CarBean.ModelBean(true));
        if (modelOptions.size() > 4) {
            modelSelection.addAll(modelOptions.subList(0, 2));
            modelSelection.add(new ConditionBean.DataBean.CarBean.ModelBean());
        } else {
            modelSelection.addAll(modelOptions);
        }
        carAdapter = new TypeCarAdapter(this, modelSelection, new ItemViewDelegate.ItemClickListener() {
            @Override
            public void onItemClick(BaseViewHolder holder, int position) {
                if (position == 0) {
                    modelSelection.get(0).setCheck(true);
                    for (int i = 1; i < modelSelection.size(); i++) {
                        modelSelection.get(i).setCheck(false);
                    }
                } else if (position == 3 && modelSelection.size() == 4 && modelOptions.size() > 4) {
                    modelSelection.remove(modelSelection.size() - 1);
                    modelSelection.addAll(modelOptions.subList(2, modelOptions.size()));
                } else {
                    for (int i = 0; i < modelSelection.size(); i++) {
                        if (i == position) {
                            continue;
                        }
                        modelSelection.get(i).setCheck(false);
                    }
                    ConditionBean.DataBean.CarBean.ModelBean current = modelSelection.get(position);
                    current.setCheck(!current.isCheck());

                    int r = 0;
                    for (ConditionBean.DataBean.CarBean.ModelBean bean : modelSelection) {
                        if (!bean.isCheck()) {
                            r++;
                            continue;
                        }
                        break;
                    }
                    if (r == modelSelection.size()) {
                        modelSelection.get(0).setCheck(true);
                    }
                }
                carAdapter.notifyDataSetChanged();
            }
        });
        carRecycle.setAdapter(carAdapter);
    }

    /**
     * Same collapsed layout as the goods grid, where more than 7 options show 8 items, but entries
     * after position 0 are multi-choice.
     */
    private void setupLengthList() {
        for (ConditionBean.DataBean.CarBean.LengthBean bean : lengthOptions) {
            if (bean.isCheck()) {
                bean.setCheck(false);
            }
        }
        lengthSelection = new ArrayList<>();
        lengthSelection.add(new ConditionBean.DataBean.CarBean.LengthBean(true));
        if (lengthOptions.size() > 7) {
            lengthSelection.addAll(lengthOptions.subList(0, 6));
            lengthSelection.add(new ConditionBean.DataBean.CarBean.LengthBean());
        } else {
            lengthSelection.addAll(lengthOptions);
        }
        lengthAdapter = new TypeSizeAdapter(this, lengthSelection, new ItemViewDelegate.ItemClickListener() {
            @Override
            public void onItemClick(BaseViewHolder holder, int position) {
                if (position == 0) {
                    lengthSelection.get(0).setCheck(true);
                    for (int i = 1; i < lengthSelection.size(); i++) {
                        lengthSelection.get(i).setCheck(false);
                    }
                } else if (position == 7 && lengthSelection.size() == 8 && lengthOptions.size() > 7) {
                    lengthSelection.remove(lengthSelection.size() - 1);
                    lengthSelection.addAll(lengthOptions.subList(6, lengthOptions.size()));
                } else {
                    // Multi-choice: only position 0 is unchecked, and other checked lengths keep
                    // their state while the tapped one toggles.
                    lengthSelection.get(0).setCheck(false);
                    ConditionBean.DataBean.CarBean.LengthBean current = lengthSelection.get(position);
                    current.setCheck(!current.isCheck());
                    // If the toggle left nothing checked, position 0 is checked again, so a toggle
                    // never leaves the grid with nothing checked.
                    int r = 0;
                    for (ConditionBean.DataBean.CarBean.LengthBean bean : lengthSelection) {
                        if (!bean.isCheck()) {
                            r++;
                            continue;
                        }
                        break;
                    }
                    if (r == lengthSelection.size()) {
                        lengthSelection.get(0).setCheck(true);
                    }
                }
                lengthAdapter.notifyDataSetChanged();
                for (ConditionBean.DataBean.CarBean.LengthBean bean : lengthSelection) {
                    Logger.d(bean.isCheck() + "");
                }
            }
        });
        sizeRecycle.setAdapter(lengthAdapter);
    }

    /**
     * 选中tab
     */
    private void selectTab(int index) {
        // All three tabs are reset first so only the chosen one is highlighted; index 2 leaves
        // addressMode as it was, since the type popup does not read it.
        resetTabStyles();

        switch (index) {
            case 0:
                addressMode = 0;
                mSrc.setTextColor(ContextCompat.getColor(this, R.color.themcolor));
                mSrcArrow.setImageResource(R.drawable.icon_order_query_down_blue);
                break;
            case 1:
                addressMode = 1;
                mDst.setTextColor(ContextCompat.getColor(this, R.color.themcolor));
                mDstArrow.setImageResource(R.drawable.icon_order_query_down_blue);
                break;
            case 2:
                mType.setTextColor(ContextCompat.getColor(this, R.color.themcolor));
                mTypeArrow.setImageResource(R.drawable.icon_order_query_down_blue);
                break;
        }
    }

    /**
     * Runs both before a tab is highlighted and whenever either popup is dismissed.
     */
    private void resetTabStyles() {
        mSrc.setTextColor(ContextCompat.getColor(this, R.color.textColor_333333));
        mDst.setTextColor(ContextCompat.getColor(this, R.color.textColor_333333));
        mType.setTextColor(ContextCompat.getColor(this, R.color.textColor_333333));

        mSrcArrow.setImageResource(R.drawable.icon_order_query_down_black);
        mDstArrow.setImageResource(R.drawable.icon_order_query_down_black);
        mTypeArrow.setImageResource(R.drawable.icon_order_query_down_black);
    }


    /**
     * Builds a new two-level city popup each time from cityList, which bindConditionData fills.
     */
    private void showAddressPopup() {

        View view = View.inflate(this, R.layout.popwinow_city, null);

        cityLeftRecycle = view.findViewById(R.id.popwindow_city_left_recycleview);
        cityRightRecycle = view.findViewById(R.id.popwindow_city_right_recycleview);

        cityLeftRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        cityRightRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        cityLeftIndex = 0;
        // A left entry with sub-cities only refills the right list; one without sub-cities is
        // itself the choice, written to the tab selected by addressMode before the popup closes
        // and a refresh starts.
        cityLeftAdapter = new CityLeftAdapter(this, cityList, -1, new ItemViewDelegate.ItemClickListener() {
            @Override
            public void onItemClick(BaseViewHolder holder, int position) {
                cityLeftIndex = position;
                cityLeftAdapter.notifyDataSetChanged();

                cityRightIndex = 0;

                List<ConditionBean.DataBean.CityBeanX.CityBean> city = cityList.get(cityLeftIndex).getCity();

                if (city != null && city.size() > 0) {
                    setupDistrictList();
                } else {
                    if (addressMode == 0) {
                        srcCityName = cityList.get(cityLeftIndex).getName();
                        mSrc.setText(srcCityName);
                    } else if (addressMode == 1) {
                        dstCityName = cityList.get(cityLeftIndex).getName();
                        mDst.setText(dstCityName);
                    }
                    filterPopup.dismiss();
                    mSmart.autoRefresh();
                }
            }
        });

        cityLeftRecycle.setAdapter(cityLeftAdapter);

        // Fills the right list from entry 0's sub-cities as the popup opens.
        setupDistrictList();

        filterPopup = new PopupHelper.Builder()
                .setAnchorView(view)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        resetTabStyles();
                    }
                })
                .build();
        filterPopup.showAsDropDown(mAnchor, 0, 0);
    }

    /**
     * Rebuilds the right-hand adapter from the sub-cities of the entry at cityLeftIndex; called on
     * opening and on each left tap that has sub-cities.
     */
    private void setupDistrictList() {
        /** 二级地址列表数据 */
        rightCityList = cityList.get(cityLeftIndex).getCity();

        cityRightAdapter = new CityRightAdapter(this, rightCityList, -1, new ItemViewDelegate.ItemClickListener() {
            @Override
            public void onItemClick(BaseViewHolder holder, int position) {
                cityRightIndex = position;
                cityRightAdapter.notifyDataSetChanged();

                // The name goes into the origin or destination tab text, which collectQueryParams
                // later reads as the address.
                if (addressMode == 0) {
                    srcCityName = cityList.get(cityLeftIndex).getCity().get(cityRightIndex).getName();
                    mSrc.setText(srcCityName);
                } else if (addressMode == 1) {
                    dstCityName = cityList.get(cityLeftIndex).getCity().get(cityRightIndex).getName();
                    mDst.setText(dstCityName);
                }
                // Closing and refreshing here lets one tap both pick the city and run the query.
                filterPopup.dismiss();
                mSmart.autoRefresh();
            }
        });

        cityRightRecycle.setAdapter(cityRightAdapter);
    }

    @Override
    public void onRetry() {
        ((OrderQueryPresenter) presenter).loadConditions();
    }

    @Override
    public void onSuccess(Class type, Object data) {
        // Dispatches by response class; finishRefreshing runs after every reply, so an indicator
        // started by a pull or a load-more stops once its reply arrives.
        super.onSuccess(type, data);
        if (type == ConditionBean.class) {
            conditionBean = (ConditionBean) data;
            bindConditionData();
        } else if (type == QueryOrderBean.class) {
            queryOrderBean = (QueryOrderBean) data;
            bindOrderList();
        }
        finishRefreshing();
    }


    @Override
    public void onFailure(Class type, Object data) {
        super.onFailure(type, data);
        // Load-more stays off after any failure until onRefresh turns it back on.
        mSmart.setEnableLoadmore(false);
        finishRefreshing();
        // the list exists only after the first successful load
        if (pageNo == 1 && orderList != null) {
            orderList.clear();
            orderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Refresh and load-more share onSuccess and onFailure, so both indicators are checked and only
     * a running one is finished.
     */
    private void finishRefreshing() {
        if (mSmart.isRefreshing()) {
            mSmart.finishRefresh();
        }
        if (mSmart.isLoading()) {
            mSmart.finishLoadmore();
        }
    }

    private void bindOrderList() {
        // Page 1 builds a new adapter over the returned list, taken from the conditions response
        // the first time and from the query response after that.
        if (pageNo == 1) {
            orderList = (firstPage ? conditionBean.getData().getOrder_list() : queryOrderBean.getData()).getList();
            orderAdapter = new QueryOrderAdapter(this, orderList);
            orderAdapter.setEmptyView(findViewById(R.id.orderquery_empty));
            mRecycle.setAdapter(orderAdapter);
        } else {
            // Later pages append to the existing list, so orderList must already exist from a
            // page-1 load.
            orderList.addAll(queryOrderBean.getData().getList());
            orderAdapter.notifyDataSetChanged();
        }

        if (firstPage) {
            firstPage = false;
        }
    }

    /**
     * Stores the option lists both popups read, shows the anchor, adds the 全国 entry and puts the
     * same text in both tabs, then shows the first orders.
     */
    private void bindConditionData() {


        cityList = conditionBean.getData().getCity();
        lengthOptions = conditionBean.getData().getCar().getLength();
        modelOptions = conditionBean.getData().getCar().getModel();
        goodsTypeOptions = conditionBean.getData().getCar().getGoods_types();


        mAnchor.setVisibility(View.VISIBLE);

        // Inserted into the received list itself, so it becomes position 0 of the left-hand city
        // list.
        cityList.add(0, new ConditionBean.DataBean.CityBeanX("全国"));
        /** 始发地 */
        mSrc.setText("全国");
        /** 目的地 */
        mDst.setText("全国");


        bindOrderList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_query;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page number goes up before the request, and the filters are read again from the
        // current picks and tab texts.
        pageNo = pageNo + 1;
        collectQueryParams();
        ((OrderQueryPresenter) presenter).queryOrders(pageNo + "", srcAddress, dstAddress, lengthParam, modelParam, goodsTypeParam);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to page 1 with load-more enabled again, since onFailure turns it off.
        pageNo = 1;
        collectQueryParams();

        mSmart.setEnableLoadmore(true);
        ((OrderQueryPresenter) presenter).queryOrders(pageNo + "", srcAddress, dstAddress, lengthParam, modelParam, goodsTypeParam);
    }
}
