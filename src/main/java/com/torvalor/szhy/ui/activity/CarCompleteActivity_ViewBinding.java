/*
 * Connects CarCompleteActivity's annotated fields and its onViewClicked handler to views in the
 * inflated layout. The constructor looks up each id in source, which fails if the view is missing
 * or has the wrong type, assigns it to the target field and, for clickable ids, installs a
 * listener that forwards to onViewClicked. Each clickable view is kept so unbind can detach its
 * listener. unbind may run once: it clears the target fields and the listeners and drops its own
 * references.
 */
package com.torvalor.szhy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalor.szhy.R;
import android.support.percent.PercentRelativeLayout;

public class CarCompleteActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which uses the null to detect a second call.
     */
    private CarCompleteActivity target;

    /**
     * These view references exist only so unbind can remove the click listeners.
     */
    private View viewNocar;

    private View viewZ;

    private View viewX;

    private View viewLicense;

    private View viewY;

    private View viewBrandReg;

    private View viewStyleReg;

    private View viewCityReg;

    private View viewTypeReg;

    private View viewBack;

    private View viewApply;

    @UiThread
    public CarCompleteActivity_ViewBinding(final CarCompleteActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step; the quoted text names the field in
        // the error if the lookup fails.
        target.mBrandTv = Utils.findRequiredViewAsType(source, R.id.car_complete_brand, "field 'mBrandTv'", TextView.class);
        target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.car_complete_type, "field 'mTypeTv'", TextView.class);
        target.mStyleTv = Utils.findRequiredViewAsType(source, R.id.car_complete_style, "field 'mStyleTv'", TextView.class);
        // The three size fields are bound both as EditText fields and as click sources, so taps on
        // them reach onViewClicked, which has no case for these ids and only applies its carParam
        // check.
        view = Utils.findRequiredView(source, R.id.car_complete_z, "field 'mZEdt' and method 'onViewClicked'");
        target.mZEdt = Utils.castView(view, R.id.car_complete_z, "field 'mZEdt'", EditText.class);
        viewZ = view;
        // The debouncing listener ignores clicks on any bound view until the main thread runs its
        // re-enable step, so a rapid double tap usually reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.car_complete_x, "field 'mXEdt' and method 'onViewClicked'");
        target.mXEdt = Utils.castView(view, R.id.car_complete_x, "field 'mXEdt'", EditText.class);
        viewX = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.car_complete_y, "field 'mYEdt' and method 'onViewClicked'");
        target.mYEdt = Utils.castView(view, R.id.car_complete_y, "field 'mYEdt'", EditText.class);
        viewY = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mNumEdt = Utils.findRequiredViewAsType(source, R.id.car_complete_num, "field 'mNumEdt'", EditText.class);
        target.mSizeEdt = Utils.findRequiredViewAsType(source, R.id.car_complete_size, "field 'mSizeEdt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.car_complete_license, "field 'mLicenseIv' and method 'onViewClicked'");
        target.mLicenseIv = Utils.castView(view, R.id.car_complete_license, "field 'mLicenseIv'", ImageView.class);
        viewLicense = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mCityTv = Utils.findRequiredViewAsType(source, R.id.car_complete_city, "field 'mCityTv'", TextView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.car_complete_title, "field 'mTitleTv'", TextView.class);
        target.mLabelPr = Utils.findRequiredViewAsType(source, R.id.car_complete_lable, "field 'mLabelPr'", PercentRelativeLayout.class);
        // Views bound only for clicks get no field on target; only this reference is kept.
        view = Utils.findRequiredView(source, R.id.car_complete_nocar, "method 'onViewClicked'");
        viewNocar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.car_complete_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.car_complete_brand_reg, "method 'onViewClicked'");
        viewBrandReg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.car_complete_type_reg, "method 'onViewClicked'");
        viewTypeReg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.car_complete_style_reg, "method 'onViewClicked'");
        viewStyleReg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.car_complete_apply, "method 'onViewClicked'");
        viewApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.car_complete_city_reg, "method 'onViewClicked'");
        viewCityReg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so this.target can be cleared before the fields are nulled; a second
        // call finds null and throws.
        CarCompleteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields in the activity throws NullPointerException.
        target.mBrandTv = null;
        target.mTypeTv = null;
        target.mStyleTv = null;
        target.mZEdt = null;
        target.mXEdt = null;
        target.mYEdt = null;
        target.mNumEdt = null;
        target.mSizeEdt = null;
        target.mLicenseIv = null;
        target.mCityTv = null;
        target.mTitleTv = null;
        target.mLabelPr = null;

        // The listeners hold target, so each is removed before its view reference is dropped.
        viewZ.setOnClickListener(null);
        viewZ = null;
        viewX.setOnClickListener(null);
        viewX = null;
        viewY.setOnClickListener(null);
        viewY = null;
        viewLicense.setOnClickListener(null);
        viewLicense = null;
        viewNocar.setOnClickListener(null);
        viewNocar = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewBrandReg.setOnClickListener(null);
        viewBrandReg = null;
        viewTypeReg.setOnClickListener(null);
        viewTypeReg = null;
        viewStyleReg.setOnClickListener(null);
        viewStyleReg = null;
        viewApply.setOnClickListener(null);
        viewApply = null;
        viewCityReg.setOnClickListener(null);
        viewCityReg = null;
    }
}
