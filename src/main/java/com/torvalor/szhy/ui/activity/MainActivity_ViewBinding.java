/*
 * Binds MainActivity's view fields from a source view, attaches click listeners, and undoes both
 * on request. The constructor looks up each id in source and casts it to the field type wherever a
 * field exists. It also keeps every clickable view in a field of its own, and each listener
 * forwards to target.onClickEvent, which switches on the view id. unbind clears the target's
 * fields and these listeners, and it can run only once.
 */
package com.torvalor.szhy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalor.szhy.R;
import com.torvalor.szhy.ui.widget.IconView;
import com.torvalor.szhy.ui.widget.NoSlideViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private MainActivity target;

    /**
     * Clickable views kept only so that unbind can remove their listeners; the ones with no target
     * field (msg, scan and the drawer entries) are held only here.
     */
    private View viewMainHome;
    private View viewMainCarinfo;
    private View viewMainMenu;
    private View viewHomeLeft;
    private View viewMainLeftHp;
    private View viewMainMsg;
    private View viewMainScan;
    private View viewHomeLeftWaybill;
    private View viewHomeLeftWallet;
    private View viewHomeLeftMycar;
    private View viewHomeLeftSetting;
    private View viewHomeLeftCustomReg;
    private View viewHomeLeftActivityCenterReg;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType combines the lookup with a checked cast to NoSlideViewPager; the
        // quoted text only names the field in the error message.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mViewPager'", NoSlideViewPager.class);
        // One lookup serves both the mHomeReg field and the click binding, so castView checks the
        // type of that same view.
        view = Utils.findRequiredView(source, R.id.main_home, "field 'mHomeReg' and method 'onClickEvent'");
        target.mHomeReg = Utils.castView(view, R.id.main_home, "field 'mHomeReg'", RelativeLayout.class);
        // Kept so that unbind detaches the listener from this exact view.
        viewMainHome = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // quick double tap calls onClickEvent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        // Same pattern as main_home: field, saved view, and a listener forwarding to onClickEvent.
        view = Utils.findRequiredView(source, R.id.main_carinfo, "field 'mCarInfoReg' and method 'onClickEvent'");
        target.mCarInfoReg = Utils.castView(view, R.id.main_carinfo, "field 'mCarInfoReg'", RelativeLayout.class);
        viewMainCarinfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        // The indicators are plain View fields, so no cast is needed.
        target.mHomeV = Utils.findRequiredView(source, R.id.main_home_indicator, "field 'mHomeV'");
        target.mCarInfoV = Utils.findRequiredView(source, R.id.main_carinfo_indicator, "field 'mCarInfoV'");
        view = Utils.findRequiredView(source, R.id.main_menu, "field 'mMenuIc' and method 'onClickEvent'");
        target.mMenuIc = Utils.castView(view, R.id.main_menu, "field 'mMenuIc'", IconView.class);
        viewMainMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        target.mDrawerLt = Utils.findRequiredViewAsType(source, R.id.main_drawerlayout, "field 'mDrawerLt'", DrawerLayout.class);
        // The drawer panel is both a field and a click target; onClickEvent returns early for it.
        view = Utils.findRequiredView(source, R.id.home_left, "field 'mLeftLt' and method 'onClickEvent'");
        target.mLeftLt = Utils.castView(view, R.id.home_left, "field 'mLeftLt'", LinearLayout.class);
        viewHomeLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        // mLeftHp is both a display field, which the drawer updates fill, and the click target for
        // the account screen.
        view = Utils.findRequiredView(source, R.id.main_left_hp, "field 'mLeftHp' and method 'onClickEvent'");
        target.mLeftHp = Utils.castView(view, R.id.main_left_hp, "field 'mLeftHp'", CircleImageView.class);
        viewMainLeftHp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        // Display-only views, bound as fields with no listener.
        target.mLeftPhone = Utils.findRequiredViewAsType(source, R.id.main_left_phone, "field 'mLeftPhone'", TextView.class);
        target.mSymbolIv = Utils.findRequiredViewAsType(source, R.id.main_left_symbol, "field 'mSymbolIv'", ImageView.class);
        target.mLeftLabelTv = Utils.findRequiredViewAsType(source, R.id.main_left_lable, "field 'mLeftLabelTv'", TextView.class);
        target.mLeftMoneyTv = Utils.findRequiredViewAsType(source, R.id.home_left_wallet_money, "field 'mLeftMoneyTv'", TextView.class);
        // From here on, the ids are click targets only: each view is kept in a field for unbind,
        // but nothing is assigned on target.
        view = Utils.findRequiredView(source, R.id.main_msg, "method 'onClickEvent'");
        viewMainMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_scan, "method 'onClickEvent'");
        viewMainScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_left_waybill, "method 'onClickEvent'");
        viewHomeLeftWaybill = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_left_wallet, "method 'onClickEvent'");
        viewHomeLeftWallet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_left_mycar, "method 'onClickEvent'");
        viewHomeLeftMycar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_left_setting, "method 'onClickEvent'");
        viewHomeLeftSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_left_custom_reg, "method 'onClickEvent'");
        viewHomeLeftCustomReg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_left_activity_center_reg, "method 'onClickEvent'");
        viewHomeLeftActivityCenterReg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the target's references lets the activity let go of its views.
        target.mViewPager = null;
        target.mHomeReg = null;
        target.mCarInfoReg = null;
        target.mHomeV = null;
        target.mCarInfoV = null;
        target.mMenuIc = null;
        target.mDrawerLt = null;
        target.mLeftLt = null;
        target.mLeftHp = null;
        target.mLeftPhone = null;
        target.mSymbolIv = null;
        target.mLeftLabelTv = null;
        target.mLeftMoneyTv = null;

        // Removing each listener breaks the link from the view back to target through the captured
        // anonymous class.
        viewMainHome.setOnClickListener(null);
        viewMainHome = null;
        viewMainCarinfo.setOnClickListener(null);
        viewMainCarinfo = null;
        viewMainMenu.setOnClickListener(null);
        viewMainMenu = null;
        viewHomeLeft.setOnClickListener(null);
        viewHomeLeft = null;
        viewMainLeftHp.setOnClickListener(null);
        viewMainLeftHp = null;
        viewMainMsg.setOnClickListener(null);
        viewMainMsg = null;
        viewMainScan.setOnClickListener(null);
        viewMainScan = null;
        viewHomeLeftWaybill.setOnClickListener(null);
        viewHomeLeftWaybill = null;
        viewHomeLeftWallet.setOnClickListener(null);
        viewHomeLeftWallet = null;
        viewHomeLeftMycar.setOnClickListener(null);
        viewHomeLeftMycar = null;
        viewHomeLeftSetting.setOnClickListener(null);
        viewHomeLeftSetting = null;
        viewHomeLeftCustomReg.setOnClickListener(null);
        viewHomeLeftCustomReg = null;
        viewHomeLeftActivityCenterReg.setOnClickListener(null);
        viewHomeLeftActivityCenterReg = null;
    }
}
