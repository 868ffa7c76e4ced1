/*
 * Connects HighRescueActivity's four view fields and its five buttons to views found in a layout,
 * and undoes that in unbind. The constructor looks up each id and fails at once if a view is
 * missing or has the wrong type. Every button forwards clicks to target.onViewClicked, which tells
 * them apart by view id. The button views are kept in fields so unbind can detach their listeners,
 * and clearing target first makes a second unbind throw.
 */
package com.torvalor.szhy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.torvalor.szhy.R;

public class HighRescueActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private HighRescueActivity target;

    private View searchRegView;
    private View currentPositionView;
    private View backView;
    private View applyView;
    private View callRegView;

    @UiThread
    public HighRescueActivity_ViewBinding(final HighRescueActivity target, View source) {
        this.target = target;

        // Reused for each button, which is then stored in its own field for unbind.
        View view;
        target.mLocation = Utils.findRequiredViewAsType(source, R.id.highrecuse_location, "field 'mLocation'", TextView.class);
        target.mNote = Utils.findRequiredViewAsType(source, R.id.highrecuse_note, "field 'mNote'", EditText.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.highrecuse_content, "field 'mContent'", RelativeLayout.class);
        // The map is bound as a TextureMapView, the type whose lifecycle methods the activity
        // calls.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.highrecuse_map, "field 'mMapView'", TextureMapView.class);
        // The quoted text names the method in the error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.highrecuse_search_reg, "method 'onViewClicked'");
        searchRegView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.highrecuse_current_position, "method 'onViewClicked'");
        currentPositionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.highrecuse_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.highrecuse_apply, "method 'onViewClicked'");
        applyView = view;
        // The debouncing listener drops clicks that follow too closely, so a double tap on apply
        // sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.highrecuse_call_reg, "method 'onViewClicked'");
        callRegView = view;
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
        HighRescueActivity target = this.target;
        // A second unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLocation = null;
        target.mNote = null;
        target.mContent = null;
        // After this mMapView is null, which is the case updateMap guards against.
        target.mMapView = null;

        // Detaching all five listeners stops the views from holding the activity through the click
        // callbacks.
        searchRegView.setOnClickListener(null);
        searchRegView = null;
        currentPositionView.setOnClickListener(null);
        currentPositionView = null;
        backView.setOnClickListener(null);
        backView = null;
        applyView.setOnClickListener(null);
        applyView = null;
        callRegView.setOnClickListener(null);
        callRegView = null;
    }
}
