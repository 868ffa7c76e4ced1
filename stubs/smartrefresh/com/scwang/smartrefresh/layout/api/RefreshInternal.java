// Stands for SmartRefreshLayout 1.0.x RefreshInternal: what the layout asks of a header.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

/**
 * 刷新组件接口
 */

public interface RefreshInternal extends OnStateChangedListener {
    SpinnerStyle getSpinnerStyle();

    /**
     * 获取刷新视图
     * @return 刷新视图 必须返回非空视图
     */
    @NonNull View getView();

    void onInitialized(RefreshKernel refreshKernel, int height, int extendHeight);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight);

    int onFinish(RefreshLayout layout, boolean success);

    void setPrimaryColors(@ColorInt int ... colors);

    boolean isSupportHorizontalDrag();
}
